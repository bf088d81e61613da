/*
 * Shows the slides of one set, chosen by the "id" extra, as pages in a PagedView with a dot
 * indicator. reloadPages reads that set's entries from SlideDatabase and derives pageCount from
 * the highest slide id. Action item 0 opens a six-field dialog for the slide on the current page,
 * and the save and cancel listeners receive the dialog. Action item 1 adds an empty page by
 * raising pageCount. The adapter and the page-change listener are both built with this activity,
 * next to the pages and pageCount fields.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.Class.PowerEntry;
import com.selvoza.bahrampoor.storage.SlideDatabase;
import com.selvoza.bahrampoor.util.TextShaper;

import greendroid.widget.PageIndicator;
import greendroid.widget.PagedView;

import java.util.ArrayList;

public class PowerViewActivity extends greendroid.a.a_2
{
	private PageIndicator pageIndicator;
	SlideDatabase powerStore;
	PagedView pagedView;
	private PowerViewAdapter adapter;
	ArrayList pages;
	private greendroid.widget.n pageChangeListener;
	int pageCount = 0;
	int id = 0;

	/**
	 * The listener is made in the constructor so that it already exists when onCreate attaches it
	 * to pagedView.
	 */
	public PowerViewActivity()
	{
		pageChangeListener = new PowerPageChangeListener(this);
	}

	/**
	 * Example: saved slides with ids 0 and 3 and a pageCount of 2 give pageCount 4; an empty or
	 * null list sets pageCount to 0 and leaves pages, the adapter and the indicator unchanged.
	 */
	final void reloadPages()
	{
		ArrayList list = powerStore.getSlideItems(id);
		if ((list == null) || (list.isEmpty())) 
		{
			pageCount = 0;
		}
		else
		{
			// Pages are numbered by PowerEntry.id, so the highest saved one must stay in range;
			// pages added but not yet saved are kept too.
			for (Object page : list)
				pageCount = Math.max(pageCount, ((PowerEntry) page).id + 1);
			// The old list is emptied, then pages points at the list from the store.
			pages.clear();
			pages = list;
			adapter.notifyChanged();
			pageIndicator.setDotCount(pageCount);
			// The indicator is refreshed after the dot count changes, so the active dot stays on
			// the page being shown.
			updateIndicator(pagedView.getCurrentPage());
		}
	}

	final void updateIndicator(int currentPageIndex)
	{
		pageIndicator.setActiveDot(currentPageIndex);
	}

	@Override
	public final boolean a(greendroid.widget.d item, int position)
	{
		Button btnCancel;
		Button btnOK;
		// item.f_2 value 0 edits the current slide and value 1 adds a page; any other value does
		// nothing, and unlike the other activities it is not passed to the superclass.
		if (item.f_2 == 0)
		{
			Log.i("current", Integer.toString(pagedView.getCurrentPage()));
			final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
			dialog.getWindow().setBackgroundDrawableResource(R.drawable.app_background);
			dialog.setContentView(R.layout.inpute_word);
			dialog.setTitle(TextShaper.prepareText("افزودن/ویرایش اسلاید"));
			// The transparent colour replaces the app_background set just above.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			int width = ((WindowManager) getSystemService(WINDOW_SERVICE))
					.getDefaultDisplay().getWidth();
			int height = ((WindowManager) getSystemService(WINDOW_SERVICE))
					.getDefaultDisplay().getHeight();
			// The dialog takes 6.7/7 of the screen width and 4/5 of the height; for a 700×1000
			// display that is 670×800.
			dialog.getWindow().setLayout((int) (6.7 * width / 7.0), 4 * height / 5);
			final EditText PowTxt1 = (EditText) dialog.findViewById(R.id.editText1);
			PowTxt1.setTypeface(TextShaper.loadNaskhFont(this));
			PowTxt1.setHint(TextShaper.prepareText("جمله اول"));

			final EditText PowTxt2 = (EditText) dialog.findViewById(R.id.EditText2);
			PowTxt2.setTypeface(TextShaper.loadNaskhFont(this));
			PowTxt2.setHint(TextShaper.prepareText("جمله دوم"));

			final EditText PowTxt3 = (EditText) dialog.findViewById(R.id.EditText3);
			PowTxt3.setTypeface(TextShaper.loadNaskhFont(this));
			PowTxt3.setHint(TextShaper.prepareText("جمله سوم"));

			final EditText PowTxt4 = (EditText) dialog.findViewById(R.id.EditText4);
			PowTxt4.setTypeface(TextShaper.loadNaskhFont(this));
			PowTxt4.setHint(TextShaper.prepareText("جمله چهارم"));

			final EditText PowTxt5 = (EditText) dialog.findViewById(R.id.EditText5);
			PowTxt5.setTypeface(TextShaper.loadNaskhFont(this));
			PowTxt5.setHint(TextShaper.prepareText("جمله پنجم"));

			final EditText PowTxt6 = (EditText) dialog.findViewById(R.id.EditText6);
			PowTxt6.setTypeface(TextShaper.loadNaskhFont(this));
			PowTxt6.setHint(TextShaper.prepareText("جمله ششم"));

			// if a slide exists on the current page, fill the fields with its text
			PowerEntry slide = powerStore.getSlideItem(pagedView
					.getCurrentPage(), id);
			if (slide != null)
			{
				PowTxt1.setText(TextShaper.prepareText(slide.word1));
				PowTxt2.setText(TextShaper.prepareText(slide.word2));
				PowTxt3.setText(TextShaper.prepareText(slide.word3));
				PowTxt4.setText(TextShaper.prepareText(slide.word4));
				PowTxt5.setText(TextShaper.prepareText(slide.word5));
				PowTxt6.setText(TextShaper.prepareText(slide.word6));
			}
			btnOK = (Button) dialog.findViewById(R.id.button1);
			btnOK.setTypeface(TextShaper.loadNaskhFont(this));
			btnOK.setText(TextShaper.prepareText("ذخیره"));
			// The listener receives all six fields and the dialog, so it can read whatever the
			// user typed, including prefilled text.
			btnOK.setOnClickListener(new SaveEntryClickListener(this, PowTxt1, PowTxt2, PowTxt3,
						PowTxt4, PowTxt5, PowTxt6,dialog));

			btnCancel = (Button) dialog.findViewById(R.id.button2);
			btnCancel.setTypeface(TextShaper.loadNaskhFont(this));
			btnCancel.setText(TextShaper.prepareText("انصراف"));
			btnCancel.setOnClickListener(new PowerDismissDialogListener(this,dialog));
			dialog.show();
		}
		else if (item.f_2 == 1)
		{
			// The page exists only in memory, because nothing is written to the store here; for
			// example, pageCount 3 becomes 4, and reloadPages keeps it because it only raises
			// pageCount.
			++pageCount;
			adapter.notifyChanged();
			pageIndicator.setDotCount(pageCount);
			updateIndicator(pagedView.getCurrentPage());
			
			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.toast,(ViewGroup) findViewById(R.id.toast_layout_root));

			TextView text = (TextView) layout.findViewById(R.id.text);
			text.setTypeface(TextShaper.loadNaskhFont(getApplicationContext()));
			text.setText(TextShaper.prepareText("صفحه جدید ایجاد شد"));
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(layout);
			toast.show();
		}
		// Returns true for every item value, including those not handled above.
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		a(R.layout.power);
		powerStore = new SlideDatabase(this);
		// pages must exist before reloadPages, which calls clear on it.
		pages = new ArrayList();
		Bundle bundle = getIntent().getExtras();
		id = bundle.getInt("id");
		String title = bundle.getString("title");
		setTitle(TextShaper.prepareText(title));
		
		adapter = new PowerViewAdapter(this);
		pagedView = ((PagedView) findViewById(R.id.paged_view));
		pagedView.setOnPageChangeListener(pageChangeListener);
		pagedView.setAdapter(adapter);
		pageIndicator = ((PageIndicator) findViewById(R.id.page_indicator_other));
		// The indicator starts with pageCount 0, and reloadPages corrects it once the saved slides
		// have been read.
		pageIndicator.setDotCount(pageCount);
		updateIndicator(pagedView.getCurrentPage());
		
		reloadPages();
		a(greendroid.widget.e.Edit, 0);
		a(greendroid.widget.e.Add, 1);
		SharedPreferences prefs = PreferenceManager
			.getDefaultSharedPreferences(this);
	// "tut_2" defaults to true, so Tutarial_2 opens on every creation of this activity until
	// something stores false under that key.
	if (prefs.getBoolean("tut_2", true))
		startActivity(new Intent(this, Tutarial_2.class));

	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

}
