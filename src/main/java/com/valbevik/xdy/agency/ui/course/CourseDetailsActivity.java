/*
 * Plays a course's video and shows two tabs, its details and recommended courses, after fetching
 * the course by the id passed as "_ids". onCreate starts the request; httpSucceed stores the
 * CourseBean, loads the player and cover, and builds the tabs, so the share methods rely on that
 * bean having arrived. Sharing goes through a link dialog, a web share, or a mini-program share
 * whose thumbnail is the cover rendered to a bitmap. The player is released on pause and destroy,
 * and back is offered to the player first.
 */
package com.valbevik.xdy.agency.ui.course;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.BaseTabActivity;
import com.valbevik.xdy.agency.bean.CourseBean;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.dialog.SharePhotoDialog;
import com.valbevik.xdy.agency.presenter.CourseDetailsPresenter;
import com.valbevik.xdy.agency.util.ShareUtils;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：课程详情
 */
public class CourseDetailsActivity extends BaseTabActivity {


    @BindView(R.id.mTitleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.jc_video)
    JCVideoPlayerStandard mJcVideoPlayerStandard;

    private String courseId;
    private CourseDetailsPresenter presenter;
    private CourseBean bean;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_course_details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle comes from the base activity; if "_ids" is missing, courseId is null and is
        // still sent to the request below.
        courseId = bundle.getString("_ids");
        presenter = new CourseDetailsPresenter(context);
        mTitleBar.initTitleBer(context);
        mJcVideoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Registers MyUserActionStandard as the player library's global user-action listener.
        JCVideoPlayer.setJcUserAction(new MyUserActionStandard());
        presenter.httpGetCourseDetails(courseId);
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        // The response is cast to CourseBean without a check; bean stays null until this runs, and
        // both share methods read bean.name.
        bean = (CourseBean) object;
        getData(bean.videoUrl, bean.coverPicUrl);
        tab.setTabMode(1);
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        titleList.add("课程详情");
        fragmentList.add(new CourseDetailsFragment(bean));
        titleList.add("推荐课程");
        // The recommended list is keyed by the id from the intent, not by any field of the
        // response.
        fragmentList.add(new CourseDetailsListFragment(courseId));
        initTabPage(fragmentList, titleList);
    }

    private void getData(String videoUrl, String coursePicUrl) {
        // Sets the player's source URL with mode 0 and an empty title; the cover image then fills
        // the player's thumbnail.
        mJcVideoPlayerStandard.setUp(videoUrl, 0, "");
        PicassoUtil.showNoneImage(context, coursePicUrl, mJcVideoPlayerStandard.thumbImageView, R.drawable.ico_default_image);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // SHARE_BASE_URL is filled in order with the user id, the type "2" and the course id, so
        // its placeholders must take exactly these three arguments.
        String shareUrl = String.format(AppInfo.SHARE_BASE_URL, UserInfo.getInstance().getUserId(), "2", courseId);
        new SharePhotoDialog(context, shareUrl).show();
    }

    public void shareCourseUrlTypeToWeChart(int flag) {
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        // The web share uses its own fixed link template instead of SHARE_BASE_URL; flag is passed
        // straight to ShareUtils.shareWeb.
        String shareUrl = String.format("https://share.example/share.html?type=1002&courseId=%s", courseId);
        ShareUtils.shareWeb(context, shareUrl, bean.name, getString(R.string.str_share_title_course), flag, thumb);

    }

    public void shareCourseToWeChartMini() {
        // The progress dialog is dismissed in both the ready and the failed callback, so either
        // outcome closes it.
        showFxDialog();
        Glide.with(context).load(bean.coverPicUrl)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        Bitmap bitmap;
                        // Non-opaque covers keep an alpha channel with ARGB_8888 (4 bytes per
                        // pixel); opaque ones use RGB_565 at 2 bytes per pixel.
                        if (resource.getOpacity() != PixelFormat.OPAQUE)
                            bitmap = Bitmap.createBitmap(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        else
                            bitmap = Bitmap.createBitmap(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(bitmap);
                        // Bounds must be set before drawing, or the drawable would paint into its
                        // previous bounds instead of filling the new bitmap.
                        resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                        resource.draw(canvas);
                        dismissFxDialog();
                        ShareUtils.shareWeChartMiniCourse(context, bean.name, courseId, bitmap);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        dismissFxDialog();
                        // If the cover fails to load, the launcher icon becomes the thumbnail so
                        // the share still goes ahead.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                        ShareUtils.shareWeChartMiniCourse(context, bean.name, courseId, bitmap);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from releasing the player during destroy is swallowed so teardown
        // continues.
        try {
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the screen releases playback, so the video does not keep running once the
        // activity is paused.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When backPress reports that the player handled the press, the activity stays open; only
        // otherwise does it close.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
