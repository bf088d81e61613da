/*
 * Opens the GroupItem screen for a tapped row of the check list, passing the row's SpeechItem id
 * as "gid" and its text as "gname".
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvoza.bahrampoor.Class.SpeechItem;

final class CheckListItemClickListener implements AdapterView.OnItemClickListener {
  final CheckList checkList;

  CheckListItemClickListener(CheckList checkList) {
    this.checkList = checkList;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    Intent intent = new Intent(checkList, GroupItem.class);
    // Every adapter item must be a SpeechItem, or this cast throws on the tap.
    intent.putExtra("gid", ((SpeechItem) checkList.adapter.getItem(position)).id);
    intent.putExtra("gname", ((SpeechItem) checkList.adapter.getItem(position)).text);
    checkList.startActivity(intent);
  }
}
