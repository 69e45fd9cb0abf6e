/*
 * Base activity for the app's screens. In onCreate it keeps the intent extras, registers the
 * activity with ActivityUtil and calls the subclass's initView. It then binds the optional shared
 * views (toolbar, title, refresh layout, list) and wires the toolbar. Subclasses fetch data in
 * httpData, which pull-to-refresh and load-more call after updating mPageNum, and they report back
 * through OnBaseView callbacks such as finishRefreshAndLoadMoer and the dialog methods. One lazily
 * created loading dialog serves every show and dismiss call. Back presses and the toolbar back
 * buttons close the screen through finishActivity, and launches made through these startActivity
 * overrides slide in.
 */
package com.valbevik.xdy.agency.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.base.dialog.HintDialog;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.refresh.MaterialRefreshLayout;
import com.valbevik.xdy.agency.refresh.MaterialRefreshListener;
import com.valbevik.xdy.agency.ui.login.LoginActivity;
import com.valbevik.xdy.agency.util.ActivityUtil;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.MyDecoration;
import com.valbevik.xdy.agency.util.ShakeUtils;
import com.valbevik.xdy.agency.util.StatusBarUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.List;

public abstract class FxActivity extends AppCompatActivity implements OnBaseView {

    private Unbinder unbinder;

    /**
     * Flag passed to dismissFxDialog when the user closes the loading dialog with the back key.
     * The no-argument dismissFxDialog passes 0 instead.
     */
    protected final int PROGRESS_BACK = -1;

