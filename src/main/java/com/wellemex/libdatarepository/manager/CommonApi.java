package com.wellemex.libdatarepository.manager;

import com.jalvivan.lib_net.core.RetrofitManager;
import com.wellemex.libdatarepository.api.CommonApiService;

/**
 * Gives the CommonApiService built from RetrofitManager's builder, at the base url that
 * initRetrofit set last.
 */
public class CommonApi {

    /**
     * Each call builds a new Retrofit and service proxy, so a later base url change shows up.
     */
    public static CommonApiService instance() {
        return RetrofitManager.getInstance().getRetrofitBuilder().build().create(CommonApiService.class);
    }
}
