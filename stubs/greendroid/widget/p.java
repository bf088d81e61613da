// Stand-in for the GreenDroid library's class greendroid.widget.p, written from this app's callers.
package greendroid.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** A quick action: an icon and a title (string resource). */
public class p {
	final Drawable icon;
	final CharSequence title;

	public p(Context context, Drawable icon, int titleRes) {
		this.icon = icon;
		this.title = context.getText(titleRes);
	}
}
