/*
 * Walks a user through a chain of dialogs toward the clock task screen. Progress is saved in MMKV
 * under mmkv_clock_step_record, so a later call resumes at the saved step. handleClockState picks
 * a default step, replaces it with any stored one and shows the matching dialog. Each dialog gets
 * a listener that holds this manager; on confirm, the listener calls the next show method. The
 * order is reward success, reminder, permission, then guide, whose reward choice records step 4
 * and opens ClockTaskActivity.
 */
package com.belvabex.clock;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.belvabex.clock.activity.ClockTaskActivity;
import com.belvabex.clock.dialog.LoadingDialog;
import com.belvabex.clock.dialog.LoginDialog;
import com.belvabex.clock.dialog.RewardDialog;
import com.belvabex.clock.dialog.RewardSuccessDialog;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

public class ClockGuideManager {
    private String sourceTag;

    /**
     * Shared with GuideDialogListener, which saves the chosen reward type and the start time
     * through it.
     */
    ClockRepository clockRepository = new ClockRepository(new com.belvabex.clock.data.ClockLocalDataSource());
    Activity activity;
    /**
     * Set by handleClockState; GuideDialogListener reads it to decide whether to post the
     * home-guide event and what extra to pass to the task screen.
     */
    boolean firstGuide = false;
    private LifecycleOwner lifecycleOwner; // LifecycleOwner传给LoginDialog

    public ClockGuideManager(Activity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Step 1. Unlike the permission and guide steps, this method does not write the record itself;
     * ReminderDialogListener writes 1 before calling it.
     */
    final void showReminderDialog() {
        if (activity != null && !activity.isFinishing()) {
            LoadingDialog loadingDialog = new LoadingDialog(activity);
            loadingDialog.setListener(new SettingDialogListener(this));
            loadingDialog.show();
        }
    }

    /** 展示弹窗0，确认后进度记为1 */
    private void showRewardSuccessDialog() {
        // Each show method does nothing when the activity is null or finishing, and in that case
        // the stored step stays as it was.
        if (activity != null && !activity.isFinishing()) {
            RewardSuccessDialog rewardSuccessDialog = new RewardSuccessDialog(activity);
            rewardSuccessDialog.setListener(new ReminderDialogListener(this));
            rewardSuccessDialog.show();
        }
    }

    final void showPermissionDialog() {
        if (activity != null && !activity.isFinishing()) {
            // 展示弹窗二
            MmkvStore.putInt("mmkv_clock_step_record", 2);
            LoginDialog loginDialog = new LoginDialog(activity, lifecycleOwner, sourceTag);
            loginDialog.setListener(new PermissionDialogListener(this));
            loginDialog.show();
        }
    }

    /**
     * 外部入口
     */
    public void handleClockState(String sourceTag,boolean firstGuide) {
        // This default applies only when nothing is stored: step 2 for returning users and step 0
        // for a first guide.
        int state = 2;
        // 是否是新用户 如果是就展示弹窗0
        this.firstGuide = firstGuide;
        if (firstGuide) {
            MmkvStore.putBoolean("mmkv_new_user_show_clock_dialog", true);
            state = 0;
        }
        this.sourceTag = sourceTag;
        // read  progress
        state = MmkvStore.getInt("mmkv_clock_step_record", state);
        // A stored value outside 0 to 4 matches no case, so nothing is shown.
        switch (state) {
            // 展示弹窗0
            case 0:
                showRewardSuccessDialog();
                break;
            case 1:
                showReminderDialog();
                break;
            // 展示弹窗二
            case 2:
                showPermissionDialog();
                break;
            // 展示弹窗三
            case 3:
                showGuideDialog();
                break;
            // 跳转打卡
            case 4:
                // At step 4 the task screen opens directly, without the first-guide extra that
                // GuideDialogListener adds.
                Intent intent = new Intent(activity, ClockTaskActivity.class);
                activity.startActivity(intent);
                break;
        }
    }

    /** 展示弹窗三 */
    final void showGuideDialog() {
        if (activity != null && !activity.isFinishing()) {
            // Step 3 is recorded before the guide dialog appears, so a re-entry lands here until a
            // reward is chosen.
            MmkvStore.putInt("mmkv_clock_step_record", 3);
            RewardDialog rewardDialog = new RewardDialog(activity);
            rewardDialog.setListener(new GuideDialogListener(this));
            rewardDialog.show();
        }
    }
}
