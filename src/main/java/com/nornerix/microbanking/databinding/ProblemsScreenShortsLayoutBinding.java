/*
 * Holds the image view and count text of the problems_screen_shorts_layout layout and inflates
 * that layout through the data binding library, which returns the implementation subclass that
 * fills both fields via the protected constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class ProblemsScreenShortsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView imgCountTV;

    @NonNull
    public final ImageView screensImgId;

    protected ProblemsScreenShortsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView imgCountTV, ImageView screensImgId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCountTV = imgCountTV;
        this.screensImgId = screensImgId;
    }

    /**
     * attachToRoot decides whether the inflated tree is added to root; when root is null, nothing
     * is attached.
     */
    @NonNull
    public static ProblemsScreenShortsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ProblemsScreenShortsLayoutBinding>inflateInternal(inflater, R.layout.problems_screen_shorts_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
