/*
 * Handles the exit-coin dialog's buttons for the main screen: exit closes the activity, the other
 * button opens the withdraw route, and cancel leaves everything as it is.
 */
package com.talvitor.server.walkcts.ui.main;

import com.threesixfive.cleaner.common.component.BaseActivity;
import app.common.base.router.launcher.ActivityLauncher;

import com.talvitor.server.walkcts.ZenveFen.WalkVersion;
import com.belvabex.weight.dialog.ExitCoinDialog;

class CoinDialogListener implements ExitCoinDialog.Listener {
    final MainActivity activity;

    CoinDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onExit() {
        activity.finish();
    }

    @Override
    public void onOpenMine() {
        // Uses the same source tags and withdraw path as the 1010 branch of
        // MainActivityLogic.handleEvent.
        ActivityLauncher.startActivity(activity
                , BaseActivity.buildSource("main_page", "main_my")
                , WalkVersion.getWithdrawPath());
    }
}
