package ir.selnonia.amoozesh3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/** Moves through the app as a user does: from the start, and on to each screen that it opens. */
class Screens {

	static Main start() {
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	/** Shows the screen that the last action on from started, after checking that it is cls. */
	static <T extends Activity> T follow(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}
}
