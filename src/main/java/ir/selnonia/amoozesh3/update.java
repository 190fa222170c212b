/*
 * Edits one stored text entry. onCreate reads the "titr" and "page" extras, loads the matching row
 * through database into a map, and shows its title and content. The copy button puts the selected
 * part of the content, or all of it, on the clipboard. onBtnUpdateCick writes the shown title and
 * the edited content back under the loaded row's id. A TextToSpeech engine is created with the
 * screen, stopped in onPause and shut down in onDestroy.
 */
package ir.selnonia.amoozesh3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

public class update extends Activity {
	private EditText etTitle, etContent;
	private HashMap<String, String> book;
	private database db;
	private TextToSpeech tts;
	private ImageView copy;
	private TextView titlee;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update);
		// The helper is opened just before each query or update and closed right after.
		db = new database(this);
		this.getActionBar().hide();
		copy=(ImageView)findViewById(R.id.copy);
		copy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				copyText();
			}@SuppressLint("NewApi")
			public void copyText() {
				// Selection ends can come in either order, so min and max are taken. A selection
				// from 9 back to 3 copies characters 3 to 8.
				String cop_txt = etContent.getText().toString();
				int startmsg = etContent.getSelectionStart();
				int endmsg = etContent.getSelectionEnd();
				// With nothing selected the whole text is copied.
				if (startmsg != endmsg)
					cop_txt = cop_txt.substring(Math.min(startmsg, endmsg), Math.max(startmsg, endmsg));

				ClipboardManager clipb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				clipb.setText(cop_txt);

				Toast.makeText(update.this, "متن مورد نظر کپی شد",30).show();
			}
		});
		titlee=(TextView)findViewById(R.id.titlee);
		// The init callback does nothing, so the engine's status is never checked here.
		tts = new TextToSpeech(getApplicationContext(),
				new TextToSpeech.OnInitListener() {
					@Override
					public void onInit(int status) {
					}
				});
		etContent=(EditText)findViewById(R.id.etNewContent);
		// The launching intent must carry both extras, since together they pick the row to edit.
		Bundle data = this.getIntent().getExtras();
		db.open();
		String titr=data.getString("titr");
		String page=data.getString("page");
		// The map's "id", "title" and "content" entries drive the screen and the later update.
		book = db.getBookForUpdate(titr,page);
		db.close();
		titlee.setText(book.get("title"));
		etContent.setText(book.get("content"));
	}
	@Override
	public void onPause() {
		if (tts != null) {
			tts.stop();
		}
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		if (tts != null) {
			tts.shutdown();
		}
		super.onDestroy();
	}
	/**
	 * The title comes from a plain TextView, so only the content is edited here. The row is
	 * matched by the id loaded in onCreate, and nothing is written unless both title and content
	 * are non-empty.
	 */
	public void onBtnUpdateCick(View v) {
		String id = book.get("id");
		String title = titlee.getText().toString();
		String content = etContent.getText().toString();
		if (title.length() > 0 && content.length() > 0) {
			db.open();
			// The boolean from updateBook alone decides whether the success or the error toast is
			// shown.
			if (db.updateBook(id, title, content)) {
				Toast.makeText(this, "انجام شد!", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "خطا!", Toast.LENGTH_LONG).show();
			}
			db.close();
		} else {
			Toast.makeText(this, "متن را وارد کنید!", Toast.LENGTH_LONG).show();
		}
	}
	public void onBtnBackCick(View v) {
		this.finish();
	}
}
