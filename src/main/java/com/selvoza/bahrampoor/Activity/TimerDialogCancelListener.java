/*
 * Cancel button of the duration dialog: it closes the dialog and leaves the timer's fields and
 * buttons as they were.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.view.View;

final class TimerDialogCancelListener implements View.OnClickListener {
    final TimerButtonListener parent;
    
    private final Dialog dialog;
    
    TimerDialogCancelListener(TimerButtonListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
