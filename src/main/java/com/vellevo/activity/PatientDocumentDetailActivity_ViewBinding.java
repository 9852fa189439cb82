/*
 * Binds the views of the patient document detail screen to fields of a
 * PatientDocumentDetailActivity and sends clicks on five views to its onViewClicked(View) handler.
 * The constructor resolves each id under the root view, checks its type and assigns it. Clickable
 * views are kept privately so unbind can remove their listeners. unbind clears the target
 * reference first, so a second call throws.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class PatientDocumentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private PatientDocumentDetailActivity target;

  /**
   * The two rl views have no field on the target, so these privates are the only way unbind can
   * reach them.
   */
  private View backArrowView;
  private View ivRightView;
  private View btnAddView;
  private View rlMedicalHistoryView;
  private View rlDoctorNotesView;

  public PatientDocumentDetailActivity_ViewBinding(PatientDocumentDetailActivity target) {
    // The decor view is the search root, so the content view has to be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PatientDocumentDetailActivity_ViewBinding(final PatientDocumentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The back arrow both fills ivBackArrow and takes clicks; the quoted text is used in the error
    // if the id is missing or mistyped.
    view = Utils.findRequiredView(source, R.id.backArrow, "field 'ivBackArrow' and method 'onViewClicked'");
    target.ivBackArrow = Utils.castView(view, R.id.backArrow, "field 'ivBackArrow'", AppCompatImageView.class);
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field binding with no listener; it throws if txtHeaderTitle is absent or is not an
    // AppCompatTextView.
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", AppCompatImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPatient = Utils.findRequiredViewAsType(source, R.id.rv_patient, "field 'rvPatient'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", AppCompatImageView.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtHistoryRecord = Utils.findRequiredViewAsType(source, R.id.txt_history_record, "field 'txtHistoryRecord'", AppCompatTextView.class);
    target.txtDoctorNotesRecord = Utils.findRequiredViewAsType(source, R.id.txt_doctor_notes_record, "field 'txtDoctorNotesRecord'", AppCompatTextView.class);
    // The medical history and doctor notes rows only forward clicks; the target gets no field for
    // either.
    view = Utils.findRequiredView(source, R.id.rl_medical_history, "method 'onViewClicked'");
    rlMedicalHistoryView = view;
    // Each handler passes the clicked view, so onViewClicked has to tell the five sources apart by
    // their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_doctor_notes, "method 'onViewClicked'");
    rlDoctorNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatientDocumentDetailActivity target = this.target;
    // The target is read into a local and the field cleared first, so the nulling below still
    // works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackArrow = null;
    target.txtHeaderTitle = null;
    target.ivRight = null;
    target.rvPatient = null;
    target.btnAdd = null;
    target.txtHistoryRecord = null;
    target.txtDoctorNotesRecord = null;

    // Detaching the listeners drops the views' references to the activity captured by each
    // anonymous class.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    rlMedicalHistoryView.setOnClickListener(null);
    rlMedicalHistoryView = null;
    rlDoctorNotesView.setOnClickListener(null);
    rlDoctorNotesView = null;
  }
}
