/*
 * Cancel button handler that dismisses the Dialog given to its constructor without saving
 * anything, whichever view triggered the click.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.view.View;

final class GroupCancelListener implements View.OnClickListener {
    final GroupItem groupItem;
    
    private final Dialog dialog;
    
    GroupCancelListener(GroupItem groupItem, Dialog dialog) {
        this.groupItem = groupItem;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
