package com.vellevo.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vellevo.R;
import com.vellevo.activity.BaseActivity;

/**
 * Base of the directory tabs. Subclasses build their view in onCreateFragmentView. Each fragment
 * keeps its own progress dialog, since the tabs load at the same time; snack bars and sign-out go
 * to the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    private ProgressDialog progressDialog;

    public abstract View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateFragmentView(inflater, container, savedInstanceState);
    }

    public void showProgressDialog(Context context) {
        try {
            progressDialog = ProgressDialog.show(context, "", getString(R.string.str_please_wait), true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSnackBar(Context context, String message) {
        ((BaseActivity) getActivity()).showSnackBar(context, message);
    }

    public void logout() {
        ((BaseActivity) getActivity()).logout();
    }
}
