// Stand-in for the GreenDroid library's class greendroid.widget.e, written from this app's callers.
package greendroid.widget;

/** Types of action bar items; each shows a word. */
public enum e {
	Talk("گفتگو"), Info("درباره"), Add("افزودن"), Edit("ویرایش"), Eye("مشاهده"),
	Refresh("بازخوانی"), Help("راهنما"), Mail("نامه");

	final String word;

	e(String word) {
		this.word = word;
	}
}
