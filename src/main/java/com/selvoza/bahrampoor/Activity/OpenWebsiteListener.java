/*
 * Opens a fixed, percent-encoded web page from the Register screen in whichever app handles
 * ACTION_VIEW for that URI.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenWebsiteListener implements View.OnClickListener {
  final Register register;

  OpenWebsiteListener(Register register) {
    this.register = register;
  }

  @Override
  public final void onClick(View v) {
      Uri uri = Uri.parse("http://www.speaker-academy.example/%D8%AF%D9%88%D8%B1%D9%87%D8%B1%D8%A7%DB%8C%DA%AF%D8%A7%D9%86%D8%B3%D8%AE%D9%86%D8%B1%D8%A7%D9%86%DB%8C.aspx");
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      register.startActivity(intent);
  }
}
