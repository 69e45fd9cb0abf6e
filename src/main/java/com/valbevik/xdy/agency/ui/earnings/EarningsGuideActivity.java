/*
 * Shows an earnings summary and links to the detailed earnings pages. onCreate sets up the title
 * bar, creates the presenter and calls httpData, which asks the presenter for profit statistics.
 * The reply arrives in httpSucceed under EarningsGuidePresenter.FLAG and is spread over the bound
 * TextViews: one row for totals and three rows for the difference, rebate and recommend groups.
 * Clicks on the bound ids either open a detail activity or show a bottom dialog explaining the
 * account figures.
 */
package com.valbevik.xdy.agency.ui.earnings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.dialog.BottomHintDialog;
import com.valbevik.xdy.agency.bean.EarningsBean;
import com.valbevik.xdy.agency.bean.EarningsEntityBean;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.presenter.EarningsGuidePresenter;
import com.valbevik.xdy.agency.util.PriceUtil;

public class EarningsGuideActivity extends FxActivity
{

    @BindView(R.id.mTitleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.tv_totalRevenue)
    TextView tv_totalRevenue;
    @BindView(R.id.tv_generalIncome)
    TextView tv_generalIncome;
    @BindView(R.id.tv_totalExpenditure)
    TextView tv_totalExpenditure;
    @BindView(R.id.tv_today_already)
    TextView tv_today_already;
    @BindView(R.id.tv_today_should)
    TextView tv_today_should;
    @BindView(R.id.tv_today_not)
    TextView tv_today_not;
    @BindView(R.id.todayProfit1)
    TextView todayProfit1;
    @BindView(R.id.monthProfit1)
    TextView monthProfit1;
    @BindView(R.id.allProfit1)
    TextView allProfit1;
    @BindView(R.id.todayProfit2)
    TextView todayProfit2;
    @BindView(R.id.monthProfit2)
    TextView monthProfit2;
    @BindView(R.id.allProfit2)
    TextView allProfit2;
    @BindView(R.id.todayProfit3)
    TextView todayProfit3;
    @BindView(R.id.monthProfit3)
    TextView monthProfit3;
    @BindView(R.id.allProfit3)
    TextView allProfit3;
    /**
     * Created in onCreate. httpData dereferences it, so httpData must not run before onCreate has
     * assigned it.
     */
    EarningsGuidePresenter presenter;

    /**
     * Supplies the layout, which must contain every id the generated binding looks up, or binding
     * fails.
     */
    @Override
    protected void initView()
    {
        setContentView(R.layout.activity_ernings_guide);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // mTitleBar is used right after super.onCreate, so the bound fields must already be filled
        // by then.
        mTitleBar.initTitleBer(context);
        presenter = new EarningsGuidePresenter(this);
        httpData();
    }

    /**
     * Runs the base hook first, then requests statistics. Each reply overwrites all the figures,
     * so calling this again reloads the screen.
     */
    @Override
    public void httpData()
    {
        super.httpData();
        presenter.profitStatistics();
    }


    @OnClick({R.id.tv_profit, R.id.ll_profit, R.id.tv_return, R.id.ll_return, R.id.tv_recommend, R.id.ll_recommend, R.id.tv_year_end_bonus, R.id.img_account_hint})
    public void onClick(View view)
    {

        // Text and layout ids share a case, so tapping either the label or its row opens the same
        // page. The year-end bonus has only its text id.
        switch (view.getId())
        {
            case R.id.tv_profit:
            case R.id.ll_profit://销售利润
                goToPage(GoodsProfitActivity.class);
                break;
            case R.id.tv_return:
            case R.id.ll_return://退货返点
                goToPage(OrderReturnActivity.class);
                break;
            case R.id.tv_recommend:
            case R.id.ll_recommend://推荐注册
                goToPage(ReferralBonusActivity.class);
                break;
            case R.id.tv_year_end_bonus://年终奖
                goToPage(YearEndBonusActivity.class);
                break;
            case R.id.img_account_hint:
                // The hint text states that the expected amount is the order amount minus rebate
                // expense, times 0.994. For an order of 100 with a rebate of 10 that is 90 × 0.994
                // = 89.46. The text only explains the figures; nothing here computes them.
                new BottomHintDialog(context, "已到账：当日实收金额\n" +
                        "应到账：当日应到账金额\n" +
                        "总未到账：未到账金额总计\n" +
                        "\n" +
                        "1.应到账金额怎么计算？\n" +
                        "答：用户订单金额减掉返利支出，乘以0.994（三方支付扣除千六的手续费）；\n" +
                        "\n" +
                        "2.到账时间怎么计算？\n" +
                        "答：1、在有库存的情况下，用户订单支付的第二个工作日到账；\n" +
                        "2、在无库存的情况下，需要补货，则是在补货的第二个工作日到账;\n" +
                        "3、若在22:30分之后创建的订单，会延后一个工作日结算。\n" +
                        "\n" +
                        "3.为什么会有未到账金额？\n" +
                        "答：以下会出现未到账的情况：\n" +
                        "1、没有补货，需要补货部分的利润，是在补货后的第二个工作日到账；\n" +
                        "2、休息日第三方支付不受理转账业务，如周五、周六、周日的账单都是在周一完成。").show();
                break;
            default:
                break;
        }
    }

    @Override
    public void httpSucceed(int flag, Object o)
    {
        super.httpSucceed(flag, o);
        // Any other flag is ignored after the base class has handled it.
        switch (flag)
        {
            case EarningsGuidePresenter.FLAG:
                // The result must be an EarningsEntityBean whose total, difference, rebate and
                // recommend members are all set, since each is read without a null check.
                EarningsEntityBean bean = (EarningsEntityBean) o;
                EarningsBean total = bean.total;
                // allProfit is shown as given. The income and expenditure lines get a fixed
                // prefix, and the other amounts go through PriceUtil.formattedAmount.
                tv_totalRevenue.setText(total.allProfit);
                tv_generalIncome.setText("总收入： ¥" + total.allIncome);
                tv_totalExpenditure.setText("总支出： ¥" + total.allExpenditure);

                tv_today_already.setText(PriceUtil.formattedAmount(total.alreadyAmount));
                tv_today_should.setText(PriceUtil.formattedAmount(total.shouldAmount));
                tv_today_not.setText(PriceUtil.formattedAmount(total.unpaidAmount));

                // Fields map by position: alreadyAmount, shouldAmount and unpaidAmount fill the
                // today, month and all views of row 1.
                EarningsBean difference = bean.difference;
                todayProfit1.setText(PriceUtil.formattedAmount(difference.alreadyAmount));
                monthProfit1.setText(PriceUtil.formattedAmount(difference.shouldAmount));
                allProfit1.setText(PriceUtil.formattedAmount(difference.unpaidAmount));

                // Rows 2 and 3 read alreadyAmount, expenditureAmount and arrivalAmount instead,
                // into the same today, month and all positions.
                EarningsBean rebate = bean.rebate;
                todayProfit2.setText(PriceUtil.formattedAmount(rebate.alreadyAmount));
                monthProfit2.setText(PriceUtil.formattedAmount(rebate.expenditureAmount));
                allProfit2.setText(PriceUtil.formattedAmount(rebate.arrivalAmount));

                EarningsBean recommend = bean.recommend;
                todayProfit3.setText(PriceUtil.formattedAmount(recommend.alreadyAmount));
                monthProfit3.setText(PriceUtil.formattedAmount(recommend.expenditureAmount));
                allProfit3.setText(PriceUtil.formattedAmount(recommend.arrivalAmount));
                break;
        }
    }
}
