/*
 * A fluent builder for PrivacyAgreementDialog. create ties it to an activity, and each setter
 * writes one field of a single PrivacyDialogConfig and returns the builder. build hands that same
 * config object, not a copy, to the dialog, which reads its fields when it is shown and when it is
 * tapped. Fields left unset stay null or false, so customJump defaults to the dialog opening the
 * pages itself.
 */
package com.jalvivan.libbasecoreui.utils;

import android.app.Activity;

import com.jalvivan.libbasecoreui.widget.PrivacyAgreementDialog;

/**
 * Builds the privacy agreement dialog shown on the first launch.
 */
public class PrivacyDialogBuilder {
    private final Activity activity;
    /**
     * The config is created once per builder and shared with every dialog that this builder
     * builds.
     */
    private final PrivacyDialogConfig config = new PrivacyDialogConfig();

    private PrivacyDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public static PrivacyDialogBuilder create(Activity activity) {
        return new PrivacyDialogBuilder(activity);
    }

    public PrivacyDialogBuilder setReplaceCompanyName(String companyName) {
        config.companyName = companyName;
        return this;
    }

    public PrivacyDialogBuilder setReplaceAppName(String appName) {
        config.appName = appName;
        return this;
    }

    /** true: the links call the listener; false: the dialog opens the protocol pages itself. */
    public PrivacyDialogBuilder setCustomJump(boolean customJump) {
        config.customJump = customJump;
        return this;
    }

    public PrivacyDialogBuilder setPrivacyDialogListener(PrivacyDialogConfig.PrivacyDialogListener listener) {
        config.listener = listener;
        return this;
    }

    public PrivacyAgreementDialog build() {
        return new PrivacyAgreementDialog(activity, config);
    }
}
