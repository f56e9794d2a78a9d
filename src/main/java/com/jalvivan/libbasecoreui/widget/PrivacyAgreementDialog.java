/*
 * A dialog whose text mixes the app and company names with tappable agreement and privacy links.
 * It reads everything from a PrivacyDialogConfig, usually built by PrivacyDialogBuilder. The names
 * come from the config or fall back to PrivacyConstantsUtils. A link tap opens PrivacyWebActivity,
 * unless customJump routes it to the listener. Accepting writes a true flag to MmkvUtils before
 * the listener's confirm runs.
 */
package com.jalvivan.libbasecoreui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalvivan.libbasecoreui.R;
import com.jalvivan.libbasecoreui.constants.ConfigConstants;
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils;
import com.jalvivan.libbasecoreui.utils.PrivacyDialogConfig;

/**
 * The privacy agreement asked for on the first launch. Accepting stores the consent under
 * ConfigConstants.MMKVKEY.privacyDialogIsShow, so it is not asked again, and tells the listener;
 * declining only tells the listener.
 */
public class PrivacyAgreementDialog extends Dialog {
    /**
     * These texts are put into the content string as format arguments, then found again there by
     * link to attach the clickable spans.
     */
    private static final String AGREEMENT = "《用户协议》";
    private static final String PRIVACY = "《隐私政策》";
    private final Activity activity;
    private final PrivacyDialogConfig config;

    public PrivacyAgreementDialog(Activity activity, PrivacyDialogConfig config) {
        super(activity);
        this.activity = activity;
        this.config = config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_agreement);
        if (getWindow() != null) {
            // The transparent window background lets the dialog layout's own shape show.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Names set on the config win, and a null one falls back to the static value in
        // PrivacyConstantsUtils.
        String appName = config.appName != null ? config.appName : PrivacyConstantsUtils.appName;
        String companyName = config.companyName != null ? config.companyName : PrivacyConstantsUtils.companyName;
        // The format string must place both link texts: link searches the formatted text for them,
        // and indexOf would give -1 if one were missing.
        String text = activity.getString(R.string.base_privacy_dialog_content, appName, companyName, AGREEMENT, PRIVACY);
        SpannableStringBuilder content = new SpannableStringBuilder(text);
        link(content, text, AGREEMENT, PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL);
        link(content, text, PRIVACY, PrivacyConstantsUtils.ProtocolType.PRIVACY);
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        // ClickableSpan only receives taps when the TextView has a LinkMovementMethod.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // Declining stores nothing, so the dialog can be asked for again on the next launch.
            dismiss();
            if (config.listener != null) {
                config.listener.cancel();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The consent is saved before dismiss and confirm, so the listener can already rely on
            // it.
            MmkvUtils.save(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), true);
            dismiss();
            if (config.listener != null) {
                config.listener.confirm();
            }
        });
    }

    private void link(SpannableStringBuilder content, String text, String name, PrivacyConstantsUtils.ProtocolType type) {
        // indexOf finds the first occurrence of the link text in the formatted text.
        int start = text.indexOf(name);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Without customJump the page opens whether or not a listener is set. With
                // customJump and no listener, the tap does nothing.
                if (!config.customJump) {
                    PrivacyWebActivity.start(activity, type);
                } else if (config.listener != null && type == PrivacyConstantsUtils.ProtocolType.PRIVACY) {
                    config.listener.clickPrivacyText();
                } else if (config.listener != null) {
                    config.listener.clickAgreementText();
                }
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
