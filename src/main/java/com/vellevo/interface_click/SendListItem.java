package com.vellevo.interface_click;

/**
 * Reports the row's position, a value id and whether that value is selected.
 */
public interface SendListItem {
    public  void onClick(int position, int valueID, boolean slectedValue);


}
