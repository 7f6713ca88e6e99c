package com.belvabex.weight.floating.coin;

/** What a floating gold coin reports: it asks for attention, goes away, or is tapped. */
public interface FloatCoinListener {
    void onNotify();

    void onDismiss();

    void onClick();
}
