/*
 * Lets the user pick a font, text size, line spacing and colour mode, and previews each choice
 * live on a sample text view. onCreate reads the stored values from the "setting" preferences and
 * puts them into the spinners and seek bars. It then wires listeners that restyle the preview and
 * keep the chosen font name and mode name in fields. The save button writes those fields and the
 * bar positions to the preferences and into Main's static fields. It then shows a custom toast and
 * closes the screen, while cancel just closes it.
 */
package ir.selnonia.amoozesh3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;

public class setting extends Activity
{
	/**
	 * Created once in onCreate and only shown by the save handler, with the custom layout below as
	 * its view.
	 */
	Toast toast;
	TextView text;
	/**
	 * Inflated once from custom_toast; the save handler puts its message into the text view found
	 * inside it.
	 */
	private View layout;
	private Spinner sp_mode;
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		
		test = (TextView) findViewById(R.id.setting_testtext);
		s1 = (TextView) findViewById(R.id.setting1);
		s2 = (TextView) findViewById(R.id.setting2);
		s3 = (TextView) findViewById(R.id.setting3);
		s4 = (TextView) findViewById(R.id.setting4);
		Spinner sp_font = (Spinner) findViewById(R.id.sett_font);
		sp_mode = (Spinner) findViewById(R.id.spinner2);
		
		LayoutInflater inflater = getLayoutInflater();
		layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
		text   = (TextView) layout.findViewById(R.id.text);
		
		toast = new Toast(getApplicationContext());
		sbsize = (SeekBar) findViewById(R.id.setting_sb_size);
		sbspace = (SeekBar) findViewById(R.id.setting_sb_space);
		save = (ImageView) findViewById(R.id.setting_save);
		cancel = (ImageView) findViewById(R.id.setting_cancel);
		
		
		sp_font.setOnItemSelectedListener(new FontSelectedListener());
		// The same preferences file is opened again by the save handler, so both sides read and
		// write the same keys.
		sp = this.getSharedPreferences("setting", MODE_PRIVATE);
		
		// The listener is set before the selection below, so that selection reaches it and fills
		// the mode field that save writes. The index found in main_matn.MODES is used as a spinner
		// position, which the listener's switch turns back into a name, so both orders must agree
		// for a stored mode to survive a save.
		sp_mode.setOnItemSelectedListener(new ModeSelectedListener());
		// The stored colour mode is shown too, so that a later save keeps it.
		sp_mode.setSelection(Arrays.asList(main_matn.MODES).indexOf(sp.getString("mode", "day")));
		
		// One stored name chooses both the asset file (for example "yas" gives font/yas.ttf) and
		// the spinner position.
		sfont = sp.getString("font", "Byekan");

		font = Typeface.createFromAsset(this.getAssets(), "font/" + sfont + ".ttf");
		// Positions 0 to 3 assume the spinner lists these four names in this order. Any other
		// stored name leaves the spinner at its default item, whose text then replaces sfont
		// through FontSelectedListener.
		if (sfont.equals("Byekan"))
			sp_font.setSelection(0);
		else if (sfont.equals("yas"))
			sp_font.setSelection(1);
		else if (sfont.equals("nazanin"))
			sp_font.setSelection(2);
		else if (sfont.equals("koodak"))
			sp_font.setSelection(3);
		// The default size is 22, as in Main. It is used both as the preview text size and as the seek bar
		// position, so the bar's range limits what can be chosen.
		int size = sp.getInt("size", 22);
		test.setTextSize(size);
		sbsize.setProgress(size);
		
		// The spacing is passed as extra space added to each line with a multiplier of 1, and
		// defaults to 6.
		int space = sp.getInt("space", 6);
		test.setLineSpacing(space, 1);
		sbspace.setProgress(space);
		
		// The four headings always use Byekan, whatever font is chosen for the preview.
		s1.setTypeface(Typeface.createFromAsset(this.getAssets(), "font/Byekan.ttf"));
		s2.setTypeface(Typeface.createFromAsset(this.getAssets(), "font/Byekan.ttf"));
		s3.setTypeface(Typeface.createFromAsset(this.getAssets(), "font/Byekan.ttf"));
		s4.setTypeface(Typeface.createFromAsset(this.getAssets(), "font/Byekan.ttf"));
		

		sbsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser)
			{
				// The raw progress is used as the text size, so the preview follows the bar while
				// it is dragged.
				test.setTextSize(progress);
			}
		});

		sbspace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser)
			{
				// As with size, the progress becomes the extra line spacing directly.
				test.setLineSpacing(progress, 1);
			}
		});

		save.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				sp = setting.this.getSharedPreferences("setting", MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				
				// sfont holds the spinner's current item text, or the stored name if no item was
				// selected.
				editor.putString("font", sfont);
				// "system" has no asset file, so Main.font is cleared rather than loaded.
				if (sfont.equals("system"))
					Main.font =null;
				else
					Main.font = Typeface.createFromAsset(setting.this.getAssets(), "font/" + sfont + ".ttf");
				
				setting.this.sp.edit();
				// Each value goes both to the preferences and to a Main static, so Main sees the
				// new setting without rereading the preferences.
				editor.putInt("size",sbsize.getProgress());
				Main.size = sbsize.getProgress();
				editor.putInt("space", sbspace.getProgress());
				Main.space = sbspace.getProgress();
				editor.putString("mode",mode);
				Main.mode=mode;
				
				// commit writes synchronously, so the values are stored before the screen
				// finishes.
				editor.commit();
				
				text.setText("تنظیمات با موفقیت ثبت شد");
				toast.setGravity(Gravity.CENTER_VERTICAL,0, 0);
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setView(setting.this.layout);
				toast.show();
				
				// The toast is shown by the system, so it stays visible after this activity
				// closes.
				finish();
				overridePendingTransition(R.anim.in, R.anim.out);
			}
		});
		
		cancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
				overridePendingTransition(R.anim.in, R.anim.out);
			}
		});
	
		
		
	}
 /**
  * Maps a spinner position to a preview style and the mode name saved later. Positions 0 to 4 use
  * the light background and 5 to 9 the dark one. Any other position changes neither the preview
  * nor the mode.
  */
 public class ModeSelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

			sp_mode.setOnItemSelectedListener(new ModeSelectedListener());
				
				 switch (position) {
				 case 0:
					 test.setBackgroundDrawable(getResources().getDrawable(R.drawable.bgg));
					 test.setTextColor(Color.BLACK);
					 mode="day";
					 break;
				 case 1:
					 test.setBackgroundDrawable(getResources().getDrawable(R.drawable.bgg));
					 test.setTextColor(Color.BLUE);
					 mode="bluew";
					 break;
				 case 2:
					 test.setBackgroundDrawable(getResources().getDrawable(R.drawable.bgg));
					 test.setTextColor(Color.RED);
					 mode="redw";
					 break;
				 case 3:
					 test.setBackgroundDrawable(getResources().getDrawable(R.drawable.bgg));
					 test.setTextColor(Color.parseColor("#CC00FF"));
					 mode="arghw";
					 break;
				 case 4:
					 test.setBackgroundDrawable(getResources().getDrawable(R.drawable.bgg));
					 test.setTextColor(Color.parseColor("#009900"));
					 mode="greenw";
					 break;
				 case 5:
					 test.setBackgroundDrawable(getResources().getDrawable(R.drawable.matn_back_dark));
					 test.setTextColor(Color.WHITE);
					 mode="night";
					 break;
				 case 6:
					 test.setBackgroundDrawable(getResources().getDrawable(R.drawable.matn_back_dark));
					 test.setTextColor(Color.parseColor("#3399FF"));
					 mode="blueb";
					 break;
				 case 7:
					 test.setBackgroundDrawable(getResources().getDrawable(R.drawable.matn_back_dark));
					 test.setTextColor(Color.parseColor("#CC00FF"));
					 mode="arghb";
					 break;
				 case 8:
					 test.setBackgroundDrawable(getResources().getDrawable(R.drawable.matn_back_dark));
					 test.setTextColor(Color.GREEN);
					 mode="greenb";
					 break;	 
				 case 9:
					 test.setBackgroundDrawable(getResources().getDrawable(R.drawable.matn_back_dark));
					 test.setTextColor(Color.parseColor("#FFFF00"));
					 mode="yellowb";
					 break;					 
				 
				 }	
					}	

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
 }
	
	 public class FontSelectedListener implements AdapterView.OnItemSelectedListener
			{
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int post, long id)
				{
					// The item text is used as a font name as it stands, so spinner entries must
					// match asset file names, for example "koodak" loads font/koodak.ttf.
					sfont = parent.getItemAtPosition(post).toString();
					font = Typeface.createFromAsset(setting.this.getAssets(),
							"font/" + sfont + ".ttf");
					test.setTypeface(font);
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0)
				{
				}
		
			}
	private ImageView cancel, save;
	private SeekBar sbsize, sbspace;
	private TextView test,s1,s2,s3,s4;
	private Typeface font;
	/**
	 * mode stays null until ModeSelectedListener first runs, and save writes whatever it holds
	 * then.
	 */
	private String color,mode,sfont;
	private SharedPreferences sp;

}
