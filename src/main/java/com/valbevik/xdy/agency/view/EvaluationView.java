package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.base.BeUploadImg;
import com.valbevik.xdy.agency.ui.evaluation.bean.BeEvaGoods;

import java.util.List;

/**
 * updateSuccess and updateFail report the image upload; commitSuccess reports the evaluation
 * submit itself.
 */
public interface EvaluationView {
    void getEvaGoodsList(List<BeEvaGoods> list);

    void updateSuccess(BeUploadImg beUploadImg);

    void updateFail(String msg);

    void commitSuccess(String msg);
}
