/*
 * Serves the material library. It loads category levels, pages through material items by filters
 * or keyword, toggles favourites, counts shares, downloads a video into the app directory and
 * copies local files into a Pictures folder. Network results reach the view through httpSucceed
 * and httpSucceedList under numeric codes, and the download uses that same channel for progress,
 * completion and failure. The running download is kept in its own field rather than through
 * addSubscription, so starting a new download or calling onUnsubscribe cancels it.
 */
package com.valbevik.xdy.agency.presenter;

import android.content.Context;
import android.util.Log;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.bean.MatterClassifyBean;
import com.valbevik.xdy.agency.bean.MatterItemBean;
import com.valbevik.xdy.agency.ui.XDYApplication;
import com.valbevik.xdy.agency.util.file.FileParentPath;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zlc.season.rxdownload.DownloadStatus;
import zlc.season.rxdownload.RxDownload;

public class MatterPresenter extends FxtxPresenter {
    public MatterPresenter(OnBaseView baseView) {
        super(baseView);
    }

    /**
     * 新素材分类
     */
    public void httpGetCategory(String parentId,int type){
        addSubscription(apiService.httpGetCategory(parentId), new FxSubscriber<BaseList<MatterClassifyBean>>(baseView,type) {
            @Override
            public void onSuccess(BaseList<MatterClassifyBean> model) {
                // The type handed to the subscriber comes back as object and picks the result
                // code: level 1 maps to 11, 2 to 12 and 3 to 13, and any other type produces no
                // callback.
                int t=(int) object;
                if(t==1) baseView.httpSucceedList(11,model.list,model.isLastPage);
                else if (t==2) baseView.httpSucceedList(12,model.list,model.isLastPage);
                else if (t==3) baseView.httpSucceedList(13,model.list,model.isLastPage);
            }
        });
    }

    /*
     * 素材  素材三种类型拼在String 里  若多种以，隔开
     */
    public void httpGetMaterList (String categoryIdThree,int pageNum,String sortType,String mediaTypes){
        // Category search: empty strings fill the first two category levels and the keyword.
        httpGetMaterList("","",categoryIdThree,pageNum,sortType,mediaTypes,"");
    }
    /*
     * 全局素材搜索
     */
    public void httpGetMaterList (int pageNum ,String searchKeyWord){
        httpGetMaterList("","","",pageNum,"","",searchKeyWord);
    }

    public void httpGetMaterList (String categoryIdOne,String categoryIdTwo,String categoryIdThree,int pageNum,String sortType,String mediaTypes,String searchKeyWord){
        // Pages hold a fixed 15 items, and results are reported under code 10 with the server's
        // last-page flag.
        addSubscription(apiService.httpGetMaterList(userId,categoryIdOne,categoryIdTwo,categoryIdThree,pageNum, 15,sortType,mediaTypes,searchKeyWord), new FxSubscriber<BaseList<MatterItemBean>>(baseView) {
            @Override
            public void onSuccess(BaseList<MatterItemBean> model) {
                baseView.httpSucceedList(10,model.list,model.isLastPage);
            }
        });
    }

