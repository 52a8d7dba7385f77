/*
 * Binds the progress dialog's layout and exposes only textWait, so callers can set its text.
 */
package com.garvevio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garvevio.R;

public class DialogProgressBinding extends ViewDataBinding {
  public final TextView textWait;

  public DialogProgressBinding(View root) {
    super(root);
    this.textWait = root.findViewById(R.id.textWait);
  }
}
