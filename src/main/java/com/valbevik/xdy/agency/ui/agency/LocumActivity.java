/*
 * Lets the user turn an agent into a temporary agent: pick a member level from a drop-down, look
 * the agent up by phone number, then confirm. onCreate asks the presenter for the level list, and
 * results come back through httpSucceedList and httpSucceed, chosen by a numeric flag. Flag 30
 * refills the static tabList, 403 stores the found agent and shows it as the only row, 404 shows a
 * success dialog, and 210 shows a code that can be copied. Confirming needs both a picked levelId
 * and a found agent. The level pop-up is built on first open and reused after that.
 */
package com.valbevik.xdy.agency.ui.agency;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.dialog.HintDialog;
import com.valbevik.xdy.agency.base.pop.CommonPopupWindow;
import com.valbevik.xdy.agency.bean.InvitationCodeBean;
import com.valbevik.xdy.agency.bean.LeveBean;
import com.valbevik.xdy.agency.bean.TeamMemberItemBean;
import com.valbevik.xdy.agency.presenter.LocumPresenter;
import com.valbevik.xdy.agency.ui.adapter.PopClassifyAdapter;
import com.valbevik.xdy.agency.ui.adapter.TeamMemberEasyAdapter;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.CheckUtil;
import com.valbevik.xdy.agency.util.StatusBarUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LocumActivity extends FxActivity {
    LocumPresenter presenter;
    public TeamMemberEasyAdapter adapter;
    /**
     * Agent found by the last phone query; set in the 403 branch and read when confirming.
     */
    TeamMemberItemBean bean;
    /**
     * Backs the adapter and holds at most the one agent from the last query.
     */
    List<TeamMemberItemBean> list = new ArrayList<>();
    @BindView(R.id.tv_leve)
    TextView tv_leve;

    @BindView(R.id.et_phone)
    EditText et_phone;

    private PopClassifyAdapter popAdapter;
    private CommonPopupWindow subPopupWindow;
    /**
     * Static, so it outlives any one instance; the pop-up adapter is built on this same list
     * object.
     */
    public static List<LeveBean> tabList = new ArrayList<>();
    /**
     * Stays null until a level is picked in the pop-up, and while null confirming is refused.
     */
    private String levelId;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_locum);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.initStatusBar(context, false, true, getResources().getColor(R.color.col_white));
        mTitleBar.initTitleBer(context);
        presenter = new LocumPresenter(LocumActivity.this);
        // The levels arrive later through httpSucceedList with flag 30; until then opening the
        // picker only shows a toast.
        presenter.getLeveList();
        adapter = new TeamMemberEasyAdapter(context, list);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
    }

    @OnClick({R.id.tv_leve, R.id.tv_query, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_leve:
                if (LocumActivity.tabList.size() == 0) {
                    showToast("获取会员等级失败");
                    return;
                }
                showMoreClassify();
                break;
            case R.id.tv_query:
                // Stops when checkEditText rejects the field, and again when the text is not a
                // mobile number.
                if (!CheckUtil.checkEditText(context, et_phone)) {
                    return;
                }
                if (!StringUtil.mobilePhone(CheckUtil.getTextString(et_phone), false)) {
                    ToastUtil.showToast(context, getString(R.string.fx_input_phone));
                    return;
                }
                presenter.getAgencyByPhone(CheckUtil.getTextString(et_phone));
                break;
            case R.id.tv_sure:

                if (StringUtil.isEmpty(levelId)) {
                    showToast("请选择临时代理类型");
                    return;
                }

                // A non-empty list means the 403 branch has run, so bean is set before bean.id is
                // read.
                if (list.size() == 0) {
                    showToast("请先查询临时代理");
                    return;
                }
                showFxDialog();
                presenter.agencyToTemporary(levelId, bean.id);
                break;
        }
    }


    @Override
    public void httpSucceedList(int flag, List list, int pageCount) {
        super.httpSucceedList(flag, list, pageCount);

        switch (flag) {
            case 30:
                //会员等级列表
                tabList.clear();
                // Clearing and refilling keeps the same list object, so a pop-up adapter already
                // built from it sees the new levels.
                tabList.addAll(list);
                break;
        }
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        switch (flag) {
            case 404:
                //临时代理升级成功
                new HintDialog(context)
                        .setTitleAndMessage("温馨提示", "临时代理升级成功,快去通知他吧！")
                        .setLeftGone()
                        .show();
                break;
            case 403:
                //通过手机号查询代理
                hideKeyboard();
                // A new result replaces any earlier one, so the list always shows just the latest
                // agent.
                bean = (TeamMemberItemBean) object;
                list.clear();
                list.add(bean);
                adapter.notifyDataSetChanged();
                break;
            case 210:
                //获取邀请码
                InvitationCodeBean bean = (InvitationCodeBean) object;
                new HintDialog(context) {
                    @Override
                    public void onRightBtn(int flag) {
                        super.onRightBtn(flag);
                        // Copying runs after the base dialog's own right-button handling.
                        BaseUtil.clipboard(LocumActivity.this.context, bean.getCode());
                        LocumActivity.this.showToast("复制成功");
                    }
                }.setTitleAndMessage("升级口令", bean.getCode())
                        .setRightBtnText("复制")
                        .show();

                break;

        }
    }

    private void showMoreClassify() {
        // Built only on the first call; later calls show the same window, and the adapter keeps
        // its selected index.
        if (subPopupWindow == null) {
            popAdapter = new PopClassifyAdapter(context, tabList);
            popAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
                @Override
                protected void onItemClick(View v, int pos) {
                    LeveBean leve = tabList.get(pos);
                    tv_leve.setText(leve.getName());
                    tv_leve.setTextColor(getResources().getColor(R.color.fx_app_bg));
                    levelId = leve.id;
                    // index marks the picked row in the adapter, which is redrawn so the mark
                    // moves.
                    popAdapter.index = pos;
                    popAdapter.notifyDataSetChanged();
                    subPopupWindow.dismiss();
                }
            });
            // In Android layout terms -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the pop-up
            // fills the width and wraps its height.
            subPopupWindow = new CommonPopupWindow.Builder(context)
                    .setView(R.layout.popup_sub_screen)
                    .setWidthAndHeight(-1, -2)
                    .setAnimationStyle(R.style.AnimDown)
                    .setOutsideTouchable(true)
                    .create();
            View contentView = subPopupWindow.getContentView();
            subPopupWindow.setOnDismissListener(() -> {
            });
            // Tapping the view with id view closes the pop-up.
            contentView.findViewById(R.id.view).setOnClickListener(v -> subPopupWindow.dismiss());
            RecyclerView recycler = contentView.findViewById(R.id.recycler);
            // Levels are laid out four to a row.
            recycler.setLayoutManager(new GridLayoutManager(context, 4));
            recycler.setAdapter(popAdapter);
        }

        // Shown below the level text view each time it is opened.
        subPopupWindow.showAsDropDown(tv_leve);
    }
}
