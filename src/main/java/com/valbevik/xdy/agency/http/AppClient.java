/*
 * Builds two lazily created, shared Retrofit instances on the base URL from AppInfo. The main one
 * serves getApiService and runs every request through an interceptor that signs POST calls with a
 * timestamp, client id, token and MD5 signature, and that stamps every call with a device
 * User-Agent and a version header. The upload one serves createFile; it has longer timeouts and no
 * interceptor, so uploads go out unsigned and without those headers. Each instance is built on its
 * first call and reused, and the base URL is read only then.
 */
package com.valbevik.xdy.agency.http;

import android.os.Build;

import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.util.MD5Util;
import com.valbevik.xdy.agency.util.StringUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 功能定义：retrofit2请求的客户端
 */
public class AppClient {
    /** 请求签名所用的密钥 */
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * Public and cached after the first build; setting it back to null makes the next retrofit()
     * call rebuild with the current URL.
     */
    public static Retrofit mRetrofit;

    public static Retrofit retrofit() {
        if (mRetrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The same 130-second limit applies to connect, read and write for every call through
            // this client.
            builder.connectTimeout(130, TimeUnit.SECONDS);
            builder.readTimeout(130, TimeUnit.SECONDS);
            builder.writeTimeout(130, TimeUnit.SECONDS);

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String s) {
                }
            });
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String meyhod = request.method();

                    Request build = null;
                    HttpUrl url = request.url();
                    RequestBody body = request.body();
                    if (meyhod.equals("POST")) {
                        // JSON POSTs keep their body and are signed in headers only: Fx-Sign is
                        // the MD5 of "Fx-Timestamp=" plus the same millisecond value sent in
                        // Fx-Timestamp, followed by SIGN_KEY.
                        if (StringUtil.sameStr("application/json", request.header("Accept"))) {
                            long timeMillis = System.currentTimeMillis();
                            build = request.newBuilder().addHeader("Fx-Timestamp", timeMillis + "").addHeader("Fx-Sign", MD5Util
                                    .getMD5("Fx-Timestamp=" + timeMillis + SIGN_KEY)).addHeader("applicationType","0")
                                    .addHeader("clientId", AppInfo.getCompanyId())
                                    .addHeader("Fx-Token", UserInfo.getInstance().getToken()).url(url).build();
                        } else {
                            FormBody.Builder bodyParam = new FormBody.Builder();
                            TreeMap<String, String> params = new TreeMap<>();
                            StringBuilder Sign = new StringBuilder();
                            // Only a FormBody contributes fields; any other POST body is dropped
                            // and replaced by a form that holds just the added fields.
                            if (body instanceof FormBody) {
                                for (int i = 0; i < ((FormBody) body).size(); i++) {
                                    String name = ((FormBody) body).encodedName(i);
                                    // Values are URL-decoded so the signature covers the raw text,
                                    // and empty values are left out of both the form and the
                                    // signature.
                                    String value = URLDecoder.decode(((FormBody) body).encodedValue(i), "utf-8");
                                    if (!StringUtil.isEmpty(value)) {
                                        params.put(name, value);
                                    }
                                }
                            }
                            // The TreeMap keeps keys in natural String order, with uppercase
                            // before lowercase: a form with page=1, an empty name and no token
                            // signs "Fx-Timestamp=T&clientId=C&page=1" plus SIGN_KEY, where T is
                            // the timestamp and C the company id.
                            params.put("Fx-Timestamp", System.currentTimeMillis() + "");
                            params.put("clientId", AppInfo.getCompanyId());
                            if (!StringUtil.isEmpty(UserInfo.getInstance().getToken()))
                                params.put("Fx-Token", UserInfo.getInstance().getToken());
                            for (Map.Entry<String, String> entry : params.entrySet()) {
                                // Each value is encoded again for the outgoing form, while the
                                // signature string uses the decoded value.
                                String valueUrlEncode = URLEncoder.encode(entry.getValue().toString(), "utf-8");
                                bodyParam.addEncoded(entry.getKey().toString(), valueUrlEncode);
                                if (Sign.toString().length() == 0)
                                    Sign.append(entry.getKey().toString() + "=" + entry.getValue().toString());
                                else {
                                    Sign.append("&" + entry.getKey().toString() + "=" + entry.getValue().toString());
                                }
                            }
                            // The sign field is added after the loop, so it is not itself part of
                            // the signed string.
                            bodyParam.addEncoded("sign", MD5Util.getMD5(Sign.toString() + SIGN_KEY));
                            build = request.newBuilder().url(url).method("POST", bodyParam.build()).build();
                        }
                    } else {
                        // Non-POST requests keep their URL, headers and body, apart from the two
                        // headers added below.
                        build = request;
                    }

                    String userAgent = Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.RELEASE;
                    // header replaces any existing User-Agent, while addHeader appends a version
                    // value next to any already present.
                    Response response = chain.proceed(build.newBuilder()
                            .header("User-Agent", userAgent)
                            .addHeader("version", String.valueOf(19))
                            .build());
                    return response;
                }

            });
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            builder.addInterceptor(logging);
            // In the builder below, converter factories are tried in order, so the scalar
            // converters handle String and primitive types before Gson takes the rest.
            OkHttpClient client = builder.build();
            //获取retrofit的实例
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(AppInfo.getUrl())  //设置请求的url
                    .addConverterFactory(ScalarsConverterFactory.create()) //基本类型的转换工厂
                    .addConverterFactory(GsonConverterFactory.create())    //设置Json转换工厂
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//设置RxJava call
                    .client(client)
                    .build();
        }
        return mRetrofit;
    }



    public static ApiService getApiService() {
        Retrofit retrofit = retrofit();//获取retrofit实例
        // Retrofit.create builds a new service proxy on each call; only the Retrofit instance
        // behind it is shared.
        return retrofit.create(ApiService.class);    //传入网络请求的service类
    }
/***文件上传*/
    public static FileApiSercvice createFile() {
        Retrofit retrofit = createFileRetrofit();//获取retrofit实例
        return retrofit.create(FileApiSercvice.class);    //传入网络请求的service类
    }
    public static Retrofit mRetrofitFile;
    public static Retrofit createFileRetrofit() {
        if (mRetrofitFile == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Upload calls get a 150-second limit for each phase.
            builder.connectTimeout(150, TimeUnit.SECONDS);
            builder.readTimeout(150, TimeUnit.SECONDS);
            builder.writeTimeout(150, TimeUnit.SECONDS);

            OkHttpClient client = builder.build();
            mRetrofitFile = new Retrofit.Builder()
                    .baseUrl(AppInfo.getUrl())  //设置请求的url
                    .addConverterFactory(ScalarsConverterFactory.create()) //基本类型的转换工厂
                    .addConverterFactory(GsonConverterFactory.create())    //设置Json转换工厂
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//设置RxJava call
                    .client(client)
                    .build();
        }
        return mRetrofitFile;
    }

}
