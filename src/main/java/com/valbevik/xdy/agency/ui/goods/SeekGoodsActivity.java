/*
 * Live goods search: each text change in the box resets to page 1 and queries, pull-to-refresh
 * reloads page 1, and load-more moves to the next page. httpData clears results and stops the
 * refresh indicators when the box fails its check, and otherwise sends the text and page to the
 * presenter. httpSucceedList replaces results on page 1, appends them on later pages, and marks
 * the end when the last page arrives.
 */
package com.valbevik.xdy.agency.ui.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;
import com.valbevik.xdy.agency.ui.goods.presenter.SeekGoodsPresenter;
import com.valbevik.xdy.agency.ui.main.adapter.ApClientGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.util.CheckUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.watcher.FxText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索商品
 */
public class SeekGoodsActivity extends FxActivity {
    @BindView(R.id.vSpeech)
    ImageView vSpeech;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.inputSearchText)
    ClearEditText inputSearchText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SeekGoodsPresenter presenter;
    private List<BeGoods> goodsList = new ArrayList<>();
    private ApClientGoods adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_seek_goods);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SeekGoodsPresenter(this);
        onBack();//返回
        inputSearchText.setHint("请输入商品名称");
        searchLayout.setVisibility(View.VISIBLE);
        vSpeech.setVisibility(View.GONE);
        // Every keystroke starts a new request from page 1, with no delay between them.
        inputSearchText.addTextChangedListener(new FxText() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPageNum = 1;
                httpData();
            }
        });

        adapter = new ApClientGoods(context, goodsList);
        // The recycler field is inherited, not bound in this class.
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                BeGoods goods = goodsList.get(position);
                if (view.getId() == R.id.img_car) {
                    // No login check is made before this cart call; a toast is shown and the
                    // presenter's addCartGoods is called directly.
                    ToastUtil.showToast(context,"添加到购物车");
                    presenter.addCartGoods(goods.getShopId(), goods.getObjectId(), context);
                } else {
                    ZpJumpUtil.getInstance().startGoodsDetailsPage(context, goods.getObjectId(), goods.getShopId());
                }
            }
        });
    }

    @Override
    public void httpData() {
        super.httpData();
        // When the check fails, the page is reset instead of requested: the indicators stop, the
        // page goes back to 1 and the results clear, so old results do not stay under the new box
        // text.
        if (!CheckUtil.checkEditText(context, inputSearchText)) {
            dismissFxDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            mPageNum = 1;
            goodsList.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        presenter.httpGetCityShopGoods(CheckUtil.getTextString(inputSearchText), mPageNum);
    }


    @Override
    public void httpSucceedList(int flag, List object, int isLastPage) {
        super.httpSucceedList(flag, object, isLastPage);
        // Page 1 clears old results, ends the refresh after 500 ms and re-enables load-more in
        // case an earlier search reached its last page.
        if (mPageNum == 1) {
            goodsList.clear();
            refreshLayout.finishRefresh(500);
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        // An isLastPage value of 1 stops further load-more for this query until the next page-1
        // load.
        if (isLastPage == 1) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        goodsList.addAll(object);
        adapter.notifyDataSetChanged();
    }

    // 刷新数据
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            mPageNum = 1;
            httpData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page advances before the request, for example from 2 to 3, and the result is
            // appended because it is no longer page 1.
            mPageNum += 1;
            httpData();
        }
    };
}
