/*
 * Saves the dialog's six word fields as a PowerEntry for the page currently shown, then reloads
 * the pages and closes the dialog.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.selvoza.bahrampoor.Class.PowerEntry;

final class SaveEntryClickListener implements View.OnClickListener {
  final PowerViewActivity powerView;
  private final EditText word1Input;
  private final EditText word2Input;
  private final EditText word3Input;
  private final EditText word4Input;
  private final EditText word5Input;
  private final EditText word6Input;
  private final Dialog dialog;

  SaveEntryClickListener(PowerViewActivity powerView, EditText word1Input, EditText word2Input, EditText word3Input, EditText word4Input, EditText word5Input, EditText word6Input, Dialog dialog) {
    this.powerView = powerView;
    this.word1Input = word1Input;
    this.word2Input = word2Input;
    this.word3Input = word3Input;
    this.word4Input = word4Input;
    this.word5Input = word5Input;
    this.word6Input = word6Input;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    PowerEntry item = new PowerEntry();
    // The entry id is the current page index, which is what PowerViewAdapter matches against a
    // position. For example, saving on page 2 fills the view at position 2.
    item.id = powerView.pagedView.getCurrentPage();
    item.slideId = powerView.id;
    // Words are stored exactly as typed, untrimmed; an empty field is saved as an empty string.
    item.word1 = word1Input.getText().toString();
    item.word2 = word2Input.getText().toString();
    item.word3 = word3Input.getText().toString();
    item.word4 = word4Input.getText().toString();
    item.word5 = word5Input.getText().toString();
    item.word6 = word6Input.getText().toString();
    powerView.powerStore.saveSlideItem(item);
    // The reload runs before the dismiss, so the paged view already shows the new words when the
    // dialog closes.
    powerView.reloadPages();
    dialog.dismiss();
  }
}
