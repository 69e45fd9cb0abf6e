/*
 * Renders one already-loaded CourseBean: its title, the description as both styled text and HTML,
 * tag chips, click count, hours, teacher photo and info, and the rich text-and-image content list.
 * All filling happens in onViewCreated from the bean given to the constructor; no request is made
 * here.
 */
package com.valbevik.xdy.agency.ui.course;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment;
import com.valbevik.xdy.agency.bean.BeGoodsTextImg;
import com.valbevik.xdy.agency.bean.CourseBean;
import com.valbevik.xdy.agency.custom.MyFlowLayout;
import com.valbevik.xdy.agency.ui.goods.AddTextImg;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class CourseDetailsFragment extends FxFragment {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.tv_clickNum)
    TextView tv_clickNum;

    @BindView(R.id.tv_courseHours)
    TextView tv_courseHours;

    @BindView(R.id.img_pic)
    ImageView img_pic;

    @BindView(R.id.tv_teacherName)
    TextView tv_teacherName;

    @BindView(R.id.tv_teacherIntroduce)
    TextView tv_teacherIntroduce;

    @BindView(R.id.ll)
    LinearLayout llDetails;

    @BindView(R.id.flow_layout)
    MyFlowLayout flowLayout;

    CourseBean bean;

    public CourseDetailsFragment() {
    }

    public CourseDetailsFragment(CourseBean bean) {
        // Kept for onViewCreated, which reads its fields without null checks, so the bean must be
        // non-null.
        this.bean = bean;
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean = (CourseBean) bundle.getSerializable("bean");
    }

    @Override
    protected View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_course_details, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_title.setText(bean.name);
        // The same courseDes is shown twice: as Spanned text in tv_content and as raw HTML in the
        // WebView.
        tv_content.setText(Html.fromHtml(bean.courseDes));
        // With a null base URL, relative links and images inside courseDes have no base to resolve
        // against.
        webView.loadDataWithBaseURL(null, bean.courseDes, "text/html", "UTF-8", null);
        initTagView();
        tv_clickNum.setText(bean.clickNum);
        tv_courseHours.setText(bean.courseHours);
        PicassoUtil.showNoneImage(getContext(),bean.teacherPicUrl,img_pic,R.drawable.ico_wd_tx);
        tv_teacherName.setText(bean.teacherName);
        tv_teacherIntroduce.setText(bean.teacherDes);


        // courseAppContentList must be non-null; an empty list shows tvNull in place of the
        // content block.
        List<BeGoodsTextImg> list = bean.courseAppContentList;
        //添加课程详情图文信息
        llDetails.removeAllViews();
        // The container was emptied just above so a rebind cannot stack duplicate content; with
        // items, AddTextImg fills llDetails, otherwise llDetails is hidden.
        if (list.size() > 0) {
            llDetails.setVisibility(View.VISIBLE);
            tvNull.setVisibility(View.GONE);
            AddTextImg.setTextImage(getContext(), list, llDetails);
        } else {
            tvNull.setVisibility(View.VISIBLE);
            llDetails.setVisibility(View.GONE);
        }
    }

    //课程标签
    private void initTagView() {
        // LayoutParams 只需要创建一次，重复利用
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        flowLayout.removeAllViews();
        // A null or empty tag array hides the flow layout entirely.
        if (bean.tag != null && bean.tag.length>0) {
            flowLayout.setVisibility(View.VISIBLE);
            for (String tag : bean.tag) {
                TextView tv = new TextView(getContext());
                tv.setText(tag);
                // Text size 10 is in sp by default, while padding 20 horizontal and 6 vertical is
                // in raw pixels.
                tv.setTextSize(10);
                tv.setPadding(20,6,20,6);
                tv.setTextColor(getContext().getResources().getColor(R.color.col_white));
                // The shared lp is set to the same margins on every pass, so every chip gets
                // identical spacing.
                lp.setMargins(2, 10, 20, 10);
                tv.setBackground(getContext().getDrawable(R.drawable.bg_app_r18));
                tv.setLayoutParams(lp);
                flowLayout.addView(tv);
            }
        }else {
            flowLayout.setVisibility(View.GONE);
        }
    }
}
