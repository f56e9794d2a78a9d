package com.jalvivan.libbasecoreui.utils;

/**
 * What the privacy agreement dialog shows and whom it tells: the company and app names written
 * into its text, whether the caller opens the protocol pages itself, and the listener.
 */
public class PrivacyDialogConfig {
    public String companyName;
    public String appName;
    /**
     * False by default, so the dialog opens the protocol pages itself.
     */
    public boolean customJump;
    /**
     * May be null. The buttons then only dismiss, and with customJump the links do nothing.
     */
    public PrivacyDialogListener listener;

    public interface PrivacyDialogListener {
        /** The user accepted; the consent is already stored. */
        void confirm();

        /** The user declined. */
        void cancel();

        /** The privacy policy link was tapped while the caller opens the pages itself. */
        void clickPrivacyText();

        /** The user agreement link was tapped while the caller opens the pages itself. */
        void clickAgreementText();
    }
}
