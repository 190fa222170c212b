/*
 * Drives serach from Main's search tile: a word found on two pages, a word found nowhere, and a
 * blank word.
 */
package ir.selnonia.amoozesh3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	private static serach search(String word) {
		Main main = Screens.start();
		main.findViewById(R.id.jost).performClick();
		serach screen = Screens.follow(main, serach.class);
		((EditText) screen.findViewById(R.id.serach_word)).setText(word);
		// The tap runs onSearch, which queries and fills the list on the same thread, so results
		// can be read at once.
		screen.findViewById(R.id.serach_go).performClick();
		return screen;
	}

	@Test
	public void listsEachPageThatHoldsTheWordAndOpensIt() {
		serach screen = search("کتابخانه");
		assertEquals(2, screen.getListAdapter().getCount());
		// Each row is the lesson name, a fixed middle part and the page number, as onSearch
		// formats it; row 1 is the second hit in id order.
		assertEquals("درس سوم: کتاب - صفحه 2", screen.getListAdapter().getItem(1));
		screen.getListView().performItemClick(null, 1, 1);
		Intent open = Shadows.shadowOf(screen).getNextStartedActivity();
		assertEquals(main_matn.class.getName(), open.getComponent().getClassName());
		assertEquals("درس سوم: کتاب", open.getStringExtra("name"));
		assertEquals("فصل دوم", open.getStringExtra("sea"));
		assertEquals("2", open.getStringExtra("page"));
	}

	@Test
	public void aWordFoundNowhereListsNothing() {
		assertEquals(0, search("هواپیما").getListAdapter().getCount());
		assertEquals("چیزی یافت نشد", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anEmptyWordSearchesNothing() {
		// A single space trims to nothing, so onSearch returns before any adapter is set and
		// getListAdapter stays null.
		assertNull(search(" ").getListAdapter());
		assertEquals("متنی برای جستجو وارد کنید", ShadowToast.getTextOfLatestToast());
	}
}
