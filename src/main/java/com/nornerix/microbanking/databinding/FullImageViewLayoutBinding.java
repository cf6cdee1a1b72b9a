/*
 * Holds the single image view of the full_image_view_layout layout and inflates that layout
 * through the data binding library, which returns the implementation subclass that fills fullIMV
 * via the protected constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class FullImageViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView fullIMV;

    protected FullImageViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView fullIMV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fullIMV = fullIMV;
    }

    /**
     * With attachToRoot false, root is used only for layout parameters and the caller adds the
     * view later.
     */
    @NonNull
    public static FullImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FullImageViewLayoutBinding>inflateInternal(inflater, R.layout.full_image_view_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
