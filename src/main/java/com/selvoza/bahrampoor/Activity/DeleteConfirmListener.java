/*
 * Positive button of the delete confirmation: removes the record's database row, then its folder
 * named by record.name under the appspeak directory on external storage, then reloads the list and
 * closes the dialog.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.DialogInterface;
import android.os.Environment;

import com.selvoza.bahrampoor.Class.SpeechRecord;

import java.io.File;

final class DeleteConfirmListener
  implements DialogInterface.OnClickListener
{
  final SpeechActionListener owner;
  private final SpeechRecord record;

  DeleteConfirmListener(SpeechActionListener owner, SpeechRecord record)
  {
    this.owner = owner;
    this.record = record;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    this.owner.speech.database.deleteSpeech(this.record);
    File file = new File(Environment.getExternalStorageDirectory() + "/appspeak/" + this.record.name);
    this.owner.speech.deleteRecursively(file);
    // Reloading after both deletions keeps the removed record out of the list.
    this.owner.speech.loadRecords();
    dialogInterface.cancel();
  }
}
