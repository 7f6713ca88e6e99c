package com.belvabex.weight.ZenveFen;

/**
 * onClose answers the close control and onConfirm answers the confirm control.
 */
public interface DialogActionListener {
    void onClose();

    void onConfirm();
}
