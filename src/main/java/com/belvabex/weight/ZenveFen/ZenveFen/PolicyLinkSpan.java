/*
 * Clickable span used on CashRewardDialog's policy line; a tap opens the user-agreement page with
 * a fixed address and title through the dialog's openPrivacyPage.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

class PolicyLinkSpan extends ClickableSpan {
     final CashRewardDialog dialog;

    PolicyLinkSpan(CashRewardDialog dialog2) {
        dialog = dialog2;
    }

    @Override
    public void onClick(@NonNull View view) {
        dialog.openPrivacyPage("https://www.app-docs.example/pages/service.html", "用户协议");
    }
}
