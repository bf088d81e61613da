package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

final class StopRecordClickListener
  implements View.OnClickListener
{
  final Speech speech;
  private final Button stopButton;
  private final Button recordButton;
  private final Dialog dialog;

  StopRecordClickListener(Speech speech, Button stopButton, Button recordButton, Dialog dialog)
  {
    this.speech = speech;
    this.stopButton = stopButton;
    this.recordButton = recordButton;
    this.dialog = dialog;
  }

  /**
   * Recording stops before the dialog closes. If RecordDialogDismissListener is attached to this
   * dialog, stopRecording runs again on dismiss.
   */
  @Override
  public final void onClick(View view)
  {
    this.speech.stopRecording();
    this.stopButton.setEnabled(false);
    this.recordButton.setEnabled(true);
    this.speech.showToast("ضبط سخنرانی پایان یافت");
    this.dialog.dismiss();
  }
}
