/*
 * Closes the given dialog on click without touching Speech state; the held Speech reference is
 * unused here.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.view.View;

final class SpeechDismissClickListener
  implements View.OnClickListener
{
  final Speech speech;
  private final Dialog dialog;

  SpeechDismissClickListener(Speech speech, Dialog dialog)
  {
    this.speech = speech;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
