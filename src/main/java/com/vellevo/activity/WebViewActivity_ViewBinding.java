/*
 * Binds WebViewActivity's header, WebView and progress bar to their layout ids and sends clicks on
 * the back and right icons to onViewClicked. unbind clears the fields and listeners and may run
 * only once. Each lookup is required and fails at once on a missing or mistyped view, so binding
 * must happen after the layout is set.
 */
package com.vellevo.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    private View view2131296718;
    private View view2131296722;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Uses the window's decor view as the default search root.
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.mainProgress = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'mainProgress'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        view2131296718 = view;
        // Debounced, so rapid taps on the back icon reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClicked'");
        view2131296722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // Guards against a second unbind, after which target and the view fields are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtHeaderTitle = null;
        target.webview = null;
        target.mainProgress = null;

        view2131296718.setOnClickListener(null);
        view2131296718 = null;
        view2131296722.setOnClickListener(null);
        view2131296722 = null;
    }
}
