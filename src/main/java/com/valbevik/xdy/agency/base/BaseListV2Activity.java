/*
 * Activity base for a paged RecyclerView list with a title bar, top and bottom containers for
 * extra views, an optional search box and item click hooks. onCreate routes title bar clicks and
 * refresh gestures to this class and builds the adapter from newAdapter(). Item taps and long
 * presses go to overridable handlers along with the item. Refresh, search and the empty-view tap
 * set mPageNum to 1 and call httpData(), and load-more increments it. httpSucceedList replaces or
 * extends list, while requestError stops the spinners and shows a failure message.
 */
package com.valbevik.xdy.agency.base;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemLongClick;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.watcher.FxText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListV2Activity<L,
        T extends RecyclerAdapter<L>> extends FxActivity implements TitleBar.OnTitleBarClickListener {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.mTitleBar)
    public TitleBar titleBar;

    @BindView(R.id.ll_top_container)
    public LinearLayout ll_top_container;
    @BindView(R.id.ll_bottom_container)
    public LinearLayout ll_bottom_container;

    public List<L> list = new ArrayList<>();//数组
    public T adapter;//适配器

    /**
     * Created only by addTopSeekEdit and null until then; the search action listener reads it.
     */
    public ClearEditText etSeek;
    public String seekKey;//搜索关键字
    /**
     * When false, typing does nothing and only the keyboard search action starts a request.
     */
    public boolean isRealTime = false;//输入时是否实时搜索



    @Override
    protected void initView() {
        setContentView(R.layout.activity_base_list_smart);


    }

    /**
     * One flag controls both pull-to-refresh and load-more.
     */
    public void SettingNoRefresh(boolean isRefresh) {
        refreshLayout.setEnableRefresh(isRefresh);
        refreshLayout.setEnableLoadMore(isRefresh);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity handles title bar clicks itself: left finishes the screen, and right does
        // nothing unless overridden.
        titleBar.setTitleBarClick(this);
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);

        /*初始化列表适配器*/
        initAdapter();

    }

    public void initAdapter() {
        /*实例化adapter*/
        adapter = newAdapter();
        // A null adapter is only logged; httpSucceedList calls the adapter without a check, so a
        // subclass that receives list results must return one.
        if (adapter == null) {
            Log.i(getClass().getName(), "adapter Null");
            return;
        }

        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                // The position is mapped back to its item through adapter.getItem, so subclasses
                // get the data object along with the view and position.
                onItemClickListener(adapter.getItem(position), view, position);
            }
        });
        adapter.setOnItemLongClick(new OnRecyclerOnItemLongClick() {
            @Override
            protected void onItemClick(View view, int position) {
                // The long-press listener's callback is also named onItemClick, but it is routed
                // to onItemLongClickListener.
                onItemLongClickListener(adapter.getItem(position), view, position);
            }
        });

        // A vertical LinearLayoutManager is set each time; a subclass that wants another layout
        // must replace it after this call.
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
    }

    /**
     * 配置新的adapter
     *
     * @return 返回新的adapter
     */
    protected abstract T newAdapter();

    /**
     * item点击事件
     * @param t
     */
    public void onItemClickListener(L t, View view, int position){
    }

    /**
     * item长按事件
     * @param t
     */
    public void onItemLongClickListener(L t, View view, int position){
    }

    /**
     * 顶部增加view控件
     * @param view
     */
    public void addTopContainer(View view){
        // Views stack in call order, so a search box added by addTopSeekEdit after other top views
        // appears below them.
        ll_top_container.addView(view);
    }

    /**
     * 底部增加view控件
     * @param view
     */
    public void addBottomContainer(View view){
        ll_bottom_container.addView(view);
    }

    /**
     * 编辑框
     */
    public void addTopSeekEdit() {
        // Each call inflates and adds another search box and rebinds etSeek to the newest one.
        View view = getLayoutInflater().inflate(R.layout.layout_base_edit, null);
        view.setVisibility(View.VISIBLE);
        etSeek = view.findViewById(R.id.et_seek);
        etSeek.setHint("请输入搜索内容");
        etSeek.addTextChangedListener(new FxText() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Real-time mode reloads page 1 on each keystroke with the raw text and no loading
                // dialog.
                if (!isRealTime)
                    return;
                seekKey = s.toString();
                mPageNum = 1;
                httpData();
            }
        });

        // The keyboard search action trims the text, resets to page 1 and shows the loading
        // dialog.
        etSeek.setOnEditorActionListener(onEdit);

        addTopContainer(view);
    }


    /**
     * 提交数据
     */
    public void submitClick() {
    }


    @Override
    public void setTitle(int title) {
        if (titleBar != null) {
            titleBar.initTitleBer(context, title);
        }

    }

    @Override
    public void setTitle(String title) {
        if (titleBar != null) {
            titleBar.initTitleBer(context, title);
        }
    }

    /**
     * 标题设置
     * @param left 标题
     * @param right 右标题
     */
    public void setTitle(String left,String right){
        // Unlike the one-argument overloads, this does not check titleBar for null.
        titleBar.setTitle(left);
        titleBar.setRight(right);
    }

    @Override
    public void onLeftClick() {
        // The left title bar button closes the screen.
        finishActivity();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * 点击事件
     */
    protected View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_null:
                    // Tapping the empty view retries from page 1 with the loading dialog.
                    mPageNum = 1;
                    showFxDialog();
                    httpData();
                    break;
                case R.id.tv_submit:
                    submitClick();
                    break;
            }
        }
    };

    /**
     * 搜索监听
     */
    private TextView.OnEditorActionListener onEdit = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the IME search action is consumed; other actions fall through to default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                BaseUtil.hideSoftInput(context);
                seekKey = etSeek.getText().toString().trim();
                mPageNum = 1;
                showFxDialog();
                httpData();
                return true;
            }
            return false;
        }
    };


    /**
     * 刷新事件
     */
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Refresh restarts paging at 1, which refreshSmartView and requestError branch on.
            mPageNum = 1;
            httpData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Load-more advances the page before the request; requestError steps it back if the
            // request fails.
            mPageNum++;
            httpData();
        }
    };

    /**
     * 列表数据请求成功后数据填充
     *
     * @param flag
     * @param data
     * @param isLastPage
     */
    @Override
    public void httpSucceedList(int flag, List data, int isLastPage) {
        super.httpSucceedList(flag, data, isLastPage);
        /*关闭刷新或者加载更多显示*/
        refreshSmartView(isLastPage);
        // Page 1 replaces the list and later pages append; the empty view shows only when nothing
        // has accumulated.
        if (mPageNum == 1)
            list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
        tvNull.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 关闭刷新或者加载更多显示
     */
    public void refreshSmartView(int isLastPage) {
        /*刷新完成*/
        if (mPageNum == 1) {
            // First page: end the refresh after 500 ms and clear the no-more-data state so
            // load-more works again.
            this.refreshLayout.finishRefresh(500);
            /*重置没有更多数据状态*/
            this.refreshLayout.setNoMoreData(false);
        } else
            this.refreshLayout.finishLoadMore(true);

        /*isLastPage为1表示没有下一页*/
        if (isLastPage == 1)
            this.refreshLayout.finishLoadMoreWithNoMoreData();

    }

    @Override
    public void requestError(int flag, String msg) {
        super.requestError(flag, msg);
        // A failed load-more gives its page back, so the next load-more asks for the same page.
        if (refreshLayout.isLoading() && mPageNum > 1)
            mPageNum--;
        // Failure stops both gestures and turns the empty view into a failure notice, even when
        // earlier pages are still listed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        tvNull.setVisibility(View.VISIBLE);
        tvNull.setText("数据加载失败");
    }

}
