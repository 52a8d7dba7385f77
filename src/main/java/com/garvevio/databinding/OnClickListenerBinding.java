/*
 * Gives each subclass one settable click listener for the views whose ids it passes to the
 * constructor.
 */
package com.garvevio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garvevio.generated.callback.OnClickListener;

/**
 * The bindings whose layout hands its views' clicks to the variable onClickListener.
 */
public abstract class OnClickListenerBinding extends ViewDataBinding implements OnClickListener.Listener {
  private View.OnClickListener mOnClickListener;

  protected OnClickListenerBinding(View root, int... clickableIds) {
    super(root);
    // Callbacks are numbered from 1 in argument order. Every id must exist in root's layout, or
    // setOnClickListener is called on null.
    for (int i = 0; i < clickableIds.length; i++) {
      root.findViewById(clickableIds[i]).setOnClickListener(new OnClickListener(this, i + 1));
    }
  }

  public void setOnClickListener(View.OnClickListener onClickListener) {
    mOnClickListener = onClickListener;
  }

  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // The source number is ignored, so the listener tells views apart by the View passed in.
    // Clicks that arrive before a listener is set are dropped.
    if (mOnClickListener != null) {
      mOnClickListener.onClick(callbackArg_0);
    }
  }
}
