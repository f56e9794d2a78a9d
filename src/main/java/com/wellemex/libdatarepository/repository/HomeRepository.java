/*
 * Singleton front for the home API: each method sends the caller's body map to homeApiService
 * unchanged. It returns the resulting observable after binding it to the caller's LifecycleOwner
 * through with.
 */
package com.wellemex.libdatarepository.repository;

import androidx.lifecycle.LifecycleOwner;

import com.jalvivan.lib_net.observer.AndroidObservable;
import com.wellemex.libdatarepository.bean.FunCoverBean;
import com.wellemex.libdatarepository.bean.FunctionEffectBean;
import com.wellemex.libdatarepository.bean.ResTabBean;

import java.util.List;
import java.util.Map;

public class HomeRepository extends BaseRepository {
    private static volatile HomeRepository singleton = null;

    private HomeRepository() {
    }

    /**
     * Double-checked creation: the volatile field is tested once without the lock and again inside
     * it, so two threads that both saw null still create only one instance.
     */
    public static HomeRepository getInstance() {
        if (singleton == null) {
            synchronized (UserRepository.class) {
                if (singleton == null) {
                    singleton = new HomeRepository();
                }
            }
        }
        return singleton;
    }

    public AndroidObservable<FunctionEffectBean> generateComicEffect(LifecycleOwner owner,
                                                                     Map<String, Object> bodyParams) {
        // The body map goes through without getNetMap, unlike most map-based calls in
        // UserRepository.
        return homeApiService.generateComicEffect(bodyParams).with(owner);
    }

    public AndroidObservable<List<FunCoverBean>> commonImgRes(LifecycleOwner owner,
                                                                     Map<String, Object> bodyParams) {
        return homeApiService.commonImgListRes(bodyParams).with(owner);
    }

    public AndroidObservable<List<ResTabBean>> commonTagRes(LifecycleOwner owner,
                                                              Map<String, Object> bodyParams) {
        return homeApiService.commonTagListRes(bodyParams).with(owner);
    }

}
