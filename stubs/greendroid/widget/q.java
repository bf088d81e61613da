// Stand-in for the GreenDroid library's class greendroid.widget.q, written from this app's callers.
package greendroid.widget;

import android.content.Context;

/** Quick-action popup laying its actions out in a grid of three per row. */
public class q extends t {
	public q(Context context) {
		super(context);
		columns = 3;
	}
}
