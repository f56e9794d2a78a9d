/*
 * Declares the HTTP endpoints as a Retrofit interface: each method's annotation gives the verb and
 * a path resolved against the Retrofit instance's base URL, a @Body map is serialized as the
 * request body, and @Path values fill the braces in the path. Each call returns an
 * AndroidObservable typed with the expected response, which is a bean, a list of beans, a String
 * or an untyped Object.
 */
package com.wellemex.libdatarepository.api;

import com.jalvivan.lib_net.observer.AndroidObservable;
import com.wellemex.libdatarepository.bean.AdListBean;
import com.wellemex.libdatarepository.bean.AppVersionBean;
import com.wellemex.libdatarepository.bean.CommonResBean;
import com.wellemex.libdatarepository.bean.GoodsBean;
import com.wellemex.libdatarepository.bean.OrderBean;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface CommonApiService {

    @POST("feedback/")
    AndroidObservable<Object> submitFeedback(@Body Map<String, Object> bodyParams);

    @POST("user/accountlogin")
    AndroidObservable<String> getAccountLogin(@Body Map<String, Object> bodyParams);

    @POST("user/login")
    AndroidObservable<String> getUserLogin(@Body Map<String, Object> bodyParams);

    @POST("app-v/check")
    AndroidObservable<AppVersionBean> getAppConfig(@Body Map<String, Object> bodyParams);
    
    @GET("user/me/")
    AndroidObservable<UserInfoBean> getUserInfo();

    @GET("member-level/list")
    AndroidObservable<List<GoodsBean>> getMemberList();

    @POST("res-ext/list")
    AndroidObservable<List<CommonResBean>> getCommonResList(@Body Map<String, Object> bodyParams);

    @POST("category/list")
    AndroidObservable<List<CommonResBean>> getCommonTabList(@Body Map<String, Object> bodyParams);

    /**
     * Sent as a POST, yet it carries no request body.
     */
    @POST("app-ad/list")
    AndroidObservable<List<AdListBean>> getAdList();

    @PUT("user/phone/pwd/")
    AndroidObservable<Object> resetPassword(@Body Map<String, Object> bodyParams);

    /**
     * The id is substituted into the URL, so this request carries no body.
     */
    @DELETE("user/{id}")
    AndroidObservable<String> cancelAccount(@Path("id") String id);

    /**
     * The phone number goes into the URL path rather than into a body map.
     */
    @POST("user/{phone}")
    AndroidObservable<Object> getSMSCode(@Path("phone") String phone);

    @POST("user/register")
    AndroidObservable<Object> userRegister(@Body Map<String, Object> bodyParams);

    @PUT("user/phone/account/")
    AndroidObservable<Object> bindPhone(@Body Map<String, Object> bodyParams);

    @POST("order/")
    AndroidObservable<OrderBean> actionPay(@Body Map<String, Object> bodyParams);
}
