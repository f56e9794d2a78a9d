/*
 * Declares the Retrofit calls for accounts, app version, membership plans and orders, each
 * returning an AndroidObservable of the reply in the declared type. Most calls POST or PUT a
 * caller-built map as the body. The exceptions are getUserInfo and memberLevel, which are plain
 * GETs, getVCode, which carries the phone in the path, and collectionRes, which sends query
 * parameters only.
 */
package com.wellemex.libdatarepository.api;

import com.jalvivan.lib_net.observer.AndroidObservable;
import com.wellemex.libdatarepository.bean.AppVersionBean;
import com.wellemex.libdatarepository.bean.GoodsBean;
import com.wellemex.libdatarepository.bean.OrderBean;
import com.wellemex.libdatarepository.bean.ResExtBean;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The user endpoints as UserRepository calls them; the paths are those of CommonApiService.
 */
public interface UserApiService {

    @POST("user/login")
    AndroidObservable<String> getUserLogin(@Body Map<String, Object> bodyParams);

    @POST("app-v/check")
    AndroidObservable<AppVersionBean> getAppVersion(@Body Map<String, Object> bodyParams);

    @POST("res-ext/list")
    AndroidObservable<List<ResExtBean>> getResExtList(@Body Map<String, Object> bodyParams);

    @POST("feedback/")
    AndroidObservable<Object> getFeedback(@Body Map<String, Object> bodyParams);

    @POST("user/register")
    AndroidObservable<Object> register(@Body Map<String, Object> bodyParams);

    @GET("user/me/")
    AndroidObservable<UserInfoBean> getUserInfo();

    @POST("user/accountlogin")
    AndroidObservable<String> getPhoneLogin(@Body Map<String, Object> bodyParams);

    /**
     * The phone string replaces {phone} in the path, URL-encoded by Retrofit, and no body is sent.
     */
    @POST("user/{phone}")
    AndroidObservable<Object> getVCode(@Path("phone") String phone);

    @PUT("user/phone/pwd/")
    AndroidObservable<Object> findAccountBySms(@Body Map<String, Object> bodyParams);

    @HTTP(method = "DELETE", path = "user/", hasBody = true)
    AndroidObservable<Object> logoff(@Body Map<String, Object> bodyParams);

    @GET("member-level/list")
    AndroidObservable<List<GoodsBean>> memberLevel();

    @POST("order/")
    AndroidObservable<OrderBean> addPayOrder(@Body Map<String, Object> bodyParams);

    @PUT("user/phone/account/")
    AndroidObservable<Object> bindPhone(@Body Map<String, Object> bodyParams);

    /**
     * id and type go on the query string, and the POST itself has no body.
     */
    @POST("res-ext/collection")
    AndroidObservable<Object> collectionRes(@Query("id") String id, @Query("type") int type);
}
