/*
 * A clickable text span that, when tapped, asks the login dialog it was built with to open the
 * privacy policy page under the title 隐私政策.
 */
package com.belvabex.clock.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 隐私政策点击事件
 */
class PrivacyPolicySpan extends ClickableSpan {

    final LoginDialog dialog;

    PrivacyPolicySpan(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull View widget) {
        dialog.openWebPage("https://policy.example/privacy.html", "隐私政策");
    }
}
