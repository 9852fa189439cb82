/*
 * Callback giving a clicked folder row's position and its view.
 */
package com.vellevo.interface_click;

import android.view.View;

public interface Folderlist_Item_click {
    void onclick_folder_itdm(int  pos, View view);
}
