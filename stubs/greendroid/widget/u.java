// Stand-in for the GreenDroid library's class greendroid.widget.u, written from this app's callers.
package greendroid.widget;

/** Told the position of the quick action tapped. */
public interface u {
	void a(int position);
}
