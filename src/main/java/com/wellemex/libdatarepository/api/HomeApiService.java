/*
 * Declares the Retrofit calls behind the home screen. Each one POSTs the caller's map as the
 * request body and returns an AndroidObservable of the reply, parsed into the declared bean type.
 */
package com.wellemex.libdatarepository.api;

import com.jalvivan.lib_net.observer.AndroidObservable;
import com.wellemex.libdatarepository.bean.FunCoverBean;
import com.wellemex.libdatarepository.bean.FunctionEffectBean;
import com.wellemex.libdatarepository.bean.ResTabBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeApiService {

    /**
     * The body is sent as given: {imageUrl, type, and the effect's own fields}.
     */
    @POST("ai/effect")
    AndroidObservable<FunctionEffectBean> generateComicEffect(@Body Map<String, Object> bodyParams);

    /**
     * This is the same path as UserApiService.getResExtList, but here the reply is read as
     * FunCoverBean entries.
     */
    @POST("res-ext/list")
    AndroidObservable<List<FunCoverBean>> commonImgListRes(@Body Map<String, Object> bodyParams);

    @POST("category/list")
    AndroidObservable<List<ResTabBean>> commonTagListRes(@Body Map<String, Object> bodyParams);
}
