package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.selvoza.bahrampoor.Class.PowerEntry;

/**
 * Saves the dialog fields as a PowerEntry attached to the page currently shown.
 */
final class SaveEntryClickListener implements View.OnClickListener {
  final PowerViewActivity powerView;
  private final EditText titleInput;
  private final EditText subjectInput;
  private final EditText dateInput;
  private final EditText timeInput;
  private final EditText placeInput;
  private final EditText noteInput;
  private final Dialog dialog;

  SaveEntryClickListener(PowerViewActivity powerView, EditText titleInput, EditText subjectInput, EditText dateInput, EditText timeInput, EditText placeInput, EditText noteInput, Dialog dialog) {
    this.powerView = powerView;
    this.titleInput = titleInput;
    this.subjectInput = subjectInput;
    this.dateInput = dateInput;
    this.timeInput = timeInput;
    this.placeInput = placeInput;
    this.noteInput = noteInput;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    // Fields are not validated, so empty inputs are stored as empty strings.
    PowerEntry item = new PowerEntry();
    item.id = powerView.pagedView.getCurrentPage();
    item.slideId = powerView.id;
    item.word1 = titleInput.getText().toString();
    item.word2 = subjectInput.getText().toString();
    item.word3 = dateInput.getText().toString();
    item.word4 = timeInput.getText().toString();
    item.word5 = placeInput.getText().toString();
    item.word6 = noteInput.getText().toString();
    // Save before reloadPages so the adapter sees the new entry. The dialog is dismissed last.
    powerView.powerStore.saveSlideItem(item);
    powerView.reloadPages();
    dialog.dismiss();
  }
}
