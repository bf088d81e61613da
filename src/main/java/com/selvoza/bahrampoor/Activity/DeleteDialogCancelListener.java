/*
 * Only cancels its dialog on click; the held Speech reference is not used in the click.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.DialogInterface;

final class DeleteDialogCancelListener
  implements DialogInterface.OnClickListener
{
  final Speech speech;

  DeleteDialogCancelListener(Speech speech)
  {
    this.speech = speech;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    dialogInterface.cancel();
  }
}
