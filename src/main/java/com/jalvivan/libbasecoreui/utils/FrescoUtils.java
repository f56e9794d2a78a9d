/*
 * Every rounded variant first goes through round, which resets the view's placeholder, corner
 * radius and scale type. It then sets a URI or, for a plain colour, a placeholder with no
 * controller. The hierarchy belongs to the view and keeps these settings, so showBasicPic and
 * showLocalPic keep whatever rounding and scale an earlier call left on that view.
 */
package com.jalvivan.libbasecoreui.utils;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

/**
 * Shows images in Fresco's SimpleDraweeView: from a URL, a resource, a local file or a plain
 * colour, with or without rounded corners (radius in pixels).
 */
public class FrescoUtils {

    public static void showBasicPic(String url, SimpleDraweeView view) {
        view.setImageURI(url);
    }

    public static void showLocalPic(String path, SimpleDraweeView view) {
        view.setImageURI(Uri.fromFile(new File(path)));
    }

    public static void showfilletPic(String url, SimpleDraweeView view, float radius) {
        round(view, radius, ScalingUtils.ScaleType.CENTER_CROP);
        view.setImageURI(url);
    }

    /**
     * The int radius widens to float when passed to round.
     */
    public static void showfilletPic(Integer resId, SimpleDraweeView view, int radius) {
        round(view, radius, ScalingUtils.ScaleType.CENTER_CROP);
        view.setImageURI(UriUtil.getUriForResourceId(resId));
    }

    public static void showFilletPicOfCenterInside(String url, SimpleDraweeView view, int radius) {
        round(view, radius, ScalingUtils.ScaleType.CENTER_INSIDE);
        view.setImageURI(url);
    }

    /** Fills the view with the colour (an ARGB value) and shows no image. */
    public static void showColor(Integer color, SimpleDraweeView view, int radius) {
        round(view, radius, ScalingUtils.ScaleType.CENTER_CROP);
        view.getHierarchy().setPlaceholderImage(new ColorDrawable(color));
        // With no controller, no image loads and only the coloured placeholder shows, shaped by
        // the rounding set just above.
        view.setController(null);
    }

    private static void round(SimpleDraweeView view, float radius, ScalingUtils.ScaleType scaleType) {
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        // Clearing the placeholder keeps a colour left by an earlier showColor from showing behind
        // a new image.
        hierarchy.setPlaceholderImage(null);
        hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(radius));
        hierarchy.setActualImageScaleType(scaleType);
    }
}
