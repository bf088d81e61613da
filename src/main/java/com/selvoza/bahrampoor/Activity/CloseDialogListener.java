/*
 * Click handler that only dismisses the dialog it was built with; the stored screen reference is
 * never read here.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.view.View;

final class CloseDialogListener implements View.OnClickListener {
  final PreparSlid slid;
  private final Dialog dialog;

  CloseDialogListener(PreparSlid slid, Dialog dialog) {
    this.slid = slid;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
  }
}
