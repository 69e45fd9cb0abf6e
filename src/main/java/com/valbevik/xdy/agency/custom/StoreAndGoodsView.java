/*
 * Shows one store's goods list, shipping fee, deposit and pickup-point row on an order screen,
 * using an adapter and totals supplied by the caller. Everything is drawn once in initView from
 * the constructor arguments. Taps on the message and pickup-point rows go to the host through
 * StoreInterface, and the host writes results back with setMessage.
 */
package com.valbevik.xdy.agency.custom;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.CommonAdapter;
import com.valbevik.xdy.agency.ui.shop.bean.BeStore;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.StringUtil;

/** 
 * Description: 自定义布局--店铺和商品列表视图
 */

public class StoreAndGoodsView extends LinearLayout implements View.OnClickListener{
	private Context context;
	private ListView mGgoods_list;
	private CommonAdapter adapter;
	/**
	 * Both public fields are read only while the view is built; changing them later does not
	 * redraw anything.
	 */
	public int sumNum = 0; // 用来计算数量
	public double pledge = 0.00d; // 用来计算押金
	private TextView mMessage;
	private TextView mTotal_price;
	private StoreInterface msgInterface;
	private BeStore store;
	private TextView tv_delivery;

	public StoreAndGoodsView(Context context, CommonAdapter adapter, BeStore store, int sumNum, double pledge, StoreInterface msgInterface) {
		super(context);
		this.context = context;
		this.adapter = adapter;
		this.msgInterface = msgInterface;
		this.store = store;
		this.sumNum = sumNum;
		this.pledge = pledge;
		initView();
	}

	private void initView() {
		View v = LayoutInflater.from(context).inflate(R.layout.item_store,
				this);
		TextView store_name = (TextView) v.findViewById(R.id.store_name);
		mMessage = (TextView) v.findViewById(R.id.message);
		mMessage.setOnClickListener(this);
		mTotal_price = (TextView) v.findViewById(R.id.total_price);
		mGgoods_list = (ListView) v.findViewById(R.id.goods_list);
		mGgoods_list.setFocusable(false);
		TextView mFee = (TextView) v.findViewById(R.id.fee);
		TextView pledgeView = (TextView) v.findViewById(R.id.pledge);
		RelativeLayout rl_pledge= (RelativeLayout) v.findViewById(R.id.rl_pledge);

		mGgoods_list.setAdapter(adapter);
		store_name.setText(store.getShopName());
		// Prices appear only when showMoneyFlag is "1"; e.g. goods 100, fee "8" and pledge 5 show
		// 113. Otherwise the line shows only the goods count.
		if (StringUtil.sameStr("1",store.getShowMoneyFlag())){
			mTotal_price.setText(Html.fromHtml(context.getString(R.string.str_confirm_price,sumNum+"",ParseUtil.format(String.valueOf(PriceUtil.amountAdd( store.getGoodsAmount(),(ParseUtil.parseDouble(store.getShippingFee()) + pledge)).doubleValue())))));
		}else {
			mTotal_price.setText(Html.fromHtml(context.getString(R.string.fx_str_confirm_, sumNum)));
		}
		// A fee that parses to zero or below shows the free-shipping text.
		if (ParseUtil.parseDouble(store.getShippingFee()) <= 0)
			mFee.setText(R.string.tv_baoyou);
		else
			mFee.setText(context.getString(R.string.str_fee,ParseUtil.format(store.getShippingFee())));

		// 判断商户的订单是否需要显示押金费， 如果存在押金费，则代表显示，否则则隐藏
		if (pledge > 0 && StringUtil.sameStr(store.getShowMoneyFlag(),"1")){
			pledgeView.setText(context.getString(R.string.str_fee, ParseUtil.format(pledge+"")));
			rl_pledge.setVisibility(VISIBLE);
		}else {
			pledgeView.setText("无押金");
			rl_pledge.setVisibility(GONE);
		}

		tv_delivery = v.findViewById(R.id.tv_delivery);
		// 选择配送点
		RelativeLayout rl_delivery = v.findViewById(R.id.rl_delivery);
		// With no pickup point chosen, the hint says one is required when dispatchType is 0 and
		// optional otherwise.
		if (StringUtil.isEmpty(store.getDeliveryName())) {
			if (store.getDispatchType() ==0) {
				tv_delivery.setHint("请选择自提点（必选）");
			}else{
				tv_delivery.setHint("请选择自提点(非必选)");
			}
		} else {
			tv_delivery.setText(store.getDeliveryName());
		}
		// 选择配送点
		rl_delivery.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Type 2 marks a pickup-point tap; the chosen name comes back through setMessage
				// with any type other than 1.
				msgInterface.storeBack(StoreAndGoodsView.this, store, 2);
			}
		});
		// 如果是到店消费的订单，隐藏显示自提点
		if(store.getDispatchType()==1){
			rl_delivery.setVisibility(GONE);
		}else{
			rl_delivery.setVisibility(VISIBLE);
		}
	}
	
	public void setMessage(String msg, int type) {
        // Type 1 sets the message line; any other type sets the pickup-point text.
        if (type == 1) {
            mMessage.setText(Html.fromHtml(context.getString(R.string.str_store_message, msg)));// 添加留言
        } else {
			tv_delivery.setText(msg);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.message: // 添加留言
				msgInterface.storeBack(this, store, 0);
				break;
		}
	}
	
	/**
	 * storeBack is called with type 0 for the message row and 2 for the pickup row.
	 */
	public interface StoreInterface{
		void storeBack(StoreAndGoodsView storeAndGoodsView, Object obj, int type);
	}
}
