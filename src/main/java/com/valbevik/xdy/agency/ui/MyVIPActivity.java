/*
 * Shows the member level page: avatar, nickname, points, today's experience, current and next
 * level, a progress bar and a list of privileges. onCreate creates the presenter, sets the title
 * bar's right button to open the membership intro web page, attaches the adapter to the shared
 * list and calls httpData, which asks the presenter for the level data. A flag 210 reply fills the
 * header and replaces the privilege list. Tapping the upgrade row opens VIPGradeActivity.
 */
package com.valbevik.xdy.agency.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.VIPEquityBean;
import com.valbevik.xdy.agency.contants.Constants;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.presenter.MyVIPPresenter;
import com.valbevik.xdy.agency.ui.adapter.VIPEquityAdapter;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

public class MyVIPActivity extends FxActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.img_pic)
    ImageView img_pic;//头像
    @BindView(R.id.tv_userName)
    TextView tv_userName;//昵称
    @BindView(R.id.tv_integral)
    TextView tv_integral;//当前积分
    @BindView(R.id.tv_grade)
    TextView tv_grade;//等级
    @BindView(R.id.tv_grade_next)
    TextView tv_grade_next;//下一等级
    @BindView(R.id.experience)
    TextView experience;//今日获得经验
    @BindView(R.id.tv_level)
    TextView tv_level;//当前等级
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    VIPEquityAdapter adapter;
    /**
     * The adapter keeps this same list, so it is changed in place and the adapter is then
     * notified; it is never reassigned.
     */
    List<VIPEquityBean.PrivilegeBean> list=new ArrayList<>();
    MyVIPPresenter presenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_vip_my);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter has to exist before httpData runs at the end of onCreate.
        presenter=new MyVIPPresenter(this);
        mTitleBar.initTitleBer(context);
        mTitleBar.setTitleBarClick(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                ZpJumpUtil.getInstance().startWebActivity(context, Constants.URL_MEMBER_INTRO, "会员介绍");
            }
            @Override
            public void onLeftClick() {
            }
        });
        adapter=new VIPEquityAdapter(context,list);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        // The level data loads once on create; nothing else in this class asks for it again.
        httpData();
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.myAgencyLevel();
    }

    @OnClick({R.id.ll_upgrade})
    public void onClick(View view) {
        int id = view.getId();
        // Only the upgrade row is bound to this handler; any other id does nothing.
        if (id == R.id.ll_upgrade) {
            goToPage(VIPGradeActivity.class);
        }
    }

    @Override
    public void httpSucceed(int flag, Object resultBean) {
        super.httpSucceed(flag, resultBean);
        // Only a flag 210 reply is handled; other flags pass through to the superclass alone.
        if (flag== 210){
            VIPEquityBean bean=(VIPEquityBean) resultBean;
            uiSetData(bean);
            // Clear followed by addAll replaces the privileges rather than appending them, so a
            // repeated reply shows no duplicates.
            list.clear();
            list.addAll(bean.privilegeList);
            adapter.notifyDataSetChanged();
        }
    }

    private void uiSetData(VIPEquityBean body){
        // Shows the default drawable in place of the avatar.
        PicassoUtil.showNoneImage(context,body.headPic,img_pic,R.drawable.ico_default_image);
        tv_userName.setText(body.nickName);//昵称
        tv_integral.setText(body.getIntegralStr());//积分
        experience.setText(body.todayAmount);//经验
        tv_grade.setText(body.nowAgencyName);//当前等级
        tv_grade_next.setText(body.nextAgencyName);//下一级
        // Max is set before progress because setProgress clamps to the current max. With the
        // default max of 100, a current amount of 150 and a next-level amount of 500, setting
        // progress first would store 100.
        progressbar.setMax(body.getNextAmount());
        progressbar.setProgress(body.getNowAmount());//当前经验/下一级需要经验
        tv_level.setText(body.getNowAgencyName());
    }
}
