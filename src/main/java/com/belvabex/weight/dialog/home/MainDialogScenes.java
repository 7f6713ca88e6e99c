package com.belvabex.weight.dialog.home;

/**
 * Listeners of the home scene dialogs.
 */
public class MainDialogScenes {

    /** A home scene dialog's main button, its close control, and its dismissal. */
    public interface ClickCallback {
        void onClick();

        void onCancel();

        void onDismissed();
    }
}
