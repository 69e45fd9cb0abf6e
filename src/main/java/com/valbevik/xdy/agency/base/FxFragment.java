/*
 * Base fragment hosted by an FxActivity. onCreate keeps the arguments and casts the host.
 * onCreateView takes the layout from the subclass's initLayout, binds the shared views, and finds
 * the toolbar, title and text back button through a per-view cache. Like the activity base, it
 * drives paging through pageNum and httpData and ends list loads through finishRefreshAndLoadMoer.
 * It owns one lazily made loading dialog shared by showFxDialog and showViolenceLoading.
 * onDestroyView closes that dialog and unbinds.
 */
package com.valbevik.xdy.agency.base;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.anim.DetailTransition;
import com.valbevik.xdy.agency.base.dialog.HintDialog;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.refresh.MaterialRefreshLayout;
import com.valbevik.xdy.agency.refresh.MaterialRefreshListener;
import com.valbevik.xdy.agency.ui.login.LoginActivity;
import com.valbevik.xdy.agency.util.ActivityUtil;
import com.valbevik.xdy.agency.util.MyDecoration;
import com.valbevik.xdy.agency.util.StatusBarUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.List;

public abstract class FxFragment extends Fragment implements OnBaseView {

    protected Bundle bundle;
    private Unbinder unbinder;
    /**
     * Passed to dismissFxDialog when the back key closes the loading dialog: PROGRESS_BACK if
     * showFxDialog created the dialog, VIOLENCE_BACK if showViolenceLoading did.
     */
    protected final int PROGRESS_BACK = -1;
    protected final int VIOLENCE_BACK = -2;
    /**
     * Follows the last onHiddenChanged call, which comes with show and hide transactions; it stays
     * false until then.
     */
    protected boolean isHidden;
    protected View rootView;
    /**
     * Cache for getView. onCreateView empties it because each new rootView replaces the views it
     * held.
     */
    protected SparseArray<View> mViews = new SparseArray<>();
    /**
     * Page for httpData: 1 after a pull-to-refresh, plus one for each load-more.
     */
    public int pageNum = 1;
    protected Toolbar toolbar;
    @BindView(R.id.tv_null)
    public TextView tvNull;
    @BindView(R.id.refresh)
    public MaterialRefreshLayout mRefresh;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.mTitleBar)
    public TitleBar mTitleBar;
    /**
     * Found by id in onCreateView rather than bound, and null when the layout lacks them.
     */
    private TextView titleView;
    private TextView toolLeft;
    public FxActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();
        // Throws ClassCastException when the host is not an FxActivity.
        activity = (FxActivity) getActivity();
    }


    protected void infoAnim() {
        // Shared element transitions need API 21, so older devices skip them. DetailTransition is
        // used both for entering and for returning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setAllowEnterTransitionOverlap(true);
            setAllowReturnTransitionOverlap(true);
            setSharedElementEnterTransition(new DetailTransition());
            setSharedElementReturnTransition(new DetailTransition());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
    }

    /**
     * 设置布局
     */
    @Nullable
    protected abstract View initLayout(LayoutInflater inflater);



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView has to be set before binding and getView, because both search inside it.
        rootView = initLayout(inflater);
        // Cleared so that views cached from an earlier rootView are not returned after the view is
        // re-created.
        mViews.clear();
        unbinder = ButterKnife.bind(this, rootView);
        toolbar = getView(R.id.toolbar);
        titleView = getView(R.id.tool_title);
        toolLeft = getView(R.id.tool_left);
        if (toolbar != null) {
            // An empty title stops the toolbar from showing its own text; the screen title goes to
            // tool_title through setFxTitle.
            toolbar.setTitle("");
        }
        infoAnim();
        return rootView;
    }

    public void httpData() {
    }

    /**
     * Does nothing without a refresh layout. Example: after three load-mores pageNum is 4, and a
     * pull-to-refresh resets it to 1 and re-enables load-more before httpData runs.
     */
    protected void initRefresh() {
        if (mRefresh == null)
            return;
        mRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mRefresh.setLoadMore(true);
                pageNum = 1;
                httpData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                pageNum++;
                httpData();
            }
        });
    }

    public void initStatusBar() {
        StatusBarUtil.initStatusBar(getActivity(), false, true);
    }

    /**
     * 显示加载框，返回键关闭时以 VIOLENCE_BACK 标记
     */
    protected void showViolenceLoading(Object... title) {
        // Shares the dialog field with showFxDialog, and only the method that creates the dialog
        // sets its back-key handler. Example: once showFxDialog has run, a back press during this
        // loading reports PROGRESS_BACK, not VIOLENCE_BACK. Only the first argument is used, as a
        // String or an Integer resource id; with no arguments the old text stays.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (dialog == null) {
            dialog = new FxProgressDialog(getActivity());
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        dismissFxDialog(VIOLENCE_BACK);
                        return true;
                    }
                    return false;
                }
            });
        }
        if (title != null && title.length > 0) {
            if (title[0] instanceof String) {
                dialog.setTextMsg((String) title[0]);
            } else {
                dialog.setTextMsg((int) title[0]);
            }
        }
        dialog.show();
    }

    /**
     * 设置标题
     */
    protected void setFxTitle(String content) {
        // Ignored when the layout has no tool_title view.
        if (titleView != null) {
            titleView.setText(content);
        }
    }

    /**
     * 设置左侧文字返回按钮
     */
    public void onBack() {
        // Does nothing without a tool_left view. Its click closes the host activity through
        // finishActivity.
        if (toolLeft != null) {
            toolLeft.setVisibility(View.VISIBLE);
            toolLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity();
                }
            });
        }
    }

    /**
     * Caches misses as null too; the cache is cleared each time the view is created.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 加载框
     */
    protected FxProgressDialog dialog;

    @Override
    public void showFxDialog() {
        showFxDialog(R.string.fx_login);
    }

    /**
     * 显示加载框
     */
    public void showFxDialog(Object title) {
        // Returns when the fragment is detached or the host is finishing. The dialog is made once
        // and reused. A String title sets the text and an Integer is read as a string resource id.
        // Any other type throws ClassCastException, and null keeps the old text.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (dialog == null) {
            dialog = new FxProgressDialog(getActivity());
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        dismissFxDialog(PROGRESS_BACK);
                        return true;
                    }
                    return false;
                }
            });
        }
        if (title != null) {
            if (title instanceof String) {
                dialog.setTextMsg((String) title);
            } else {
                dialog.setTextMsg((int) title);
            }
        }
        dialog.show();
    }

    /**
     * 取消加载框
     */
    public void dismissFxDialog(int flag) {
        // Skipped when the fragment is detached or the host is finishing; a dialog still showing
        // then is dismissed in onDestroyView.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void dismissFxDialog() {
        dismissFxDialog(0);
    }

    @Override
    public void httpSucceed(int flag, Object object) {

    }

    @Override
    public void httpSucceedList(int flag, List list, int isLastPag) {

    }

    /**
     * 列表数据
     *
     * @param isLastPag （0代表有下一页，1代表没有下一页）
     */
    public void finishRefreshAndLoadMoer(int isLastPag) {
        // Stops whichever animation was running. 0 leaves load-more on; any other value turns it
        // off until the next pull-to-refresh.
        if (mRefresh != null) {
            mRefresh.finishRefresh();
            mRefresh.finishRefreshLoadMore();
            mRefresh.finishRefreshing();
            if (isLastPag == 0) {
                mRefresh.setLoadMore(true);
            } else {
                mRefresh.setLoadMore(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before unbinding so it does not stay on screen after the view is
        // gone. unbind throws if called twice, so it can run only once for each onCreateView.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        unbinder.unbind();
        super.onDestroyView();
    }


    protected void finishActivity() {
        // Unlike FxActivity.finishActivity, this neither dismisses the loading dialog nor plays
        // the exit animation. getActivity is null once the fragment is detached.
        ActivityUtil.getInstance().finishThisActivity(getActivity());
    }

    public String getFxTag() {
        // The fully qualified class name, so every instance of the same subclass returns the same
        // tag.
        return getClass().getName();
    }

    @Override
    public void requestError(int flag, String msg) {
        // Uses the activity saved in onCreate, while httpRequestError below goes through
        // getContext.
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void httpRequestError(int flag, String msg) {
        showToast(msg);
    }

    @Override
    public void exitLogin(String message) {
        // Login state is cleared right away. The dialog's right button closes all activities and
        // opens LoginActivity. getContext is null when the fragment is detached.
        UserInfo.getInstance().exitLogin();
        new HintDialog(getContext()) {
            @Override
            public void onRightBtn(int flags) {
                super.onRightBtn(flags);
                ActivityUtil.getInstance().finishAllActivity();
                goToPage(LoginActivity.class);
            }

        }.setTitleAndMessage("温馨提示", message).setLeftGone().setCanceled(false).show();
    }

    public void goToPage(Class clazz) {
        // Launches from the activity saved in onCreate, not from getActivity.
        ZpJumpUtil.getInstance().startBaseActivity(activity, clazz);
    }

    public void goToPage(Class clazz, Bundle bundle) {
        ZpJumpUtil.getInstance().startBaseActivity(activity, clazz, bundle, 0);
    }

    public void showToast(String string) {
        ToastUtil.showToast(getContext(), string);
    }

    public void showToast(int string) {
        ToastUtil.showToast(getContext(), string);
    }


    /**
     * 初始化列表
     * 简单列表不做刷新和加载处理
     */
    protected void initRecycler(RecyclerAdapter recyclerAdapter) {
        // Requires a recycler view in the layout. Each call adds one more MyDecoration.
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new MyDecoration());
        recycler.setAdapter(recyclerAdapter);
    }

    protected void initRecycler(RecyclerView recyclerViews, RecyclerAdapter recyclerAdapter) {
        recyclerViews.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViews.addItemDecoration(new MyDecoration());
        recyclerViews.setAdapter(recyclerAdapter);
    }

}
