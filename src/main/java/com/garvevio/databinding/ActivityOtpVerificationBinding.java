/*
 * Binds the OTP screen's toolbar and its email and mobile code fields. tv_resend and btn_verify
 * get callback numbers 1 and 2 in that order, and both reach one listener, which tells them apart
 * by view.
 */
package com.garvevio.databinding;

import android.view.View;
import android.widget.EditText;

import com.garvevio.R;

public class ActivityOtpVerificationBinding extends OnClickListenerBinding {
  public final ToolbarLayoutBinding toolbarLayout;

  public final EditText etEmailOtp;

  public final EditText etMobileOtp;

  public ActivityOtpVerificationBinding(View root) {
    super(root, R.id.tv_resend, R.id.btn_verify);
    this.toolbarLayout = new ToolbarLayoutBinding(root.findViewById(R.id.toolbarLayout));
    this.etEmailOtp = root.findViewById(R.id.et_email_otp);
    this.etMobileOtp = root.findViewById(R.id.et_mobile_otp);
  }
}
