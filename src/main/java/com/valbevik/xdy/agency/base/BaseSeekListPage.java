/*
 * Activity base for a search list screen with a search field, an add button, and a RecyclerView
 * that shows tvNull when empty. A keyboard search first validates the field with CheckUtil, then
 * reloads from page 1 through httpData() with the loading dialog. Returning to the screen through
 * onRestart reloads the same way. The add button calls goToAddPage(), which is empty here for
 * subclasses to override.
 */
package com.valbevik.xdy.agency.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.refresh.EmptyRecyclerView;
import com.valbevik.xdy.agency.util.CheckUtil;

/**
 * 最基础搜索列表模版
 */
public class BaseSeekListPage extends FxActivity {
    @BindView(R.id.et_Seek)
    public EditText etSeek;//搜索框
    @BindView(R.id.img_add)
    public ImageView imgAdd;//新增按钮
    @BindView(R.id.recycler)
    EmptyRecyclerView recycler;//列表

    /**
     * 新建界面扩展用
     */
    public void goToAddPage(){
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_seek_list);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        etSeek.setOnEditorActionListener(onEdit);
        etSeek.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A field that CheckUtil rejects returns false, leaving the action unconsumed
                    // and sending no request.
                    if (!CheckUtil.checkEditText(context,etSeek))
                        return false;
                    mPageNum = 1;
                    showFxDialog();
                    httpData();
                    return true;
                }
                return false;
            }
        });
        initRefresh();
        // Registers tvNull as the list's empty view.
        recycler.setEmptyView(tvNull);
    }

    private TextView.OnEditorActionListener onEdit = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mPageNum = 1;
                showFxDialog();
                httpData();
                return true;
            }
            return false;
        }
    };

    @OnClick({R.id.img_add})
    public void onSeekClick(View view) {
        // img_add is the only id routed here, so other views reaching this method do nothing.
        switch (view.getId()) {
            case R.id.img_add:
                goToAddPage();
                break;
        }

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return to this screen from the stopped state reloads from page 1 with the loading
        // dialog.
        mPageNum = 1;
        showFxDialog();
        httpData();
    }
}
