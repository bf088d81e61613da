package com.selvoza.bahrampoor.Activity;

import android.widget.RadioGroup;

final class ChoiceChangeListener
  implements RadioGroup.OnCheckedChangeListener
{
  final Sanjesh sanjesh;

  ChoiceChangeListener(Sanjesh sanjesh)
  {
    this.sanjesh = sanjesh;
  }

  /**
   * Left empty because AnswerClickListener reads the checked option when next is pressed.
   */
  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId)
  {
    // Answers are read when the next button is pressed.
  }
}
