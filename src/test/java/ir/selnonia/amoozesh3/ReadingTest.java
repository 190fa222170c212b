/*
 * Walks through reading: the lesson list, paging in main_matn, the Continue tile finding the last
 * page shown, and editing a page through update. It relies on the shipped database, whose first
 * lesson, LESSON in SEASON, has three pages.
 */
package ir.selnonia.amoozesh3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

	private static final String LESSON = "درس اول: خواندن", SEASON = "فصل اول",
			PAGE_2 = "آرام و با دقت بخوانید و هر جا واژه‌ای را نفهمیدید، معنای آن را بپرسید.";

	private static String text(TextView view) {
		return view.getText().toString();
	}

	/** The reader on page 2 of LESSON, opened as the list and search open it. */
	private static ActivityController<main_matn> reader() {
		// Main is started first and used as the Intent's context, which also sets Main's static
		// font, size, space and mode fields that main_matn's onCreate reads. The page extra is a
		// String because main_matn parses it.
		Intent open = new Intent(Screens.start(), main_matn.class).putExtra("name", LESSON)
				.putExtra("sea", SEASON).putExtra("page", "2");
		return Robolectric.buildActivity(main_matn.class, open).setup();
	}

	@Test
	public void listShowsEachLessonOnceWithItsPageCountAndOpensIt() {
		Main main = Screens.start();
		main.findViewById(R.id.main_image_stroy).performClick();
		list_all_story list = Screens.follow(main, list_all_story.class);
		ListView rows = list.getListView();
		assertEquals(4, rows.getAdapter().getCount());
		View first = rows.getAdapter().getView(0, null, rows);
		assertEquals(LESSON, text(first.findViewById(R.id.row_story_name)));
		// The row's count text is the page count, 3 here, followed by a fixed suffix.
		assertEquals("3 صفحه ", text(first.findViewById(R.id.row_story_tedad)));

		rows.performItemClick(null, 0, 0);
		// peek leaves the Intent queued; the tap must start main_matn with the lesson's name, its
		// sea and page 3.
		Intent open = shadowOf(list).peekNextStartedActivity();
		assertEquals(LESSON, open.getStringExtra("name"));
		assertEquals(SEASON, open.getStringExtra("sea"));
		assertEquals("3", open.getStringExtra("page"));
		assertEquals(main_matn.class.getName(), open.getComponent().getClassName());
	}

	@Test
	public void readerMovesWithinTheLessonAndContinueReturnsToIt() {
		ActivityController<main_matn> reader = reader();
		TextView matn = reader.get().findViewById(R.id.matn);
		assertEquals(PAGE_2, text(matn));
		// Mode "day" is index 0 of main_matn.MODES, so COLORS[0], black, is the text colour.
		assertEquals(Color.BLACK, matn.getCurrentTextColor());
		assertEquals(Main.font, matn.getTypeface());

		reader.get().findViewById(R.id.matn_next).performClick();
		// This second click changes nothing: after the first, page is 3 and equals count, so
		// onNext's page < count check fails and page 3 stays shown.
		reader.get().findViewById(R.id.matn_next).performClick();
		assertEquals("پس از خواندن هر بخش، چکیده‌ی آن را با زبان خودتان بگویید.", text(matn));
		// From page 3 two clicks reach page 1; the third is stopped by onPrevious's page > 1
		// check.
		for (int i = 0; i < 3; i++)
			reader.get().findViewById(R.id.matn_previous).performClick();
		assertEquals("خواندن پنجره‌ای رو به جهان است. هر روز چند صفحه بخوانید تا خواندن برایتان آسان شود.", text(matn));
		// pause runs onPause, which writes name, sea and page 1 to the user preferences that a
		// fresh Main's Continue tile reads back.
		reader.pause().stop().destroy();

		Main main = Screens.start();
		main.findViewById(R.id.main_image_cont).performClick();
		Intent again = shadowOf(main).getNextStartedActivity();
		assertEquals(main_matn.class.getName(), again.getComponent().getClassName());
		assertEquals(LESSON, again.getStringExtra("name"));
		assertEquals(SEASON, again.getStringExtra("sea"));
		assertEquals("1", again.getStringExtra("page"));
	}

	@Test
	public void editSavesThePageAndTheReaderShowsIt() {
		ActivityController<main_matn> reader = reader();
		reader.get().findViewById(R.id.matn_edit).performClick();
		update edit = Screens.follow(reader.get(), update.class);
		assertEquals(LESSON, text(edit.findViewById(R.id.titlee)));
		EditText content = edit.findViewById(R.id.etNewContent);
		assertEquals(PAGE_2, text(content));

		edit.findViewById(R.id.copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) edit.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(text(content), clipboard.getText().toString());
		// With the first five characters selected, copy must take only that part; with no
		// selection it took the whole text.
		content.setSelection(0, 5);
		edit.findViewById(R.id.copy).performClick();
		assertEquals(PAGE_2.substring(0, 5), clipboard.getText().toString());

		// Saving empty text shows a warning and must leave the row unchanged, which is checked by
		// reading page 2 back through getBookForUpdate.
		content.setText("");
		edit.findViewById(R.id.update_save).performClick();
		assertEquals("متن را وارد کنید!", ShadowToast.getTextOfLatestToast());
		database db = new database(edit);
		db.open();
		assertEquals(PAGE_2, db.getBookForUpdate(LESSON, "2").get("content"));
		db.close();
		content.setText("متن تازه");
		edit.findViewById(R.id.update_save).performClick();
		assertEquals("انجام شد!", ShadowToast.getTextOfLatestToast());
		edit.findViewById(R.id.update_back).performClick();
		assertTrue(edit.isFinishing());

		// Pause then resume runs onResume, whose show reads the page from the database again, so
		// the saved text appears.
		reader.pause().resume();
		assertEquals("متن تازه", text(reader.get().findViewById(R.id.matn)));
	}
}
