/*
 * Shows a user's agent certificates as swipeable pages and lets the viewer share the visible one
 * to WeChat or save it to the gallery. onCreate chooses whose certificates to show, sets up an
 * empty pager and asks the presenter for the list through httpData. The list comes back through
 * httpSucceedList with flag 10, which builds one page view per item and refreshes the adapter. The
 * path field tracks the image address of the current page. The share and save handlers pass path
 * to getBitmapPhoto, which loads it with Glide, draws it into a Bitmap and then either saves or
 * shares it.
 */
package com.valbevik.xdy.agency.ui.team;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.viewpage.CirclePageIndicator;
import com.valbevik.xdy.agency.platforms.umeng.UmengShare;
import com.valbevik.xdy.agency.presenter.UserAgentInformationPresenter;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.image.SaveImageUtil;
import com.valbevik.xdy.agency.util.permissionutils.PermissionUtils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理证书
 */
public class UserAgentInformationActivity extends FxActivity {


    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.wl_indicator)
    CirclePageIndicator wlIndicator;
    @BindView(R.id.ll_share)
    public LinearLayout ll_share;

    /**
     * Backs the adapter directly: each page object is the view itself, added to and removed from
     * the pager container.
     */
    List<AgentInformationView> mViews = new ArrayList<>();
    private PagerAdapter pagerAdapter;
    String userId; //用户id
    /**
     * Stays null until the list arrives. getBitmapPhoto checks it with StringUtil.isEmpty before
     * loading.
     */
    private String path; //分享路径
    UserAgentInformationPresenter presenter;
    private boolean isMe;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_agent_information);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new UserAgentInformationPresenter(this);
        // Own certificates are shown only when there is no bundle at all. A bundle without "_ids"
        // still gives the friend title and hidden share bar, but falls back to the user's own id.
        isMe = bundle == null;
        if (isMe) {
            mTitleBar.initTitleBer(context, "我的证书");
            userId = UserInfo.getInstance().getUserId();
        } else {
            mTitleBar.initTitleBer(context, "好友证书");
            userId = UserInfo.getInstance().getUserId();
            userId = bundle.getString("_ids", userId);
            ll_share.setVisibility(View.INVISIBLE);
        }
        initViewPage();
        httpData();

    }

    /**
     * 初始化viewPage适配器
     */
    private void initViewPage() {
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are their own keys, because instantiateItem returns the view itself, so
                // identity comparison is enough.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(mViews.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mViews.get(position));
                return mViews.get(position);
            }
        };

        viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current one attached, so short certificate
        // lists are not torn down and re-added while swiping.
        viewPager.setOffscreenPageLimit(5);
        // Leaves a 20-pixel gap between neighbouring pages.
        viewPager.setPageMargin(20);
        wlIndicator.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps path in step with the page on screen, so sharing or saving always uses the
                // visible certificate.
                path = mViews.get(position).getPath();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.getCertificateList(userId);
    }

    @Override
    public void httpSucceedList(int flag, List list, int isLastPage) {
        super.httpSucceedList(flag, list, isLastPage);

        // Only results with flag 10 are handled here; any other flag reaches just the super call.
        if (flag == 10) {
            // With no certificates, the empty label is shown and the share bar is removed from the
            // layout entirely (GONE, not just invisible).
            if (list.size() == 0) {
                tvNull.setVisibility(View.VISIBLE);
                ll_share.setVisibility(View.GONE);
            } else {
                tvNull.setVisibility(View.GONE);
                for (int i = 0; i < list.size(); i++) {
                    // Each view gets the whole list plus its own index and reads its entry from
                    // that.
                    AgentInformationView view = new AgentInformationView(context, list, i);
                    mViews.add(view);
                }
                // Seeds path with page 0, because no page has been selected by a swipe yet.
                path = mViews.get(0).getPath();
                // Lets the pager pick up the new getCount; without this call the added views would
                // not appear.
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.tv_pyq, R.id.tv_wx})
    public void onWxClick(View v) {
        // Checks that there is a certificate first, then that WeChat is installed, before any
        // image is loaded.
        if (mViews.size() == 0) {
            showToast("暂无证书");
            return;
        }
        if (!WXAPIFactory.createWXAPI(context, null).isWXAppInstalled()) {
            showToast("微信未安装");
            return;
        }
        // Passes type 0 for the WeChat button and 1 for the moments button, on to
        // UmengShare.shareImage.
        switch (v.getId()) {
            case R.id.tv_wx:
                getBitmapPhoto(path, 0);
                break;
            case R.id.tv_pyq:
                getBitmapPhoto(path, 1);
                break;
        }
    }

    @OnClick(R.id.tv_xz)
    public void onClick(View v) {
        if(v.getId() == R.id.tv_xz) {
            // Asks for both storage permissions. On grant it saves with type 111; on denial it
            // shows a dialog naming the read permission.
            PermissionUtils.applyPermission(this, granted -> {
                if (granted) {
                    getBitmapPhoto(path, 111);
                } else {
                    PermissionUtils.showPermissionFailedDialog(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * getBitmapPhoto(获取网络图片Bitmap)
     * type 为 111 时保存到相册，否则按 type 分享
     */
    private void getBitmapPhoto(String path, int type) {
        if (StringUtil.isEmpty(path)) {
            showToast("图片地址不存在");
            return;
        }
        // The progress dialog is dismissed on both the ready path and the failed path.
        showFxDialog();
        Glide.with(context).load(path).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // The bitmap has the drawable's own size. Non-opaque images get ARGB_8888 to keep
                // transparency; opaque ones use RGB_565 at half the memory: 1000×700 needs
                // 2,800,000 bytes versus 1,400,000.
                final Bitmap bitmap =
                        Bitmap.createBitmap(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), resource.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                // A drawable draws only inside its bounds, which start empty, so without this
                // nothing would be painted onto the canvas.
                resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                resource.draw(canvas);
                dismissFxDialog();
                // Type 111 means save to the gallery; any other value goes to sharing.
                if (type == 111) {
                    SaveImageUtil.saveImageToGallery(context, bitmap);
                } else {
                    UmengShare.shareImage(context, bitmap, type);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                dismissFxDialog();
                showToast("图片加载失败");
            }
        });
    }

}
