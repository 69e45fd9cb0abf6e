/*
 * Shows one certificate image from a list and, when tapped, opens a photo browser over the whole
 * list starting at that certificate. The constructor does all the setup: it inflates the layout
 * into this view, binds the image and loads the URL at the given index into it, so the list and
 * index must be valid before construction.
 */
package com.valbevik.xdy.agency.ui.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.bean.CertificateBean;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

public class AgentInformationView extends RelativeLayout {
    View inflate;
    @BindView(R.id.img)
    ImageView img;
    /**
     * The full certificate list handed to the photo browser; the constructor replaces this empty
     * starting list with the caller's list.
     */
    private List<CertificateBean> certificateBeanList = new ArrayList<>();
    int index = 0;

    public String getPath() {
        return path;
    }

    private String path;


    public AgentInformationView(Context context, List<CertificateBean> list, int index) {
        super(context);
        this.certificateBeanList = list;
        this.index = index;
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_agent_information, this);
        ButterKnife.bind(this, inflate);
        // list.get(index) throws if index is outside the list, so callers must pass an index in
        // range; the URL is kept in path for getPath.
        path = list.get(index).getCertificateUrl();
        PicassoUtil.showNoneImage(getContext(), path, img, R.drawable.ico_default_image);

    }
    @OnClick({R.id.img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img:
                ArrayList<String> photoList = new ArrayList<>();
                for (CertificateBean bean : certificateBeanList) {
                    photoList.add(bean.getCertificateUrl());
                }
                // Every certificate's URL is passed in list order, so index points the browser at
                // the same image this view shows.
                ZpJumpUtil.getInstance().startBrowsePhoto(getContext(),photoList,index,2);
                break;
        }
    }

}
