/*
 * Binds the add-pharmacy screen's header title and five input fields into the activity. It
 * attaches debounced click listeners for back, the right header icon and save, and each forwards
 * to onViewClicked. The three clicked views are kept in fields so unbind can detach their
 * listeners; unbind clears the activity's fields and throws if the bindings were already cleared.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class AddPharmacyActivity_ViewBinding implements Unbinder {
	private AddPharmacyActivity target;
	private View view7f0901ce;
	private View view7f0900c3;
	private View view7f0901d2;
	
	@UiThread
	public AddPharmacyActivity_ViewBinding(AddPharmacyActivity target) {
		// Looks up views from the window's decor view, which holds the whole activity hierarchy.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public AddPharmacyActivity_ViewBinding(final AddPharmacyActivity target, View source) {
		this.target = target;
		
		View view;
		// Each required lookup throws when the id is missing or the type does not match, and the
		// description string passed here names the field in the error.
		target.txtHeaderTitle = Utils.findRequiredViewAsType(source, 2131297320, "field 'txtHeaderTitle'", AppCompatTextView.class);
		target.edPharmacyName = Utils.findRequiredViewAsType(source, R.id.ed_pharmacy_name, "field 'edPharmacyName'", AppCompatEditText.class);
		target.edMobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'edMobile'", AppCompatEditText.class);
		target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", AppCompatEditText.class);
		target.edFaxNum = Utils.findRequiredViewAsType(source, R.id.ed_fax_num, "field 'edFaxNum'", AppCompatEditText.class);
		target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", AppCompatEditText.class);
		view = Utils.findRequiredView(source, 2131296718, "method 'onViewClicked'");
		view7f0901ce = view;
		// The debouncing listener ignores a click that follows another at once, so a quick double
		// tap on save calls onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClicked'");
		view7f0901d2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		// Save shares the same handler; onViewClicked tells the views apart by id.
		view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
		view7f0900c3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind() {
		AddPharmacyActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the fields, so any later unbind call hits the check above.
		this.target = null;
		
		
		target.txtHeaderTitle = null;
		target.edPharmacyName = null;
		target.edMobile = null;
		target.edEmail = null;
		target.edFaxNum = null;
		target.edAddress = null;
		
		// The anonymous listeners capture the activity, so removing them stops the held views from
		// keeping it reachable.
		view7f0901ce.setOnClickListener(null);
		view7f0901ce = null;
		view7f0901d2.setOnClickListener(null);
		view7f0901d2 = null;
		view7f0900c3.setOnClickListener(null);
		view7f0900c3 = null;
	}
}
