/*
 * Callback for a click on the list row at a position.
 */
package com.vellevo.interface_click;

public interface OnItemClick {
    void onClick(int position);
}
