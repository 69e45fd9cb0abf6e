/*
 * Activity base for a tabbed screen with a title bar and a search field above a ViewPager of
 * fragments. Subclasses pass parallel fragment and title lists to initTabPage, which builds the
 * pager adapter and links the TabLayout to it. A keyboard search and an emptied field both call
 * tabSeek with the text. tabSeek is empty here for subclasses to override, and this class never
 * writes seekKey.
 */
package com.valbevik.xdy.agency.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.watcher.FxText;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * describ:列表加tab分类公共类
 */

public class BaseTabActivity extends FxActivity implements TitleBar.OnTitleBarClickListener {

    @BindView(R.id.mTitleBar)
    public TitleBar mTitleBar;

    @BindView(R.id.edit_seek)
    public ClearEditText edit_seek;

    @BindView(R.id.tab)
    public TabLayout tab;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    /**
     * Replaced by initTabPage; must stay index-aligned with titles.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    public String seekKey = "";//搜索关键字

    @Override
    protected void initView() {
        setContentView(R.layout.activity_base_tab);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.initTitleBer(context);
        mTitleBar.setTitleBarClick(this);

        initSeekEdit();
    }

    /**
     * 编辑框初始化
     *
     */
    private void initSeekEdit() {
        if (edit_seek == null)
            return;
        edit_seek.addTextChangedListener(new FxText() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Emptying the field resets the search right away with tabSeek("") and hides the
                // keyboard, without waiting for the search action.
                if (StringUtil.isEmpty(s.toString())){
                    tabSeek("");
                    hideKeyboard();
                }
            }
        });

        edit_seek.setOnEditorActionListener((v, actionId, event) -> {
            // UNSPECIFIED is accepted as well as SEARCH, because a hardware Enter key reports that
            // action id.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // event is null for soft-keyboard actions and non-null for a hardware Enter key;
                // both search. The action is consumed, so the key-up does not search again.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    tabSeek(v.getText().toString());
                    hideKeyboard();
                }
                return true;
            }
            return false;
        });
    }

    /**
     * 初始化Tab
     *
     * @param fragments 碎片集合
     * @param titles 标题集合
     */
    public void initTabPage(List<Fragment> fragments, List<String> titles) {
        // The anonymous adapter reads the parameters rather than these fields, so reassigning the
        // fields later does not change the pager.
        this.fragments = fragments;
        this.titles = titles;
        // fragments and titles must be the same size: getCount uses fragments, and getPageTitle
        // indexes titles by the same position.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            // Empty override, so the adapter's own removal of a page's fragment is skipped when
            // the pager drops that page.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        // setupWithViewPager creates one tab per page, labelled from getPageTitle.
        tab.setupWithViewPager(viewPager);
    }

    /**
     * 设置默认选择哪一项
     *
     * @param position
     */
    public void setTabAt(int position) {
        // position must be in range, because getTabAt returns null otherwise and select() would
        // throw.
        tab.getTabAt(position).select();
    }



    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {

    }

    /**
     * 搜索事件
     * @param seekKey
     */
    public void tabSeek(String seekKey){
    }

}
