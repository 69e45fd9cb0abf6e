/*
 * Full-screen pager that shows a list of images starting at a given position and keeps the title
 * as "current/total". getParams_2 takes the list, the load mode and the start index from the
 * launch intent, and initView builds the pager from them. Pages are inflated on demand by the
 * inner adapter, which loads each entry either as a local drawable id or as a URL, depending on
 * the mode.
 */
package com.valbevik.xdy.agency.util.browse;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于图片，相册浏览
 */
public class BrowsePhotoVideo extends FxActivity {
    private ViewPager browsePhotoVp;
    private List<String> selectedPicture = new ArrayList<String>();
    /**
     * Zero-based current page. It is replaced by the "_ids" extra (0 when absent) and updated on
     * every page change.
     */
    private int index = 1;
    private MyAdapter mAdapter;
    private int key_type;// 1.drawable,其他为url
    private boolean isDelete = false;
    private MenuItem deleteMenu;

    public void getParams_2() {
        Intent intent = getIntent();
        // clear empties the old list object, then the field is pointed at the intent's list. If
        // the extra is absent the field becomes null, which getCount treats as zero pages.
        selectedPicture.clear();
        selectedPicture = (ArrayList<String>) intent
                .getSerializableExtra("_object");
        key_type = getIntent()
                .getIntExtra("_type", -1);
        index = intent
                .getIntExtra("_ids", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title shows the one-based position, for example index 2 of 5 images gives "3/5". It
        // relies on getParams_2 having already set index and selectedPicture; before that it would
        // show the field defaults.
        this.setTitle("" + (index + 1) + "/" + selectedPicture.size());
        onBack();
    }

    @Override
    public void initView() {
        // Parameters must be loaded before the adapter is attached, because getCount and
        // setCurrentItem both read them.
        getParams_2();
        setContentView(R.layout.demand_browes_photo_video);
        browsePhotoVp = findViewById(R.id.browsePhotoVp);
        mAdapter = new MyAdapter();
        browsePhotoVp.setAdapter(mAdapter);
        // This is set after setAdapter so that a page exists at index to jump to.
        browsePhotoVp.setCurrentItem(index);
        browsePhotoVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Keeping index in sync makes the title follow the swiped page.
                index = arg0;
                setTitle("" + (index + 1) + "/" + selectedPicture.size());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {// 滚动事件
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    public class MyAdapter extends PagerAdapter {

        private View view;

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the ViewPager drop and rebuild every page whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }

        // 从容器中删除view
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return selectedPicture == null ? 0 : selectedPicture.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String url = selectedPicture.get(position);
            view = View.inflate(BrowsePhotoVideo.this,
                    R.layout.demand_browes_photo_video_item, null);
            PhotoView photoView = view.findViewById(R.id.browsePhotoVideoIv);
            // With type 1 the string is parsed to an int drawable id and loaded at screen width
            // and height. Any other type treats it as a URL, with a default image as fallback.
            if (key_type == 1) {//1.drawable,其他为url
                PicassoUtil.loadLocaImg(context, ParseUtil.parseInt(url), photoView, BaseUtil.getWidthPixels(context), BaseUtil.getHeightPixels(context));
            } else {
                PicassoUtil.showNoneImage(context, url, photoView, R.drawable.ico_default_image);
            }
            photoView.enable();
            // The page must be added to the container before it is returned, or the ViewPager has
            // nothing to display for this position.
            container.addView(view);
            return view;
        }
    }
}
