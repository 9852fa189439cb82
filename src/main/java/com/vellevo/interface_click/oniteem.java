package com.vellevo.interface_click;

import android.view.View;

/**
 * Item callback with a size, a room id string and the view.
 */
public interface oniteem {
    void onclickitem(int size, String Valueroom_id,View view);
}
