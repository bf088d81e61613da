// Stand-in for the GreenDroid library's class greendroid.widget.t, written from this app's callers.
package greendroid.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Quick-action popup: shows its actions at a view; tapping one closes it and tells the listener. */
public class t {
	final Context context;
	final List<p> actions = new ArrayList<>();
	/** Actions per row; 0 puts them all in one row. */
	int columns;
	private u listener;

	public t(Context context) {
		this.context = context;
	}

	public void a(p action) {
		actions.add(action);
	}

	public void a(u l) {
		listener = l;
	}

	public void a(View anchor) {
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		PopupWindow popup = new PopupWindow(box, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		LinearLayout row = null;
		for (int i = 0; i < actions.size(); i++) {
			if (row == null || (columns > 0 && i % columns == 0)) {
				row = new LinearLayout(context);
				box.addView(row);
			}
			p action = actions.get(i);
			LinearLayout cell = new LinearLayout(context);
			cell.setOrientation(LinearLayout.VERTICAL);
			cell.setGravity(Gravity.CENTER);
			cell.setPadding(16, 8, 16, 8);
			ImageView icon = new ImageView(context);
			icon.setImageDrawable(action.icon);
			cell.addView(icon);
			TextView label = new TextView(context);
			label.setText(action.title);
			label.setTextColor(Color.WHITE);
			cell.addView(label);
			int position = i;
			cell.setOnClickListener(v -> {
				popup.dismiss();
				if (listener != null) {
					listener.a(position);
				}
			});
			row.addView(cell);
		}
		popup.setBackgroundDrawable(new ColorDrawable(0xEE222222));
		popup.setOutsideTouchable(true);
		// The popup always drops below the anchor here, with no arrow. GreenDroid's quick-action
		// popup instead sits above or below the anchor, depending on the room on screen, and
		// points an arrow at it.
		popup.showAsDropDown(anchor);
	}
}
