package com.garvevio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garvevio.R;

public class LayoutNoResultFoundBinding extends ViewDataBinding {
  public final TextView tvNoResult;

  public LayoutNoResultFoundBinding(View root) {
    super(root);
    this.tvNoResult = root.findViewById(R.id.tv_no_result);
  }
}
