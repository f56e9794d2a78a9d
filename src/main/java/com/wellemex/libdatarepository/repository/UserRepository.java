/*
 * Singleton front for the user API. Most methods pass the caller's body map through getNetMap and
 * then hand the result to userApiService. getResExtList, and the methods that take no map or only
 * plain arguments (getUserInfo, getVCode, memberLevel, collectionRes), call the service directly.
 * Every method binds the service's observable to the given LifecycleOwner with with and returns
 * it.
 */
package com.wellemex.libdatarepository.repository;

import androidx.lifecycle.LifecycleOwner;

import com.jalvivan.lib_net.observer.AndroidObservable;
import com.wellemex.libdatarepository.bean.AppVersionBean;
import com.wellemex.libdatarepository.bean.GoodsBean;
import com.wellemex.libdatarepository.bean.OrderBean;
import com.wellemex.libdatarepository.bean.ResExtBean;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserRepository extends BaseRepository {

    private static volatile UserRepository singleton = null;

    private UserRepository() {
    }

    /**
     * Double-checked creation on a volatile field: the second null test inside the lock means two
     * threads that both passed the first test still build only one instance.
     */
    public static UserRepository getInstance() {
        if (singleton == null) {
            synchronized (UserRepository.class) {
                if (singleton == null) {
                    singleton = new UserRepository();
                }
            }
        }
        return singleton;
    }

    public AndroidObservable<String> getUserLogin(LifecycleOwner owner,
                                                  Map<String, Object> bodyParams) {
        Map<String, Object> netMap = getNetMap(bodyParams);
        return userApiService.getUserLogin(netMap).with(owner);
    }

    public AndroidObservable<AppVersionBean> getAppVersion(LifecycleOwner owner, String appId, String currentV, String channel) {
        // Builds the request body from the three arguments, each stored under its own key (appId,
        // currentV, channel). It then passes the body through getNetMap like the other map-based
        // calls.
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("appId", appId);
        bodyParams.put("currentV", currentV);
        bodyParams.put("channel", channel);
        Map<String, Object> netMap = getNetMap(bodyParams);
        return userApiService.getAppVersion(netMap).with(owner);
    }

    public AndroidObservable<List<ResExtBean>> getResExtList(LifecycleOwner owner,
                                                             Map<String, Object> bodyParams) {
        // Unlike its neighbours, this method sends the map as given, without getNetMap.
        return userApiService.getResExtList(bodyParams).with(owner);
    }

    public AndroidObservable<Object> getFeedback(LifecycleOwner owner,
                                                 Map<String, Object> bodyParams) {
        Map<String, Object> netMap = getNetMap(bodyParams);
        return userApiService.getFeedback(netMap).with(owner);
    }

    public AndroidObservable<Object> register(LifecycleOwner owner,
                                              Map<String, Object> bodyParams) {
        Map<String, Object> netMap = getNetMap(bodyParams);
        return userApiService.register(netMap).with(owner);
    }

    public AndroidObservable<UserInfoBean> getUserInfo(LifecycleOwner owner) {
        // Only the owner is passed, so no body map is built.
        return userApiService.getUserInfo().with(owner);
    }

    public AndroidObservable<String> getPhoneLogin(LifecycleOwner owner,
                                                  Map<String, Object> bodyParams) {
        Map<String, Object> netMap = getNetMap(bodyParams);
        return userApiService.getPhoneLogin(netMap).with(owner);
    }

    public AndroidObservable<Object> getVCode(LifecycleOwner owner,
                                                   String phone) {
        // The phone string is passed straight to the service, with no body map.
        return userApiService.getVCode(phone).with(owner);
    }

    public AndroidObservable<Object> findAccountBySms(LifecycleOwner owner,
                                              Map<String, Object> bodyParams) {
        Map<String, Object> netMap = getNetMap(bodyParams);
        return userApiService.findAccountBySms(netMap).with(owner);
    }

    /**
     * Takes a body map, whereas CommonApiService's cancelAccount takes only an id in the path.
     */
    public AndroidObservable<Object> logoff(LifecycleOwner owner, Map<String, Object> bodyParams) {
        Map<String, Object> netMap = getNetMap(bodyParams);
        return userApiService.logoff(netMap).with(owner);
    }

    public AndroidObservable<List<GoodsBean>> memberLevel(LifecycleOwner owner) {
        // Only the owner is passed, so no body map is built here either.
        return userApiService.memberLevel().with(owner);
    }

    public AndroidObservable<OrderBean> addPayOrder(LifecycleOwner owner, Map<String, Object> bodyParams) {
        Map<String, Object> netMap = getNetMap(bodyParams);
        return userApiService.addPayOrder(netMap).with(owner);
    }

    public AndroidObservable<Object> bindPhone(LifecycleOwner owner, Map<String, Object> bodyParams) {
        Map<String, Object> netMap = getNetMap(bodyParams);
        return userApiService.bindPhone(netMap).with(owner);
    }

    public AndroidObservable<Object> collectionRes(LifecycleOwner owner, String id, int type) {
        // Both id and type go to the service as separate arguments, not wrapped in a map.
        return userApiService.collectionRes(id, type).with(owner);
    }
}
