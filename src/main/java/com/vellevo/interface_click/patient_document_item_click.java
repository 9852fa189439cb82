package com.vellevo.interface_click;

import android.view.View;

/**
 * Callback with the row's position and the clicked view.
 */
public interface patient_document_item_click {
    void onClick_patient_document_item_click(int position, View view);
}
