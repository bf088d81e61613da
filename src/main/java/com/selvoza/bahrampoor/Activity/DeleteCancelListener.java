/*
 * Negative button of the delete confirmation built by SpeechActionListener; it only cancels the
 * dialog, so the record and its files stay untouched.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.DialogInterface;

final class DeleteCancelListener
  implements DialogInterface.OnClickListener
{
  final SpeechActionListener owner;

  DeleteCancelListener(SpeechActionListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    dialogInterface.cancel();
  }
}
