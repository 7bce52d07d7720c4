/*
 * Inflates view_title_bar into itself and puts the layout's middleTitle attribute into the title
 * text. It makes the back control finish the hosting Activity; setMiddleTitle replaces the title
 * later.
 */
package com.belbevik.core.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belbevik.core.R;

/**
 * The bar at the top of a screen: a back control that closes the screen and a title in the middle,
 * given in the layout (middleTitle) or by setMiddleTitle.
 */
public class TitleBar extends FrameLayout {

    private final TextView txtMiddleTitle;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_title_bar, this);
        txtMiddleTitle = findViewById(R.id.txt_middle_title);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // A missing attribute gives null, which leaves the title empty.
        txtMiddleTitle.setText(array.getString(R.styleable.TitleBar_middleTitle));
        // The TypedArray has to be recycled once its values are read.
        array.recycle();
        // The bar needs an Activity as its context, or this cast throws ClassCastException on a
        // tap.
        findViewById(R.id.imgBack).setOnClickListener(v -> ((Activity) getContext()).finish());
    }

    public void setMiddleTitle(String title) {
        txtMiddleTitle.setText(title);
    }
}
