// Stand-in for the GreenDroid library's class greendroid.widget.h, written from this app's callers.
package greendroid.widget;

import android.content.Context;

/** A refresh item that can show a loading state. */
public class h extends d {
	public h(Context context, e type, int id) {
		super(context, type, id);
	}

	/** true: shows "..." and disables the button; false: restores it. */
	public void a(boolean loading) {
		button.setEnabled(!loading);
		button.setText(loading ? "..." : type.word);
	}
}
