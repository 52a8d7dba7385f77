/*
 * Binds the registration form: the toolbar, the first name, last name, email and mobile fields,
 * and btn_register. A click on btn_register goes to the listener set on this binding. Each field
 * is looked up once here, so an id missing from the layout leaves that field null.
 */
package com.garvevio.databinding;

import android.view.View;
import android.widget.EditText;

import com.garvevio.R;

public class ActivityRegisterBinding extends OnClickListenerBinding {
  public final ToolbarLayoutBinding toolbarLayout;

  public final EditText etFirstName;

  public final EditText etLastName;

  public final EditText etEmailId;

  public final EditText etMobile;

  public ActivityRegisterBinding(View root) {
    super(root, R.id.btn_register);
    this.toolbarLayout = new ToolbarLayoutBinding(root.findViewById(R.id.toolbarLayout));
    this.etFirstName = root.findViewById(R.id.et_first_name);
    this.etLastName = root.findViewById(R.id.et_last_name);
    this.etEmailId = root.findViewById(R.id.et_email_id);
    this.etMobile = root.findViewById(R.id.et_mobile);
  }
}
