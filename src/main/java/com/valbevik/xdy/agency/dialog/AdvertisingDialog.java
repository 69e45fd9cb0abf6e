package com.valbevik.xdy.agency.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.ui.main.bean.BeBanner;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

/**
 * 首页广告弹框：可左右滑动的广告图，点击按广告的跳转类型打开并关闭弹框。
 */
public class AdvertisingDialog extends Dialog {
    private List<BeBanner> list;

    public AdvertisingDialog(Context context, List<BeBanner> list) {
        super(context, R.style.transparentDialog);
        this.list = list;
        initWindow();
        initView();
    }

    private void initWindow() {
        Window window = getWindow();
        LayoutParams wl = window.getAttributes();
        wl.height = LayoutParams.WRAP_CONTENT;
        wl.width = (int) (BaseUtil.getPhoneWidth(getContext()) * 0.8f);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_advertising, null);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp_ad);
        viewPager.setAdapter(adapter);
        view.findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        setContentView(view);
        setCanceledOnTouchOutside(false);
    }

    private PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final BeBanner banner = list.get(position);
            ImageView img = new ImageView(container.getContext());
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            PicassoUtil.showNoneImage(container.getContext(), banner.getFileUrl(), img, R.drawable.ico_default_image);
            img.setOnClickListener(v -> {
                dismiss();
                banner.pageJump(getContext());
            });
            container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return img;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    };
}
