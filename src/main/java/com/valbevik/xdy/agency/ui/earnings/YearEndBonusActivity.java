/*
 * Shows the year-end bonus: onCreate requests it through YearEndBonusPresenter, and the success
 * callback writes the achievement figure and loads the picture. The top-end action opens the
 * historical performance screen.
 */
package com.valbevik.xdy.agency.ui.earnings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.YearBonusBean;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.presenter.YearEndBonusPresenter;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

/**
 * @describe:年终奖金
 */
public class YearEndBonusActivity extends FxActivity {
    @BindView(R.id.mTitleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.tv_center_price)
    TextView tv_center_price;
    @BindView(R.id.img)
    ImageView img;

    private YearEndBonusPresenter presenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_year_en_bonus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.initTitleBer(context);
        presenter = new YearEndBonusPresenter(this);
        presenter.getYearBonus();
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        // There is no flag check: every success result is cast to YearBonusBean, so this screen
        // expects only that one kind of response.
        YearBonusBean bean = (YearBonusBean) object;
        tv_center_price.setText(bean.getYearAchievement());
        // picUrl is loaded into img, with ico_default_image passed as the fallback drawable.
        PicassoUtil.showNoneImage(context, bean.picUrl, img, R.drawable.ico_default_image);
    }

    @OnClick({R.id.tv_top_end})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_end:
                goToPage(HistoricalPerformanceActivity.class);
                break;
        }
    }
}
