/*
 * Binds one row of the app list. The title shows the row's AppResult name, and a tap on
 * btn_download hands that AppResult to the SelectAppListener. Both are plain fields set through
 * the setters, and the title changes only when executeBindings runs.
 */
package com.garvevio.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garvevio.R;
import com.garvevio.generated.callback.OnClickListener;
import com.garvevio.onboarding.model.AppResult;
import com.garvevio.onboarding.ui.adapter.SelectAppAdapter;

public class ItemSelectAppBinding extends ViewDataBinding implements OnClickListener.Listener {
  public final ProgressBar progressBar;

  private final TextView tvTitle;

  private AppResult mAppResult;

  private SelectAppAdapter.SelectAppListener mSelectAppListener;

  public ItemSelectAppBinding(View root) {
    super(root);
    this.progressBar = root.findViewById(R.id.progress_bar);
    this.tvTitle = root.findViewById(R.id.tv_title);
    root.findViewById(R.id.btn_download).setOnClickListener(new OnClickListener(this, 1));
  }

  public void setAppResult(AppResult appResult) {
    mAppResult = appResult;
  }

  public AppResult getAppResult() {
    return mAppResult;
  }

  public void setSelectAppListener(SelectAppAdapter.SelectAppListener selectAppListener) {
    mSelectAppListener = selectAppListener;
  }

  public SelectAppAdapter.SelectAppListener getSelectAppListener() {
    return mSelectAppListener;
  }

  @Override
  protected void executeBindings() {
    // A row with no AppResult shows an empty title.
    tvTitle.setText(mAppResult == null ? null : mAppResult.getAppName());
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // The fields are read at tap time, so a rebound row reports its current AppResult. Without a
    // listener, the tap does nothing.
    if (mSelectAppListener != null) {
      mSelectAppListener.onAppItemSelected(mAppResult);
    }
  }
}
