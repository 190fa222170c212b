/*
 * Lists every row of the content table with its page count and opens main_matn for the tapped row.
 * refresh() copies the table into three parallel arrays indexed by row position, so the list
 * position, the arrays and the extras line up.
 */
package ir.selnonia.amoozesh3;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ir.adad.client.Adad;

public class list_all_story extends ListActivity {

	private database db;
	/*** array sotun ha ***/
	private String[] Name;
	private String[] Tedad;
	private String[] Sea;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The ad is prepared here and shown in onListItemClick just before main_matn starts.
		Adad.prepareInterstitialAd();
		setContentView(R.layout.list_story);
		db = new database(list_all_story.this);
		refresh();
	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Adad.showInterstitialAd(list_all_story.this);
		Intent i = new Intent(list_all_story.this, main_matn.class);
		i.putExtra("sea", Sea[position]);
		i.putExtra("name", Name[position]);
		i.putExtra("page", Tedad[position]);

		startActivity(i);
	}
		
	/**
	 * Reads column 1 as the name and column 4 as sea, then counts the pages for that pair. With
	 * zero rows the arrays are empty and the list shows nothing.
	 */
	private void refresh() {
		db.open();
		int i = db.all_story_count("content");
		Name = new String[i];
		Tedad = new String[i];
		Sea = new String[i];
		for (int j = 0; j < i; j++) {
			Name[j] = db.all_story_display("content", j, 1);
			Sea[j] = db.all_story_display("content", j, 4);
			Tedad[j] = db.Story_page_count("content", Sea[j], Name[j]) + "";

		}
		setListAdapter(new StoryAdapter());
		db.close();

	}

	class StoryAdapter extends ArrayAdapter<String> {
		public StoryAdapter() {
			super(list_all_story.this, R.layout.row_story, Name);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = list_all_story.this.getLayoutInflater();
			View row = inflater.inflate(R.layout.row_story, parent, false);
			TextView name = (TextView) row.findViewById(R.id.row_story_name);
			TextView page = (TextView) row.findViewById(R.id.row_story_tedad);
			name.setText(Name[position]);
			page.setText(Tedad[position] + " صفحه ");
			name.setTypeface(Main.font);
			return row;
		}
	}

}
