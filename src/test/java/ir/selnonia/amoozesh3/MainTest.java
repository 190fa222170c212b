/*
 * Checks Main, the start screen: that each tile opens its screen, the default reading settings it
 * leaves in Main's static fields, the exit extra, the Continue tile with no saved place, and the
 * two-step exit on back press.
 */
package ir.selnonia.amoozesh3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void startShowsTheTilesThatOpenTheirScreens() {
		Main main = Screens.start();
		// The tiles and screens arrays are parallel, so clicking tiles[i] must start screens[i].
		int[] tiles = { R.id.main_image_stroy, R.id.tansim, R.id.toz, R.id.jost };
		Class<?>[] screens = { list_all_story.class, setting.class, About.class, serach.class };
		for (int i = 0; i < tiles.length; i++) {
			main.findViewById(tiles[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		int width = main.getResources().getDisplayMetrics().widthPixels;
		// The search tile must be the screen width less a fifth, in integer pixels; for a width of
		// 480 that is 480 - 96 = 384.
		assertEquals(width - width * 20 / 100, main.findViewById(R.id.jost).getWidth());
		assertNotNull(Main.font);
		assertEquals(22, Main.size);
		assertEquals(6, Main.space);
		assertEquals("day", Main.mode);

		database db = new database(main);
		db.open();
		// all_story_count counts distinct (sea, name) pairs, not pages. Opening without useable
		// shows that the start has already put the database file in place.
		assertEquals(4, db.all_story_count("content"));
		db.close();
	}

	@Test
	public void exitExtraFinishesMain() {
		Intent exit = new Intent().putExtra("EXIT", true);
		assertTrue(Robolectric.buildActivity(Main.class, exit).setup().get().isFinishing());
	}

	@Test
	public void continueWithNothingSavedShowsTheToastAndOpensNothing() {
		Main main = Screens.start();
		main.findViewById(R.id.main_image_cont).performClick();
		TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
		assertEquals("هیچ نقطه پایانی ذخیره نشده است", text.getText().toString());
		// With empty preferences the tile shows only its custom toast and starts no screen.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void backAsksBeforeExit() {
		Main main = Screens.start();
		main.onBackPressed();
		assertEquals("خروج", ShadowToast.getTextOfLatestToast());
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The first dialog button closes the dialog and keeps Main open; a second back press
		// brings a new dialog whose other button finishes Main.
		dialog.findViewById(R.id.ens).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		main.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
		assertTrue(main.isFinishing());
	}
}
