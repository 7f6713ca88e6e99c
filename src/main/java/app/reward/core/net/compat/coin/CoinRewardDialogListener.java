/*
 * Adapts TipDialog's listener to the loader's TipListener, forwarding cancel and confirm only when
 * a listener was given; onDismissed forwards nothing, so callers learn nothing from a dismissal.
 */
package app.reward.core.net.compat.coin;

import app.reward.core.net.compat.CompatLoader;
import com.belvabex.weight.ZenveFen.TipDialog;

class CoinRewardDialogListener implements TipDialog.TipDialogListener {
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
    public void onDismissed() {
    }
}
