/*
 * Handles the confirm button of the add-group dialog: a title that is empty after trimming is
 * rejected with a toast, otherwise the group is stored, the checklist refreshed and the dialog
 * closed.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

final class AddGroupClickListener
  implements View.OnClickListener
{
  final CheckList checkList;
  private final EditText textField;
  private final Dialog dialog;

  AddGroupClickListener(CheckList checkList, EditText textField, Dialog dialog)
  {
    this.checkList = checkList;
    this.textField = textField;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    // Whitespace-only input counts as empty and the dialog stays open for another try; the stored
    // title itself is not trimmed.
    if (this.textField.getText().toString().trim().length() == 0)
    {
      CheckList.showToast(this.checkList, "یک عنوان برای گروه انتخاب کنید");
      return;
    }
    this.checkList.groupStore.insertGroup(this.textField.getText().toString());
    this.checkList.refreshList();
    this.dialog.dismiss();
  }
}
