/*
 * Binds rebate-order goods rows through the list-style CommonAdapter and its convert callback.
 * Each row shows the photo, a unit price in green HTML, the quantity and the commission. A good
 * with a deposit above zero gets a pledge icon before its name, and its deposit amount is shown
 * unless the flag passed in is "0".
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.CommonAdapter;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderGoods;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class RebateOrderGoodsAdapter extends CommonAdapter<BeOrderGoods> {
	/**
	 * Deposit amounts are hidden only when this equals "0"; any other value, null included, lets
	 * them show.
	 */
	private String showMoneyFlag;

	public RebateOrderGoodsAdapter(Context context, List<BeOrderGoods> mDatas, String showMoneyFlag) {
		super(context, mDatas, R.layout.item_rebate_goods);
		this.showMoneyFlag = showMoneyFlag;
	}

	@Override
	public void convert(final ViewHolder viewHolder, int position, BeOrderGoods bean) {
		ImageView goodsImg = (ImageView) viewHolder.getView(R.id.goods_img);
		TextView goodsName = (TextView) viewHolder.getView(R.id.goods_name);
		TextView goodsUnit = (TextView) viewHolder.getView(R.id.goods_unit);
		TextView goodsNumber = (TextView) viewHolder.getView(R.id.goods_number);
		TextView tvPleCash = (TextView) viewHolder.getView(R.id.tv_ple_cash);
		TextView commission = (TextView) viewHolder.getView(R.id.commissionPrice);

		// A price of 12 per box renders as a green "¥12" followed by "/box".
		goodsUnit.setText(Html.fromHtml(
				"<font color='#05a832'>" + "¥" + bean.getNowGoodsPrice() + "</font>/" + bean.getUnit()));
		PicassoUtil.showNoneImage(mContext, bean.getPhotoUrl(), goodsImg, R.drawable.ico_default_image);
		goodsNumber.setText("×" + bean.getNowGoodsNumber());// 返利商品显示
		commission.setText("¥" + bean.getCommissionPrice());
		// ParseUtil turns the deposit string into a number before comparing; only amounts above
		// zero count as a deposit.
		if (ParseUtil.parseDouble(bean.getDepositAmount()) > 0) {// 押金
			goodsName.setText(
					StringUtil.getImageSpanStr(bean.getGoodsName(), R.drawable.ico_flag_pledge, mContext));
			if (!StringUtil.sameStr("0", showMoneyFlag)) {
				// The deposit is formatted by ParseUtil.format and put into the fx_pledge_cash
				// string resource, which is parsed as HTML.
				tvPleCash.setText(Html.fromHtml(mContext.getString(R.string.fx_pledge_cash,
						ParseUtil.format("" + bean.getDepositAmount()))));
				tvPleCash.setVisibility(View.VISIBLE);
			} else {
				tvPleCash.setVisibility(View.GONE);
			}
		} else {
			goodsName.setText(bean.getGoodsName());
			// The text is cleared as well as hidden, so a recycled row shows no earlier good's
			// deposit.
			tvPleCash.setText("");
			tvPleCash.setVisibility(View.GONE);
		}
	}

}
