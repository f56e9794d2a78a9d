/*
 * Provides one shared RetrofitManager built through a nested holder class.
 */
package com.jalvivan.lib_net.core;

public class RetrofitManager extends BaseRetrofitBuildManager {
    private RetrofitManager() {
        // The builder is set up before any caller can reach the instance.
        init();
    }

    public static RetrofitManager getInstance() {
        if (BaseRetrofitBuildManagerInstance.INSTANCE == null) {
            BaseRetrofitBuildManagerInstance.INSTANCE = new RetrofitManager();
        }
        return BaseRetrofitBuildManagerInstance.INSTANCE;
    }

    private static class BaseRetrofitBuildManagerInstance {
        /**
         * Loading the holder class on first use runs this initializer once.
         */
        private static RetrofitManager INSTANCE = new RetrofitManager();

        private BaseRetrofitBuildManagerInstance() {
        }
    }
}
