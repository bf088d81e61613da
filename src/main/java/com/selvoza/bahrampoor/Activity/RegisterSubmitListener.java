/*
 * Validates and sends the register form. If the trimmed name or email is empty, a toast shows a
 * fixed message. Otherwise both trimmed values go to a SendMailTask as the array name, email. The
 * fields are then cleared at once, without waiting for the task.
 */
package com.selvoza.bahrampoor.Activity;

import android.view.View;

final class RegisterSubmitListener implements View.OnClickListener {
  final Register register;

  RegisterSubmitListener(Register register) {
    this.register = register;
  }

  @Override
  public final void onClick(View v) {
      if(register.nameInput.getText().toString().trim().length()==0 || register.emailInput.getText().toString().trim().length()==0){
          register.showToast("لطفا اطلاعات خواسته شده را کامل کنید");
      }else{
          SendMailTask task = new SendMailTask(register);
          String name = register.nameInput.getText().toString().trim();
          String email = register.emailInput.getText().toString().trim();
          task.execute(new String[]{name, email});
          register.nameInput.setText("");
          register.emailInput.setText("");
      }
  }
}
