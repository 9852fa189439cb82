/*
 * Shows one image full screen in a zoomable PhotoView, loaded with Glide from the intent extra
 * "URL". The progress bar stays visible until Glide reports success or failure, and clicking back
 * closes the screen.
 */
package com.vellevo.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.vellevo.R;

public class FullImageActivity extends BaseActivity {

    @BindView(R.id.imgFull)
    PhotoView imgFull;
    @BindView(R.id.progress)
    ProgressBar progress;

    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fullimage);
        // Binding must follow setContentView so that imgFull and progress can be found.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is loaded, and the progress bar stays on screen.
        if (bundle != null) {
            url = bundle.getString("URL");
            Glide.with(FullImageActivity.this).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progress.setVisibility(View.GONE);
                    // Returning false lets Glide carry on with its normal failure handling; the
                    // listener only hides the progress bar.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progress.setVisibility(View.GONE);
                    // Returning false lets Glide put the drawable into imgFull itself.
                    return false;
                }
            }).into(imgFull);
        }
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
