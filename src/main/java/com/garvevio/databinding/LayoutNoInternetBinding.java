package com.garvevio.databinding;

import android.view.View;

import com.garvevio.R;

public class LayoutNoInternetBinding extends OnClickListenerBinding {
  public LayoutNoInternetBinding(View root) {
    super(root, R.id.btn_retry);
  }
}
