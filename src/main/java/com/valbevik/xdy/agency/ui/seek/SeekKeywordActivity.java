/*
 * Search entry screen with a text field and two flow-laid lists of hot and history keywords, all
 * fed by SeekKeywordPresenter. httpData asks the presenter for both lists; httpSucceed with
 * SeekKeywordPresenter.FLAG casts the reply to BeSeekKey, refills listHot and listHistory in place
 * and notifies both adapters. Pressing search or tapping any keyword goes through seekGoods to the
 * goods list screen. The change button advances the presenter's page and reloads, the delete
 * button confirms before asking the presenter to clear history, and any reply tag other than FLAG
 * dismisses the dialog and reloads.
 */
package com.valbevik.xdy.agency.ui.seek;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.presenter.SeekKeywordPresenter;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.watcher.FxText;
import com.library.flowlayout.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜好货
 */

public class SeekKeywordActivity extends FxActivity {

    private SeekKeywordPresenter presenter;
    private FlowAdapter flowAdapterHot, flowAdapterHistory;
    /**
     * Passed to the adapters at creation and refilled in place by httpSucceed; the click handlers
     * index these lists with the clicked position.
     */
    private List<String> listHot = new ArrayList<>();
    private List<String> listHistory = new ArrayList<>();

    @BindView(R.id.inputSearchText)
    ClearEditText inputSearchText;
    @BindView(R.id.recycler_hot)
    RecyclerView recycler_hot;
    @BindView(R.id.recycler_history)
    RecyclerView recycler_history;
    @BindView(R.id.rl_history)
    RelativeLayout rl_history;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.vSpeech)
    ImageView vSpeech;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_seek_keyword);
    }

    /**
     * Runs when this activity is started again while it already exists: the typed query is cleared
     * and both keyword lists are reloaded.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        inputSearchText.setText("");
        httpData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SeekKeywordPresenter(this);
        onBack();
        //输入框
        inputSearchText.setHint("请输入商品名称");
        searchLayout.setVisibility(View.VISIBLE);
        vSpeech.setVisibility(View.GONE);
        inputSearchText.addTextChangedListener(new FxText() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        inputSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any other action id returns false so the text view handles it normally; an empty
                // field still searches, passing an empty keyword.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The soft keyboard's search action delivers no event, a hardware enter its
                    // key-down event; both search. The action is consumed, so the key-up does
                    // not search again.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        seekGoods(v.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        //热门搜索
        flowAdapterHot = new FlowAdapter(context, listHot);
        FlowLayoutManager manager = new FlowLayoutManager();
        recycler_hot.setLayoutManager(manager);
        recycler_hot.setAdapter(flowAdapterHot);
        // Tapping a keyword searches it directly without copying it into the input field.
        flowAdapterHot.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int pos) {
                String keyName = listHot.get(pos);
                seekGoods(keyName);
            }
        });
        //历史搜索
        flowAdapterHistory = new FlowAdapter(context, listHistory);
        FlowLayoutManager manager1 = new FlowLayoutManager();
        recycler_history.setLayoutManager(manager1);
        recycler_history.setAdapter(flowAdapterHistory);
        flowAdapterHistory.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int pos) {
                String keyName = listHistory.get(pos);
                seekGoods(keyName);
            }
        });
    }

    /**
     * Reloads both lists each time the screen comes to the foreground, including the first start
     * after onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        httpData();
    }

    @OnClick({R.id.tv_change, R.id.tv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                FxDialog dialog = new FxDialog(context) {
                    @Override
                    public void onRightBtn(int i) {
                        // Runs only when the dialog's right button is pressed; the loading dialog
                        // it shows is dismissed in httpSucceed.
                        showFxDialog();
                        presenter.httpDeleteHistory();
                    }
                };
                dialog.setTitleAndMessage("温馨提示", "是否删除历史记录");
                dialog.show();
                break;
            case R.id.tv_change:
                showFxDialog();
                // pageNum belongs to the presenter; raising it before httpData makes the next
                // request use the next page.
                presenter.pageNum++;
                httpData();
                break;
        }
    }

    /**
     * 查询
     */
    private void seekGoods(String keyName) {
        // Opens the goods list with the fixed arguments 3 and an empty string plus the keyword;
        // nothing here adds the keyword to history.
        ZpJumpUtil.getInstance().startSeekGoodsList(context, 3, "", keyName);
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.httpGetHotKeyAndHistory();
    }

    @Override
    public void httpSucceed(int TAG, Object object) {
        super.httpSucceed(TAG, object);
        switch (TAG) {
            case SeekKeywordPresenter.FLAG:
                dismissFxDialog();
                // The cast relies on the FLAG reply carrying a BeSeekKey.
                BeSeekKey data = (BeSeekKey) object;
                // Clearing before adding keeps repeated loads from onResume, the change button or
                // a reload from stacking duplicates.
                listHot.clear();
                listHistory.clear();
                listHot.addAll(data.keywordsList);
                List<BeSeekKey.BeKeyItem> list = data.list;
                // Only the remark text of each history entry is kept.
                for (BeSeekKey.BeKeyItem item : list) {
                    listHistory.add(item.remark);
                }
                flowAdapterHot.notifyDataSetChanged();
                flowAdapterHistory.notifyDataSetChanged();
                // The whole history section is hidden while there is no history.
                rl_history.setVisibility(listHistory.size() > 0 ? View.VISIBLE : View.GONE);
                break;
            // Every other tag closes the loading dialog and reloads both lists.
            default:
                dismissFxDialog();
                httpData();
                break;
        }
    }
}
