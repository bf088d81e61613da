// Stand-in for the GreenDroid library's class greendroid.widget.n, written from this app's callers.
package greendroid.widget;

/** Told the new page after PagedView moves to another page. */
public interface n {
	void a(int page);
}
