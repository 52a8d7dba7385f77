/*
 * Binds the add-institute dialog's institute id and admin code fields. Both iv_close and
 * btn_add_institute send their clicks to the one listener, which tells them apart by the clicked
 * view.
 */
package com.garvevio.databinding;

import android.view.View;
import android.widget.EditText;

import com.garvevio.R;

public class DialogAddInstituteBinding extends OnClickListenerBinding {
  public final EditText etInstituteId;

  public final EditText etAdminAuthCode;

  public DialogAddInstituteBinding(View root) {
    super(root, R.id.iv_close, R.id.btn_add_institute);
    this.etInstituteId = root.findViewById(R.id.et_institute_id);
    this.etAdminAuthCode = root.findViewById(R.id.et_admin_auth_code);
  }
}
