package com.belvabex.weight.ZenveFen;

/**
 * onCancel answers the close control and onConfirm answers the confirm control.
 */
public interface DialogActionListener {
    void onCancel();

    void onConfirm();
}
