/*
 * Clickable text span that, when tapped, asks its owning login dialog to open the user agreement
 * page along with its title.
 */
package com.belvabex.clock.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 用户协议
 */
class AgreementSpan extends ClickableSpan {
    final LoginDialog owner;

    AgreementSpan(LoginDialog owner1) {
        owner = owner1;
    }

    @Override
    public void onClick(@NonNull View widget) {
        owner.openWebPage("https://policy.example/service.html", "用户协议");
    }
}
