/*
 * Base for list screens that page data through a pull-to-refresh layout and an optional search
 * box, sharing the page counter mPageNum with the subclass's httpData(). Refresh and search set
 * mPageNum to 1 before requesting; load-more increments it first. When a page arrives, the
 * subclass calls refreshSmartView with the last-page flag to stop the spinner. requestError stops
 * it on failure. seekKey is set just before each search request so that request can read it.
 */
package com.valbevik.xdy.agency.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.watcher.FxText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 列表公用类
 */
public abstract class BaseListActivity extends FxActivity {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.mTitleBar)
    public TitleBar titleBar;

    public String seekKey;
    @BindView(R.id.et_seek)
    public ClearEditText etSeek;
    @BindView(R.id.ll_edit)
    public LinearLayout ll_edit;

    /**
     * When false, typing does nothing and a search runs only from the keyboard's search action.
     */
    public boolean isRealTime = false;//输入时是否实时搜索


    @Override
    protected void initView() {
        setContentView(R.layout.activity_base_list_smart);

    }

    /**
     * One flag switches pull-to-refresh and load-more together, so passing false disables both
     * gestures.
     */
    public void SettingNoRefresh(boolean isRefresh){
        refreshLayout.setEnableRefresh(isRefresh);
        refreshLayout.setEnableLoadMore(isRefresh);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both gestures go through refreshLoadMoreListener, which adjusts mPageNum before calling
        // httpData().
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        initSeek();

    }

    /**
     * 编辑框
     */
    protected void initSeek() {
        // If either the search container or the field is null, the search box is left unconfigured
        // instead of throwing.
        if (ll_edit == null)
            return;
        if (etSeek == null)
            return;
        etSeek.setHint("请输入搜索内容");
        etSeek.addTextChangedListener(new FxText() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Real-time mode: each keystroke stores the raw, untrimmed text and reloads from
                // page 1 without the loading dialog.
                if (!isRealTime)
                    return;
                seekKey = s.toString();
                mPageNum = 1;
                httpData();
            }
        });

        etSeek.setOnEditorActionListener(onEdit);
    }

    /**
     * 控制搜索框是否显示
     * @param isShow 是否显示
     */
    public void isShowEdit(boolean isShow){
        // Precondition: ll_edit must be bound, since there is no null check here as there is in
        // initSeek.
        ll_edit.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 搜索监听
     */
    private TextView.OnEditorActionListener onEdit = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the IME search action is consumed; other actions return false so default
            // handling continues. The key is trimmed here, unlike the real-time path.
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
            // Refresh restarts paging at 1; refreshSmartView and requestError both branch on this
            // value.
            mPageNum = 1;
            httpData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Load-more advances the page before the request. For example, at page 3 it asks for
            // page 4, and if that fails requestError returns mPageNum to 3.
            mPageNum++;
            httpData();
        }
    };

    /**
     * 刷新完成
     */
    public void refreshSmartView(int isLastPage){
        /*刷新完成*/
        if (mPageNum == 1) {
            // First page: end the refresh after a 500 ms delay and clear any earlier no-more-data
            // state, so load-more works again after a refresh.
            refreshLayout.finishRefresh(500);
            /*重置没有更多数据状态*/
            refreshLayout.setNoMoreData(false);
        } else
            refreshLayout.finishLoadMore(true);

        /*isLastPage为1表示没有下一页*/
        if (isLastPage == 1)
            refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * List requests report their failures here. A failed load-more gives its page back, so the
     * next load-more asks for the same page.
     */
    @Override
    public void requestError(int flag, String msg) {
        super.requestError(flag, msg);
        // isLoading is true only while a load-more is running; the >1 guard keeps the page from
        // going below 1.
        if (refreshLayout.isLoading() && mPageNum > 1)
            mPageNum--;
        // Both finishes are called with false whichever gesture was active, so any spinner stops
        // and is marked failed.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }


    @Override
    public void setTitle(int title) {
        // When titleBar is null the title call is ignored.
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
}
