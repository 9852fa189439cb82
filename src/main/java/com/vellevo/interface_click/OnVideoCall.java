/*
 * Callback for starting a video call from the row at a position.
 */
package com.vellevo.interface_click;

public interface OnVideoCall {
    void onClick_VideoCall(int position);
}
