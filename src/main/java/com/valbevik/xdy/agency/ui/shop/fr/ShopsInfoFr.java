/*
 * Fragment that shows a shop's profile: contact phone, address, business content, HTML-formatted
 * counters, a service rating and an approval label. setData stores the given BeShop and pushes its
 * values into the bound views, so it must be called after the views are bound. Tapping the address
 * opens a map at the shop's coordinates through ZpJumpUtil, using the stored shop.
 */
package com.valbevik.xdy.agency.ui.shop.fr;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment;
import com.valbevik.xdy.agency.ui.shop.bean.BeShop;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

/**
 * 商家信息
 */

public class ShopsInfoFr extends FxFragment {
    @BindView(R.id.reg_user)
    TextView regUser;
    @BindView(R.id.bor_person)
    TextView borPerson;
    @BindView(R.id.month_contact_person)
    TextView monthContactPerson;
    @BindView(R.id.success_order)
    TextView successOrder;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.server_Rating)
    RatingBar serverRating;
    @BindView(R.id.rating_tv)
    TextView ratingTv;
    @BindView(R.id.rating_tv_person)
    TextView ratingTvPerson;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.user_state)
    TextView userState;
    @BindView(R.id.scollView)
    ScrollView scollView;
    @BindView(R.id.user_adress)
    TextView user_adress;
    @BindView(R.id.user_phone)
    TextView user_phone;
    @BindView(R.id.zy_content)
    TextView zy_content;

    /**
     * Set only by setData and read by onClick; null until setData runs with a shop.
     */
    public BeShop company;

    @Override
    protected View initLayout(LayoutInflater inflater) {
        return LayoutInflater.from(activity).inflate(R.layout.fr_info, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setData(BeShop company) {
        // Stored before the null check, so passing null clears the reference but leaves the
        // previous values on screen.
        this.company = company;

        if (company == null) return;

        user_phone.setText(company.getContactPhone());
        user_adress.setText(this.company.getAddress());
        zy_content.setText(this.company.getBusinessContent());
        // The format strings are run through Html.fromHtml, so markup in them is rendered rather
        // than shown as text.
        regUser.setText(Html.fromHtml(activity.getString(R.string.fx_html_store_detail, this.company.getRegisterTime())));
        borPerson.setText(Html.fromHtml(activity.getString(R.string.fx_html_store_bor, this.company.getViewNum())));
        monthContactPerson.setText(Html.fromHtml(activity.getString(R.string.fx_html_store_person, this.company.getContactNum())));
        successOrder.setText(Html.fromHtml(activity.getString(R.string.fx_html_store_seccess, this.company.getOrderInfoNum())));

        serverRating.setStepSize(0.5f);
        // The score string is parsed by ParseUtil, and the half step makes the stars snap to
        // halves.
        serverRating.setRating(ParseUtil.parseFloat(this.company.getServiceScore()));//服务评分
        // One decimal in the default locale, e.g. 4.25 shows as "4.3"; some locales use a comma as
        // the separator.
        ratingTv.setText(String.format("%.1f", ParseUtil.parseDouble(this.company.getServiceScore())));
        ratingTvPerson.setText(getString(R.string.fx_html_store_coll, this.company.getEvaluationNum()));
        // "1".equals is null-safe, so a missing status shows as not approved.
        if ("1".equals(this.company.getAuditStatus())) {
            userState.setText("已认证");
            userState.setTextColor(getResources().getColor(R.color.fx_app_bg));
        } else {
            userState.setText("未认证");
            userState.setTextColor(getResources().getColor(R.color.fx_text_gray));
        }

        // Deferred with post so the scroll to the top runs on a later pass of the UI thread, after
        // the text updates above.
        scollView.post(new Runnable() {
            @Override
            public void run() {
                scollView.scrollTo(0, 0);
            }
        });
    }


    /**
     * Reads company directly, so a click before setData has stored a shop throws
     * NullPointerException.
     */
    @OnClick(R.id.user_adress)
    public void onClick(View v) {
        ZpJumpUtil.getInstance().startMapActivity(activity,
                ParseUtil.parseDouble(company.getLat()),
                ParseUtil.parseDouble(company.getLng()),
                company.getShopName(), company.getAddress());
    }
}
