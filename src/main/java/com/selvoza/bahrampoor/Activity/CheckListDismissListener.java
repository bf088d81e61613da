/*
 * Click handler that dismisses the Dialog handed to its constructor, whichever view was clicked,
 * leaving the CheckList screen underneath.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.view.View;

final class CheckListDismissListener implements View.OnClickListener {
    final CheckList checkList;
    
    private final Dialog dialog;
    
    CheckListDismissListener(CheckList checkList, Dialog dialog) {
        this.checkList = checkList;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
