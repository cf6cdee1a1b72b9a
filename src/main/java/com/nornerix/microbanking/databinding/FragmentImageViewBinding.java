/*
 * Exposes the view pager of images and the toolbar view of the image-view layout as public fields
 * set through the protected constructor; the class itself offers no inflate or bind methods.
 */
package com.nornerix.microbanking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class FragmentImageViewBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager imagesVP;

    /**
     * toolbarLayout is typed only as View, so callers must cast it to reach anything more
     * specific.
     */
    @NonNull
    public final View toolbarLayout;

    protected FragmentImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager imagesVP, View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagesVP = imagesVP;
        this.toolbarLayout = toolbarLayout;
    }
}
