/*
 * Binds the app-selection screen: the toolbar, four profile text views, a ViewFlipper, the list,
 * and the empty and offline layouts, each held as its own binding. The adapter is kept in a field
 * and handed straight to the RecyclerView. getAdapter therefore returns whatever was set last, or
 * null before the first set.
 */
package com.garvevio.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvevio.R;
import com.garvevio.onboarding.ui.adapter.SelectAppAdapter;

public class ActivitySelectAppBinding extends ViewDataBinding {
  public final ToolbarLayoutBinding toolbarLayout;

  public final TextView name;

  public final TextView mobile;

  public final TextView email;

  public final TextView institute;

  public final ViewFlipper viewFlipper;

  public final RecyclerView recyclerView;

  public final LayoutNoResultFoundBinding llNoResult;

  public final LayoutNoInternetBinding llNoInternet;

  private SelectAppAdapter mAdapter;

  public ActivitySelectAppBinding(View root) {
    super(root);
    this.toolbarLayout = new ToolbarLayoutBinding(root.findViewById(R.id.toolbarLayout));
    this.name = root.findViewById(R.id.name);
    this.mobile = root.findViewById(R.id.mobile);
    this.email = root.findViewById(R.id.email);
    this.institute = root.findViewById(R.id.institute);
    this.viewFlipper = root.findViewById(R.id.view_flipper);
    this.recyclerView = root.findViewById(R.id.recyclerView);
    // These are nested bindings with their own listeners; retry clicks on the offline layout go to
    // llNoInternet's listener, not to anything on this binding.
    this.llNoResult = new LayoutNoResultFoundBinding(root.findViewById(R.id.ll_no_result));
    this.llNoInternet = new LayoutNoInternetBinding(root.findViewById(R.id.ll_no_internet));
  }

  /** The list's adapter: the layout binds it to recyclerView. */
  public void setAdapter(SelectAppAdapter adapter) {
    mAdapter = adapter;
    // Setting null here detaches the list's adapter as well.
    recyclerView.setAdapter(adapter);
  }

  public SelectAppAdapter getAdapter() {
    return mAdapter;
  }
}
