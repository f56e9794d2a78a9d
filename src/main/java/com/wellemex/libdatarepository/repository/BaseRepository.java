/*
 * Gives subclasses the API services they call through, set by initService, and getNetMap to wrap
 * request fields in the envelope the backend reads.
 */
package com.wellemex.libdatarepository.repository;

import com.wellemex.libdatarepository.api.HomeApiService;
import com.wellemex.libdatarepository.api.SystemApiService;
import com.wellemex.libdatarepository.api.UserApiService;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the services that RepositoryManager hands to each repository.
 */
public abstract class BaseRepository {
    protected UserApiService userApiService;
    protected HomeApiService homeApiService;
    protected SystemApiService systemApiService;

    /**
     * Sets only the user service; the home and system services keep whatever they held, or stay
     * null if never set.
     */
    public void initService(UserApiService userApiService) {
        this.userApiService = userApiService;
    }

    public void initService(UserApiService userApiService, HomeApiService homeApiService,
                            SystemApiService systemApiService) {
        this.userApiService = userApiService;
        this.homeApiService = homeApiService;
        this.systemApiService = systemApiService;
    }

    /**
     * Wraps the fields as the backend expects a request body: {"param": {...}}.
     */
    protected Map<String, Object> getNetMap(Map<String, Object> bodyParams) {
        Map<String, Object> netMap = new HashMap<>();
        // For example, {phone: x} becomes {param: {phone: x}}, and a fresh outer map is built on
        // each call.
        netMap.put("param", bodyParams);
        return netMap;
    }
}
