/*
 * Binds an included toolbar layout and exposes its root, the Toolbar, and the title text view that
 * screens fill.
 */
package com.garvevio.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.garvevio.R;

public class ToolbarLayoutBinding extends ViewDataBinding {
  public final View toolbarRoot;

  public final Toolbar toolbar;

  public final AppCompatTextView tvToolbarTitle;

  public ToolbarLayoutBinding(View root) {
    super(root);
    // An include gives the root its own id, so the root is toolbar_root whatever its id.
    this.toolbarRoot = root;
    // Looked up inside root only, so each screen's toolbar binding finds just its own views.
    this.toolbar = root.findViewById(R.id.toolbar);
    this.tvToolbarTitle = root.findViewById(R.id.tv_toolbar_title);
  }
}
