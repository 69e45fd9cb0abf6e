/*
 * Searches by keyword for either friends (type 0) or official accounts (type 1), as chosen by the
 * "_type" intent extra. A search can start from the keyboard action, a tap on the search bar,
 * clearing the box, a location fix, or a preset "_message" keyword. Each of these goes through
 * indexHttp, which resets mPageNum to 1 and calls httpData, and that asks the presenter for the
 * matching list. Results come back through getFriedList or getOffcalList, which fill datas and
 * refresh the ApAdd adapter. Row buttons call back into this class to add friends or to follow and
 * unfollow accounts.
 */
package com.valbevik.xdy.agency.ui.contact;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.LocationActivity;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.presenter.SearchOffcalOrFriendPreenter;
import com.valbevik.xdy.agency.refresh.MaterialRefreshLayout;
import com.valbevik.xdy.agency.ui.contact.adapter.ApAdd;
import com.valbevik.xdy.agency.ui.contact.bean.BeFriend;
import com.valbevik.xdy.agency.ui.contact.bean.BeOffical;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.view.SearchOffcalOrFriendView;
import com.valbevik.xdy.agency.watcher.FxText;

import java.util.ArrayList;
import java.util.List;

/**
 * 标记： 添加朋友或者添加应用界面
 */

public class SearchOffcalOrFriendActivity extends LocationActivity implements SearchOffcalOrFriendView {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.filter_edit)
    ClearEditText filterEdit;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.tv_search_content)// 中间搜索的key
            TextView tvSearchContent;
    private ApAdd adapter;// 数据适配器
    private int type;// 区分是添加朋友(0)或者添加应用(1)
    /**
     * Holds BeFriend or BeOffical items, depending on type, and is handed to the adapter in
     * onCreate; the result callbacks change it and then notify the adapter.
     */
    private List datas = new ArrayList();// 数据集合
    private TextView tvNull;// 空数据对象
    SearchOffcalOrFriendPreenter preenter;// 业务逻辑层


    /**
     * 主要用于响应添加朋友的回调点击
     */
    private ApAdd.OnAddFriend onAddFriend = new ApAdd.OnAddFriend() {
        @Override
        public void onAddfriend(BeFriend beFriend) {
            // Only the friend's id is sent, and the presenter reports back to this activity as its
            // view.
            preenter.addFried(beFriend.getId(), SearchOffcalOrFriendActivity.this);
        }
    };


    /**
     * 主要用于响应关注公众号的点击回调
     */
    private ApAdd.OnFoucusAble onFoucsable = new ApAdd.OnFoucusAble() {
        @Override
        public void onFouocus(BeOffical beOffical) {// 关注
            preenter.foucsOffcal(beOffical.getId(), SearchOffcalOrFriendActivity.this);

        }

        @Override
        public void onUnFouocus(final BeOffical beOffical) {// 取消关注
            // Unfollowing first asks for confirmation. Only the right button sends the request,
            // using the attention id rather than the account id, and the left button just
            // dismisses.
            FxDialog dialog = new FxDialog(context) {
                @Override
                public void onRightBtn(int floag) {
                    preenter.unFoucsOffcal(beOffical.getAttentionId(), SearchOffcalOrFriendActivity.this);
                }

                @Override
                public void onLeftBtn(int floag) {
                    dismiss();
                }
            };
            dialog.show();
            // The title is set after show().
            dialog.setTitle(R.string.fx_dialog_cancle_offical);
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_new_friend);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        // The presenter is created before anything else here that uses it.
        preenter = new SearchOffcalOrFriendPreenter(this, this);
        /**
         获取类型
         */
        type = getIntent().getIntExtra("_type", 0);
        String message = getIntent().getStringExtra("_message");
        /**
         * 获取空数据对象
         */
        tvNull = (TextView) getView(R.id.tv_null);
        // The list shows tvNull while datas is empty, and the result callbacks write its text.
        listView.setEmptyView(tvNull);
        /**
         * 注册键盘搜索事件
         */
        filterEdit.setOnEditorActionListener(onEdit);
        /*
          * 注册编辑框事件事件
         */
        filterEdit.addTextChangedListener(watcher);
        /*
          * 注册搜索栏点击事件
         */
        llSearch.setOnClickListener(onClick);
        /**
         * 注册 上滑加载下滑刷新操作
         */
        initRefresh();
        /**
         * 设置数据适配器
         */
        adapter = new ApAdd(context, datas);
        // 设置添加朋友点击事件
        adapter.setOnAddFriend(onAddFriend);
        // 设置关注点击事件
        adapter.setOnFoucusAble(onFoucsable);
        // This must run after the adapter exists, because refresh calls adapter.setItemSelect.
        refresh();
        listView.setAdapter(adapter);

        /**
         * 带入搜索内容时直接搜索
         */
        if (!StringUtil.isEmpty(message)) {
            filterEdit.setText(message);
            startLocation();
        }
    }


    /**
     * 刷新类型操作
     */
    private void refresh() {
        // The title, the hint and the adapter's row type all follow type, so changing type must be
        // followed by this call.
        setTitle(type == 0 ? R.string.fx_add_friend : R.string.fx_add_app);
        filterEdit.setHint(type == 0 ? R.string.fx_please_friend_name : R.string.fx_search_offcal);
        adapter.setItemSelect(type);
    }


    /**
     * 搜索编辑框类型操作
     */
    private TextView.OnEditorActionListener onEdit = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is consumed; other actions return false so the editor handles
            // them as usual.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                BaseUtil.hideSoftInput(context);// 点击键盘搜索之后，隐藏键盘
                // An empty keyword shows a toast and still consumes the action, so no search is
                // sent.
                if (StringUtil.isEmpty(filterEdit.getText().toString())) {
                    ToastUtil.showToast(context, R.string.fx_input_keyword);
                    return true;
                }
                // An account search waits for a location fix so that lng and lat go with the
                // request; a friend search runs at once.
                if (type == 1) {
                    startLocation();
                } else {
                    indexHttp();
                }
                return true;
            }
            return false;
        }
    };


    private TextWatcher watcher = new FxText() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear icon shows only while there is text, and tvSearchContent mirrors the text
            // as it is typed.
            filterEdit.setClearIconVisible(s.length() > 0);
            tvSearchContent.setText(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the box reloads with an empty keyword, starting again from page 1.
            if (StringUtil.isEmpty(s.toString())) {
                // 关键字清空后重新获取数据
                indexHttp();
            }
        }
    };


    /**
     * 搜索栏 点击事件
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unlike the keyboard path, this starts no location request and searches with whatever
            // lng and lat already hold.
            if (StringUtil.isEmpty(filterEdit.getText().toString())) {
                ToastUtil.showToast(context, R.string.fx_input_keyword);
                return;
            }
            indexHttp();
        }
    };


    /**
     * 获取数据操作
     */
    private void indexHttp() {
        // Page 1 makes the result callbacks clear datas, so a new search replaces the old results
        // instead of appending to them.
        mPageNum = 1;
        httpData();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        super.onReceiveLocation(location);
        // A search runs only when the base class's isLocation flag is set after the fix.
        if (isLocation) {
            indexHttp();
        }
    }


    @Override
    public void httpData() {
        // The keyword is sent as typed. For accounts, lng and lat are turned into strings by
        // concatenating them with "".
        if (type == 0) {
            preenter.getFriedList(filterEdit.getText().toString(), mPageNum, this);
        } else {
            preenter.getOffcalList(filterEdit.getText().toString(), mPageNum, lng + "", lat + "", this);
        }
    }


    /**
     * 设置公账号返回信息
     *
     * @param data
     */
    @Override
    public void getOffcalList(List<BeOffical> data, int isLastPage) {
        // Refresh and load-more state is closed with the page flag before the list changes.
        finishRefreshAndLoadMoer(isLastPage);
        // Page 1 replaces the list and later pages append to it; for example, 10 items on page 1
        // and then 10 on page 2 leave 20 in datas.
        if (mPageNum == 1) {
            datas.clear();
        }
        if (data != null && data.size() > 0) {
            datas.addAll(data);
        } else {
            // An empty result with a keyword shows a "not found" text and removes any tap action
            // left from a friend search; with no keyword the text is blanked.
            if (!StringUtil.isEmpty(filterEdit.getText().toString())) {
                tvNull.setText("未找到 \"" + filterEdit.getText().toString() + " \"");
                tvNull.setOnClickListener(null);
            } else {
                tvNull.setText("");
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置朋友返回信息
     *
     * @param data
     */
    @Override
    public void getFriedList(List<BeFriend> data, int isLastPage) {
        finishRefreshAndLoadMoer(isLastPage);
        if (mPageNum == 1) {
            datas.clear();
        }
        if (data != null && data.size() > 0) {
            datas.addAll(data);
        } else {
            if (!StringUtil.isEmpty(filterEdit.getText().toString())) {

                // The keyword is formatted into a string resource and rendered as HTML.
                tvNull.setText(Html.fromHtml("未找到" + getString(R.string.fx_null_add_friend, filterEdit.getText().toString())));
                // Tapping the empty view switches to official-account search with the same keyword
                // from page 1; unlike the keyboard path, it does not wait for a location fix.
                tvNull.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = 1;
                        refresh();
                        indexHttp();
                    }
                });
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void requestError(int type, String Error) {
        super.requestError(type, Error);
        // 1 is passed as the isLastPage value. Here type is the parameter, which hides the field
        // of the same name.
        finishRefreshAndLoadMoer(1);
        if (type == 1) {
            // Error type 1 loads the same keyword again from page 1.
            indexHttp();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity itself is torn down.
        preenter.onUnsubscribe();
        super.onDestroy();
    }
}
