/*
 * Lists the checklist groups stored in SpeechDatabase and lets the user add, delete or open them.
 * onCreate builds the adapter over an empty list, then refreshList fills it from
 * groupStore.getGroups(), and the delete path calls refreshList again so the list matches the
 * store. When a(d, int) receives an item whose f_2 is 0, it opens a dialog whose buttons go to
 * AddGroupClickListener and CheckListDismissListener. A long press on a row opens a context menu
 * titled with the row's text. From that menu the group can be deleted, or GroupItem can be started
 * with the group's id and name as extras.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.Class.SpeechAdapter;
import com.selvoza.bahrampoor.Class.SpeechItem;
import com.selvoza.bahrampoor.storage.SpeechDatabase;
import com.selvoza.bahrampoor.util.TextShaper;

import greendroid.widget.d;
import greendroid.widget.e;

import java.util.ArrayList;

public class CheckList extends greendroid.a.a_2 {
	
	/**
	 * Used for every read and delete here; it is created in onCreate, so nothing may touch it
	 * before that.
	 */
	SpeechDatabase groupStore;
	private ListView listView;
	private Typeface typeface;
	SpeechAdapter adapter;
		
	
	/**
	 * Rebuilds the adapter from scratch: clearing first keeps groups from being listed twice, and
	 * notifyDataSetChanged makes the ListView redraw. Needs adapter and groupStore set, which
	 * onCreate does before its first call.
	 */
	void refreshList(){
			adapter.clear(); 
			for (SpeechItem item:groupStore.getGroups()){
				adapter.add(item);
			}
			adapter.notifyDataSetChanged();

		}

	// Shows a centered custom toast with shaped text
	static void showToast(CheckList activity, String message) {
		View layout = activity.getLayoutInflater().inflate(R.layout.toast,
				(ViewGroup) activity.findViewById(R.id.toast_layout_root));
		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setTypeface(TextShaper.loadNaskhFont(activity.getApplicationContext()));
		text.setText(TextShaper.prepareText(message));
		Toast toast = new Toast(activity.getApplicationContext());
		// Centered vertically with no offset; LENGTH_SHORT keeps it on screen only briefly.
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}

	@Override
	public final boolean a(d item, int position) {

		// Only f_2 == 0 opens the add-group dialog; any other value does nothing, and the method
		// returns true either way.
		switch (item.f_2) {

					case 0:

						final Dialog dialog = new Dialog(CheckList.this,
								R.style.CustomDialogTheme);

						dialog.setContentView(R.layout.groupdialog);
						dialog.setTitle(TextShaper.prepareText("افزودن گروه جدید"));
						dialog.getWindow().setBackgroundDrawable(
								new ColorDrawable(Color.TRANSPARENT));
						WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
						Display display = wm.getDefaultDisplay();
						int w = display.getWidth();
						int h = display.getHeight();
						// The dialog is sized to 6.7/7 of the screen width and 4/5 of its height,
						// both rounded down, so a 720×1280 display gives (int)(4824/7) = 689 by
						// 1024.
						int x = (int) (w * 6.7 / 7);

						dialog.getWindow().setLayout(x, h * 4 / 5);

						// set up text
						final EditText text = (EditText) dialog
								.findViewById(R.id.editText1);
						text.setTypeface(typeface);
						text.setHint(TextShaper.prepareText("نام گروه"));
						// set up button
						Button button = (Button) dialog.findViewById(R.id.button1);
						button.setTypeface(typeface);
						button.setText(TextShaper.prepareText("ثبت"));
						button.setOnClickListener(new AddGroupClickListener(CheckList.this,text,dialog));
						// set up Cancel
						Button cancel = (Button) dialog.findViewById(R.id.button2);
						cancel.setTypeface(typeface);
						cancel.setText(TextShaper.prepareText("انصراف"));
						cancel.setOnClickListener(new CheckListDismissListener(CheckList.this,dialog));
						dialog.show();
						break;

				
					default:
						break;
				
			}

		return true;

	}
	
	public boolean onContextItemSelected(MenuItem item) {
		AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		// The row is looked up before any deletion, since info.position indexes the adapter as it
		// was when the menu opened.
		SpeechItem group=adapter.getItem(info.position);
		if (item.getItemId() == R.id.delOne) {

			groupStore.deleteGroup(group.id);
			// The group's items are removed only when its state is 1. Otherwise they stay in
			// the store.
			if (group.state==1) groupStore.deleteGroupItems(group.id);
			// Reloads from the store so the deleted group disappears from the list.
			refreshList();
			return true;
		}
		else if (item.getItemId() == R.id.show) {
			// GroupItem reads these two extras, "gid" and "gname", in its onCreate.
			Intent intent = new Intent(CheckList.this,GroupItem.class);
			intent.putExtra("gid",adapter.getItem(info.position).id);
			intent.putExtra("gname",adapter.getItem(info.position).text);
			startActivity(intent);

			return true;
		}
		// Menu items other than delete and show fall through to the default handling.
		return super.onContextItemSelected(item);
	}
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a(R.layout.lec);
		setTitle(TextShaper.prepareText("چک لیست های سخنرانی"));
		a(e.Add, 0);
		typeface = TextShaper.loadNaskhFont(this);
		groupStore= new SpeechDatabase(this);
		listView = (ListView)findViewById(R.id.itemLists);
		// Long presses on rows now open the menu built in onCreateContextMenu.
		registerForContextMenu(listView);
        // The adapter starts empty; refreshList below loads the stored groups into it.
        adapter=new SpeechAdapter(this, new ArrayList<SpeechItem>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener( new CheckListItemClickListener(CheckList.this));
        refreshList();
		
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
	  super.onCreateContextMenu(menu, v, menuInfo);
	  AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
	  TextView text =(TextView)info.targetView.findViewById(R.id.title);
	  String s=(String) text.getText();
	  // A title that is blank after trimming, such as "   ", is replaced with a fixed placeholder.
	  if (s.trim().length()==0) s="بدون عنوان";
	  menu.setHeaderTitle(TextShaper.prepareText(s));
	  MenuInflater inflater = getMenuInflater();
	  inflater.inflate(R.menu.contextmenu, menu);
	}
	
	protected void onPause() {
		// Only defers to the superclass; nothing is saved on pause.
		super.onPause();
		}
}
