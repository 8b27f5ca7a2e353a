/*
 * Builds a login button by inflating its own layout into itself, then fills it from a label, an
 * image URL and three colour strings. All three constructors go through setup, which inflates the
 * layout and keeps the context for image loading. bindProvider can only find its child views after
 * that inflation, and it may be called again to rebind.
 */
package com.ixnevex.drive.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnevex.drive.R;

public class ProviderLoginButton extends RelativeLayout {
    private Context context;

    public ProviderLoginButton(Context context) {
        super(context);

        setup(context);
    }

    public ProviderLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(context);
    }

    public ProviderLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setup(context);
    }


    private void setup(Context context) {
        // Stored so bindProvider can hand it to Glide.
        this.context = context;
        LayoutInflater.from(context).inflate(
                R.layout.view_button_provider_login, this);
    }

    /**
     * Each colour string goes through Color.parseColor, so a null or unrecognised value such as
     * "red-ish" throws instead of falling back to a default.
     */
    public void bindProvider(String imageUrl, String text, String bgColor, String borderColor, String textColor) {

        TextView tvText = (TextView) findViewById(R.id.tv_provider_text);
        ImageView ivImageUrl = (ImageView) findViewById(R.id.iv_provider_image_url);
        RelativeLayout rlBorder = (RelativeLayout) findViewById(R.id.iv_provider_border);
        RelativeLayout rlBg = (RelativeLayout) findViewById(R.id.iv_provider_background);
        // SRC_OVER paints the tint over the background, while MULTIPLY on the border blends the
        // tint with the drawable's own colours.
        rlBg.setBackgroundTintMode(PorterDuff.Mode.SRC_OVER);

        rlBorder.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);

        rlBg.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(bgColor)));
        rlBorder.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(borderColor)));
        tvText.setText(text);
        tvText.setTextColor(Color.parseColor(textColor));

        // Glide loads the image asynchronously and centre-crops it to fill the image view.
        Glide.with(context).load(imageUrl).centerCrop().into(ivImageUrl);

    }
}
