/*
 * Searches the content table for a typed word and lists each matching page by lesson name and page
 * number. The hits list and the adapter's rows are built in the same order, so a tapped position
 * selects the name, sea and page that main_matn is started with.
 */
package ir.selnonia.amoozesh3;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Lists the pages whose title or text holds a word, and opens main_matn for the tapped page.
 */
public class serach extends ListActivity {

	private database db;
	private EditText word;
	/** The hits, each { name, sea, page }, parallel to the list. */
	private ArrayList<String[]> hits;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.serach);
		db = new database(this);
		word = (EditText) findViewById(R.id.serach_word);
	}

	/**
	 * The word is trimmed first, so input of only spaces counts as empty: the toast shows and the
	 * list keeps whatever it held before.
	 */
	public void onSearch(View v) {
		String w = word.getText().toString().trim();
		if (w.length() == 0) {
			Toast.makeText(this, "متنی برای جستجو وارد کنید", Toast.LENGTH_SHORT).show();
			return;
		}
		db.open();
		hits = db.search(w);
		db.close();
		ArrayList<String> rows = new ArrayList<String>();
		for (String[] hit : hits)
			rows.add(hit[0] + " - صفحه " + hit[2]);
		// A new adapter is set even when nothing is found, which clears the rows of an earlier
		// search.
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		if (hits.isEmpty())
			Toast.makeText(this, "چیزی یافت نشد", Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent i = new Intent(this, main_matn.class);
		i.putExtra("name", hits.get(position)[0]);
		i.putExtra("sea", hits.get(position)[1]);
		// The page goes as a String because main_matn reads it with Integer.parseInt.
		i.putExtra("page", hits.get(position)[2]);
		startActivity(i);
	}
}
