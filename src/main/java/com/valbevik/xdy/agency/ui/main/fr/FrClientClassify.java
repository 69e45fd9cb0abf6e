/*
 * Shows a category screen: one list of first-level categories and a second list with the goods of
 * the selected category. The presenter loads categories (flag 1) and goods (flag 2) and hands both
 * results back through httpSucceedList, which refills the shared lists in place and notifies the
 * two adapters. A tap or setSelectClassify selects a category through classifyAdapterSel, which
 * marks the row, requests its goods and shows its image. A name asked for before the categories
 * arrive is kept in classifyName and applied once the flag 1 result comes in.
 */
package com.valbevik.xdy.agency.ui.main.fr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxFragment;
import com.valbevik.xdy.agency.presenter.main.ClassifyPresenter;
import com.valbevik.xdy.agency.refresh.EmptyRecyclerView;
import com.valbevik.xdy.agency.ui.main.adapter.ApClassify;
import com.valbevik.xdy.agency.ui.main.adapter.SecondClassifyAdapter;
import com.valbevik.xdy.agency.ui.main.bean.classify.BeFirstClassify;
import com.valbevik.xdy.agency.ui.seek.SeekKeywordActivity;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 首页 - 一级，子菜单
 *
 */
public class FrClientClassify extends FxFragment {

    @BindView(R.id.recycler_classify)
    RecyclerView recyclerClassify;

    @BindView(R.id.recycler)
    EmptyRecyclerView rcvGoodsList;
    @BindView(R.id.img)
    ImageView img;
    private ClassifyPresenter presenter;
    /**
     * These lists are handed to the adapters in initUI, so they are cleared and refilled rather
     * than replaced, keeping the adapters pointed at the same objects.
     */
    public List<BeFirstClassify> goodsList = new ArrayList<>();
    public List<BeFirstClassify> firstClassifiesList = new ArrayList<>();
    private ApClassify classifyAdapter;
    private SecondClassifyAdapter secondClassifyAdapter;
    /**
     * Holds a requested category name until the first-level list has loaded; cleared after use.
     */
    private String classifyName;

    @Override
    protected View initLayout(LayoutInflater inflater) {
        initStatusBar();
        return inflater.inflate(R.layout.fr_client_classify, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new ClassifyPresenter(this);
        presenter.httpGetCityFirstList();
        initRefresh();
        initUI();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the fragment becomes visible again, reloading data and reapplying the
        // status bar.
        if (!hidden) {
            httpData();
            initStatusBar();
        }
    }

    //选中具体分类
    public void setSelectClassify(String name) {
        classifyName = name;
        // When the categories have not loaded yet, nothing is selected here, but the name stays
        // stored so httpSucceedList can apply it later; only the first row with a matching name is
        // selected.
        if (firstClassifiesList.size() > 0) {
            for (BeFirstClassify item : firstClassifiesList) {
                if (StringUtil.sameStr(item.getName(), name)) {
                    classifyAdapterSel(firstClassifiesList.indexOf(item));
                    return;
                }
            }
        }
    }

    /**
     * Position must be a valid index into firstClassifiesList.
     */
    private void classifyAdapterSel(int position) {
        classifyAdapter.setSelNum(position);
        presenter.httpGetGoodsList(firstClassifiesList.get(position).getId());
        classifyImage(firstClassifiesList.get(position).getPicUrl());
    }


    private void initUI() {
        classifyAdapter = new ApClassify(getContext(), firstClassifiesList);
        recyclerClassify.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerClassify.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int position) {
                // Tapping the row that is already selected does nothing, so its goods are not
                // requested twice.
                if (position == classifyAdapter.selNum) {
                    return;
                }
                classifyAdapterSel(position);
            }
        });
        secondClassifyAdapter = new SecondClassifyAdapter(getContext(), goodsList);
        rcvGoodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The empty view is shown when the goods list has no items.
        rcvGoodsList.setEmptyView(tvNull);
        rcvGoodsList.setAdapter(secondClassifyAdapter);
    }


    @Override
    public void httpData() {
        super.httpData();
        finishRefreshAndLoadMoer(1);
    }


    @Override
    public void httpSucceedList(int flag, List list, int pageCount) {
        super.httpSucceedList(flag, list, pageCount);
        // 1: first-level classify list, 2: goods list of the selected classify
        if (flag == 1) {
            firstClassifiesList.clear();
            firstClassifiesList.addAll(list);
            if (!firstClassifiesList.isEmpty()) {
                classifyImage(firstClassifiesList.get(0).getPicUrl());
            }
            if (!StringUtil.isEmpty(classifyName)) {
                setSelectClassify(classifyName);
                // Cleared after the first apply, so later reloads do not force the same selection
                // again.
                classifyName = null;
            }
            classifyAdapter.notifyDataSetChanged();
            recyclerClassify.setVisibility(View.VISIBLE);
        } else if (flag == 2) {
            goodsList.clear();
            goodsList.addAll(list);
            secondClassifyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void httpRequestError(int flag, String error_message) {
        super.httpRequestError(flag, error_message);
        // Only a failed category load resets the screen; a failed goods load leaves the current
        // lists unchanged.
        if (flag == 1) {
            showToast(error_message);
            tvNull.setText("暂无数据");
            tvNull.setVisibility(View.VISIBLE);
            firstClassifiesList.clear();
            goodsList.clear();
            img.setVisibility(View.GONE);
            recyclerClassify.setVisibility(View.GONE);
            secondClassifyAdapter.notifyDataSetChanged();
            classifyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null or empty URL hides the image; otherwise it loads with the default image as fallback.
     */
    public void classifyImage(String url) {
        if (!StringUtil.isEmpty(url)) {
            img.setVisibility(View.VISIBLE);
            PicassoUtil.showNoneImage(getContext(), url, img, R.drawable.ico_default_image);
        } else img.setVisibility(View.GONE);
    }

    @OnClick({R.id.seek_goods})
    public void onClick(View view) {
        if (view.getId() == R.id.seek_goods) {
            // The search button opens the keyword search screen.
            ZpJumpUtil.getInstance().startBaseActivity(getContext(), SeekKeywordActivity.class);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
