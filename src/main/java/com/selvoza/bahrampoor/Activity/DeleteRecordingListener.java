/*
 * Deletes one speech record on a dialog button press: the database row first, then the appspeak
 * folder named by record.name on external storage, then Speech reloads its list and the dialog is
 * cancelled.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.DialogInterface;
import android.os.Environment;

import com.selvoza.bahrampoor.Class.SpeechRecord;

import java.io.File;

final class DeleteRecordingListener
  implements DialogInterface.OnClickListener
{
  final Speech speech;
  private final SpeechRecord record;

  DeleteRecordingListener(Speech speech, SpeechRecord record)
  {
    this.speech = speech;
    this.record = record;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    this.speech.database.deleteSpeech(this.record);
    File file = new File(Environment.getExternalStorageDirectory() + "/appspeak/" + this.record.name);
    this.speech.deleteRecursively(file);
    this.speech.loadRecords();
    dialogInterface.cancel();
  }
}
