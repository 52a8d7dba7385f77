/*
 * Binds the code-entry screen: the included toolbar and the code field. Clicks on btn_submit go
 * through OnClickListenerBinding to whatever listener is set on this binding.
 */
package com.garvevio.databinding;

import android.view.View;
import android.widget.EditText;

import com.garvevio.R;

public class ActivityEnterCodeBinding extends OnClickListenerBinding {
  public final ToolbarLayoutBinding toolbarLayout;

  public final EditText etCode;

  public ActivityEnterCodeBinding(View root) {
    super(root, R.id.btn_submit);
    this.toolbarLayout = new ToolbarLayoutBinding(root.findViewById(R.id.toolbarLayout));
    this.etCode = root.findViewById(R.id.et_code);
  }
}
