/*
 * Holds typed references to the three views of the activity_relationship_selection_view layout: a
 * RecyclerView, the RelativeLayout root and a view typed only as View. The static factories pass
 * this layout id to ViewDataBinding, which inflates or wraps a tree and returns the concrete
 * binding. That binding fills the final fields once through the protected constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

@SuppressWarnings("unused")
public abstract class ActivityRelationshipSelectionViewBinding extends ViewDataBinding {
  /**
   * The binding sets no adapter or layout manager, so the list stays empty until the caller sets
   * them.
   */
  @NonNull
  public final RecyclerView relationTypeRecyclerView;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed only as View, so its children are reachable only through findViewById or a cast.
   */
  @NonNull
  public final View toolbarLayout;

  /**
   * The caller must pass views already found in the inflated tree, in this parameter order.
   */
  protected ActivityRelationshipSelectionViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView relationTypeRecyclerView, RelativeLayout rootView,
      View toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relationTypeRecyclerView = relationTypeRecyclerView;
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityRelationshipSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which stays null unless DataBindingUtil.setDefaultComponent
    // was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelationshipSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree becomes a child of root; with false, root only
    // lends layout parameters.
    return ViewDataBinding.<ActivityRelationshipSelectionViewBinding>inflateInternal(inflater, R.layout.activity_relationship_selection_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRelationshipSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelationshipSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityRelationshipSelectionViewBinding>inflateInternal(inflater, R.layout.activity_relationship_selection_view, null, false, component);
  }

  public static ActivityRelationshipSelectionViewBinding bind(@NonNull View view) {
    // The view should be the root of an activity_relationship_selection_view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRelationshipSelectionViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast matches the binding type returned for this layout id.
    return (ActivityRelationshipSelectionViewBinding)bind(component, view, R.layout.activity_relationship_selection_view);
  }
}
