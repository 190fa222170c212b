package ir.selnonia.amoozesh3;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's content: table content(id, name, matn, page, sea), one row a page, where a lesson is a
 * (sea, name) pair. It ships in assets and is copied to the app's database path the first time.
 */
public class database {

	private static final String NAME = "amoozesh3.db";
	private final Context context;
	private SQLiteDatabase mydb;

	public database(Context context) {
		this.context = context;
	}

	public void useable() {
		File file = context.getDatabasePath(NAME);
		if (file.exists())
			return;
		file.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open(NAME);
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0)
				out.write(buffer, 0, n);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void open() {
		mydb = SQLiteDatabase.openDatabase(context.getDatabasePath(NAME).getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	public void close() {
		mydb.close();
	}

	/** The first page of each lesson, in the order of the lessons' first pages. */
	private Cursor lessons(String table) {
		return mydb.rawQuery("SELECT * FROM " + table + " WHERE id IN (SELECT MIN(id) FROM "
				+ table + " GROUP BY sea, name) ORDER BY id", null);
	}

	public int all_story_count(String table) {
		Cursor c = lessons(table);
		int count = c.getCount();
		c.close();
		return count;
	}

	/** The column (1 = name, 4 = sea) of the lesson at that position. */
	public String all_story_display(String table, int position, int column) {
		Cursor c = lessons(table);
		c.moveToPosition(position);
		String value = c.getString(column);
		c.close();
		return value;
	}

	public int Story_page_count(String table, String sea, String name) {
		return (int) DatabaseUtils.queryNumEntries(mydb, table, "sea=? AND name=?",
				new String[] { sea, name });
	}

	/** The text of one page of a lesson, or "" when the lesson has no such page. */
	public String page_text(String sea, String name, int page) {
		Cursor c = mydb.rawQuery("SELECT matn FROM content WHERE sea=? AND name=? AND page=?",
				new String[] { sea, name, page + "" });
		String matn = c.moveToFirst() ? c.getString(0) : "";
		c.close();
		return matn;
	}

	public HashMap<String, String> getBookForUpdate(String titr, String page) {
		HashMap<String, String> book = new HashMap<String, String>();
		Cursor c = mydb.rawQuery("SELECT id, name, matn FROM content WHERE name=? AND page=?",
				new String[] { titr, page });
		if (c.moveToFirst()) {
			book.put("id", c.getString(0));
			book.put("title", c.getString(1));
			book.put("content", c.getString(2));
		}
		c.close();
		return book;
	}

	public boolean updateBook(String id, String title, String content) {
		ContentValues values = new ContentValues();
		values.put("name", title);
		values.put("matn", content);
		return mydb.update("content", values, "id=?", new String[] { id }) > 0;
	}

	/** The pages whose name or text holds the word, each as { name, sea, page }. */
	public ArrayList<String[]> search(String word) {
		ArrayList<String[]> hits = new ArrayList<String[]>();
		String like = "%" + word + "%";
		Cursor c = mydb.rawQuery(
				"SELECT name, sea, page FROM content WHERE name LIKE ? OR matn LIKE ? ORDER BY id",
				new String[] { like, like });
		while (c.moveToNext())
			hits.add(new String[] { c.getString(0), c.getString(1), c.getString(2) });
		c.close();
		return hits;
	}
}
