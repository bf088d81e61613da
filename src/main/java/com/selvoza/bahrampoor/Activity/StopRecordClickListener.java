package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

final class StopRecordClickListener
  implements View.OnClickListener
{
  final Speech speech;
  private final Button startButton;
  private final Button stopButton;
  private final Dialog dialog;

  StopRecordClickListener(Speech speech, Button startButton, Button stopButton, Dialog dialog)
  {
    this.speech = speech;
    this.startButton = startButton;
    this.stopButton = stopButton;
    this.dialog = dialog;
  }

  /**
   * Recording stops before the dialog closes. If DialogDismissListener is attached to this dialog,
   * stopRecording runs again on dismiss.
   */
  @Override
  public final void onClick(View view)
  {
    this.speech.stopRecording();
    this.startButton.setEnabled(false);
    this.stopButton.setEnabled(true);
    this.speech.showToast("ضبط سخنرانی پایان یافت");
    this.dialog.dismiss();
  }
}
