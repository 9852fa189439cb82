/*
 * Wires PrescriptionDetailsActivity's view fields and click handlers to the views in its layout,
 * and removes them again on unbind. The constructor looks up each required view by id, casts it to
 * the field's type and stores it in the activity. Views with click handlers are also kept in
 * private fields so unbind can detach their listeners. Clicks on the add icons, the two section
 * layouts, ivRight and finish go to onViewClicked, while btn_redeem goes to openRedeemDialog.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class PrescriptionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterward marks the binding as cleared.
   */
  private PrescriptionDetailsActivity target;

  /**
   * These references are kept only so unbind can remove the listeners; finishClick has no matching
   * activity field.
   */
  private View imgAddPrescribedByClick;
  private View rlyPrescribedByClick;
  private View imgAddPharmacyInformationClick;
  private View rlyPharmacyInformationClick;
  private View btnRedeemClick;
  private View ivRightClick;
  private View finishClick;

  @UiThread
  public PrescriptionDetailsActivity_ViewBinding(PrescriptionDetailsActivity target) {
    // Uses the window's decor view as the root for finding views, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescriptionDetailsActivity_ViewBinding(final PrescriptionDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the quoted field in the message.
    target.txtDrugName = Utils.findRequiredViewAsType(source, R.id.txt_drug_name, "field 'txtDrugName'", AppCompatTextView.class);
    target.txtAssignDate = Utils.findRequiredViewAsType(source, R.id.txt_assign_date, "field 'txtAssignDate'", AppCompatTextView.class);
    target.txtExpiryDate = Utils.findRequiredViewAsType(source, R.id.txt_expiry_date, "field 'txtExpiryDate'", AppCompatTextView.class);
    target.txtDosage = Utils.findRequiredViewAsType(source, R.id.txt_dosage, "field 'txtDosage'", AppCompatTextView.class);
    target.txtInstruction = Utils.findRequiredViewAsType(source, R.id.txt_instruction, "field 'txtInstruction'", AppCompatTextView.class);
    target.txtNotes = Utils.findRequiredViewAsType(source, R.id.txt_notes, "field 'txtNotes'", AppCompatTextView.class);
    // A view that is both a field and a click target is found once, then cast, stored in the
    // activity, and given a listener.
    view = Utils.findRequiredView(source, R.id.img_add_prescribed_by, "field 'imgAddPrescribedBy' and method 'onViewClicked'");
    target.imgAddPrescribedBy = Utils.castView(view, R.id.img_add_prescribed_by, "field 'imgAddPrescribedBy'", AppCompatImageView.class);
    imgAddPrescribedByClick = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a fast double tap reaches the handler once instead of toggling a section twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPreName = Utils.findRequiredViewAsType(source, R.id.txt_pre_name, "field 'txtPreName'", AppCompatTextView.class);
    target.txtPreSpeciality = Utils.findRequiredViewAsType(source, R.id.txt_pre_speciality, "field 'txtPreSpeciality'", AppCompatTextView.class);
    target.txtPreContact = Utils.findRequiredViewAsType(source, R.id.txt_pre_contact, "field 'txtPreContact'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rly_prescribed_By, "field 'rlyPrescribedBy' and method 'onViewClicked'");
    target.rlyPrescribedBy = Utils.castView(view, R.id.rly_prescribed_By, "field 'rlyPrescribedBy'", RelativeLayout.class);
    rlyPrescribedByClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_pharmacy_information, "field 'imgAddPharmacyInformation' and method 'onViewClicked'");
    target.imgAddPharmacyInformation = Utils.castView(view, R.id.img_add_pharmacy_information, "field 'imgAddPharmacyInformation'", AppCompatImageView.class);
    imgAddPharmacyInformationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtInfoName = Utils.findRequiredViewAsType(source, R.id.txt_info_name, "field 'txtInfoName'", AppCompatTextView.class);
    target.txtInfoAddress = Utils.findRequiredViewAsType(source, R.id.txt_info_address, "field 'txtInfoAddress'", AppCompatTextView.class);
    target.txtInfoContact = Utils.findRequiredViewAsType(source, R.id.txt_info_contact, "field 'txtInfoContact'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rly_pharmacy_information, "field 'rlyPharmacyInformation' and method 'onViewClicked'");
    target.rlyPharmacyInformation = Utils.castView(view, R.id.rly_pharmacy_information, "field 'rlyPharmacyInformation'", RelativeLayout.class);
    rlyPharmacyInformationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_redeem is the only view routed to openRedeemDialog rather than onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_redeem, "field 'btnRedeem' and method 'openRedeemDialog'");
    target.btnRedeem = Utils.castView(view, R.id.btn_redeem, "field 'btnRedeem'", AppCompatTextView.class);
    btnRedeemClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRedeemDialog();
      }
    });
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", AppCompatImageView.class);
    ivRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // finish is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    finishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDrugName = null;
    target.txtAssignDate = null;
    target.txtExpiryDate = null;
    target.txtDosage = null;
    target.txtInstruction = null;
    target.txtNotes = null;
    target.imgAddPrescribedBy = null;
    target.txtPreName = null;
    target.txtPreSpeciality = null;
    target.txtPreContact = null;
    target.rlyPrescribedBy = null;
    target.imgAddPharmacyInformation = null;
    target.txtInfoName = null;
    target.txtInfoAddress = null;
    target.txtInfoContact = null;
    target.rlyPharmacyInformation = null;
    target.btnRedeem = null;
    target.txtHeaderTitle = null;
    target.ivRight = null;

    imgAddPrescribedByClick.setOnClickListener(null);
    imgAddPrescribedByClick = null;
    rlyPrescribedByClick.setOnClickListener(null);
    rlyPrescribedByClick = null;
    imgAddPharmacyInformationClick.setOnClickListener(null);
    imgAddPharmacyInformationClick = null;
    rlyPharmacyInformationClick.setOnClickListener(null);
    rlyPharmacyInformationClick = null;
    btnRedeemClick.setOnClickListener(null);
    btnRedeemClick = null;
    ivRightClick.setOnClickListener(null);
    ivRightClick = null;
    finishClick.setOnClickListener(null);
    finishClick = null;
  }
}
