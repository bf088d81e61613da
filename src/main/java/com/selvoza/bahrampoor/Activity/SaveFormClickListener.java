/*
 * Validates and saves the new-speech form. The six fields are checked in order, and the first one
 * blank after trimming gets an error while the dialog stays open; once all are filled, a
 * SpeechRecord is built, inserted through the Speech database, the list reloaded and the dialog
 * closed.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.selvoza.bahrampoor.Class.SpeechRecord;
import com.selvoza.bahrampoor.util.TextShaper;

final class SaveFormClickListener
  implements View.OnClickListener
{
  final Speech speech;
  private final EditText titleField;
  private final EditText secondField;
  private final EditText thirdField;
  private final EditText fourthField;
  private final EditText fifthField;
  private final EditText sixthField;
  private final Dialog dialog;

  SaveFormClickListener(Speech speech, EditText titleField, EditText secondField, EditText thirdField, EditText fourthField, EditText fifthField, EditText sixthField, Dialog dialog)
  {
    this.speech = speech;
    this.titleField = titleField;
    this.secondField = secondField;
    this.thirdField = thirdField;
    this.fourthField = fourthField;
    this.fifthField = fifthField;
    this.sixthField = sixthField;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    // Only one error is set per click: with the second and fifth fields blank, the second is
    // flagged now and the fifth only after the second is filled and the button pressed again.
    if (this.titleField.getText().toString().trim().length() == 0)
    {
      this.titleField.setError(TextShaper.prepareText("وجود این فیلد الزامی است"));
    }
    else if (this.secondField.getText().toString().trim().length() == 0)
    {
      this.secondField.setError(TextShaper.prepareText("وجود این فیلد الزامی است"));
    }
    else if (this.thirdField.getText().toString().trim().length() == 0)
    {
      this.thirdField.setError(TextShaper.prepareText("وجود این فیلد الزامی است"));
    }
    else if (this.fourthField.getText().toString().trim().length() == 0)
    {
      this.fourthField.setError(TextShaper.prepareText("وجود این فیلد الزامی است"));
    }
    else if (this.fifthField.getText().toString().trim().length() == 0)
    {
      this.fifthField.setError(TextShaper.prepareText("وجود این فیلد الزامی است"));
    }
    else if (this.sixthField.getText().toString().trim().length() == 0)
    {
      this.sixthField.setError(TextShaper.prepareText("وجود این فیلد الزامی است"));
    }
    else
    {
      SpeechRecord record = new SpeechRecord();
      // Only the name is trimmed, and it also names the record's appspeak folder that the delete
      // listeners remove; the other fields are stored as typed, whitespace included.
      record.name = this.titleField.getText().toString().trim();
      record.date = this.secondField.getText().toString();
      record.title = this.thirdField.getText().toString();
      record.summary = this.fourthField.getText().toString();
      record.main = this.fifthField.getText().toString();
      record.description = this.sixthField.getText().toString();
      this.speech.database.insertSpeech(record);
      this.speech.loadRecords();
      this.dialog.dismiss();
    }
  }
}
