/*
 * Saves the tapped row as Speech.selectedIndex before opening the action grid, so
 * SpeechActionListener then acts on that same record.
 */
package com.selvoza.bahrampoor.Activity;

import android.view.View;
import android.widget.AdapterView;

final class RecordingItemClickListener
  implements AdapterView.OnItemClickListener
{
  final Speech speech;

  RecordingItemClickListener(Speech speech)
  {
    this.speech = speech;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    this.speech.selectedIndex = position;
    this.speech.onShowGrid(view);
  }
}
