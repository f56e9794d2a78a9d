/*
 * Singleton that builds three Retrofit service proxies and hands them to the Home and User
 * repositories. init must run first, because until then the three service fields are null. The
 * repository getters only return the shared repository singletons.
 */
package com.wellemex.libdatarepository.manager;

import com.jalvivan.lib_net.core.RetrofitManager;
import com.wellemex.libdatarepository.api.HomeApiService;
import com.wellemex.libdatarepository.api.SystemApiService;
import com.wellemex.libdatarepository.api.UserApiService;
import com.wellemex.libdatarepository.repository.BaseRepository;
import com.wellemex.libdatarepository.repository.HomeRepository;
import com.wellemex.libdatarepository.repository.UserRepository;

import retrofit2.Retrofit;

@Deprecated
public class RepositoryManager {
    private UserApiService userService;
    private SystemApiService systemApiService;
    private HomeApiService homeApiService;

    private RepositoryManager repositoryManager;

    private RepositoryManager() {
    }

    public static RepositoryManager getInstance() {
        // The JVM initializes the nested holder class once, on first access, so every caller gets
        // the same instance.
        return RepositoryManagerSingleton.INSTANCE;
    }

    private static class RepositoryManagerSingleton {
        private static final RepositoryManager INSTANCE = new RepositoryManager();
    }

    public void init() {
        userService = createApiServices(UserApiService.class);
        homeApiService = createApiServices(HomeApiService.class);
        systemApiService = createApiServices(SystemApiService.class);
        // HomeRepository also receives userService on its own here, before the three-service call
        // below.
        HomeRepository.getInstance().initService(userService);
        initService(HomeRepository.getInstance());
        initService(UserRepository.getInstance());
    }

    public HomeRepository getHomeRepository() {
        return HomeRepository.getInstance();
    }

    public UserRepository getUserRepository() {
        return UserRepository.getInstance();
    }

    protected <T> T createApiServices(Class<T> clazz) {
        // Each call builds a new Retrofit from the builder that RetrofitManager supplies, then
        // creates a proxy for the given interface.
        return getRetrofitBuilder().build().create(clazz);
    }

    protected Retrofit.Builder getRetrofitBuilder() {
        return RetrofitManager.getInstance().getRetrofitBuilder();
    }

    private <T extends BaseRepository> void initService(T repository) {
        repository.initService(userService,
                homeApiService,
                systemApiService);
    }
}
