/*
 * Clickable text span that, when tapped, asks the owning cash reward dialog to open its privacy
 * policy page with a fixed address and title.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

class PrivacyClickableSpan extends ClickableSpan {
    final CashRewardDialog dialog;

    PrivacyClickableSpan(CashRewardDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(@NonNull View view) {
        this.dialog.openPrivacyPage("https://docs.example/policy/privacy.html", "隐私政策");
    }
}
