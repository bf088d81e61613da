/*
 * Starts the Speech screen from MainActivity on every click, with no extras in the intent.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.view.View;

final class SpeechOpenListener implements View.OnClickListener {
  final MainActivity mainActivity;

  SpeechOpenListener(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public final void onClick(View v) {
    mainActivity.startActivity(new Intent(mainActivity, Speech.class));
  }
}
