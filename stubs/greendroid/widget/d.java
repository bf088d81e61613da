// Stand-in for the GreenDroid library's class greendroid.widget.d, written from this app's callers.
package greendroid.widget;

import android.content.Context;
import android.widget.Button;

/** An action bar item: a button showing its type's word; f_2 is the id it was added with. */
public class d {
	public int f_2;
	public final Button button;
	final e type;

	public d(Context context, e type, int id) {
		this.type = type;
		f_2 = id;
		button = new Button(context);
		button.setText(type.word);
	}
}
