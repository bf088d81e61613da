/*
 * Passes each position received in a() straight on to PowerViewActivity.updateIndicator, so the
 * indicator follows the shown page.
 */
package com.selvoza.bahrampoor.Activity;

import greendroid.widget.n;

final class PowerPageChangeListener implements n{
  final PowerViewActivity powerView;

  PowerPageChangeListener(PowerViewActivity powerView) {
    this.powerView = powerView;
  }

  @Override
  public final void a(int position) {
    powerView.updateIndicator(position);
  }
}
