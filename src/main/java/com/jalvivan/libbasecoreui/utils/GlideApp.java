package com.jalvivan.libbasecoreui.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The app's entry to Glide: a request manager for an activity, a view or a context.
 */
public final class GlideApp {
    private GlideApp() {
    }

    /**
     * The requests follow the context's lifetime: an Activity ties them to that screen, the
     * application context to the whole app.
     */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(View view) {
        // Ties the requests to the fragment or activity that holds the view.
        return Glide.with(view);
    }
}
