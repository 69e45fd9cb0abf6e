/*
 * Feeds banner images to a RollViewPager StaticPagerAdapter, building a new ImageView for each
 * page. A banner of type 1 shows a local drawable; any other type loads its file URL through
 * PicassoUtil. The page count is the list size, and the scale type comes from the constructor,
 * with CENTER_CROP as the default.
 */
package com.valbevik.xdy.agency.ui.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.ui.main.bean.BeBanner;
import com.valbevik.xdy.agency.util.image.PicassoUtil;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.List;

public class RollViewpagerAdapter extends StaticPagerAdapter {
    private List<BeBanner> bannerList;
    private ImageView.ScaleType scaleType;

    public RollViewpagerAdapter(List<BeBanner> imgList) {
        this.bannerList = imgList;
        this.scaleType = ImageView.ScaleType.CENTER_CROP;
    }

    public RollViewpagerAdapter(List<BeBanner> imgList, ImageView.ScaleType scaleType) {
        this.bannerList = imgList;
        this.scaleType = scaleType;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        // The modulo maps any position back into the list; for example, with 5 banners, position 7
        // gives index 2.
        BeBanner bean = bannerList.get(position % bannerList.size());
        // type 1: local drawable resource
        if (bean.getType() == 1) {
            view.setImageResource(bean.getImg());
        } else {
            String url = bean.getFileUrl();
            PicassoUtil.showNoneImage(container.getContext(), url, view, R.drawable.ico_default_image);
        }
        view.setScaleType(scaleType);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }
}
