/*
 * Checks the setting screen, reached from Main's tansim tile. It verifies that font, colour mode,
 * size and spacing choices show in the preview text, that save stores them in the setting
 * preferences and in Main, and that they come back when the screen reopens. It also checks that
 * cancel stores nothing and that each of About's seven links opens a different page.
 */
package ir.selnonia.amoozesh3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	private static setting open() {
		Main main = Screens.start();
		main.findViewById(R.id.tansim).performClick();
		setting screen = Screens.follow(main, setting.class);
		// Idling the main looper runs the work the screen posted while being set up, before the
		// test reads it.
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	@Test
	public void choicesShowInThePreviewAndSaveStoresThem() {
		setting screen = open();
		TextView preview = screen.findViewById(R.id.setting_testtext);
		Typeface before = preview.getTypeface();
		((Spinner) screen.findViewById(R.id.sett_font)).setSelection(2);
		((Spinner) screen.findViewById(R.id.spinner2)).setSelection(5);
		((SeekBar) screen.findViewById(R.id.setting_sb_size)).setProgress(30);
		((SeekBar) screen.findViewById(R.id.setting_sb_space)).setProgress(10);
		// The new spinner selections reach their listeners only once the looper runs them.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotEquals(before, preview.getTypeface());
		// Mode position 5 is saved as "night", index 5 of main_matn.MODES, whose colour is white.
		assertEquals(Color.WHITE, preview.getCurrentTextColor());
		// The size progress is applied as sp, so the preview's text size in pixels is 30 times
		// scaledDensity; spacing 10 is extra space added per line.
		assertEquals(30 * screen.getResources().getDisplayMetrics().scaledDensity, preview.getTextSize(), 0.01);
		assertEquals(10, preview.getLineSpacingExtra(), 0.01);

		screen.findViewById(R.id.setting_save).performClick();
		TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
		assertEquals("تنظیمات با موفقیت ثبت شد", text.getText().toString());
		assertTrue(screen.isFinishing());
		SharedPreferences sp = screen.getSharedPreferences("setting", 0);
		assertEquals("nazanin", sp.getString("font", null));
		assertEquals(30, sp.getInt("size", 0));
		assertEquals(10, sp.getInt("space", 0));
		assertEquals("night", sp.getString("mode", null));

		// Clearing Main.size and Main.mode before reopening makes the later checks prove that the
		// values are read back from preferences, not left over from save.
		Main.size = 0;
		Main.mode = null;
		screen = open();
		assertEquals(30, Main.size);
		assertEquals(10, Main.space);
		assertEquals("night", Main.mode);
		assertEquals(2, ((Spinner) screen.findViewById(R.id.sett_font)).getSelectedItemPosition());
		assertEquals(5, ((Spinner) screen.findViewById(R.id.spinner2)).getSelectedItemPosition());
		assertEquals(30, ((SeekBar) screen.findViewById(R.id.setting_sb_size)).getProgress());
		assertEquals(10, ((SeekBar) screen.findViewById(R.id.setting_sb_space)).getProgress());
	}

	@Test
	public void cancelClosesAndStoresNothing() {
		setting screen = open();
		((SeekBar) screen.findViewById(R.id.setting_sb_size)).setProgress(40);
		screen.findViewById(R.id.setting_cancel).performClick();
		assertTrue(screen.isFinishing());
		// No key at all may be written, not even ones left unchanged.
		assertEquals(0, screen.getSharedPreferences("setting", 0).getAll().size());
	}

	@Test
	public void eachLinkOpensItsOwnPage() {
		Main main = Screens.start();
		main.findViewById(R.id.toz).performClick();
		About about = Screens.follow(main, About.class);
		HashSet<String> pages = new HashSet<String>();
		for (int id : new int[] { R.id.abt_about, R.id.hollad, R.id.magh, R.id.resal, R.id.bigkey, R.id.foot, R.id.powers }) {
			about.findViewById(id).performClick();
			Intent view = shadowOf(about).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			pages.add(view.getDataString());
		}
		// Seven clicks yielding a set of size seven means no two links share a page.
		assertEquals(7, pages.size());
		assertTrue(pages.contains("http://tutorials.example/category/%D8%A7%D9%86%D8%AF%D8%B1%D9%88%DB%8C%D8%AF/"));
		assertTrue(pages.contains("http://tutorials.example/%D8%B7%D8%A8-%D8%A7%D9%84%D8%B1%D8%B6%D8%A7%D8%B9/"));
	}
}