    /*
     * 素材收藏/取消收藏
     */
    public void httpMatterCollect (String mediaId ,boolean isCollect){
        // The flag is sent as "1" to collect and "0" to remove.
        addSubscription(apiService.httpMatterCollect(userId,mediaId,isCollect?"1":"0"), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.httpSucceed(1,model.msg);
            }
            @Override
            public void onFailure(String msg) {
                baseView.requestError(1,msg);
            }
        });
    }

    /**
     * 素材分享
     */
    public void shareMediaNum(String mediaId){
        addSubscription(apiService.shareMediaNum(mediaId), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.httpSucceed(5,model.msg);
            }
            @Override
            public void onFailure(String msg) {
                baseView.requestError(1,msg);
            }
        });
    }


    /**
     * Holds only the latest download, so starting a second download cancels the earlier one.
     */
    private Subscription subscribe;

    @Override
    public void onUnsubscribe() {
        // The download is held apart from the other requests, so it is cancelled with them.
        if (subscribe != null) subscribe.unsubscribe();
        super.onUnsubscribe();
    }

    /**
     * 下载视频到相册
     */
    public void downloadVideoToAlbum(final String url){
        // The text after the last slash becomes the file name, so a URL ending in /media/clip.mp4
        // gives clip.mp4. Because split drops trailing empty parts, a URL ending in a slash yields
        // the segment before it, and a URL without any slash is used whole.
        String[] s2 = url.split("/");
        final String fileName = s2[s2.length-1];// 文件名
        Log.i("snn", "文件名称："+fileName);
        FileParentPath.createFile(XDYApplication.dirPath+".cache/"); // 创建文件夹
        if (subscribe != null) subscribe.unsubscribe();
        // The download runs on the IO scheduler and its callbacks arrive on the Android main
        // thread, so the view can be updated directly. Progress goes out as code 4, completion as
        // code 2 with the saved file's path, and failure as code 3 with null.
        subscribe = RxDownload.getInstance()
                .maxRetryCount(3) // 最大尝试次数
                .download(url, fileName, XDYApplication.dirPath) // 需要下载的地址
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DownloadStatus>() {
                    @Override
                    public void onCompleted() {
                        Log.i("snn", "下载完成");
                        baseView.httpSucceed(2,XDYApplication.dirPath+fileName);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("snn", "下载失败");
                        baseView.httpSucceed(3,null);
                    }

                    @Override
                    public void onNext(final DownloadStatus status) {
                        baseView.httpSucceed(4,status);
                    }

                });
    }

    /**
     * 本地文件复制到相册
     * @param context
     * @param fileUrl
     */
    public void saveFileToGallery(Context context,String fileUrl){
        // Makes sure the Pictures folder exists before copying. A null fileUrl gives an empty
        // name, and copyFile then returns false because building a File from null throws inside
        // its try block.
        String fileDir = XDYApplication.dirPath+"Pictures/"; // 创建文件夹
        FileParentPath.createFile(fileDir);
        // copyFile expects a full target path, not just the directory
        String fileName = fileUrl == null ? "" : new File(fileUrl).getName();
        copyFile(fileUrl,fileDir+fileName);

    }
    /**
     * 复制单个文件
     * @param oldPath$Name String 原文件路径+文件名 如：data/user/0/com.test/files/abc.txt
     * @param newPath$Name String 复制后路径+文件名 如：data/user/0/com.test/cache/abc.txt
     * @return <code>true</code> if and only if the file was copied;
     * <code>false</code> otherwise
     */
    public boolean copyFile(String oldPath$Name, String newPath$Name) {
        try {
            File oldFile = new File(oldPath$Name);
            // Each failed precondition is logged and returns false before any stream is opened:
            // the source is missing, is not a regular file, or cannot be read.
            if (!oldFile.exists()) {
                Log.e("--Method--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Log.e("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }

            FileInputStream fileInputStream = new FileInputStream(oldPath$Name);    //读入原文件
            FileOutputStream fileOutputStream = null;
            try {
                // Opening the target truncates any existing file of that name; if its folder does
                // not exist this throws and the method returns false.
                fileOutputStream = new FileOutputStream(newPath$Name);
                byte[] buffer = new byte[1024];
                int byteRead;
                // Copies in 1024-byte chunks until read returns -1. Only the bytes actually read
                // are written, so a final short chunk of 300 bytes adds 300 bytes, not 1024.
                while ((byteRead = fileInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, byteRead);
                }
                fileOutputStream.flush();
            } finally {
                // Streams are closed whether the copy succeeds or throws.
                try {
                    fileInputStream.close();
                } finally {
                    // The nested finally closes the output even if closing the input throws.
                    if (fileOutputStream != null) fileOutputStream.close();
                }
            }
            return true;
        } catch (Exception e) {
            // Any IO error while copying or closing ends up here and is reported as false.
            e.printStackTrace();
            return false;
        }
    }
}
