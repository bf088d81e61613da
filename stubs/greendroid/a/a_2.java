// Stand-in for the GreenDroid library's class greendroid.a.a_2, written from this app's callers.
package greendroid.a;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import greendroid.widget.d;
import greendroid.widget.e;
import greendroid.widget.h;

/** Activity whose layout sits below an action bar built in code: home button, title, items. */
public class a_2 extends Activity {
	private LinearLayout bar;
	private TextView title;
	private FrameLayout content;
	private int items;

	/** Shows the layout below the action bar. */
	public void a(int layoutId) {
		if (content == null) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			LinearLayout root = new LinearLayout(this);
			root.setOrientation(LinearLayout.VERTICAL);
			bar = new LinearLayout(this);
			bar.setGravity(Gravity.CENTER_VERTICAL);
			bar.setBackgroundColor(0xFF333333);
			Button home = new Button(this);
			home.setText("خانه");
			home.setOnClickListener(v -> goHome());
			bar.addView(home);
			title = new TextView(this);
			title.setTextColor(Color.WHITE);
			title.setTextSize(18);
			title.setSingleLine();
			title.setPadding(12, 0, 12, 0);
			title.setText(getTitle());
			bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			content = new FrameLayout(this);
			root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
			setContentView(root);
		}
		content.removeAllViews();
		getLayoutInflater().inflate(layoutId, content, true);
	}

	/** Adds an item of the given type to the bar; its f_2 is id. Refresh items are h. */
	public d a(e type, int id) {
		d item = type == e.Refresh ? new h(this, type, id) : new d(this, type, id);
		int position = items++;
		item.button.setOnClickListener(v -> a(item, position));
		if (bar != null) {
			bar.addView(item.button);
		}
		return item;
	}

	/** Called when a bar item is tapped; screens override it. */
	public boolean a(d item, int position) {
		return false;
	}

	@Override
	protected void onTitleChanged(CharSequence t, int color) {
		super.onTitleChanged(t, color);
		if (title != null) {
			title.setText(t);
		}
	}

	private void goHome() {
		if (!(getApplication() instanceof c)) {
			return;
		}
		c app = (c) getApplication();
		Class<?> home = app.a();
		try {
			if (home == null || home == getClass()) {
				Intent i = app.b();
				if (i != null) {
					startActivity(i);
				}
			} else {
				startActivity(new Intent(this, home).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			}
		} catch (ActivityNotFoundException ignored) {
			// nothing can open it
		}
	}
}
