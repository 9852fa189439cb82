package com.vellevo.interface_click;

/**
 * Reports a size, a value id and whether that value is selected.
 */
public interface SendListItem {
    public  void onClick(int size, int valueID, boolean slectedValue);


}
