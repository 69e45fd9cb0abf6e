/*
 * Tab screen holding the three favourite lists for shops, goods and materials, with each title
 * added right before its fragment so the two lists line up by index for initTabPage. An incoming
 * bundle can choose the starting tab.
 */
package com.valbevik.xdy.agency.ui.favorite;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.BaseTabActivity;

import java.util.ArrayList;
import java.util.List;

/***
 * 我的-我的收藏
 *     收藏店铺
 *     收藏商品
 *     收藏素材
 */
public class MyFavoriteActivity extends BaseTabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.setTitle(R.string.fx_myFavorite);
        tab.setTabMode(1);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("店铺收藏");
        fragments.add(new FavoriteShopFragment());
        titles.add("商品收藏");
        fragments.add(new FavoriteGoodsFragment());
        titles.add("素材收藏");
        fragments.add(new FavoriteMatterFragment());
        initTabPage(fragments, titles);
        // The "_index" value follows the order added above: 0 shops, 1 goods, 2 materials. If the
        // key is absent, getInt gives 0.
        if (bundle != null) {
            setTabAt(bundle.getInt("_index"));
        }
    }
}
