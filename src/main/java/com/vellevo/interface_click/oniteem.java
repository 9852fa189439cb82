package com.vellevo.interface_click;

import android.view.View;

/**
 * Item callback with the row's position, the action ("radio" or "popup") and the view.
 */
public interface oniteem {
    void onclickitem(int position, String action,View view);
}
