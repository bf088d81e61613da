/*
 * Advances the Sanjesh test on each press of the next button, adding the checked option's points
 * to the running score and showing the result dialog once the index passes the last question.
 */
package com.selvoza.bahrampoor.Activity;

import android.util.Log;
import android.view.View;

import com.selvoza.bahrampoor.util.TextShaper;

final class AnswerClickListener
  implements View.OnClickListener
{
  final Sanjesh sanjesh;

  AnswerClickListener(Sanjesh sanjesh)
  {
    this.sanjesh = sanjesh;
  }

  @Override
  public final void onClick(View view)
  {
    this.sanjesh.selectedIndex = (1 + this.sanjesh.selectedIndex);
    // Options score 1, 2 and 3 in order and no selection scores 0; for example, answers worth 1
    // and 3 give a level of 4.
    if (this.sanjesh.alefOption.isChecked())
    {
      this.sanjesh.level = (1 + this.sanjesh.level);
    }
    else if (this.sanjesh.beOption.isChecked())
    {
      this.sanjesh.level = (2 + this.sanjesh.level);
    }
    else if (this.sanjesh.jimOption.isChecked())
    {
      this.sanjesh.level = (3 + this.sanjesh.level);
    }
    else
    {
      this.sanjesh.level = (0 + this.sanjesh.level);
    }

    // Index 10 shows the last question under a relabelled button; the next press reaches 11,
    // disables the button, shows the result and returns without loading a question.
    if (this.sanjesh.selectedIndex == 10)
    {
      this.sanjesh.nextButton.setText(TextShaper.prepareText("نتیجه"));
    }
    else if (this.sanjesh.selectedIndex == 11)
    {
      this.sanjesh.nextButton.setText(TextShaper.prepareText("پایان"));
      this.sanjesh.nextButton.setEnabled(false);
      Sanjesh.showResultDialog(this.sanjesh);
      Log.d("result", Integer.toString(this.sanjesh.level));
      return;
    }
    this.sanjesh.showQuestion(this.sanjesh.selectedIndex);
  }
}
