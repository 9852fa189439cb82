/*
 * Callback passing an id together with a position and a total.
 */
package com.vellevo.interface_click;

public interface Item_list {
    void on_Item_list(int id,int pos,int total);
}
