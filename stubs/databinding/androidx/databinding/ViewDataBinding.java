/*
 * Stand-in for androidx.databinding:databinding-runtime, which the package registry does not
 * serve: only the members this app calls. Not the library's code.
 */
package androidx.databinding;

import android.view.View;

/**
 * The base of each binding class: it holds the layout's root and applies the bound variables to
 * the views when asked.
 */
public abstract class ViewDataBinding {
  private final View mRoot;

  protected ViewDataBinding(View root) {
    mRoot = root;
  }

  public View getRoot() {
    return mRoot;
  }

  /** Applies the variables set so far to the views, at once. */
  public void executePendingBindings() {
    executeBindings();
  }

  /**
   * Empty in this stub, whereas the library declares this method abstract.
   */
  protected void executeBindings() {
  }
}
