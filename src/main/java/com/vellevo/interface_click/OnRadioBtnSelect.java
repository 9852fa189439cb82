/*
 * Callback giving the selected row's position and a type id string.
 */
package com.vellevo.interface_click;

public interface OnRadioBtnSelect {
    void onClick(int pos,String typId);
}
