package app.reward.core.net.compat.coin;

import app.reward.core.net.compat.CompatLoader;
import app.reward.core.net.dialog.TipDialog;

/**
 * Forwards cancel and confirm to the caller's listener and ignores dismiss. A null listener makes
 * each call do nothing.
 */
class CoinRewardDialogListener implements TipDialog.Listener {
    final CompatLoader.TipListener listener;
    final CoinRewardLoader outer;

    CoinRewardDialogListener(CoinRewardLoader loader, CompatLoader.TipListener tipListener) {
        super();
        outer = loader;
        listener = tipListener;
    }

    @Override
    public void onCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onConfirm() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public void onDismiss() {
    }
}
