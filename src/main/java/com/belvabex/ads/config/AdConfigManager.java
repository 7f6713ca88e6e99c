package com.belvabex.ads.config;

import com.belvabex.ads.adconfig.ImportPosition;
import com.belvabex.ads.adconfig.Position;
import com.belvabex.ads.adconfig.AdSlot;

/**
 * Finds an ad code's slot in the slot tables. Five-digit codes are the "in" platform's
 * ({@link Position}); six-digit codes are the imported ones ({@link ImportPosition}).
 */
public class AdConfigManager {
    private static final AdConfigManager IN = new AdConfigManager(false);
    private static final AdConfigManager IMPORT = new AdConfigManager(true);

    private final boolean imported;

    private AdConfigManager(boolean imported) {
        this.imported = imported;
    }

    public static AdConfigManager from(String code) {
        return code != null && code.length() == 6 ? IMPORT : IN;
    }

    public static AdConfigManager getInstance(String code) {
        return from(code);
    }

    /** The slot config of this code, or null when no table of this platform holds it. */
    public AdConfig getConfig(String code) {
        if (code == null) {
            return null;
        }
        AdSlot slot = imported ? findImported(code) : find(code);
        return slot == null ? null : new AdConfig(code, slot.slotId, slot.format);
    }

    private static AdSlot find(String code) {
        if (code.startsWith("2")) {
            return Position.NativeSlots.nativeSlotMap.get(Position.NativeSlots.resolveNativeSlotId(code));
        }
        AdSlot slot = Position.PositionSlots.slotMap.get(Position.PositionSlots.normalizeSlotId(code));
        return slot != null ? slot : Position.SplashSlots.splashMap.get(code);
    }

    private static AdSlot findImported(String code) {
        AdSlot slot = ImportPosition.ImportSlots.slotMap.get(code);
        if (slot == null) {
            slot = ImportPosition.ImportNativeSlots.slotMap.get(code);
        }
        return slot != null ? slot : ImportPosition.ImportSplashSlots.splashMap.get(code);
    }
}
