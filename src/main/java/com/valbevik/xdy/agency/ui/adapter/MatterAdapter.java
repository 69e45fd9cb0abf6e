/*
 * Shows a list of material posts and handles saving, collecting and sharing them. Each row's media
 * type picks its layout, and the bind step fills the shared header and then the type's own part.
 * Clicking collect or share stores the row, and sometimes its attachments, in adapter fields and
 * then asks the presenter for work. Results come back through myBaseView by flag, and the handler
 * reads those same fields. So only one collect and one share or download can be tracked at a time.
 * Images are downloaded one after another, each callback starting the next, while a video is
 * downloaded alone with a byte progress bar.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.base.MyBaseView;
import com.valbevik.xdy.agency.base.dialog.HintDialog;
import com.valbevik.xdy.agency.bean.MatterAttachBean;
import com.valbevik.xdy.agency.bean.MatterItemBean;
import com.valbevik.xdy.agency.custom.NineGridTestLayout;
import com.valbevik.xdy.agency.dialog.MatterShareDialog;
import com.valbevik.xdy.agency.presenter.MatterPresenter;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.MediaFileAddToPhoto;
import com.valbevik.xdy.agency.util.ShareUtils;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;
import com.valbevik.xdy.agency.util.permissionutils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import zlc.season.rxdownload.DownloadStatus;

/*
"mediaType":0,//0文本,1图片,2视频,3文章
 */
public class MatterAdapter extends RecyclerAdapter<MatterItemBean> {
    /**
     * Kept as an Activity, unlike the base context, because permission requests and gallery
     * inserts are given this instance.
     */
    private Activity activity;
    private MatterPresenter presenter;
    /**
     * Collect state of the row before the request; a successful reply stores its inverse.
     */
    boolean isCollect;
    /**
     * Makes the video dialog take its maximum from the first progress event only.
     */
    boolean isSetProgressMax;
    ProgressDialog progressDialog;
    /**
     * Row whose collect request is pending; read when flag 1 arrives.
     */
    int selPosition;
    /**
     * Row last shared; read when a share is confirmed and when flag 5 increments its count.
     */
    private int position;
    /**
     * Media type of the row last shared; decides how flags 2, 3 and 4 are handled.
     */
    private int matterType;
    /**
     * Index into attachList of the image now downloading.
     */
    private int phoneIndex;
    /**
     * Attachments of the image post being downloaded; its entries' isDownSucceed flags record each
     * result.
     */
    public List<MatterAttachBean> attachList;
    ProgressDialog phoneProgressDialog;

    /**
     * Receives presenter results: 1 collect done, 2 download saved (object is the file path), 3
     * download failed, 4 download progress, 5 share counted.
     */
    MyBaseView myBaseView = new MyBaseView() {
        @Override
        public void httpSucceed(int flag, Object object) {
            super.httpSucceed(flag, object);
            // The row is flipped locally rather than reloaded.
            if (flag == 1) {
                getItem(selPosition).setIsCollect(!isCollect);
                notifyItemChanged(selPosition);
            } else if (flag == 2) {
                String path = (String) object;
                Log.i("snn", path);
                // For images the entry is marked and the next download starts before the file is
                // added to the gallery; a gallery failure is only logged and leaves the entry
                // marked as succeeded.
                if (MatterAdapter.this.matterType == 1) {
                    Log.i("sun图片下载", (phoneIndex + 1) + "/" + attachList.size());
                    attachList.get(phoneIndex).isDownSucceed = true;
                    isPhoneDownState();
                    try {
                        MediaFileAddToPhoto.mediaAddToPhoto(MatterAdapter.this.activity, path, MediaFileAddToPhoto.IMAGE_TYPE);
                    } catch (Exception e) {
                        Log.i("MediaFileAddToPhoto", "添加到相册失败");
                    }
                } else if (MatterAdapter.this.matterType == 2) {
                    progressDialog.dismiss();
                    /** 添加多媒体到相册 **/
                    try {
                        MediaFileAddToPhoto.mediaAddToPhoto(MatterAdapter.this.activity, path, MediaFileAddToPhoto.VIDEO_TYPE);
                    } catch (Exception e) {
                        Log.i("MediaFileAddToPhoto", "添加到相册失败");
                    }
                    // After a video is saved the share dialog opens, the same end point as the
                    // text and image paths.
                    showShareDialog();
                }
            } else if (flag == 3) {
                // A failed image still advances the batch, so one bad file does not stop the rest.
                if (MatterAdapter.this.matterType == 1) {
                    attachList.get(phoneIndex).isDownSucceed = false;
                    isPhoneDownState();
                } else if (MatterAdapter.this.matterType == 2) {
                    ToastUtil.showToast(MatterAdapter.this.context, "下载失败");
                    progressDialog.dismiss();
                }
            } else if (flag == 4) {
                // Only videos show byte progress; for images the bar counts files instead.
                DownloadStatus downloadStatus = (DownloadStatus) object;
                if (MatterAdapter.this.matterType == 2) {
                    // E.g. a first event with total 5,000,000 sets max to 5,000,000; later events
                    // only move the progress, which is cast to int too.
                    if (!isSetProgressMax) {
                        isSetProgressMax = true;
                        progressDialog.setMax((int) downloadStatus.getTotalSize());
                    }
                    progressDialog.setProgress((int) downloadStatus.getDownloadSize());
                    progressDialog.setProgressNumberFormat(downloadStatus.getFormatStatusString());
                }
            } else if (flag == 5) {
                // The server has recorded a share, so the local count of the shared row goes up.
                setViewShareSucceed();
            }
        }
    };

