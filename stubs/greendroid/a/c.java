// Stand-in for the GreenDroid library's class greendroid.a.c, written from this app's callers.
package greendroid.a;

import android.app.Application;
import android.content.Intent;

/** Application that names the home activity (a()) and what home opens from that activity (b()). */
public abstract class c extends Application {
	public abstract Class<?> a();

	public abstract Intent b();
}
