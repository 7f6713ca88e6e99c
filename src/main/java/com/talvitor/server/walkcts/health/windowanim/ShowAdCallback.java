/*
 * Click callback that showMask passes to the mask window; a tap asks MaskNotifyManager to show the
 * ad, which happens only if one is ready.
 */
package com.talvitor.server.walkcts.health.windowanim;

class ShowAdCallback implements MaskNotifier.Companion.MaskOnClickListener {
    final MaskNotifyManager manager;

    ShowAdCallback(MaskNotifyManager maskNotifyManager) {
        this.manager = maskNotifyManager;
    }

    @Override // com.talvitor.server.walkcts.health.windowanim.MaskNotifier.MaskCompanion.MaskOnClickListener
    public void onClick() {
        this.manager.showAdIfReady();
    }
}
