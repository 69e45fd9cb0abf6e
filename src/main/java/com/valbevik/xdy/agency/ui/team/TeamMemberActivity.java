/*
 * Shows one team member's agency profile in a direct or a non-direct form, chosen by a boolean
 * extra. onCreate reads the member id and the flag from the inherited bundle, sets which sections
 * are visible and asks the presenter for the details. httpSucceed fills the views when the
 * response with flag 210 arrives. Taps open the member list, the trading record or the agent
 * information screen, or copy the member's phone number to the clipboard.
 */
package com.valbevik.xdy.agency.ui.team;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.TeamAgencyBean;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.presenter.TeamMemberPresenter;
import com.valbevik.xdy.agency.ui.TradingRecordActivity;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

public class TeamMemberActivity extends FxActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rl_superior)
    RelativeLayout rl_superior;

    @BindView(R.id.ll_friend)
    LinearLayout ll_friend;
    @BindView(R.id.tv_addTime)
    TextView tv_addTime;

    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.img_grade)
    ImageView img_grade;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_orderNum)
    TextView tv_orderNum;
    @BindView(R.id.tv_order_amount)
    TextView tv_order_amount;
    @BindView(R.id.tv_rebateAmount)
    TextView tv_rebateAmount;

    @BindView(R.id.img_superior_pic)
    ImageView img_superior_pic;
    @BindView(R.id.tv_nickName)
    TextView tv_nickName;
    @BindView(R.id.tv_superior_phone)
    TextView tv_superior_phone;
    @BindView(R.id.tv_superior_grade)
    TextView tv_superior_grade;
    @BindView(R.id.tv_directUser)
    TextView tv_directUser;
    @BindView(R.id.tv_subordinateUser)
    TextView tv_subordinateUser;
    @BindView(R.id.tv_member)
    TextView tv_member;
    @BindView(R.id.tv_allRebate)
    TextView tv_allRebate;
    @BindView(R.id.tv_allOrderCount)
    TextView tv_allOrderCount;
    @BindView(R.id.tv_allOrderAmount)
    TextView tv_allOrderAmount;
    private TeamMemberPresenter presenter;
    /**
     * Read from the "_ids" extra; it is sent to the presenter and passed on to
     * UserAgentInformationActivity.
     */
    public String memberId;
    public boolean isDirect;
    /**
     * Set only when the detail response arrives; the phone tap copies this raw number rather than
     * the labelled text shown on screen.
     */
    private String phone;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_team_member);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TeamMemberPresenter(this);
        // A missing "_type" reads as false, which selects the non-direct layout and request.
        isDirect = bundle.getBoolean("_type");
        memberId = bundle.getString("_ids");
        initUI();
        // The flag is sent to the presenter as 1 for direct and 0 otherwise.
        presenter.getAgencyDetail(memberId, isDirect ? 1 : 0);
    }

    private void initUI() {
        mTitleBar.initTitleBer(context, isDirect ? "代理资料" : "隔代代理资料");
        // Direct members hide the superior section and show the join-time and friend rows;
        // non-direct members show only the superior section.
        rl_superior.setVisibility(isDirect ? View.GONE : View.VISIBLE);
        tv_addTime.setVisibility(isDirect ? View.VISIBLE : View.GONE);
        ll_friend.setVisibility(isDirect ? View.VISIBLE : View.GONE);

    }

    @OnClick({R.id.tv_member, R.id.tv_phone, R.id.tv_record, R.id.img_certificate, R.id.img_pic})
    public void onClick(View view) {
        // The local bundle shadows the field: the list and record screens get the activity's own
        // extras unchanged, while the information screen gets a fresh bundle holding only "_ids".
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_member:
                goToPage(TeamMemberListActivity.class, this.bundle);
                break;
            case R.id.tv_phone:
                BaseUtil.clipboard(context, phone);
                ToastUtil.showToast(context, "复制成功");
                break;
            case R.id.tv_record:
                goToPage(TradingRecordActivity.class, this.bundle);
                break;
            // The certificate image and the avatar both open the same information screen.
            case R.id.img_certificate:
            case R.id.img_pic:
                bundle.putString("_ids", memberId);
                goToPage(UserAgentInformationActivity.class, bundle);
                break;

        }
    }

    @Override
    public void httpSucceed(int flag, Object bean) {
        super.httpSucceed(flag, bean);
        if (flag == 210) {
            TeamAgencyBean agencyBean = (TeamAgencyBean) bean;
            PicassoUtil.showNoneImage(context, agencyBean.headPic, img_pic, R.drawable.ico_wd_tx);
            tv_name.setText(agencyBean.nickName);
            tv_grade.setText(agencyBean.agencyLevelName);
            phone = agencyBean.phone;
            tv_phone.setText("联系方式：" + agencyBean.phone);
            tv_orderNum.setText(agencyBean.monthOrderCount);
            tv_order_amount.setText(agencyBean.monthOrderAmount);
            tv_rebateAmount.setText(agencyBean.monthRebate);
            PicassoUtil.showNoneImage(context, agencyBean.getAgencyIcon(), img_grade, R.drawable.ico_default_image);

            if (isDirect) {
                tv_directUser.setText(agencyBean.getDirectUser());
                tv_subordinateUser.setText(agencyBean.getSubordinateUser());
                tv_addTime.setText(agencyBean.getAddTime());
            } else {
                // Only the non-direct branch reads parentAgency and dereferences it directly, so a
                // non-direct response must include it.
                TeamAgencyBean.ParentAgency agency = agencyBean.parentAgency;//获取父级
                PicassoUtil.showNoneImage(context, agency.parentHeadPic, img_superior_pic, R.drawable.ico_wd_tx);
                tv_nickName.setText(agency.parentNickName);
                tv_superior_phone.setText(agency.parentPhone);
                tv_superior_grade.setText(agency.parentAgencyLevelName);
            }
            tv_allRebate.setText(agencyBean.getAllRebate());
            tv_allOrderCount.setText(agencyBean.getAllOrderCount());
            tv_allOrderAmount.setText(agencyBean.getAllOrderAmount());
            // For example, a team count of 5 renders as 团队成员(5).
            tv_member.setText("团队成员(" + agencyBean.getTeamCount() + ")");

        }
    }
}
