/*
 * Click handler for a dialog shown over PowerViewActivity; it only dismisses that dialog and never
 * uses the activity reference.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.view.View;

final class PowerDismissDialogListener implements View.OnClickListener {
  final PowerViewActivity powerView;
  private final Dialog dialog;

  PowerDismissDialogListener(PowerViewActivity powerView, Dialog dialog) {
    this.powerView = powerView;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
  }
}
