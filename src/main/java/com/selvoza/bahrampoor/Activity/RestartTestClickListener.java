/*
 * Restarts the test: relabels and re-enables the next button, shows question 0 and zeroes score
 * and index, so the next answer press moves to question 1.
 */
package com.selvoza.bahrampoor.Activity;

import android.view.View;

import com.selvoza.bahrampoor.util.TextShaper;

final class RestartTestClickListener
  implements View.OnClickListener
{
  final Sanjesh sanjesh;

  RestartTestClickListener(Sanjesh sanjesh)
  {
    this.sanjesh = sanjesh;
  }

  @Override
  public final void onClick(View view)
  {
    this.sanjesh.nextButton.setText(TextShaper.prepareText("سوال بعدی"));
    this.sanjesh.nextButton.setEnabled(true);
    this.sanjesh.showQuestion(0);
    this.sanjesh.level = 0;
    this.sanjesh.selectedIndex = 0;
  }
}
