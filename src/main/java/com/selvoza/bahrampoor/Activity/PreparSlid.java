/*
 * Shows the slides stored in SlideDatabase in a list, and lets the user add, open or delete them.
 * onCreate builds the screen, registers the list for a context menu, fills the SlideAdapter
 * through loadSlides and may start the Tuturial_1 screen. The overridden a(...) opens one of two
 * dialogs, picked by the number stored on the clicked item. Deleting from the context menu removes
 * the slide from the database and calls loadSlides, which rebuilds the adapter from the database.
 * loadSlides is the only code here that adds entries to the adapter.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Display;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.Class.Slide;
import com.selvoza.bahrampoor.Class.SlideAdapter;
import com.selvoza.bahrampoor.storage.SlideDatabase;
import com.selvoza.bahrampoor.util.TextShaper;

import java.util.ArrayList;

import greendroid.a.a_2;
import greendroid.widget.d;
import greendroid.widget.e;

public class PreparSlid extends a_2 {

	/**
	 * Starts empty and is filled only by loadSlides. onContextItemSelected also reads it by row
	 * position, so its order must match the list rows.
	 */
	SlideAdapter adapter;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a(R.layout.preparslid);
		setTitle(TextShaper.prepareText("دست نوشته ها"));
		a(e.Help, 0);
		a(e.Add, 1);

		listView = ((ListView) this.findViewById(R.id.itemLists));

		final TextView txtView = (TextView) this.findViewById(R.id.itemEmpty);
		txtView.setTypeface(TextShaper.loadNaskhFont(this));
		txtView.setText(TextShaper
				.prepareText("هیچ اسلایدی موجود نمی باشد"));
		// The empty text is set before any slides load, so an empty database shows it at once.
		// loadSlides sets it again when it finds nothing.
		listView.setEmptyView(txtView);

		adapter = new SlideAdapter(this, new ArrayList<Slide>());

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new SlidItemClickListener(this));
		loadSlides();
		this.registerForContextMenu(listView);
		// A missing "tut_1" key reads as true, so the tutorial starts on every creation of this
		// screen until false is stored. Nothing in this class stores it.
		Boolean tut_1 = PreferenceManager
				.getDefaultSharedPreferences(PreparSlid.this).getBoolean(
						"tut_1", true);
		if (tut_1) {
			final Intent intent_tut = new Intent(this, Tuturial_1.class);
			startActivity(intent_tut);
		}

	}

	@Override
	public final boolean a(final d item, int position) {
		// The case values 0 and 1 match the numbers passed with e.Help and e.Add in onCreate. Any
		// other value does nothing, and the method still returns true.
		switch (item.f_2) {
		case 0:
			Dialog myDialog = new Dialog(PreparSlid.this,
					R.style.CustomDialogTheme);
			myDialog.setContentView(R.layout.help);
			myDialog.setTitle(TextShaper.prepareText("راهنمای دست نوشته"));
			myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			int width = display.getWidth();
			int height = display.getHeight();
			// The width uses double arithmetic and is then truncated, and the height multiplies
			// before dividing so the integer result does not collapse to 0. For a 1080 by 1920
			// display: 1080 * 6.7 / 7 = 1033.7, giving 1033, and 1920 * 4 / 5 = 1536.
			myDialog.getWindow().setLayout((int) (width * 6.7 / 7),
					(height * 4) / 5);

			TextView textView = (TextView) myDialog
					.findViewById(R.id.textView1);
			textView.setTypeface(TextShaper.loadNaskhFont(PreparSlid.this));
			textView.setText(TextShaper.prepareText("در این قسمت یک پاورپینت "
					+ "ساده برای شما ایجاد شده است.با زدن دکمه اضافه میتوانید"
					+ " یک اسلاید جدید ایجاد کرده و با کلیک بروی اسلاید وارد "
					+ "آن شده و در انجا صفحات جدید را اضافه یا ویرایش کنید"));
			Button button = (Button) myDialog.findViewById(R.id.button1);
			button.setTypeface(TextShaper.loadNaskhFont(PreparSlid.this));
			button.setText(TextShaper.prepareText("باشه"));
			button.setOnClickListener(new CloseDialogListener(this, myDialog));
			myDialog.show();
			break;
		case 1:
			Dialog dialog = new Dialog(PreparSlid.this,
					R.style.CustomDialogTheme);
			dialog.setContentView(R.layout.input_slide);
			dialog.setTitle(TextShaper.prepareText("ایجاد اسلاید جدید"));
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			WindowManager wm_1 = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			Display display_1 = wm_1.getDefaultDisplay();
			int width_1 = display_1.getWidth();
			int height_1 = display_1.getHeight();
			dialog.getWindow().setLayout((int) (width_1 * 6.7 / 7),
					(height_1 * 4) / 5);

			// The dialog does not check the entered name itself. The field and the dialog are both
			// handed to AddSlidItemClickListener on the submit button.
			final EditText editText = (EditText) dialog
					.findViewById(R.id.editText1);
			editText.setTypeface(TextShaper.loadNaskhFont(PreparSlid.this));
			editText.setHint(TextShaper.prepareText("نام اسلاید"));

			Button button_1 = (Button) dialog.findViewById(R.id.button1);
			button_1.setTypeface(TextShaper.loadNaskhFont(PreparSlid.this));
			button_1.setText(TextShaper.prepareText("ثبت"));
			button_1.setOnClickListener(new AddSlidItemClickListener(this, editText, dialog));
			Button button_2 = (Button) dialog.findViewById(R.id.button2);
			button_2.setTypeface(TextShaper.loadNaskhFont(PreparSlid.this));
			button_2.setText(TextShaper.prepareText("انصراف"));
			button_2.setOnClickListener(new CancelDialogListener(this, dialog));
			dialog.show();
			break;
		}

		return true;
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// info.position indexes the adapter as it was last filled by loadSlides. Only item1
		// deletes the slide and reloads. Every menu item, including item1, is still passed on to
		// the superclass, whose result is returned.
		final AdapterContextMenuInfo info = (AdapterContextMenuInfo) item
				.getMenuInfo();
		final Slide slide = (Slide) adapter.getItem(info.position);
		if ((item.getItemId() == R.id.item1)) {
			SlideDatabase dab = new SlideDatabase(PreparSlid.this);
			dab.deleteSlide(slide);
			loadSlides();
		}
		return super.onContextItemSelected(item);
	}

	/**
	 * Opens a new SlideDatabase on each call, clears the adapter and re-adds every stored slide in
	 * the order getSlides returns them. Call it after any change to the stored slides so the list
	 * and the row positions stay in step.
	 */
	final void loadSlides() {

		final SlideDatabase dab = new SlideDatabase(this);
		final ArrayList<Slide> slides = dab.getSlides();
		adapter.clear();
		// A null result and an empty list are handled alike: the adapter stays cleared and the
		// empty text is applied again.
		if ((slides != null) && (!slides.isEmpty())) {
			for (final Slide slide : slides) {
				adapter.add(slide);
			}
			adapter.notifyDataSetChanged();
		} else {
			final TextView txtView = (TextView) this.findViewById(R.id.itemEmpty);
			txtView.setTypeface(TextShaper.loadNaskhFont(this));
			txtView.setText(TextShaper
					.prepareText("هیچ اسلایدی موجود نمی باشد"));
			listView.setEmptyView(txtView);

		}

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) menuInfo;
		// The menu header comes from the title view of the pressed row, not from the Slide object.
		// A blank or whitespace-only title is replaced with a fixed fallback label before shaping.
		TextView userName = (TextView) info.targetView
				.findViewById(R.id.title);
		String title = (String) userName.getText();
		if (title.trim().length() == 0) {
			title = "بدون عنوان";
		}
		menu.setHeaderTitle(TextShaper.prepareText(title));
		final MenuInflater inflater = this.getMenuInflater();
		inflater.inflate(R.menu.groupitemmenu, menu);
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

}
