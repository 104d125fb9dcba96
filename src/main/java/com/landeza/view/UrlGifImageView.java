/*
 * An image view that defers loading a URL until its next layout pass, then loads it with Glide
 * either as an animated GIF or as a static fitCenter image, depending on whether imageType equals
 * gifType.
 */
package com.landeza.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class UrlGifImageView extends AppCompatImageView {
    /**
     * imageType defaults to 0, so an image loads as static until setImageType is given this value
     * (1).
     */
    public int gifType = 1;
    public int imageType;
    private String imageUrl;

    public UrlGifImageView(Context context) {
        super(context);
    }

    public UrlGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UrlGifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.imageUrl != null) {
            RequestBuilder builder;
            if (this.imageType == this.gifType) {
                builder = Glide.with(this).asGif().load(this.imageUrl);
            } else {
                builder = Glide.with(this).load(this.imageUrl).dontAnimate().fitCenter();
            }
            builder.into(this);
            // Clearing the URL after loading stops later layout passes from issuing the same Glide
            // request again.
            this.imageUrl = null;
        }
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        // The load happens in onLayout, so a layout request is needed to trigger it.
        requestLayout();
    }

    public void setImageType(int imageType) {
        // No layout is requested here, so the type must be set before setImageUrl, or before the
        // next layout, to take effect.
        this.imageType = imageType;
    }
}
