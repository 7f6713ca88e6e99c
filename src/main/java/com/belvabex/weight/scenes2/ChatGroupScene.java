/*
 * Shows the chat-group dialog at most once per loaded class, with no wait after the last enter
 * time. When showIfReady passes canShow and the ShownActivities check, it pauses scenes and bumps
 * the stored show count. It then builds the dialog with a ChatGroupDialogListener that dismisses
 * it on cancel or confirm.
 */
package com.belvabex.weight.scenes2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.belvabex.weight.dialog.ChatGroupDialog;
import com.belvabex.weight.scenes.ScenesController;

import base.common.core.page.track.ShownActivities;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

public class ChatGroupScene implements LowDailyScenesBase {

    private Handler handler = new Handler(Looper.getMainLooper());

    private static final String TAG = "main.ChatGroupScenes";
    private static final int maxShowCount = 1;
    private static final boolean debug = false;

    /**
     * This counter is static and is reset only when the class reloads; canShow returns false once
     * it reaches 1.
     */
    private static int shownCount = 0;


    @Override
    public boolean canShow() {
        if (shownCount >= maxShowCount) {
            return false;
        }
        int count = MmkvStore.get("mmkv_scenes_chat_group_guide_count", 0);
        return true;
    }

    @Override
    public boolean showIfReady(Activity activity) {
        if (canShow() && !ShownActivities.getInstance().contains(activity.hashCode())) {
            ScenesController.setScenesPaused(true);
            shownCount++;
            int newShowCount = MmkvStore.get("mmkv_scenes_chat_group_guide_count", 0);
            MmkvStore.put("mmkv_scenes_chat_group_guide_count", newShowCount + 1);

            // The listener is built with this dialog so it can dismiss it, and it is set before
            // show().
            ChatGroupDialog dialog = new ChatGroupDialog(activity);
            dialog.setListener(new ChatGroupDialogListener(this, dialog));
            dialog.show();
            return true;
        }
        return false;
    }
}
