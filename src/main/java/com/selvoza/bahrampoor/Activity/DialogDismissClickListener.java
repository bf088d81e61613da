/*
 * Closes the given dialog on click for Sanjesh; the test score and question index are left
 * unchanged.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener
  implements View.OnClickListener
{
  final Sanjesh sanjesh;
  private final Dialog dialog;

  DialogDismissClickListener(Sanjesh sanjesh, Dialog dialog)
  {
    this.sanjesh = sanjesh;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
