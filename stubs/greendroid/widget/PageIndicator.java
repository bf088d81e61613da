// Stand-in for the GreenDroid library's class greendroid.widget.PageIndicator, written from this app's callers.
package greendroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of dots, the active one drawn dark blue and the others grey. */
public class PageIndicator extends View {
	private int count;
	private int active;
	private final float radius;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = 4 * getResources().getDisplayMetrics().density;
	}

	public void setDotCount(int n) {
		count = Math.max(0, n);
		requestLayout();
		invalidate();
	}

	public void setActiveDot(int i) {
		active = i;
		invalidate();
	}

	@Override
	protected void onMeasure(int w, int h) {
		setMeasuredDimension(
				resolveSize((int) (count * 4 * radius) + getPaddingLeft() + getPaddingRight(), w),
				resolveSize((int) (4 * radius) + getPaddingTop() + getPaddingBottom(), h));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float step = 4 * radius;
		float x = (getWidth() - count * step + step) / 2;
		float y = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == active ? 0xFF1A4F9C : 0xFF808080);
			canvas.drawCircle(x + i * step, y, radius, paint);
		}
	}
}
