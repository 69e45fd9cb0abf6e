/*
 * Shows one screen for reviewing an order: the presenter's goods list becomes one card per item
 * with a rating bar, a text field and a photo row, and two screen-level rating bars cover service
 * and delivery. Every listener writes straight into the shared BeEvalSave and its BeEvaGoods
 * entries, so commit sends whatever the views last reported. Photos flow through fields: tapping a
 * card's add button records current_Group and currenGoods, photoResult turns the picked image into
 * a file and thumbnail and asks the presenter to upload it, and updateSuccess or updateFail later
 * update that thumbnail and the goods item's image list. Photo files created here are deleted in
 * onDestroy.
 */
package com.valbevik.xdy.agency.ui.evaluation;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.BeUploadImg;
import com.valbevik.xdy.agency.base.PhotoActivity;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.edit.MaxLenghtWatcher;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.presenter.EvaluationPresenter;
import com.valbevik.xdy.agency.ui.evaluation.bean.BeEvaGoods;
import com.valbevik.xdy.agency.ui.evaluation.bean.BeEvalSave;
import com.valbevik.xdy.agency.ui.evaluation.bean.BeUserEva;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.image.ImageUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;
import com.valbevik.xdy.agency.view.EvaluationView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EvaluationListActivity extends PhotoActivity implements EvaluationView {

    @BindView(R.id.evaluation_Group)
    LinearLayout evaluationGroup;
    @BindView(R.id.service_tv)
    TextView serviceTv;
    @BindView(R.id.server_Rating)
    RatingBar serverRating;
    @BindView(R.id.wuliu_tv)
    TextView wuliuTv;
    @BindView(R.id.wl_Rating)
    RatingBar wlRating;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.white_line)
    View whiteLine;
    @BindView(R.id.commit)
    Button commit;

    EvaluationPresenter presenter;

    /**
     * Single request object filled by the rating, text and upload callbacks and passed unchanged
     * to commitEvaluation.
     */
    BeEvalSave saveEval;

    private String orderId;

    private String shopId;

    /**
     * Photo row of the card whose add button was tapped last; photoResult adds thumbnails here and
     * counts its children, so it must be set before any photo result arrives.
     */
    private LinearLayout current_Group;

    /**
     * 当亲的调加图片的button上层评价商品
     */
    private BeEvaGoods currenGoods;

    /**
     * 记录每次拍照图片
     */
    private List<String> locaImg = new ArrayList<>();

    /**
     * 拍照上传的imageFie
     */
    private File imageFile;

    private View currentImgView;

    /**
     * Every file produced by photoResult, kept so onDestroy can delete them.
     */
    private List<File> photoFiles = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_evaluation);
    }

    /**
     * Left empty; this screen handles upload results in updateSuccess and updateFail.
     */
    @Override
    protected void uploadSuccessful(BeUploadImg uploadImg) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        presenter = new EvaluationPresenter(this, this);
        setTitle(R.string.fx_tit_evaluation);
        saveEval = new BeEvalSave();
        // The defaults match the rating bars' layout rating of 5, and a bar's change overwrites
        // its value.
        saveEval.setSendLv("5");
        saveEval.setServiceLv("5");
        // Both ids come from the launching intent; a missing extra leaves them null, and they are
        // still copied into saveEval later.
        orderId = getIntent().getStringExtra("_ids");
        shopId = getIntent().getStringExtra("_ids_store");
        isCrop = false;
        // Half steps allow ratings such as 3.5, which String.valueOf stores as "3.5", while a full
        // 4 becomes "4.0".
        serverRating.setStepSize(0.5f);
        serverRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                saveEval.setServiceLv(String.valueOf(rating));
            }
        });
        wlRating.setStepSize(0.5f);
        wlRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                saveEval.setSendLv(String.valueOf(rating));
            }
        });

        // The goods arrive later through getEvaGoodsList, which builds the cards.
        presenter.getEvaGoodsLst(orderId);
    }

    @Override
    public void photoResult(Uri cropUri) {
        Bitmap bitmap = ImageUtil.uriToBitmap(cropUri, context);
        if (bitmap == null) {
            ToastUtil.showToast(context, "\u56fe\u7247\u83b7\u53d6\u5931\u8d25\u3002");
        } else {
            // type and selectedFile belong to the superclass; for type 1 the rotation read from
            // that file is applied to the bitmap.
            if (type == 1) {
                //拍照
                int degree = readPictureDegree(selectedFile.getAbsolutePath());
                bitmap = rotateImageView(degree, bitmap);
            }
            // The add button counts as a child, so the add button plus five thumbnails make 6 and
            // a sixth photo is refused: at most five photos per card.
            if (current_Group.getChildCount() >= 6) {
                ToastUtil.showToast(context, R.string.fx_toast_update_img);
                return;
            }
            imageFile = bitmapToFile(bitmap);
            photoFiles.add(imageFile);
            // The view is built only after the count check, so a photo over the limit is neither
            // converted to a file nor inflated.
            currentImgView = getItemImg(current_Group, locaImg.size(), imageFile.getAbsolutePath());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 10, 0);
            currentImgView.setLayoutParams(lp);
            // Inserting at index 0 keeps the add button at the end of the row.
            current_Group.addView(currentImgView, 0);
            // The thumbnail view travels with the upload so the presenter's callback updates this
            // exact thumbnail.
            presenter.upLoadImg(imageFile, currentImgView);
        }
    }

    @Override
    public void dismissFxDialog(int type) {
        // A type of -1 is ignored; any other type goes to the superclass.
        if (type == -1) {
            return;
        }
        super.dismissFxDialog(type);
    }

    /**
     * 获取imageView
     */
    public View getOnclickImg() {
        return LayoutInflater.from(context).inflate(R.layout.item_onclick_img, null);
    }

    /**
     * 添加以后的图片
     */
    public View getItemImg(final LinearLayout viewGorup, int position, final String imgPath) {
        // Inflated without a parent, which is why photoResult gives it wrap-content params with a
        // 10 pixel right margin.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_img, null);
        ImageView goodsImg = ViewHolder.get(view, R.id.goods_img);
        ImageView deleteImg = ViewHolder.get(view, R.id.detele_img);
        View errorBg = ViewHolder.get(view, R.id.upload_error);
        // The retry uploads this thumbnail's own file and directs the result to this thumbnail.
        errorBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //失败点击图片，重新上传
                currentImgView = view;
                currenGoods = (BeEvaGoods) viewGorup.getTag();
                presenter.upLoadImg(new File(imgPath), view);
            }
        });
        PicassoUtil.loadLocaFileImg(context, imgPath, goodsImg, BaseUtil.dip2px(context, 80), BaseUtil.dpToPx(context, 80));
        // The delete button carries everything the shared handler needs; edit_view starts as the
        // local path and updateSuccess replaces it with the server URL.
        deleteImg.setTag(R.id.position, position);
        deleteImg.setTag(R.id.eva_view, view);
        deleteImg.setTag(R.id.eva_group, viewGorup);
        deleteImg.setTag(R.id.eva_goods, viewGorup.getTag());
        deleteImg.setTag(R.id.edit_view, imgPath);
        deleteImg.setOnClickListener(onCLick);
        return view;
    }

    /**
     * Shared delete handler: each button's tags identify its thumbnail, row and goods item, and
     * the dialog holds the path or URL as its object for the confirm step.
     */
    private View.OnClickListener onCLick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final View view = (View) v.getTag(R.id.eva_view);
            final LinearLayout viewGorup = (LinearLayout) v.getTag(R.id.eva_group);
            final BeEvaGoods beGoods = (BeEvaGoods) v.getTag(R.id.eva_goods);
            FxDialog dialog = new FxDialog(context) {
                @Override
                public void onRightBtn(int num) {
                    // The thumbnail is removed on confirm even when no image entry matches, for
                    // example while the tag still holds the local path of a photo whose upload did
                    // not succeed.
                    viewGorup.removeView(view);
                    BeUserEva userEva = null;
                    for (BeUserEva eva : beGoods.getSimpleEva()) {
                        // Entries in the simple evaluation list hold the server file URL, which the
                        // delete button was tagged with when the upload succeeded.
                        if (eva.getImgUrl().equals(getObj())) {
                            userEva = eva;
                            break;
                        }
                    }
                    if (userEva != null) {
                        beGoods.getSimpleEva().remove(userEva);
                    }
                    // Removes the first equal string, matching the URL that updateSuccess added.
                    locaImg.remove(getObj());
                }
            };
            dialog.setObj(v.getTag(R.id.edit_view));
            dialog.setTitle("\u786e\u5b9a\u8981\u5220\u9664\u8be5\u56fe\u7247");
            dialog.show();
        }
    };

    /**
     * Add-button handler: records which card's row and goods item the next photo belongs to, then
     * opens the superclass's photo dialog.
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            current_Group = (LinearLayout) v.getTag(R.id.eva_group);
            currenGoods = (BeEvaGoods) v.getTag(R.id.eva_goods);
            dialog.show();
        }
    };

    @Override
    protected void onDestroy() {
        // Presenter work is unsubscribed before the photo files are deleted and the activity is
        // torn down.
        presenter.onUnsubscribe();
        // Every photo file taken on this screen is deleted here.
        for (File file : photoFiles) {
            file.delete();
        }
        photoFiles.clear();
        if (imageFile != null) {
            imageFile.delete();
            imageFile = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.commit)
    public void onClick(View v) {
        // saveEval already holds the ids, goods list and all levels and comments; no view is read
        // here.
        presenter.commitEvaluation(saveEval);
    }

    @Override
    public void updateSuccess(BeUploadImg beUploadImg, View imgView) {
        // A null result only shows a toast; the thumbnail keeps its current overlay state.
        if (beUploadImg == null) {
            ToastUtil.showToast(context, R.string.fx_data_error);
        } else {
            BeUserEva userEva = new BeUserEva(beUploadImg.getFileUrl(), beUploadImg.getId());
            // locaImg collects the server URL of each successful upload, which the delete handler
            // removes again.
            locaImg.add(userEva.getImgUrl());
            imgView.findViewById(R.id.detele_img).setTag(R.id.edit_view, userEva.getImgUrl());
            // The thumbnail's delete button carries its own goods item (see getItemImg).
            BeEvaGoods goods = (BeEvaGoods) imgView.findViewById(R.id.detele_img).getTag(R.id.eva_goods);
            List<BeUserEva> lst = goods.getSimpleEva();
            lst.add(userEva);
            goods.setSimpleEva(lst);
            // Only a successful upload hides the progress and error overlays and reveals the
            // delete button.
            imgView.findViewById(R.id.upload_error).setVisibility(View.GONE);
            imgView.findViewById(R.id.goods_bg).setVisibility(View.GONE);
            imgView.findViewById(R.id.detele_img).setVisibility(View.VISIBLE);
            imgView.findViewById(R.id.img_progress).setVisibility(View.GONE);
        }
    }

    @Override
    public void updateFail(String failed, View imgView) {
        ToastUtil.showToast(context, failed);
        // The overlay on the thumbnail whose upload failed becomes visible; clicking it retries
        // the upload.
        imgView.findViewById(R.id.upload_error).setVisibility(View.VISIBLE);
    }

    @Override
    public void getEvaGoodsList(List<BeEvaGoods> list) {
        // The ids are set here, after the goods load, so they are already in saveEval when the
        // cards appear.
        saveEval.setUserId(UserInfo.getInstance().getUserId());
        saveEval.setShopId(shopId);
        saveEval.setOrderId(orderId);
        // A null list keeps any earlier goods list; when both are null no cards are added.
        if (list != null) {
            saveEval.setGoodsList(list);
        }
        if (saveEval.getGoodsList() != null) {
            for (BeEvaGoods beGoods : saveEval.getGoodsList()) {
                View view = getEvaluationView(beGoods);
                evaluationGroup.addView(view);
            }
        }
    }

    @Override
    public void commitSuccess(String successful) {
        ToastUtil.showToast(context, successful);
        // The screen closes only after the server accepts the evaluation.
        finishActivity();
    }

    /**
     * 获取商品评价详情
     */
    public View getEvaluationView(final BeEvaGoods beGoods) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluation, null);
        ImageView goodsImg = ViewHolder.get(view, R.id.goods_img);
        TextView goodsName = ViewHolder.get(view, R.id.goods_name);
        RatingBar goodsRating = ViewHolder.get(view, R.id.goods_Rating);
        final TextView orderTime = ViewHolder.get(view, R.id.order_time);
        final EditText evaEdit = ViewHolder.get(view, R.id.eva_Edit);
        // Two watchers are attached: this one applies the 225 limit, and the next copies each
        // change into the goods content.
        evaEdit.addTextChangedListener(new MaxLenghtWatcher(225, evaEdit, context));
        final LinearLayout imgGroup = ViewHolder.get(view, R.id.img_Group);
        PicassoUtil.showNoneImage(context, beGoods.getPhotoUrl(), goodsImg, R.drawable.ico_default_image);
        //数据赋值
        goodsName.setText(beGoods.getGoodsName());
        // Matches the default of 5 used for service and delivery; only a rating change overwrites
        // it.
        beGoods.setGoodsLv("5");
        goodsRating.setStepSize(0.5f);
        orderTime.setText(TimeUtil.timeFormat(beGoods.getAddTime()));
        goodsRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                beGoods.setGoodsLv(String.valueOf(rating));
            }
        });
        evaEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                beGoods.setContent(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        View openCamera = getOnclickImg();
        openCamera.setTag(R.id.eva_group, imgGroup);
        openCamera.setTag(R.id.eva_goods, beGoods);
        openCamera.setOnClickListener(onClick);
        //添加默认openCamera
        imgGroup.setTag(beGoods);
        imgGroup.addView(openCamera);
        return view;
    }
}
