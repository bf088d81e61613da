/*
 * Builds a quick action whose icon is recoloured black before it is passed to the superclass.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;

import greendroid.widget.p;

final class TintedQuickAction extends p
{
  private static final ColorFilter lightingFilter;

  static
  {
    // Multiplying each RGB channel by zero and adding zero makes every colour black, while
    // LightingColorFilter keeps alpha, so the icon keeps its shape; all instances share this one
    // filter.
    lightingFilter = new LightingColorFilter(Color.BLACK, Color.BLACK);
  }

  public TintedQuickAction(Context context, int drawableId, int titleId)
  {
    super(context, tintDrawable(context.getResources().getDrawable(drawableId)), titleId);
  }

  private static Drawable tintDrawable(Drawable drawable)
  {
    drawable.setColorFilter(lightingFilter);
    return drawable;
  }
}
