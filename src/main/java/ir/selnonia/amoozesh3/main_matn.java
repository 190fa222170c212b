package ir.selnonia.amoozesh3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Shows one page of a lesson, started with the String extras name, sea and page. It applies the
 * reading settings held in Main, moves within the lesson's pages and stores the page it shows in
 * the "user" preferences, where Main's Continue tile finds it.
 */
public class main_matn extends Activity {

	/** The colour modes in the order of setting's switch, and the text colour of each. */
	static final String[] MODES = { "day", "bluew", "redw", "arghw", "greenw", "night",
			"blueb", "arghb", "greenb", "yellowb" };
	private static final int[] COLORS = { Color.BLACK, Color.BLUE, Color.RED, 0xFFCC00FF,
			0xFF009900, Color.WHITE, 0xFF3399FF, 0xFFCC00FF, Color.GREEN, 0xFFFFFF00 };

	private database db;
	private TextView matn;
	private String name, sea;
	private int page, count;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_matn);
		db = new database(this);
		Bundle data = getIntent().getExtras();
		name = data.getString("name");
		sea = data.getString("sea");
		page = Integer.parseInt(data.getString("page"));

		matn = (TextView) findViewById(R.id.matn);
		if (Main.font != null)
			matn.setTypeface(Main.font);
		matn.setTextSize(Main.size);
		matn.setLineSpacing(Main.space, 1);
		// As in setting's preview, the first five modes use the light background and the rest the
		// dark one.
		int m = Arrays.asList(MODES).indexOf(Main.mode);
		matn.setBackgroundResource(m < 5 ? R.drawable.bgg : R.drawable.matn_back_dark);
		matn.setTextColor(COLORS[m]);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read again on each return, so that text saved by update shows.
		show();
	}

	private void show() {
		db.open();
		count = db.Story_page_count("content", sea, name);
		matn.setText(db.page_text(sea, name, page));
		db.close();
	}

	public void onNext(View v) {
		if (page < count) {
			page++;
			show();
		}
	}

	public void onPrevious(View v) {
		if (page > 1) {
			page--;
			show();
		}
	}

	public void onEdit(View v) {
		Intent i = new Intent(this, update.class);
		i.putExtra("titr", name);
		i.putExtra("page", page + "");
		startActivity(i);
	}

	@Override
	protected void onPause() {
		getSharedPreferences("user", MODE_PRIVATE).edit().putString("name", name)
				.putString("sea", sea).putInt("page", page).commit();
		super.onPause();
	}
}
