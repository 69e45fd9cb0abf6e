/*
 * Shows a three-level browser: a horizontal row of top categories, a horizontal row of their
 * sub-categories, and a vertical, paged list of goods for the selected sub-category. On create it
 * asks the presenter for the category tree. When the tree arrives under flag 1, it selects the
 * first category and first sub-category and requests page 1 of goods. Category taps, sub-category
 * taps, pull-to-refresh and load-more all go through httpData, which sends the current mPageNum
 * and cat2Id, so both must be set before each call.
 */
package com.valbevik.xdy.agency.ui.group;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.BeClassify;
import com.valbevik.xdy.agency.presenter.group.GroupBookingListPresenter;
import com.valbevik.xdy.agency.ui.group.adapter.GroupChildAdapter;
import com.valbevik.xdy.agency.ui.group.adapter.GroupGoodsAdapter;
import com.valbevik.xdy.agency.ui.main.adapter.ApGoodsClassify;
import com.valbevik.xdy.agency.ui.main.bean.BeBookingGoods;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GroupBookingListActivity extends FxActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.recycler3)
    RecyclerView recycler3;
    private GroupBookingListPresenter presenter;
    private ApGoodsClassify apGoodsClassify;
    /**
     * Backing list owned by apGoodsClassify; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<BeClassify> classifyList = new ArrayList<>();
    private GroupChildAdapter groupChildAdapter;
    /**
     * Sub-categories of the selected top category, shared by reference with groupChildAdapter and
     * replaced in place on each category change.
     */
    private List<BeClassify.BeChildClassify> childClassList = new ArrayList<>();
    /**
     * Id of the selected sub-category sent with every goods request; it stays null until the
     * category tree has loaded.
     */
    private String cat2Id;
    private GroupGoodsAdapter groupGoodsAdapter;
    /**
     * Goods rows shown in recycler3; a page-1 response replaces them and later pages are appended.
     */
    private List<BeBookingGoods> goodsList = new ArrayList<>();


    @Override
    protected void initView() {
        setContentView(R.layout.activity_group_bookin_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        setTitle("\u62fc\u56e2");
        presenter = new GroupBookingListPresenter(this);

        // Adapters and their lists must exist before initData, because the category response
        // writes straight into them.
        initRecycler();
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);

        initData();
    }

    private void initData() {
        // Fetches only the category tree; goods are requested later, once a sub-category id is
        // known.
        showFxDialog();
        presenter.getCatList();
    }

    @Override
    public void httpData() {
        super.httpData();
        // Uses mPageNum from the base class together with cat2Id; for example, a sub-category tap
        // sets page 1 and that sub-category's id before calling here.
        presenter.categoryList(mPageNum, cat2Id);
    }

    protected void initRecycler() {
        apGoodsClassify = new ApGoodsClassify(context, classifyList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler1.setLayoutManager(manager);
        // Each list has nested scrolling turned off, so it does not hand its scrolling to a
        // nested-scrolling parent.
        recycler1.setNestedScrollingEnabled(false);
        recycler1.setAdapter(apGoodsClassify);
        apGoodsClassify.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                BeClassify beClassify = classifyList.get(position);
                // Changing the top category resets the sub-category row to its first entry and
                // goods to page 1, then loads goods for that first sub-category.
                apGoodsClassify.setSelIndex(position);

                childClassList.clear();
                childClassList.addAll(beClassify.getSecondList());
                groupChildAdapter.selItem = 0;
                groupChildAdapter.notifyDataSetChanged();

                // A category without sub-categories has no goods to load; the old rows go.
                if (childClassList.isEmpty()) {
                    goodsList.clear();
                    groupGoodsAdapter.notifyDataSetChanged();
                    return;
                }
                mPageNum = 1;
                cat2Id = childClassList.get(0).getId();
                httpData();
            }
        });

        groupChildAdapter = new GroupChildAdapter(context, childClassList);
        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler2.setLayoutManager(manager1);
        recycler2.setNestedScrollingEnabled(false);
        recycler2.setAdapter(groupChildAdapter);
        groupChildAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                // The highlight moves before the request so the row reflects the tap at once;
                // resetting to page 1 makes the response replace the goods rather than append to
                // them.
                groupChildAdapter.selItem = position;
                groupChildAdapter.notifyDataSetChanged();

                BeClassify.BeChildClassify classify = childClassList.get(position);
                cat2Id = classify.getId();
                mPageNum = 1;
                httpData();
            }
        });

        groupGoodsAdapter = new GroupGoodsAdapter(context, goodsList);
        recycler3.setLayoutManager(new LinearLayoutManager(context));
        recycler3.setNestedScrollingEnabled(false);
        recycler3.setAdapter(groupGoodsAdapter);
        groupGoodsAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                // Opens the detail page with the id of the tapped goods row.
                ZpJumpUtil.getInstance().startBookingGoodsDetailsActivity(context, goodsList.get(position).getId());
            }
        });
    }


    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);

        // Only flag 1 is handled here, as the category tree; other flags are left to the base
        // class.
        switch (flag) {
            case 1: {
                List<BeClassify> list = (List<BeClassify>) object;

                classifyList.clear();
                classifyList.addAll(list);
                // Selection goes back to the first category, matching the sub-categories loaded
                // just below.
                apGoodsClassify.setSelIndex(0);
                apGoodsClassify.notifyDataSetChanged();

                childClassList.clear();
                // With an empty tree, or a first category without sub-categories, no goods request
                // is made, so cat2Id and the goods list keep their previous values.
                if(classifyList.size()>0 && !classifyList.get(0).getSecondList().isEmpty()) {
                    childClassList.addAll(classifyList.get(0).getSecondList());
                    groupChildAdapter.selItem = 0;
                    groupChildAdapter.notifyDataSetChanged();

                    mPageNum = 1;
                    cat2Id = childClassList.get(0).getId();
                    httpData();
                }
                break;
            }
        }
    }

    @Override
    public void httpSucceedList(int flag, List list, int isLastPage) {
        super.httpSucceedList(flag, list, isLastPage);
        switch (flag) {
            // Flag 205 is a goods page. Page 1 clears the list first, so a refresh or category
            // change replaces the rows, while for example page 3 is appended after pages 1 and 2.
            case 205:
                refreshSmartView(isLastPage);
                if (mPageNum == 1) goodsList.clear();
                goodsList.addAll(list);
                groupGoodsAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Ends whichever gesture is running, chosen by mPageNum. Page 1 ends a pull-to-refresh after a
     * 500 ms delay and clears any earlier no-more-data state so load-more works again; later pages
     * end the load-more. When isLastPage is 1, the footer is then switched to no-more-data.
     */
    public void refreshSmartView(int isLastPage) {
        if (mPageNum == 1) {
            refreshLayout.finishRefresh(500);
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        if (isLastPage == 1)
            refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Pull-to-refresh restarts at page 1 with the current cat2Id. Load-more increments the page
     * before requesting, so after the first page it asks for page 2.
     */
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            mPageNum = 1;
            httpData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            mPageNum++;
            httpData();
        }
    };
}
