package com.valbevik.xdy.agency.http;

import com.valbevik.xdy.agency.base.BeUploadImg;
import com.valbevik.xdy.agency.base.bean.BaseEntity;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * 文件、图片上传
 */
public interface FileApiSercvice {
    /**
     * 图片上传
     */
    @Multipart
    @POST("v1/file/pic.json")
    Observable<BaseEntity<BeUploadImg>> uploadfile(@Part MultipartBody.Part file);
}
