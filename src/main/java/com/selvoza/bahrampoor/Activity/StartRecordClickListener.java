/*
 * Starts recording in the folder to a file named by a random number below one million, such as
 * "48213.amr", then enables stop, disables record and shows a toast.
 */
package com.selvoza.bahrampoor.Activity;

import android.view.View;
import android.widget.Button;

import java.io.File;
import java.util.Random;

final class StartRecordClickListener
  implements View.OnClickListener
{
  final Speech speech;
  private final File folder;
  private final Button stopButton;
  private final Button recordButton;

  StartRecordClickListener(Speech speech, File folder, Button stopButton, Button recordButton)
  {
    this.speech = speech;
    this.folder = folder;
    this.stopButton = stopButton;
    this.recordButton = recordButton;
  }

  @Override
  public final void onClick(View view)
  {
    // The ".amr" suffix lets AmrFileFilter list the new file.
    String fileName = new Random().nextInt(1000000) + ".amr";
    this.speech.startRecording(this.folder.getAbsolutePath() + "/" + fileName);
    this.stopButton.setEnabled(true);
    this.recordButton.setEnabled(false);
    this.speech.showToast("ضبط سخنرانی شروع شد");
  }
}
