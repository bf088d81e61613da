/*
 * Lists the checklist items of one group, whose id and name arrive as the "gid" and "gname" extras
 * sent by CheckList. refreshList reloads the adapter from groupStore.getGroupItems(groupId); it
 * runs once at creation and again after each delete. When a(d, int) gets an item whose f_2 is 0,
 * it shows an add-item dialog served by GroupAddItemListener and GroupCancelListener. Row taps go
 * to GroupItemClickListener, and two buttons are wired to GroupSelectAllListener and
 * GroupDeselectAllListener. A long press opens a menu whose delete entry removes the item.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.content.Context;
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
import com.selvoza.bahrampoor.Class.GroupAdapter;
import com.selvoza.bahrampoor.Class.CheckListItem;
import com.selvoza.bahrampoor.storage.SpeechDatabase;
import com.selvoza.bahrampoor.util.TextShaper;

import greendroid.widget.d;
import greendroid.widget.e;

import java.util.ArrayList;

public class GroupItem extends greendroid.a.a_2 {
	
	SpeechDatabase groupStore;
	private ListView listView;
	private Typeface typeface;
	GroupAdapter adapter;
	/**
	 * Id of the group being shown; the item query in refreshList is filtered by it.
	 */
	int groupId;
	
	/**
	 * Clears and then refills the adapter so no item is listed twice, then tells the list to
	 * redraw. It reads groupId, so it must run after onCreate has stored that value.
	 */
	void refreshList(){
			adapter.clear(); 
			for (CheckListItem item:groupStore.getGroupItems(groupId)){
				adapter.add(item);
			}
			adapter.notifyDataSetChanged();

		}

	// Shows a centered custom toast with shaped text
	static void showToast(GroupItem activity, String message) {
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
 	public final boolean a(final d item, int position) {

		// Only f_2 == 0 opens the dialog; other values skip it, and the result comes from the
		// superclass either way.
		switch (item.f_2) {

					case 0:

						final Dialog dialog = new Dialog(GroupItem.this,
								R.style.CustomDialogTheme);

						dialog.setContentView(R.layout.groupdialog);
						dialog.setTitle(TextShaper.prepareText("افزودن مورد جدید به لیست"));
						dialog.getWindow().setBackgroundDrawable(
								new ColorDrawable(Color.TRANSPARENT));
						WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
						Display display = wm.getDefaultDisplay();
						int w = display.getWidth();
						int h = display.getHeight();
						// The dialog gets 6.7/7 of the screen width and 4/5 of its height, both
						// rounded down, so a 1080×1920 display gives (int)(7236/7) = 1033 by 1536.
						int x = (int) (w * 6.7 / 7);

						dialog.getWindow().setLayout(x, h * 4 / 5);

						// set up text
						final EditText text = (EditText) dialog
								.findViewById(R.id.editText1);
						text.setTypeface(typeface);
						text.setHint(TextShaper.prepareText("توضیحات"));
						// set up button
						Button button = (Button) dialog.findViewById(R.id.button1);
						button.setTypeface(typeface);
						button.setText(TextShaper.prepareText("ثبت"));
						button.setOnClickListener(new GroupAddItemListener(GroupItem.this,text,dialog));
						// set up Cancel
						Button cancel = (Button) dialog.findViewById(R.id.button2);
						cancel.setTypeface(typeface);
						cancel.setText(TextShaper.prepareText("انصراف"));
						cancel.setOnClickListener(new GroupCancelListener(GroupItem.this,dialog));
						dialog.show();
						break;

				
					default:
						break;
				
			}

		return super.a(item, position);
	}
	
	public boolean onContextItemSelected(MenuItem item) {
		AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		// Looked up before the delete, so the position still matches the row the menu was opened
		// on.
		CheckListItem selected = adapter.getItem(info.position);
		if (item.getItemId() == R.id.item1) {
			// Only this one item is removed; other menu ids go to the superclass.
			groupStore.deleteGroupItem(selected.id);
			refreshList();
			return true;
		}
		else return super.onContextItemSelected(item);
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a(R.layout.lec_item);
		Bundle bundle = this.getIntent().getExtras();
		// getInt yields 0 when "gid" is missing. This must be set before refreshList runs below.
		groupId=bundle.getInt("gid");
		// The group's name, passed in by CheckList, becomes the screen title.
		setTitle(TextShaper.prepareText(bundle.getString("gname")));
		a(e.Add, 0);
		typeface = TextShaper.loadNaskhFont(this);
		groupStore= new SpeechDatabase(this);
		listView = (ListView)findViewById(R.id.itemLists);
		// Enables the long-press menu built in onCreateContextMenu.
		registerForContextMenu(listView);
        // The adapter starts empty; refreshList fills it with the group's stored items.
        adapter=new GroupAdapter(this, new ArrayList<CheckListItem>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new GroupItemClickListener(GroupItem.this));
        refreshList();
        Button selectAllButton=(Button)findViewById(R.id.sel_all);
        selectAllButton.setTypeface(typeface);
        selectAllButton.setText(TextShaper.prepareText("همه موارد"));
        selectAllButton.setOnClickListener(new GroupSelectAllListener(GroupItem.this));
        
        Button deselectAllButton=(Button)findViewById(R.id.desel_all);
        deselectAllButton.setTypeface(typeface);
        deselectAllButton.setText(TextShaper.prepareText("همه موارد"));
        deselectAllButton.setOnClickListener(new GroupDeselectAllListener(GroupItem.this));
		
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
	  super.onCreateContextMenu(menu, v, menuInfo);
	  AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
	  TextView text =(TextView)info.targetView.findViewById(R.id.textView1);
	  String s=(String) text.getText();
	  // A title that is blank after trimming is replaced by a fixed placeholder.
	  if (s.trim().length()==0) s="بدون عنوان";
	  menu.setHeaderTitle(TextShaper.prepareText(s));
	  MenuInflater inflater = getMenuInflater();
	  inflater.inflate(R.menu.groupitemmenu, menu);
	}
	
	
	protected void onPause() {
		// Only defers to the superclass; nothing is saved on pause.
		super.onPause();
		}
}