    /**
     * Cancels a download still running, so it reports nothing once the list's screen is gone.
     */
    public void onDestroy() {
        presenter.onUnsubscribe();
    }

    /**
     * Increments the stored share count of the row at position and redraws just that row.
     */
    public void setViewShareSucceed() {
        MatterItemBean matterItemBean = getItem(position);
        matterItemBean.setShareNumAdd();
        notifyItemChanged(position);
    }

    public MatterAdapter(Activity activity, List<MatterItemBean> mData) {
        // The four layouts are given in the order of media types 0 to 3, the value getItemViewType
        // returns.
        super(activity, mData, R.layout.item_matter_text, R.layout.item_matter_img, R.layout.item_matter_video, R.layout.item_matter_article);
        this.activity = activity;
        // The presenter reports every result to myBaseView above.
        presenter = new MatterPresenter(myBaseView);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getMediaType();
    }

    @Override
    public void onBindView(RecyclerHolder holder, final MatterItemBean bean, final int position) {
        ImageView imgPic = holder.getImageView(R.id.img_pic);
        TextView tvTitle = holder.getTextView(R.id.tv_title);
        TextView tvContent = holder.getTextView(R.id.tv_content);
        TextView tvSeeALl = holder.getTextView(R.id.tv_seeALl);
        TextView tvTime = holder.getTextView(R.id.tv_time);
        TextView tvShare = holder.getTextView(R.id.tv_share);
        TextView tvCollect = holder.getTextView(R.id.tv_collect);
        // A userId of "-1" gets the fixed platform picture instead of a loaded avatar.
        if (StringUtil.sameStr("-1", bean.userId)) {
            imgPic.setImageResource(R.mipmap.img_platform_pic);
        } else PicassoUtil.showNoneImage(context, bean.userHeadUrl, imgPic, R.drawable.ico_default_image);
        tvTitle.setText(bean.userName);
        // Content is rendered as HTML, not plain text.
        tvContent.setText(Html.fromHtml(bean.content));
        tvShare.setText(bean.getShareNum());
        // Visibility is set both ways because recycled views keep the state of their last bind.
        if (StringUtil.isEmpty(bean.addTime)) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtil.timeFormat(bean.addTime));
        }
        if (bean.getIsCollect()) {
            tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_matter_collect_on, 0, 0, 0);
        } else {
            tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_matter_collect, 0, 0, 0);
        }

        // Both listeners capture the position of this bind.
        tvCollect.setOnClickListener(v -> matterCollect(position));

        tvShare.setOnClickListener(v -> shareMatter(position));

        switch (bean.getMediaType()) {
            case 0:
                break;
            case 1://图片
                List<String> list = new ArrayList<>();
                List<String> oList = new ArrayList<>();
                // Thumbnail and detail URLs are added in step, so index i in both lists names the
                // same attachment.
                for (MatterAttachBean matterAttachBean : bean.attachList) {
                    list.add(matterAttachBean.fileUrl);
                    oList.add(matterAttachBean.detailUrl);
                }
                NineGridTestLayout layout = (NineGridTestLayout) holder.getView(R.id.layout_nine_grid);
                layout.setIsShowAll(false);
                layout.setSpacing(5f);
                layout.setUrlList(list);
                layout.setDetailsUrlList(oList);
                break;
            case 2://视频
                ImageView imgCover = holder.getImageView(R.id.img_cover);
                // Without an attachment the cover's click listener is cleared, so a recycled view
                // does not keep one from an earlier bind.
                if (bean.attachList.size() == 0) {
                    imgCover.setImageResource(R.drawable.ico_default_image);
                    imgCover.setOnClickListener(null);
                } else {
                    MatterAttachBean matterAttachBean = bean.attachList.get(0);
                    PicassoUtil.showNoneImage(context, matterAttachBean.coverFileUrl, imgCover, R.drawable.ico_default_image);
                    // Opens the video URL in an outside app, with a MIME type guessed from the
                    // URL's file extension.
                    imgCover.setOnClickListener(v -> {
                        String url = matterAttachBean.fileUrl;
                        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(url), mimeType);
                        context.startActivity(intent);
                    });
                }
                break;
            case 3://文章
                ImageView imgIcon = holder.getImageView(R.id.img_article_icon);
                TextView tvTitle_ = holder.getTextView(R.id.tv_article_title);
                PicassoUtil.showNoneImage(context, bean.fileUrl, imgIcon, R.mipmap.ic_launcher);
                tvTitle_.setText(Html.fromHtml(bean.title));
                // The icon view is kept on the bean so an article share can later take its loaded
                // bitmap as the share thumbnail.
                bean.img = imgIcon;
                holder.getView(R.id.ll_article).setOnClickListener(v -> ZpJumpUtil.getInstance().startWebActivity(context, bean.articleUrl, bean.title));
                break;
            default:
                // An unknown media type puts a fixed label in the time field.
                tvTime.setText("其他");
                break;
        }
    }

    /**
     * Records the row and its current state, then asks the server for the opposite; the local flip
     * waits for flag 1.
     */
    public void matterCollect(int position) {
        this.selPosition = position;
        MatterItemBean matterItemBean = getItem(position);
        isCollect = matterItemBean.getIsCollect();
        presenter.httpMatterCollect(matterItemBean.id, !isCollect);
    }

    /**
     * Copies the post text to the clipboard for every type, then starts the type's own share path.
     */
    public void shareMatter(int position) {
        this.position = position;
        MatterItemBean matterItemBean = getItem(position);
        BaseUtil.clipboard(context, matterItemBean.content);
        this.matterType = matterItemBean.getMediaType();
        switch (matterItemBean.getMediaType()) {
            case 0:
                showShareDialog();
                break;
            case 1:
                attachList = matterItemBean.attachList;
                if (matterItemBean.attachList.size() == 0) {
                    ToastUtil.showToast(context, "没有需要下载的图片");
                } else {
                    new HintDialog(context) {
                        @Override
                        public void onRightBtn(int flag) {
                            super.onRightBtn(flag);
                            // Downloads start only after the user confirms and storage permission
                            // is granted; the progress dialog is sized to the image count and the
                            // batch starts at index 0.
                            PermissionUtils.applyPermission(MatterAdapter.this.activity, granted -> {
                                if (granted) {
                                    initPhoneProgressDialog(attachList.size());
                                    sharePhone(0);
                                } else {
                                    PermissionUtils.showPermissionFailedDialog(MatterAdapter.this.context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                    }.setTitleAndMessage("温馨提示", "是否将图片下载到手机文件夹").show();
                }
                break;
            case 2:
                if (matterItemBean.attachList.size() == 0) {
                    ToastUtil.showToast(context, "视频不存在");
                } else {
                    // Only the first attachment of a video post is used.
                    MatterAttachBean matterAttachBean = matterItemBean.attachList.get(0);
                    if (StringUtil.isEmpty(matterAttachBean.fileUrl)) {
                        ToastUtil.showToast(context, "视频素材地址错误");
                    } else {
                        new HintDialog(context) {
                            @Override
                            public void onRightBtn(int flag) {
                                super.onRightBtn(flag);
                                shareVideo(matterAttachBean.fileUrl);
                            }
                        }.setTitleAndMessage("温馨提示", "是否将视频下载到手机文件夹").show();
                    }
                }
                break;
            case 3:
                // Articles are counted as shared at once, without the share dialog.
                presenter.shareMediaNum(matterItemBean.id);
                Bitmap bitmap;
                // A null drawable or one that is not a BitmapDrawable throws here and falls back
                // to the launcher icon.
                try {
                    bitmap = ((BitmapDrawable) matterItemBean.img.getDrawable()).getBitmap();
                } catch (Exception e) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                }
                ShareUtils.shareWeb(context, matterItemBean.articleUrl, "", matterItemBean.title, 1, bitmap);
                break;
        }
    }

    /**
     * Sends the share count request only when the user taps share in the dialog, for the row
     * stored in position.
     */
    public void showShareDialog() {
        new MatterShareDialog(context) {
            @Override
            public void tvShare() {
                super.tvShare();
                MatterItemBean matterItemBean = getItem(position);
                presenter.shareMediaNum(matterItemBean.id);
            }
        }.show();
    }

    /**
     * Starts the download at phoneIndex; an entry with no detail URL is marked failed and skipped
     * by calling itself with the next index. E.g. 3 images with index 2 empty: sharePhone(2) marks
     * it and calls sharePhone(3), which closes the dialog. Images use the same presenter download
     * call as videos.
     */
    public void sharePhone(int phoneIndex) {
        this.phoneIndex = phoneIndex;
        if (phoneIndex < attachList.size()) {
            MatterAttachBean matterAttachBean = attachList.get(phoneIndex);
            if (StringUtil.isEmpty(matterAttachBean.detailUrl)) {
                attachList.get(phoneIndex).isDownSucceed = false;
                sharePhone(++this.phoneIndex);
            } else {
                presenter.downloadVideoToAlbum(matterAttachBean.detailUrl);
            }
        } else {
            // Reached when the last entries were all skipped for having no URL.
            phoneProgressDialog.dismiss();
            showShareDialog();
        }
    }

    /**
     * The download starts only once storage permission is granted.
     */
    public void shareVideo(String imgUrl) {
        //请求存储权限
        PermissionUtils.applyPermission(activity, granted -> {
            if (granted) {
                presenter.downloadVideoToAlbum(imgUrl);
                initProgressDialog();
            } else {
                PermissionUtils.showPermissionFailedDialog(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The maximum of 100 is a placeholder until the first progress event sets the real total;
     * resetting isSetProgressMax lets that happen again for each video.
     */
    public void initProgressDialog() {
        progressDialog = new ProgressDialog(context);// 创建ProgressDialog
        progressDialog.setMessage("正在下载视频"); //设置ProgressDialog的提示信息
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.setProgressNumberFormat("");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); //设置ProgressDialog的风格为长形对话框风格
        progressDialog.setProgressDrawable(context.getResources().getDrawable(R.drawable.load_msg_progress));
        isSetProgressMax = false;
        progressDialog.show();//显示ProgressDialog
    }

    /**
     * Progress here is measured in files, from 0 up to max images.
     */
    public void initPhoneProgressDialog(int max) {
        phoneProgressDialog = new ProgressDialog(context);// 创建ProgressDialog
        phoneProgressDialog.setMessage("正在下载图片"); //设置ProgressDialog的提示信息
        phoneProgressDialog.setMax(max);
        phoneProgressDialog.setProgress(0);
        phoneProgressDialog.setProgressNumberFormat("");
        phoneProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); //设置ProgressDialog的风格为长形对话框风格
        phoneProgressDialog.setProgressDrawable(context.getResources().getDrawable(R.drawable.load_msg_progress));
        isSetProgressMax = false;
        phoneProgressDialog.show();//显示ProgressDialog
    }

    /**
     * Runs after each image's outcome. It moves to the next index and either finishes or starts
     * that download. E.g. with 3 images, after image 0 the index is 1: progress becomes 1 and the
     * label "1/3", then image 1 starts. Reaching 3 closes the dialog, opens the share dialog and
     * logs each result.
     */
    public void isPhoneDownState() {
        phoneIndex++;
        if (phoneIndex == attachList.size()) {
            phoneProgressDialog.dismiss();
            showShareDialog();
            Log.i("sun图片下载", "下载结束");
            for (int i = 0; i < attachList.size(); i++) {
                Log.i("sun图片下载", "第" + (i + 1) + "张图片，下载" + (attachList.get(i).isDownSucceed ? "成功" : "失败"));
            }
        } else {
            phoneProgressDialog.setProgress(phoneIndex);
            phoneProgressDialog.setProgressNumberFormat(phoneIndex + "/" + attachList.size());
            sharePhone(phoneIndex);
        }
    }
}
