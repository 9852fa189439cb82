/*
 * Dialog with a RecyclerView, found by the city/state list id, and an OK button; both are public
 * for the caller to fill and wire.
 */
package com.vellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.vellevo.R;

import java.util.Objects;

public class LocationDialog extends Dialog  {

    public AppCompatButton btnOk;
    public RecyclerView recyclerView;
    private Context context;

    public LocationDialog(Context context)
    {
        super(context);

        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_location);

        Objects.requireNonNull(getWindow()).getDecorView().setBackgroundResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        // Back and taps outside cannot close it, so closing depends on the caller's OK handler.
        setCancelable(false);

        btnOk = findViewById(R.id.btnOk);
        recyclerView = findViewById(R.id.rec_city_state);
    }
}
