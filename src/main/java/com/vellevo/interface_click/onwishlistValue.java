package com.vellevo.interface_click;

import com.vellevo.model.Datawishlist;

import java.util.ArrayList;

/**
 * Passes a size, the wishlist entries and a check flag.
 */
public interface onwishlistValue {
    void onvalue(int size, ArrayList<Datawishlist> list,boolean check);
}
