/*
 * Shows a two-level material category browser. On view creation it asks the presenter for the top
 * categories; the flag 11 result fills a four-column grid and selects its first entry, and each
 * selection requests that entry's second-level categories. The flag 12 result rebuilds the tab
 * strip and ViewPager with one FrMatterChild page per second-level category, and copies the same
 * list into a popup grid whose selection follows the visible tab. classifyList, the tabs and the
 * pages share one order, so a position in one is the same position in the others.
 */
package com.valbevik.xdy.agency.ui.main.fr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxFragment;
import com.valbevik.xdy.agency.base.pop.CommonPopupWindow;
import com.valbevik.xdy.agency.bean.MatterClassifyBean;
import com.valbevik.xdy.agency.presenter.MatterPresenter;
import com.valbevik.xdy.agency.ui.adapter.MatterPopClassifyAdapter;
import com.valbevik.xdy.agency.ui.adapter.MatterStairClassifyAdapter;
import com.valbevik.xdy.agency.ui.matter.MatterListActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class FrMatter extends FxFragment {

    @BindView(R.id.tab)
    public TabLayout tab;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.tv_null)
    public TextView tv_null;

    /**
     * Created in onViewCreated; cutClassify and the result handling assume it is already set.
     */
    private MatterPresenter presenter;
    private CommonPopupWindow subPopupWindow; // 二级删选的分类

    MatterStairClassifyAdapter matterStairClassifyAdapter;
    private MatterPopClassifyAdapter popAdapter; // 更多分类

    /**
     * stairList holds the first-level categories shown in the grid; fragments and titles are
     * replaced wholesale by initTabPage rather than edited in place.
     */
    List<MatterClassifyBean> stairList = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    /**
     * popAdapter is constructed with this same list object, so the list is cleared and refilled in
     * place rather than reassigned.
     */
    private List<MatterClassifyBean> classifyList = new ArrayList<>();

    @Override
    protected View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fr_matter, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStatusBar();
        initRecycler();
        presenter = new MatterPresenter(this);
        // Starts the chain: the result comes back through httpSucceedList, which fills the grid
        // and then requests the second level.
        presenter.httpGetCategory("0", 1);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment is shown again, not when it is hidden.
        if (!hidden) {
            httpData();
            initStatusBar();
        }
    }

    public void initRecycler() {
        // 一级分类
        matterStairClassifyAdapter = new MatterStairClassifyAdapter(getContext(), stairList);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycler.setAdapter(matterStairClassifyAdapter);
        matterStairClassifyAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                // A grid tap goes through cutClassify, the same path as the automatic first
                // selection after loading.
                cutClassify(position);
            }
        });

        popAdapter = new MatterPopClassifyAdapter(getContext(), classifyList);
        popAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                // Popup positions equal tab indices because tabs and popup items are both built
                // from classifyList in the same order; selecting the tab moves the ViewPager, and
                // the popup exists because this adapter is only displayed inside it.
                tab.getTabAt(position).select();
                popAdapter.setSelIndex(position);
                subPopupWindow.dismiss();
            }
        });
    }

    /**
     * Called with each second-level result: three categories, for example, yield three tabs titled
     * by categoryName and three FrMatterChild pages keyed by each id. The selection is reset to 0
     * because a new pager starts on its first page. The locals shadow the fields and only become
     * the fields in initTabPage.
     */
    public void secondLevel(List<MatterClassifyBean> stairList) {
        classifyList.clear();
        classifyList.addAll(stairList);
        popAdapter.setSelIndex(0);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        for (MatterClassifyBean bean : stairList) {
            titles.add(bean.categoryName);
            fragments.add(new FrMatterChild(bean.id));
        }
        initTabPage(fragments, titles);
    }

    public void initTabPage(List<Fragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
        // A fresh adapter on each call replaces the previous pages; getItem, getCount and
        // getPageTitle read the parameters captured here, not the fields.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // setPrimaryItem reports the page currently shown, so this selection tracks the
            // visible tab.
            @Override
            public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.setPrimaryItem(container, position, object);
                popAdapter.setSelIndex(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            // Left empty, so the base class does not remove or save the state of pages that scroll
            // out of range.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            }
        });
        // Tabs are linked after the adapter is set, so they take their labels from getPageTitle.
        tab.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.img_more, R.id.seek_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_more: // 更多分类显示
                // The guard checks the first-level list, while the popup itself lists the
                // second-level categories from popAdapter.
                if (stairList.size() == 0) {
                    showToast("分类列表为空");
                    return;
                }
                showMoreClassify();
                break;
            case R.id.seek_goods:
                goToPage(MatterListActivity.class);
                break;
        }
    }

    // 显示更多分类
    private void showMoreClassify() {
        if (subPopupWindow == null) {
            subPopupWindow = new CommonPopupWindow.Builder(getContext())
                    .setView(R.layout.popup_sub_screen)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)  // popupWindow属性动画
                    .setOutsideTouchable(true)  // popupWindow以外点击
                    .create();

            subPopupWindow.setOnDismissListener(() -> {
            });

            View contentView = subPopupWindow.getContentView();
            // Tapping the popup's view element closes it.
            contentView.findViewById(R.id.view).setOnClickListener(v -> subPopupWindow.dismiss());
            RecyclerView recyclerView = contentView.findViewById(R.id.recycler);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerView.setAdapter(popAdapter);
        }
        // The same popup instance opens just below the tab strip on every tap.
        subPopupWindow.showAsDropDown(tab);
    }

    @Override
    public void httpSucceedList(int flag, List listData, int isLastPage) {
        super.httpSucceedList(flag, listData, isLastPage);
        // Flag 11 carries the first-level list and flag 12 a second-level list; any other flag
        // only reaches the superclass.
        if (flag == 11) {
            stairList.clear();
            stairList.addAll(listData);
            // A non-empty result selects its first entry, which triggers the second-level request;
            // an empty one shows tv_null instead.
            if (stairList.size() > 0) {
                cutClassify(0);
                tv_null.setVisibility(View.GONE);
            } else {
                tv_null.setVisibility(View.VISIBLE);
            }
        } else if (flag == 12) {
            secondLevel(listData);
        }
    }

    public void cutClassify(int selIndex) {
        // Marks the entry selected in the grid and requests its children with type 2; selIndex
        // must be a valid index into stairList or get throws.
        showFxDialog("获取素材二级分类中");
        matterStairClassifyAdapter.setSelIndex(selIndex);
        MatterClassifyBean bean = stairList.get(selIndex);
        presenter.httpGetCategory(bean.id, 2);
    }

}
