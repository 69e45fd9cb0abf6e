/*
 * Shows the materials of one second-level category. On view creation it requests the third-level
 * categories for catId2; the flag 13 result fills both a horizontal tab strip and a popup grid and
 * selects the first entry. Choosing a third-level category, a sort option or the media filter
 * resets to page 1 and calls httpData, which sends catId3, pageNum, sortType and mediaTypes to the
 * presenter. Flag 10 results replace or extend the list depending on pageNum, and refreshSmartView
 * closes the pull-down or load-more state. Pulling down restarts at page 1; pulling up moves to
 * the next page.
 */
package com.valbevik.xdy.agency.ui.main.fr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxFragment;
import com.valbevik.xdy.agency.base.pop.CommonPopupWindow;
import com.valbevik.xdy.agency.bean.MatterClassifyBean;
import com.valbevik.xdy.agency.bean.MatterItemBean;
import com.valbevik.xdy.agency.custom.CenterLayoutManager;
import com.valbevik.xdy.agency.presenter.MatterPresenter;
import com.valbevik.xdy.agency.ui.adapter.MatterAdapter;
import com.valbevik.xdy.agency.ui.adapter.MatterClassifyAdapter;
import com.valbevik.xdy.agency.ui.adapter.MatterPopClassifyAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FrMatterChild extends FxFragment {

    /**
     * onSortClick recolors every view in this list before highlighting the tapped one, so all four
     * filter labels act as one group.
     */
    @BindViews({R.id.tv_sort1, R.id.tv_sort2, R.id.tv_sort3, R.id.tv_media2})
    List<TextView> sortList;
    @BindView(R.id.recycler_tab)
    RecyclerView recycler_tab;
    @BindView(R.id.tv_pageNull)
    TextView tv_pageNull;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll)
    LinearLayout ll;

    private MatterPresenter presenter;

    private MatterClassifyAdapter apGoodsClassify; // 顶部分类
    private CenterLayoutManager centerLayoutManager;

    private MatterAdapter matterAdapter;

    private CommonPopupWindow subPopupWindow; // 三级分类的弹窗
    private MatterPopClassifyAdapter popAdapter; // 更多分类

    public String catId2; // 二级分类
    /**
     * catId3 stays null until a third-level category is chosen; sortType starts at "3", the value
     * tv_sort3 sets, and mediaTypes starts empty.
     */
    private String catId3, sortType = "3", mediaTypes = "";

    private List<MatterClassifyBean> classifyList = new ArrayList<>();
    private List<MatterItemBean> list = new ArrayList<>();

    /**
     * catId2 is also kept in the arguments, so a fragment recreated by the system through the
     * no-argument constructor gets it back in onCreate.
     */
    public FrMatterChild() {
    }

    public FrMatterChild(String catId) {
        catId2 = catId;
        Bundle args = new Bundle();
        args.putString("catId2", catId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads catId2 again from bundle, so the requests below use whatever bundle holds at this
        // point.
        catId2 = bundle.getString("catId2");
    }

    @Override
    protected View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fr_matter_child, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new MatterPresenter(this);
        // Starts the chain: the third-level categories come back as flag 13.
        presenter.httpGetCategory(catId2, 3);
        initClassifyAdapter();
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
    }

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        // 下拉刷新
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Refresh starts over at page 1, which makes the flag 10 handler clear the list before
            // adding.
            pageNum = 1;
            httpData();
        }

        // 加载更多
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Load more asks for the next page; after pages 1 and 2, for example, pageNum becomes
            // 3 and its results are appended.
            pageNum++;
            httpData();
        }
    };

    @Override
    public void httpData() {
        super.httpData();
        // All four filters go with every request, so any change to one of them is followed by
        // resetting pageNum to 1, as cutClassify and onSortClick do.
        presenter.httpGetMaterList(catId3, pageNum, sortType, mediaTypes);
    }

    // 选择分类...
    public void initClassifyAdapter() {

        // 可跟随左右滑动tab分类 -------------------------------------------------------------------
        apGoodsClassify = new MatterClassifyAdapter(getContext(), classifyList);
        // The manager is kept in a field because both click handlers below call its
        // smoothScrollToPosition.
        centerLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        recycler_tab.setLayoutManager(centerLayoutManager);
        recycler_tab.setNestedScrollingEnabled(false);
        recycler_tab.setAdapter(apGoodsClassify);
        apGoodsClassify.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                cutClassify(position);
                // Tab and popup taps share cutClassify and then scroll the strip to the same
                // position, so strip and popup stay in step.
                centerLayoutManager.smoothScrollToPosition(recycler_tab, new RecyclerView.State(), position);
            }
        });

        // 点击更多分类显示
        popAdapter = new MatterPopClassifyAdapter(getContext(), classifyList);
        // Built over the same classifyList as the strip, so positions match; it also dismisses the
        // popup, which exists whenever this adapter is clickable.
        popAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                cutClassify(position);
                centerLayoutManager.smoothScrollToPosition(recycler_tab, new RecyclerView.State(), position);
                subPopupWindow.dismiss();
            }
        });

        // The adapter gets the activity and the shared list, which is later mutated in place and
        // followed by notifyDataSetChanged.
        matterAdapter = new MatterAdapter(getActivity(), list);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(matterAdapter);
    }

    @OnClick({R.id.tv_sort1, R.id.tv_sort2, R.id.tv_sort3, R.id.tv_media2})
    public void onSortClick(TextView view) {
        for (TextView sortView : sortList) {
            sortView.setTextColor(getContext().getResources().getColor(R.color.col_6c));
        }
        view.setTextColor(getContext().getResources().getColor(R.color.app_bg));

        // Both values are cleared first, so sort and media choices exclude each other: tapping
        // tv_media2 sends sortType "" and mediaTypes "2", and tapping tv_sort1 afterwards sends
        // "1" and "".
        sortType = "";
        mediaTypes = "";
        switch (view.getId()) {
            case R.id.tv_sort1:
                sortType = "1";
                break;
            case R.id.tv_sort2:
                sortType = "2";
                break;
            case R.id.tv_sort3:
                sortType = "3";
                break;
            case R.id.tv_media2:
                mediaTypes = "2";
                break;
        }
        pageNum = 1;
        // A dialog covers the reload; the flag 10 handler dismisses it.
        showFxDialog();
        httpData();
    }

    @OnClick({R.id.img_more, R.id.tv_pageNull})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_more: // 更多分类显示
                // With no categories there is nothing for the popup to list.
                if (classifyList.size() == 0) {
                    showToast("分类列表为空");
                    return;
                }
                showMoreClassify();
                break;
            // tv_pageNull is only visible after an empty flag 13 result, so tapping it retries the
            // category request.
            case R.id.tv_pageNull: // 重新加载分类
                showFxDialog();
                presenter.httpGetCategory(catId2, 3);
                break;
        }
    }

    // 显示更多分类
    private void showMoreClassify() {
        if (subPopupWindow == null) {
            subPopupWindow = new CommonPopupWindow.Builder(getContext())
                    .setView(R.layout.popup_sub_screen)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)  // popupWindow属性动画
                    .setOutsideTouchable(true)  // popupWindow以外点击
                    .create();

            subPopupWindow.setOnDismissListener(() -> {
            });

            View contentView = subPopupWindow.getContentView();
            contentView.findViewById(R.id.view).setOnClickListener(v -> subPopupWindow.dismiss());
            RecyclerView recyclerView = contentView.findViewById(R.id.recycler);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerView.setAdapter(popAdapter);
        }
        subPopupWindow.showAsDropDown(recycler_tab);
    }

    // 结束刷新或加载状态，最后一页时不再加载更多
    public void refreshSmartView(int isLastPage) {
        // Page 1 ends a pull-down after 500 ms and re-enables load more, so a list that reached
        // its end can load again after a refresh; later pages end the load-more spinner. Either
        // way an isLastPage of 1 then blocks further loading: if page 3 is last,
        // finishLoadMore(true) runs and then finishLoadMoreWithNoMoreData.
        if (pageNum == 1) {
            refreshLayout.finishRefresh(500);
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        if (isLastPage == 1) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void httpSucceedList(int flag, List listData, int isLastPage) {
        super.httpSucceedList(flag, listData, isLastPage);
        // Flag 13 carries third-level categories and flag 10 a page of materials.
        if (flag == 13) {
            classifyList.clear();
            classifyList.addAll(listData);
            // An empty category list hides the ll section and shows tv_pageNull as a retry target;
            // otherwise the first category is selected, which loads page 1.
            if (classifyList.size() == 0) {
                tv_pageNull.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
            } else {
                tv_pageNull.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                cutClassify(0);
            }
        } else if (flag == 10) {
            // The dialog and the refresh state are closed before the data is applied, even when
            // the page is null.
            dismissFxDialog();
            refreshSmartView(isLastPage);
            // Page 1 replaces the list and later pages append; a null listData adds nothing but
            // still updates the empty view.
            if (pageNum == 1) {
                list.clear();
            }
            if (listData != null) {
                list.addAll(listData);
            }
            tvNull.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            matterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter is released before the base class tears down the view.
        matterAdapter.onDestroy();
        super.onDestroyView();
    }

    public void cutClassify(int selIndex) {
        // Guards against taps before any category has loaded; with a non-empty list, a selIndex
        // out of range would still throw in get.
        if (classifyList.size() == 0) {
            return;
        }
        MatterClassifyBean bean = classifyList.get(selIndex);
        apGoodsClassify.setSelIndex(selIndex);
        popAdapter.setSelIndex(selIndex);
        // Switching category restarts at page 1 and keeps the current sort and media filters.
        catId3 = bean.id;
        pageNum = 1;
        httpData();
    }
}
