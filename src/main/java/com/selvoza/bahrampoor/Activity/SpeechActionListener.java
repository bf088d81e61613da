/*
 * Dispatches three grid actions for the record at Speech.selectedIndex: 0 opens the recordings
 * dialog, 1 shows its details and 2 asks for confirmation before deleting through
 * DeleteConfirmListener.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.AlertDialog;

import com.selvoza.bahrampoor.Class.SpeechRecord;
import com.selvoza.bahrampoor.util.TextShaper;

import greendroid.widget.u;

final class SpeechActionListener
  implements u
{
  final Speech speech;

  SpeechActionListener(Speech speech)
  {
    this.speech = speech;
  }

  @Override
  public final void a(int action)
  {
    // The record is looked up for every action, so selectedIndex must already point at a valid
    // row, as RecordingItemClickListener sets it; values other than 0 to 2 do nothing.
    SpeechRecord item = (SpeechRecord)this.speech.recordAdapter.getItem(this.speech.selectedIndex);
    if (action == 0)
    {
      this.speech.showRecordingsDialog();
    }
    else if (action == 1)
    {
      this.speech.showDetails(item);
    }
    else if (action == 2)
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.speech);
      builder.setTitle(TextShaper.prepareText("اخطار"));
      builder.setMessage(TextShaper.prepareText("آیا مطمئن هستید میخواهید سخنرانی را حذف کنید ؟"));
      builder.setCancelable(false);
      builder.setPositiveButton(TextShaper.prepareText("بله"), new DeleteConfirmListener(this, item));
      builder.setNegativeButton(TextShaper.prepareText("خیر"), new DeleteCancelListener(this));
      builder.create().show();
    }
  }
}
