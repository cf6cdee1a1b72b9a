/*
 * A text view that forwards each of its three constructors unchanged to AppCompatTextView, so it
 * can stand wherever that view is used.
 */
package com.nornerix.microbanking.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
    }

    /**
     * This is the constructor used when the view is declared in an XML layout.
     */
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void getFonts(Context context) {
    }

}
