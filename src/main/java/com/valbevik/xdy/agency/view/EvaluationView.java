package com.valbevik.xdy.agency.view;

import android.view.View;

import com.valbevik.xdy.agency.base.BeUploadImg;
import com.valbevik.xdy.agency.ui.evaluation.bean.BeEvaGoods;

import java.util.List;

/**
 * updateSuccess and updateFail report the image upload to the thumbnail it was started for;
 * commitSuccess reports the evaluation submit itself.
 */
public interface EvaluationView {
    void getEvaGoodsList(List<BeEvaGoods> list);

    void updateSuccess(BeUploadImg beUploadImg, View imgView);

    void updateFail(String msg, View imgView);

    void commitSuccess(String msg);
}
