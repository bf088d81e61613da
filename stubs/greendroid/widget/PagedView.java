// Stand-in for the GreenDroid library's class greendroid.widget.PagedView, written from this app's callers.
package greendroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/** Shows one page of a k at a time; a horizontal swipe moves one page (left: next, right: back). */
public class PagedView extends FrameLayout {
	private k adapter;
	private n listener;
	private int page;
	private View shown;
	private float downX;
	private final int slop;

	public PagedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		slop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAdapter(k a) {
		if (adapter != null) {
			adapter.view = null;
		}
		adapter = a;
		if (a != null) {
			a.view = this;
		}
		page = 0;
		shown = null;
		removeAllViews();
		refresh();
	}

	public void setOnPageChangeListener(n l) {
		listener = l;
	}

	public int getCurrentPage() {
		return page;
	}

	/** Rebinds the current page, moving back onto the last page if the count shrank. */
	void refresh() {
		int count = adapter == null ? 0 : adapter.getCount();
		int p = Math.max(0, Math.min(page, count - 1));
		View v = count == 0 ? null : adapter.getView(p, shown, this);
		if (v != shown) {
			removeAllViews();
			shown = v;
			if (v != null) {
				addView(v);
			}
		}
		invalidate();
		if (p != page) {
			page = p;
			if (listener != null) {
				listener.a(p);
			}
		}
	}

	private void go(int p) {
		if (adapter != null && p >= 0 && p < adapter.getCount() && p != page) {
			page = p;
			refresh();
			if (listener != null) {
				listener.a(p);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		}
		return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > slop;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - downX;
			if (Math.abs(dx) > Math.max(2 * slop, getWidth() / 8)) {
				go(dx < 0 ? page + 1 : page - 1);
			}
		}
		return true;
	}
}
