/*
 * Callback for a chat action on the row at a position.
 */
package com.vellevo.interface_click;

public interface OnChatClick {
    void onClick_Chat(int position);
}
