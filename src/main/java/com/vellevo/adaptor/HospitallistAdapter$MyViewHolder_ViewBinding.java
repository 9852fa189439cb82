/*
 * Binds the views of one hospital schedule row to the fields of HospitallistAdapter.MyViewHolder,
 * and later releases them. The constructor looks up each view by id inside the row view and stores
 * it in the holder, so the adapter's onBindViewHolder can write to those fields directly. unbind
 * clears the same fields and may be called only once per binding object.
 */
package com.vellevo.adaptor;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

/**
 * ButterKnife.bind, called from the MyViewHolder constructor, finds this class by its name and
 * runs the constructor. The returned Unbinder is what a caller would use to release the views.
 */
public class HospitallistAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind. Once this is null, later unbind calls are rejected.
     */
    private HospitallistAdapter.MyViewHolder target;

    /**
     * Expects source to be the inflated item_hospital_schedule row. Every lookup below is
     * required, so a layout without one of these ids fails here with an exception naming the
     * field, rather than later with a null view.
     */
    @UiThread
    public HospitallistAdapter$MyViewHolder_ViewBinding(HospitallistAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.txt_hospital_name = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_hospital_name, "field 'txt_hospital_name'", AppCompatTextView.class);
        // The view id and the field name differ here (txt_hospitalemail against txt_email). The
        // quoted text names the field, so a lookup error points at the holder field.
        target.txt_email = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_hospitalemail, "field 'txt_email'", AppCompatTextView.class);
        target.txt_hospital_consultation = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_hospital_consultation, "field 'txt_hospital_consultation'", AppCompatTextView.class);
        // The id txthospital_contact has no underscore after txt. Any rename in the layout must
        // keep this exact spelling.
        target.txthospital_contact = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txthospital_contact, "field 'txthospital_contact'", AppCompatTextView.class);
        target.txt_consultation = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_consultation, "field 'txt_consultation'", AppCompatTextView.class);
        target.time = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
        target.txt_sun_morn_close = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_sun_morn_close, "field 'txt_sun_morn_close'", AppCompatTextView.class);
        target.txt_sat_morn_close = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_sat_morn_close, "field 'txt_sat_morn_close'", AppCompatTextView.class);
        target.txt_mon_eve_close = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_mon_eve_close, "field 'txt_mon_eve_close'", AppCompatTextView.class);
        target.txt_sat_eve_close = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_sat_eve_close, "field 'txt_sat_eve_close'", AppCompatTextView.class);
        target.txt_mon_morn_close = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_mon_morn_close, "field 'txt_mon_morn_close'", AppCompatTextView.class);
        target.txt_hospital_address = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_hospital_address, "field 'txt_hospital_address'", AppCompatTextView.class);
        target.txt_morning_start = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_morning_start, "field 'txt_morning_start'", AppCompatTextView.class);
        target.txt_morning_end = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_morning_end, "field 'txt_morning_end'", AppCompatTextView.class);
        target.txt_mon_eve_start = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_mon_eve_start, "field 'txt_mon_eve_start'", AppCompatTextView.class);
        target.txt_mon_eve_end = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_mon_eve_end, "field 'txt_mon_eve_end'", AppCompatTextView.class);
        target.txt_sat_morningstart = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_sat_morningstart, "field 'txt_sat_morningstart'", AppCompatTextView.class);
        target.txt_sat_morningend = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_sat_morningend, "field 'txt_sat_morningend'", AppCompatTextView.class);
        target.txt_sat_evestart = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_sat_evestart, "field 'txt_sat_evestart'", AppCompatTextView.class);
        target.txt_sat_eve_end = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_sat_eve_end, "field 'txt_sat_eve_end'", AppCompatTextView.class);
        target.txt_sunday_mornstart = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_sunday_mornstart, "field 'txt_sunday_mornstart'", AppCompatTextView.class);
        target.txt_sunday_mornend = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_sunday_mornend, "field 'txt_sunday_mornend'", AppCompatTextView.class);
        target.txt_sunday_evestart = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_sunday_evestart, "field 'txt_sunday_evestart'", AppCompatTextView.class);
        target.txt_sunday_eveend = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_sunday_eveend, "field 'txt_sunday_eveend'", AppCompatTextView.class);
        target.txt_sun_eve_close = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_sun_eve_close, "field 'txt_sun_eve_close'", AppCompatTextView.class);
        // li_time is the only binding that is not a text view. The lookup checks the class as
        // well, so it must be a LinearLayout in the layout.
        target.li_time = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.li_time, "field 'li_time'", LinearLayout.class);
    }

    /**
     * Releases the view references held by the holder. Each field set in the constructor is
     * cleared again below.
     */
    @Override
    @CallSuper
    public void unbind() {
        HospitallistAdapter.MyViewHolder target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so a call to unbind made while
        // this one is running hits the check above.
        this.target = null;

        // After this point the holder's view fields are null, so binding data to this holder again
        // would throw a NullPointerException.
        target.txt_hospital_name = null;
        target.txt_email = null;
        target.txt_hospital_consultation = null;
        target.txthospital_contact = null;
        target.txt_consultation = null;
        target.time = null;
        target.txt_sun_morn_close = null;
        target.txt_sat_morn_close = null;
        target.txt_mon_eve_close = null;
        target.txt_sat_eve_close = null;
        target.txt_mon_morn_close = null;
        target.txt_hospital_address = null;
        target.txt_morning_start = null;
        target.txt_morning_end = null;
        target.txt_mon_eve_start = null;
        target.txt_mon_eve_end = null;
        target.txt_sat_morningstart = null;
        target.txt_sat_morningend = null;
        target.txt_sat_evestart = null;
        target.txt_sat_eve_end = null;
        target.txt_sunday_mornstart = null;
        target.txt_sunday_mornend = null;
        target.txt_sunday_evestart = null;
        target.txt_sunday_eveend = null;
        target.txt_sun_eve_close = null;
        target.li_time = null;
    }
}
