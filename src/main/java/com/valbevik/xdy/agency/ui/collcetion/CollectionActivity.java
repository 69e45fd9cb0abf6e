/*
 * Shows a paged list of shops in one of three modes chosen by the "_type" extra, loading through
 * CollectionPresenter and feeding results into ApCollcet via the shared list. Modes 1 and 2 load
 * with getOffList and mode 0 with getCollcetList. A tap opens the pay input screen in mode 1 and
 * the shop screen otherwise. Only mode 0 offers long-press removal: a dialog confirms, the
 * presenter removes, and getSuccess drops the row whose index travelled through the dialog flag.
 * Data reloads on creation and again on every restart.
 */
package com.valbevik.xdy.agency.ui.collcetion;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.presenter.CollectionPresenter;
import com.valbevik.xdy.agency.ui.collcetion.adapter.ApCollcet;
import com.valbevik.xdy.agency.ui.contact.bean.BeOffical;
import com.valbevik.xdy.agency.ui.pay.bean.BePay;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.view.CollectionView;

import java.util.ArrayList;
import java.util.List;

/*此页面为 收藏商店 */
public class CollectionActivity extends FxActivity implements CollectionView {

    @BindView(R.id.xlistview)
    ListView xlistview;

    /**
     * Handed to ApCollcet; every callback below changes this list in place and then calls
     * notifyDataSetChanged so the rows follow.
     */
    private List<BeOffical> list = new ArrayList<>();
    private ApCollcet apCollcet;
    private int type;                     //0 为全部收藏  1为详情门店  2为搜索更多收藏门店
    private FxDialog colleDialog;
    private boolean isResult;
    CollectionPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CollectionPresenter(this, this);
        // A missing extra defaults to 0, so the collection mode and its long-press removal apply.
        type = getIntent().getIntExtra("_type", 0);
        isResult = getIntent().getBooleanExtra("_message", false);
        onBack();

        TextView tv_null = getView(R.id.tv_null);
        if (type == 1) {
            setTitle(R.string.fx_mine_zh);
            tv_null.setText(R.string.fx_null_shop);

        } else if (type == 2) {
            setTitle(R.string.fx_select_shop);
            tv_null.setText(R.string.fx_null_collcet_shop);

        } else {
            setTitle(R.string.fx_mine_collect);
            tv_null.setText(R.string.fx_null_collcet_shop);

        }
        initRefresh();
        apCollcet = new ApCollcet(this, list);
        xlistview.setAdapter(apCollcet);
        // tv_null, whose text was chosen per mode above, is shown whenever the list holds no rows.
        xlistview.setEmptyView(tv_null);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The click position indexes the same list the adapter displays.
                BeOffical beOffical = list.get(position);
                if (type == 1)
                    ZpJumpUtil.getInstance().startInputPayActivity(context, new BePay(beOffical.getLogoUrl(), beOffical.getShopName(), beOffical.getShopId()));
                else {
                    ZpJumpUtil.getInstance().startShopActivity(context, beOffical.getShopId());
                }
            }
        });
        // Long-press removal is wired only in mode 0; modes 1 and 2 stay read-only.
        if (type == 0) {
            xlistview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {
                    // The dialog is built once and reused; setFlag below stores the pressed
                    // position, and onRightBtn receives it back as flag.
                    if (colleDialog == null) {
                        colleDialog = new FxDialog(context) {
                            @Override
                            public void onRightBtn(int flag) {
                                BeOffical beOffical = list.get(flag);
                                // The index goes to the presenter so that getSuccess can later
                                // remove the same row.
                                presenter.collcetShop(beOffical.getShopId(), flag);
                            }
                        };
                        colleDialog.setTitle("是否要取消收藏？");
                    }
                    colleDialog.setFlag(position);
                    colleDialog.show();
                    return true;
                }
            });
        }
        httpData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1 each time the screen comes back to the front.
        mPageNum = 1;
        httpData();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_collcet);
        isShake = false;
    }

    @Override
    public void httpData() {
        // Modes 1 and 2 share getOffList with an empty first argument; every other type uses
        // getCollcetList.
        if (type == 1 || type == 2) {
            presenter.getOffList("", mPageNum);
        } else {
            presenter.getCollcetList(mPageNum);
        }
    }

    /**
     * 旗舰店搜索成功
     */
    @Override
    public void getDataSuccess(List<BeOffical> list, int isLastPage) {
        finishRefreshAndLoadMoer(isLastPage);
        // Page 1 replaces the list and later pages append: 10 rows on page 1 and 10 on page 2 give
        // 20 rows.
        if (mPageNum == 1) {
            this.list.clear();
        }
        // A null result on page 1 still leaves the list cleared, so the empty view appears.
        if (list != null) {
            this.list.addAll(list);
        }
        apCollcet.notifyDataSetChanged();
    }

    @Override
    public void requestError(int flag, String msg) {
        super.requestError(flag, msg);
        // On flag 1 the refresh and load-more state is closed by passing 1 as isLastPage.
        if (flag == 1) {
            finishRefreshAndLoadMoer(1);
        }
    }

    /**
     * 收藏，取消收藏回调
     */
    @Override
    public void getSuccess(int index) {
        // The index is the position stored in the dialog flag when the row was long-pressed.
        list.remove(index);
        apCollcet.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The presenter is unsubscribed before super.onDestroy so that no callback reaches a
        // destroyed screen.
        presenter.onUnsubscribe();
        super.onDestroy();
    }
}