    /**
     * View cache for getView, keyed by view id. It is filled on demand and is not cleared anywhere
     * in this class.
     */
    private SparseArray<View> mViews = new SparseArray<>();
    /**
     * Extras of the launching intent, read once in onCreate; null when the intent carried none.
     */
    public Bundle bundle;
    @BindView(R.id.tv_null)
    public TextView tvNull;
    @BindView(R.id.refresh)
    public MaterialRefreshLayout mRefresh;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tool_title)
    public TextView titleView;
    @BindView(R.id.tool_left)
    public TextView toolLeft;
    @BindView(R.id.mTitleBar)
    public TitleBar mTitleBar;
    /**
     * Both fields point at this activity and are set before initView runs, so subclasses can use
     * them wherever a Context is needed.
     */
    public FxActivity context;
    public FxActivity activity;

    /**
     * Page that httpData should request. It starts at 1, is reset to 1 by pull-to-refresh and goes
     * up by one on each load-more.
     */
    public int mPageNum = 1;
    public boolean isShake = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getIntent().getExtras();
        ActivityUtil.getInstance().addActivity(this);
        activity = this;
        context = this;
        // initView runs before binding, so the @BindView fields are still null inside it. Binding
        // searches the window's views, so only views present once initView returns are bound, and
        // any id the layout lacks leaves its field null.
        initView();
        unbinder = ButterKnife.bind(this);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // the toolbar shows the screen's own title (tool_title), not the app's label
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // Menu item clicks go to onMenuItemClick, which hands them to setFxOnMenuItemClick.
            toolbar.setOnMenuItemClickListener(onMenuItemClick);
        }
        if (mTitleBar != null) {
            mTitleBar.initTitleBer(context);
        }
    }

    protected abstract void initView();

    protected void onRightBtnClick(View view) {
    }

    protected void setFxOnMenuItemClick(MenuItem item) {

    }


    /**
     * Looks a view up once and serves later calls from mViews. The cast is unchecked: T comes from
     * the call site, so asking for the wrong type fails with ClassCastException where the result
     * is assigned. A null result is stored, but SparseArray.get also returns null for it, so an
     * absent id is searched again on each call.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Does nothing when the layout has no refresh layout. Example: after two load-mores mPageNum
     * is 3. A pull-to-refresh sets it back to 1 and re-enables load-more before httpData fetches
     * the first page again.
     */
    public void initRefresh() {
        if (mRefresh == null)
            return;
        mRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPageNum = 1;
                mRefresh.setLoadMore(true);
                httpData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                mPageNum++;
                httpData();
            }
        });
    }

    public void httpData() {
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mShakeUtils != null) {
            mShakeUtils.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mShakeUtils != null) {
            mShakeUtils.onResume();
        }
        // The status bar is set up on every resume, not only on creation, so it is applied again
        // when returning from another screen.
        initStatusBar();
    }


    public void initStatusBar() {
        StatusBarUtil.initStatusBar(context, false, true);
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
        // Ends both the refresh and the load-more animation, whichever was running. Only 0 keeps
        // load-more enabled; 1 or any other value turns it off, so no more onRefreshLoadMore calls
        // come until a pull-to-refresh turns it back on.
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

    public Toolbar getToolBar() {
        return toolbar;
    }

    /**
     * 加载框
     */
    public FxProgressDialog progressDialog;

    @Override
    public void showFxDialog() {
        showFxDialog(R.string.fx_login);
    }

    /**
     * 显示加载框
     */
    public void showFxDialog(Object title) {
        // Skipped while the activity is finishing. The dialog is built once and reused, so the
        // back-key handler is attached only on first use; back closes the dialog through
        // dismissFxDialog(PROGRESS_BACK) and consumes the key, ignoring auto-repeat. The title may
        // be a String or an Integer string resource id. Any other type throws ClassCastException
        // on the int cast, and null keeps the text from the previous call.
        if (isFinishing()) return;
        if (progressDialog == null) {
            progressDialog = new FxProgressDialog(this);
            progressDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismissFxDialog(PROGRESS_BACK);
                    return true;
                }
                return false;
            });
        }
        if (title != null) {
            if (title instanceof String) {
                progressDialog.setTextMsg((String) title);
            } else {
                progressDialog.setTextMsg((int) title);
            }
        }
        progressDialog.show();
    }

    /**
     * 取消加载框
     */
    public void dismissFxDialog(int flag) {
        // Also skipped while finishing; a dialog left showing then is closed in onDestroy. A
        // dialog that is not showing is left alone, so repeated calls do nothing extra.
        if (isFinishing()) return;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void dismissFxDialog() {
        dismissFxDialog(0);
    }

    /**
     * @param ids 0代表左侧不显示图标，其他int类型源文件
     */
    public void setLeftIco(@DrawableRes int ids) {
        // 0 clears both the icon and its click listener. Any other value is used as a drawable id,
        // and a click on it runs onBackPressed, which hides the keyboard and finishes just like
        // the hardware back key.
        if (toolbar != null) {
            if (ids == 0) {
                toolbar.setNavigationIcon(null);
                toolbar.setNavigationOnClickListener(null);
            } else {
                toolbar.setNavigationIcon(ids);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            }
        }
    }

    /**
     * 设置左侧文字返回按钮
     */
    public void onBack() {
        // Uses the text button rather than the toolbar icon, and does nothing if the layout has no
        // tool_left view. Its click calls finishActivity directly, without the keyboard hiding
        // that onBackPressed does.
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

    public void onToolbarBack() {
        // Expects the layout to have a toolbar, since toolbar is used here without a null check. A
        // click on the icon finishes the screen with the exit animation.
        toolbar.setNavigationIcon(R.drawable.ico_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }

    /**
     * Returns true for every item, so each menu click counts as handled and reaches the subclass
     * only through setFxOnMenuItemClick.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            setFxOnMenuItemClick(item);
            return true;
        }
    };


    /**
     * 初始化列表，简单列表不做刷新和加载处理
     */
    protected void initRecycler(RecyclerAdapter recyclerAdapter) {
        // Requires a recycler view in the layout. Each call adds another MyDecoration, so calling
        // it twice on the same list stacks the decorations.
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.addItemDecoration(new MyDecoration());
        recycler.setAdapter(recyclerAdapter);
    }

    protected void initRecycler(RecyclerView recyclerView, RecyclerAdapter recyclerAdapter) {
        // Same setup for a list other than the bound recycler field, with the same stacking of
        // decorations on repeated calls.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new MyDecoration());
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard, then closes through finishActivity instead of super.onBackPressed.
        // That way the dialog dismissal, the ActivityUtil call and the exit animation run on each
        // back press.
        BaseUtil.hideSoftInput(context);
        finishActivity();
    }

    /**
     * 退出当前页面，是否有切换动画
     */
    protected boolean setOnBackAnim() {
        // Subclasses return false to finish without the slide-out animation.
        return true;
    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // overridePendingTransition applies to the transition just started, so it has to follow
        // the super call. The new screen slides in from the right while this one stays in place.
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    @Override
    public void setTitle(int ids) {
        // Ignored when the layout has no tool_title view. super is not called, so the activity's
        // own title is left unchanged.
        if (titleView != null) {
            titleView.setText(ids);
        }
    }

    public void setTitle(String str) {
        if (titleView != null) {
            titleView.setText(str);
        }
    }

    protected void finishActivity() {
        // The dialog is dismissed before finishThisActivity runs, because dismissFxDialog returns
        // early once the activity is finishing.
        dismissFxDialog();
        ActivityUtil.getInstance().finishThisActivity(this);
        if (setOnBackAnim()) {
            finishAnim();
        }
    }

    protected void finishAnim() {
        // An enter animation of 0 shows the screen underneath without animation while this one
        // slides out to the right.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @Override
    protected void onDestroy() {
        // Fields are cleared before super.onDestroy; this throws if the activity reached onDestroy
        // without onCreate binding. A dialog that dismissFxDialog left while finishing goes here,
        // as FxFragment does in onDestroyView.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void requestError(int flag, String msg) {
        ToastUtil.showToast(context, msg);
    }

    public void showToast(String string) {
        ToastUtil.showToast(context, string);
    }

    public void showToast(int string) {
        ToastUtil.showToast(context, string);
    }

    public void goToPage(Class clazz) {
        ZpJumpUtil.getInstance().startBaseActivity(context, clazz);
    }

    public void goToPage(Class clazz, Bundle bundle) {
        ZpJumpUtil.getInstance().startBaseActivity(context, clazz, bundle, 0);
    }

    private ShakeUtils mShakeUtils;

    @Override
    public void exitLogin(String message) {
        // Login state is cleared before the dialog appears, so it is gone even if the user never
        // taps. The dialog is set not cancellable and its left button is hidden. The right button
        // closes all activities and opens LoginActivity.
        UserInfo.getInstance().exitLogin();
        new HintDialog(context) {
            @Override
            public void onRightBtn(int flags) {
                super.onRightBtn(flags);
                ActivityUtil.getInstance().finishAllActivity();
                goToPage(LoginActivity.class);
            }

        }.setTitleAndMessage("温馨提示", message).setLeftGone().setCanceled(false).show();
    }

    @Override
    public void httpRequestError(int flag, String msg) {
        ToastUtil.showToast(this, msg);
    }

    //隐藏软键盘
    public void hideKeyboard() {
        // The window token comes from the focused view, so with nothing focused the keyboard is
        // left as it is. HIDE_NOT_ALWAYS leaves a keyboard open if it was opened with SHOW_FORCED.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //显示软键盘
    public void showSoftInputFromWindow(EditText editText) {
        // Replaces any editor action listener the field had. The search key now hides the keyboard
        // and consumes the action; other actions go on to default handling. The field is made
        // focusable and focused before showSoftInput, which opens the keyboard only for a focused
        // view.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                return true;
            }
            return false;
        });
        //获取焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
