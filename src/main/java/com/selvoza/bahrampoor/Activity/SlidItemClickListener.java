/*
 * Opens PowerViewActivity for a tapped slide, passing its id as "id" and its name as "title". The
 * adapter's items must be Slide objects for the cast to hold.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvoza.bahrampoor.Class.Slide;

final class SlidItemClickListener implements AdapterView.OnItemClickListener {
  final PreparSlid slid;

  SlidItemClickListener(PreparSlid slid) {
    this.slid = slid;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    final Slide item = (Slide)slid.adapter.getItem(position);
    final Intent intent = new Intent(slid, PowerViewActivity.class);
    intent.putExtra("id", item.id);
    intent.putExtra("title", item.name);
    slid.startActivity(intent);
  }
}
