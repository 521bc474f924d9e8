// Stand-in for com.sunfusheng.GlideImageView (not served): shows a URL through Universal Image Loader once it is initialised.
package com.sunfusheng;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

/**
 * Loads images through Universal Image Loader rather than Glide, showing the placeholder at once
 * and again while loading, for an empty URL and on failure.
 */
public class GlideImageView extends ImageView {

    public GlideImageView(Context context) {
        super(context);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String url) {
        load(url, 0);
    }

    public void load(String url, int placeholder) {
        show(url, placeholder, new SimpleBitmapDisplayer());
    }

    /** radius is in dp. */
    public void load(String url, int placeholder, int radius) {
        show(url, placeholder, new RoundedBitmapDisplayer(Math.round(radius * getResources().getDisplayMetrics().density)));
    }

    public void loadCircle(String url) {
        show(url, 0, new CircleBitmapDisplayer());
    }

    private void show(String url, int placeholder, BitmapDisplayer displayer) {
        if (placeholder != 0) {
            setImageResource(placeholder);
        }
        // Without an initialised loader, only the placeholder appears.
        if (!ImageLoader.getInstance().isInited()) {
            return;
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(displayer)
                .build();
        ImageLoader.getInstance().displayImage(url, this, options);
    }
}
