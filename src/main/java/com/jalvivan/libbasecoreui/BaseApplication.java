package com.jalvivan.libbasecoreui;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.jalvivan.lib_net.core.BaseRetrofitManager;
import com.jalvivan.libbasecoreui.constants.AppConfigInfo;
import com.jalvivan.libbasecoreui.constants.ConfigConstants;
import com.jalvivan.libbasecoreui.constants.ConstantKt;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;
import com.wellemex.libdatarepository.manager.RepositoryManager;

import java.util.Collections;

/**
 * The app's Application: keeps the instance and sets up, at start, what works before the
 * privacy consent (initNormalSdk) and, once it is given, the third-party SDKs (initThirdSdk).
 */
public class BaseApplication extends Application {
    private static BaseApplication application;

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any set-up, so getApplication already works inside it.
        application = this;
        initNormalSdk();
        // A start at another entry than LauncherActivity (the feature home, or a screen brought
        // back after the process ended) relies on the consent given on an earlier start.
        if (MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), false)) {
            initThirdSdk();
        }
    }

    /**
     * The key-value store, Fresco, and Retrofit pointed at the backend-URL setting (a system
     * property of the same name, set by tests, takes its place), sending the
     * login token with every request.
     */
    public void initNormalSdk() {
        // Runs first, because Utils.getApp and the store used below depend on it.
        Utils.init(this);
        // Java-heap buffers and Java decoders: Fresco's native libraries are not loaded here.
        ImagePipelineConfig.Builder imageConfig = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        imageConfig.experiment().setNativeCodeDisabled(true);
        // false: Fresco loads no native code, which matches the config above.
        Fresco.initialize(this, imageConfig.build(), null, false);
        // The debug flag is passed as 1 or 0. The token lambda runs for every request, so a login
        // or logout needs no re-init, and a null token is left out.
        BaseRetrofitManager.initRetrofit(System.getProperty("backend_url", getString(R.string.backend_url)), appIsDebug() ? 1 : 0,
                () -> Collections.singletonMap(ConstantKt.TOKEN, UserInfoUtils.getInstance().getToken()));
        RepositoryManager.getInstance().init();
    }

    /** No SDK of the base library needs set-up after the consent; subclasses add theirs. */
    public void initThirdSdk() {
    }

    /**
     * Read during initNormalSdk, so a subclass must fill AppConfigInfo before super.onCreate.
     */
    public boolean appIsDebug() {
        return AppConfigInfo.APP_DEBUG;
    }

    public String getChannel() {
        return AppConfigInfo.CHANNEL;
    }
}
