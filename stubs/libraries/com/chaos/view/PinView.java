// Stand-in for com.chaos.view.PinView (the PinView library), which no registry here serves.
// Written for this app from its callers; not the real library. An edit text for a one-time code;
// the layout sets its length and input type with the usual EditText attributes.
package com.chaos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PinView extends AppCompatEditText {

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
