// Stand-in for the GreenDroid library's class greendroid.widget.k, written from this app's callers.
package greendroid.widget;

import android.view.View;
import android.view.ViewGroup;

/** Adapter giving the pages of a PagedView. */
public abstract class k {
	PagedView view;

	public abstract int getCount();

	public abstract Object getItem(int position);

	public abstract long getItemId(int position);

	public abstract View getView(int position, View convertView, ViewGroup parent);

	/** Makes the PagedView showing this adapter rebind its current page. */
	public void notifyChanged() {
		if (view != null) {
			view.refresh();
		}
	}
}
