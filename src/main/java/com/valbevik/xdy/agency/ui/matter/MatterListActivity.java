package com.valbevik.xdy.agency.ui.matter;

import android.os.Bundle;

import com.valbevik.xdy.agency.base.BaseListV2Activity;
import com.valbevik.xdy.agency.bean.MatterItemBean;
import com.valbevik.xdy.agency.presenter.MatterPresenter;
import com.valbevik.xdy.agency.ui.adapter.MatterAdapter;

/**
 * 素材搜索：按关键字在全部素材中搜索，列表与素材页相同（MatterAdapter）。
 */
public class MatterListActivity extends BaseListV2Activity<MatterItemBean, MatterAdapter> {
    private MatterPresenter presenter;

    @Override
    protected MatterAdapter newAdapter() {
        return new MatterAdapter(this, list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MatterPresenter(this);
        setTitle("素材搜索");
        // The list stays empty until a keyword is searched from the box.
        addTopSeekEdit();
        etSeek.setHint("请输入素材关键字");
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.httpGetMaterList(mPageNum, seekKey);
    }

    @Override
    protected void onDestroy() {
        adapter.onDestroy();
        super.onDestroy();
    }
}
