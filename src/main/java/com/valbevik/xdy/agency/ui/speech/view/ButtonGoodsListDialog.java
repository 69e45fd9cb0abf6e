/*
 * Abstract dialog that shows a paged, pull-to-refresh goods list, or two fallback panels when a
 * search has nothing to show. Subclasses implement httpData to fetch a page, getOnItemClick to
 * receive the picked goods and getTextViewOnClick for the two text taps. The refresh listener sets
 * mPageNum and then calls httpData. The subclass answers with initGoodsInfo, which clears or
 * appends rows by mPageNum and stops the spinners, or with initGoodsName, which hides the list.
 * The dialog owns the row list and hands the same list to the adapter.
 */
package com.valbevik.xdy.agency.ui.speech.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.refresh.MaterialRefreshLayout;
import com.valbevik.xdy.agency.refresh.MaterialRefreshListener;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.speech.adapter.ApDialogGoods;
import com.valbevik.xdy.agency.util.OnFxClick;

import java.util.ArrayList;
import java.util.List;

public abstract class ButtonGoodsListDialog extends Dialog {
    protected Context mContext;
    private View speechLeft, speechRight;
    private MaterialRefreshLayout mRefresh;
    /**
     * Current page, starting at 1; a pull refresh or closing the picker (a new query follows)
     * resets it and a load-more advances it before httpData runs.
     */
    private int mPageNum = 1;                                       // 再此添加分页.
    protected View rootView;
    private TextView speechRightText;
    private TextView textView;
    private View delView;

    /**
     * The same list object is handed to ApDialogGoods, and initGoodsInfo only mutates it and then
     * notifies the adapter, so the field must not be reassigned.
     */
    private List<BeGoods> list = new ArrayList<>();
    private ListView listView;
    private ApDialogGoods apAiGoods;

    /**
     * Maps taps to subclass codes: the header text gives 0, the fallback-panel text gives 1, and
     * the close icon dismisses.
     */
    private OnFxClick onClick = new OnFxClick() {
        @Override
        public void onFxClick(View v) {
            if (v.getId() == R.id.dg_edit) {
                getTextViewOnClick(0);
            } else if (v.getId() == R.id.tv_text) {
                getTextViewOnClick(1);
            } else if (v.getId() == R.id.im_del) {
                dismiss();
            }
        }
    };

    public ButtonGoodsListDialog(Context context) {
        super(context, R.style.transparentDialog);
        mContext = context;
        initPop(R.layout.dialog_goods_list);
    }

    private void initPop(int layout) {
        //设置Dialog弹出来的动画
        getWindow().setWindowAnimations(R.style.pop_anim_style);
        rootView = LayoutInflater.from(mContext).inflate(layout, null);
        initView();
        setContentView(rootView);
    }

    /**
     * 初始化view和监听事件
     */
    public void initView() {
        speechRight = rootView.findViewById(R.id.speech_right);
        speechLeft = rootView.findViewById(R.id.speech_left);
        // Both panels contain an R.id.tv_text, so each lookup is scoped to its own panel to pick
        // the right one.
        TextView tvText = (TextView) speechLeft.findViewById(R.id.tv_text);
        tvText.setText(Html.fromHtml(mContext.getString(R.string.fx_speech_goods_null)));
        tvText.setOnClickListener(onClick);
        speechRightText = (TextView) speechRight.findViewById(R.id.tv_text);
        textView = (TextView) rootView.findViewById(R.id.dg_edit);
        delView = rootView.findViewById(R.id.im_del);
        mRefresh = (MaterialRefreshLayout) rootView.findViewById(R.id.refresh);
        listView = (ListView) rootView.findViewById(R.id.goodsList);
        delView.setOnClickListener(onClick);
        apAiGoods = new ApDialogGoods(mContext, list);
        listView.setAdapter(apAiGoods);
        mRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh restarts at page 1 and turns load-more back on, because a previous
                // last page may have switched it off.
                mPageNum = 1;
                mRefresh.setLoadMore(true);
                httpData(mPageNum);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is advanced before the request, so the later initGoodsInfo sees a page
                // other than 1 and appends instead of clearing.
                mPageNum++;
                httpData(mPageNum);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the adapter before dismiss, which also resets the page
                // counter for the next query.
                getOnItemClick((BeGoods) apAiGoods.getItem(position));
                dismiss();
            }
        });
        textView.setOnClickListener(onClick);
    }

    @Override
    public void dismiss() {
        mPageNum = 1;
        super.dismiss();
    }

    public abstract void getOnItemClick(BeGoods aiGoods);

    public abstract void getTextViewOnClick(int i);

    public void setGoodsNum(String num) {
        apAiGoods.num = num;
    }

    /**
     * 是否显示配送费
     * @param isShopwMoney
     */
    public void setShowMoney(boolean isShopwMoney){
        apAiGoods.isShowFlag = isShopwMoney;
    }

    /**
     * 显示商品列表
     * @param goodsList
     */
    public void initGoodsInfo(List<BeGoods> goodsList, int LastPage){
        // Showing results swaps the fallback panels out for the list.
        if (mRefresh.getVisibility() == View.GONE){
            mRefresh.setVisibility(View.VISIBLE);
        }
        speechLeft.setVisibility(View.GONE);
        speechRight.setVisibility(View.GONE);
        // Page 1 starts a fresh result set. For example, a load-more sets page 2, and 20 new rows
        // join the 20 already shown, so the header reports 40.
        if (mPageNum == 1){
            list.clear();
        }
        if (goodsList != null){
            list.addAll(goodsList);
        }
        apAiGoods.notifyDataSetChanged();
        // The header count is the total number of loaded rows, not the size of this page.
        textView.setText(Html.fromHtml(mContext.getString(R.string.fx_str_ai_goods,""+list.size())));
        // All three finish calls run, so whichever indicator started the request is stopped.
        mRefresh.finishRefresh();
        mRefresh.finishRefreshLoadMore();
        mRefresh.finishRefreshing();
        // A LastPage value of 1 means there are no further pages. Any other value leaves load-more
        // enabled.
        if (LastPage == 1){
            mRefresh.setLoadMore(false);
        }else {
            mRefresh.setLoadMore(true);
        }
    }

    /**
     * 显示 搜索 内容
     * @param name
     */
    public void initGoodsName(String name){
        // The header shows 0 and the list is hidden, while the right panel echoes the searched
        // name.
        textView.setText(Html.fromHtml(mContext.getString(R.string.fx_str_ai_goods,"0")));
        mRefresh.setVisibility(View.GONE);
        speechLeft.setVisibility(View.VISIBLE);
        speechRight.setVisibility(View.VISIBLE);
        speechRightText.setText(name);
    }

    /**
     * Of the shown methods, only initGoodsInfo stops the refresh indicators, so an implementation
     * answers each call by invoking it, or initGoodsName when nothing was found.
     */
    public abstract void httpData(int pageNum);     // 请求网络数据
}
