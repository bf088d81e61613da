/*
 * Handles the confirm button of the add-slide dialog. A blank or whitespace-only name only sets an
 * error on the input. Otherwise a Slide built from a random id, the trimmed name and the device id
 * is inserted through SlideDatabase, the dialog closes and PreparSlid reloads its list.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.selvoza.bahrampoor.Class.Slide;
import com.selvoza.bahrampoor.storage.SlideDatabase;
import com.selvoza.bahrampoor.util.DeviceIdProvider;
import com.selvoza.bahrampoor.util.TextShaper;

import java.util.Random;

final class AddSlidItemClickListener implements View.OnClickListener {
  final PreparSlid slid;
  private final EditText nameInput;
  private final Dialog dialog;

  AddSlidItemClickListener(PreparSlid slid, EditText nameInput, Dialog dialog) {
    this.slid = slid;
    this.nameInput = nameInput;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    if(nameInput.getText().toString().trim().length()==0){
         nameInput.setError(TextShaper.prepareText("نام اسلاید را وارد کنید"));
     }else{
      Random r = new Random();
      // The id is any int value that Random.nextInt can return, negative ones included.
      int id=r.nextInt();
      String name = nameInput.getText().toString().trim();
      DeviceIdProvider deviceIdProvider = new DeviceIdProvider();
      String uid = deviceIdProvider.getDeviceId();
      Slide slide = new Slide(id,name,uid);
      SlideDatabase database = new SlideDatabase(slid);
      database.insertSlide(slide);
      dialog.dismiss();

      // The reload runs after the insert, so the list read back already contains the new slide.
      slid.loadSlides();
     }
  }
}
