/*
 * Stops recording whenever the dialog is dismissed, by any route, so a recording does not outlive
 * its dialog.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.DialogInterface;

final class RecordDialogDismissListener
  implements DialogInterface.OnDismissListener
{
  final Speech speech;

  RecordDialogDismissListener(Speech speech)
  {
    this.speech = speech;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface)
  {
    this.speech.stopRecording();
  }
}
