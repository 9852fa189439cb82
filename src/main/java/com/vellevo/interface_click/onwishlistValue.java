package com.vellevo.interface_click;

import com.vellevo.model.Datawishlist;

import java.util.ArrayList;

/**
 * Passes the row's position, the checked wishlist entries and a check flag.
 */
public interface onwishlistValue {
    void onvalue(int position, ArrayList<Datawishlist> list,boolean check);
}
