/*
 * Shows the title and body text of one protocol, picked by an enum passed in the starting intent.
 * start builds that intent, and onCreate reads it back, defaulting to the privacy policy. The body
 * string is formatted with the app and company names held in PrivacyConstantsUtils's static
 * fields, so those fields should be set before the page opens.
 */
package com.jalvivan.libbasecoreui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jalvivan.libbasecoreui.R;
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils;

/**
 * Shows the text of one protocol (privacy policy, user agreement, questions, purchase terms),
 * written for PrivacyConstantsUtils' app and company names.
 */
public class PrivacyWebActivity extends AppCompatActivity {
    /**
     * The intent extra key; start and onCreate must use the same key.
     */
    private static final String EXTRA_TYPE = "PROTOCOL_TYPE";

    public static void start(Context context, PrivacyConstantsUtils.ProtocolType type) {
        // A null context is ignored, so no page opens.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PrivacyWebActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        // Starting an activity from a context that is not an Activity, such as the Application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_web);
        PrivacyConstantsUtils.ProtocolType type =
                (PrivacyConstantsUtils.ProtocolType) getIntent().getSerializableExtra(EXTRA_TYPE);
        int title;
        int text;
        // A missing extra falls back to PRIVACY, and the default branch also covers PRIVACY
        // itself.
        switch (type == null ? PrivacyConstantsUtils.ProtocolType.PRIVACY : type) {
            case USER_PROTOCOL:
                title = R.string.base_protocol_user_title;
                text = R.string.base_protocol_user_text;
                break;
            case FAQ_PROTOCOL:
                title = R.string.base_protocol_faq_title;
                text = R.string.base_protocol_faq_text;
                break;
            case BUY_PROTOCOL:
                title = R.string.base_protocol_buy_title;
                text = R.string.base_protocol_buy_text;
                break;
            default:
                title = R.string.base_protocol_privacy_title;
                text = R.string.base_protocol_privacy_text;
                break;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(
                getString(text, PrivacyConstantsUtils.appName, PrivacyConstantsUtils.companyName));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
