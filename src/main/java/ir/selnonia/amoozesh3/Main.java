/*
 * Serves as the start menu: onCreate loads display settings into static fields, prepares the
 * database and wires five image buttons to resume reading, the story list, settings, About and
 * search. The settings are static so that other screens, such as the story list's rows, read them
 * without reloading preferences. setsize() and anim() run last because they need the five views
 * already found. Back presses go to a confirmation dialog instead of closing the activity.
 */
package ir.selnonia.amoozesh3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ir.adad.client.Adad;

public class Main extends Activity {

	private ImageView cont, season, settings,toz, jost;

	Animation animZoomIn;
	private database db;
	private SharedPreferences sp;
	/**
	 * load() fills these on every onCreate; until it has run once in the process, font and mode
	 * stay null and size and space stay zero.
	 */
	public static Typeface font;
	public static int size, space;
	public static String mode;

	private View layout;
	TextView text;
	Toast toast;

	private ListView mDrawerList;
	private DrawerLayout mDrawerLayout;
	private ActionBarDrawerToggle mDrawerToggle;
	private CharSequence mTitle;
	private String[] mNavigationDrawerItemTitles;
	private int start = 0;
	private int end = 0;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Adad.initialize(getApplicationContext());
		setContentView(R.layout.main);
		

		// finish() only marks the activity to close, so onCreate keeps running and the views,
		// database and listeners below are still set up.
		if (getIntent().getBooleanExtra("EXIT", false)) {
			this.finish();
		}

		cont = (ImageView) findViewById(R.id.main_image_cont);
		season = (ImageView) findViewById(R.id.main_image_stroy);
		settings = (ImageView) findViewById(R.id.tansim);
		toz=(ImageView)findViewById(R.id.toz);
		jost=(ImageView) findViewById(R.id.jost);

		LayoutInflater inflater = getLayoutInflater();
		layout = inflater.inflate(R.layout.custom_toast,
				(ViewGroup) findViewById(R.id.custom_toast_layout_id));
		text = (TextView) layout.findViewById(R.id.text);
		toast = new Toast(getApplicationContext());
		db = new database(Main.this);
		db.useable();

		load();

		cont.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Preferences are read when the button is clicked rather than in onCreate, so the
				// latest saved position is used. The int page is sent as a string extra, so 3
				// becomes "3".
				sp = getApplicationContext().getSharedPreferences("user",
						MODE_PRIVATE);
				if (sp.getString("name", "*") != "*") {
					Intent i = new Intent(Main.this, main_matn.class);
					i.putExtra("name", sp.getString("name", "*"));
					i.putExtra("sea", sp.getString("sea", "*"));
					i.putExtra("page", sp.getInt("page", 0) + "");
					startActivity(i);
					overridePendingTransition(R.anim.in, R.anim.out);
				} else {
					text.setText("هیچ نقطه پایانی ذخیره نشده است");
					toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					toast.setDuration(Toast.LENGTH_LONG);
					toast.setView(layout);
					toast.show();

				}
			}
		});
		season.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Main.this, list_all_story.class);
				startActivity(i);
				overridePendingTransition(R.anim.in, R.anim.out);

			}
		});

		settings.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Main.this, setting.class);
				startActivity(i);
				overridePendingTransition(R.anim.in, R.anim.out);
			}
		});
		
		toz.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i =new Intent(Main.this,About.class);
				startActivity(i);
				overridePendingTransition(R.anim.in, R.anim.out);
				
			}
		});
		jost.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i =new Intent(Main.this,serach.class);
				startActivity(i);
				overridePendingTransition(R.anim.in, R.anim.out);
				
			}
		});

		setsize();
		anim();

	}

	/**
	 * Height is a seventh of the display height and width is 80 percent of the display width, both
	 * with integer division; on a 1080x1920 screen, h = 1920/7 = 274 and w = 1080 - 21600/100 =
	 * 864. One params object is shared by all five views.
	 */
	private void setsize() {

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int h = dm.heightPixels;
		int w = dm.widthPixels;

		h = h / 7;
		w = w - ((w * 20) / 100);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
		cont.setLayoutParams(params);
		season.setLayoutParams(params);
		settings.setLayoutParams(params);
		toz.setLayoutParams(params);
		jost.setLayoutParams(params);
	}

	private void anim() {

		// Each button gets its own animation, but jost takes anim4 and toz takes anim5, the
		// reverse of their order in setsize.
		Animation A1 = AnimationUtils.loadAnimation(this, R.anim.anim1);
		Animation A2 = AnimationUtils.loadAnimation(this, R.anim.anim2);
		Animation A3 = AnimationUtils.loadAnimation(this, R.anim.anim3);
		Animation A4 = AnimationUtils.loadAnimation(this, R.anim.anim4);
		Animation A5 = AnimationUtils.loadAnimation(this, R.anim.anim5);

		cont.startAnimation(A1);
		season.startAnimation(A2);
		settings.startAnimation(A3);
		jost.startAnimation(A4);
		toz.startAnimation(A5);
	}

	private void load() {
		sp = getApplicationContext().getSharedPreferences("setting",
				MODE_PRIVATE);
		// The font name comes from preferences with Byekan as the default, which gives the asset
		// path font/Byekan.ttf. When a key is absent, size defaults to 22, space to 6 and mode to
		// day.
		font = Typeface.createFromAsset(getAssets(),
				"font/" + sp.getString("font", "Byekan") + ".ttf");
		size = sp.getInt("size", 22);
		space = sp.getInt("space", 6);
		mode = sp.getString("mode", "day");
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed() is not called, so Back never closes the screen by itself; it only
		// shows a short toast and the exit dialog.
		Toast.makeText(this, "خروج", Toast.LENGTH_SHORT).show();
		backButtonHandler();

	}

	public void backButtonHandler() {
		final Dialog dl = new Dialog(this, R.style.custt_dialog);
		dl.setContentView(R.layout.customize);
		dl.setTitle("آیا مایل به خروج هستید؟");
		ImageView ens = (ImageView) dl.findViewById(R.id.ens);
		ImageView save = (ImageView) dl.findViewById(R.id.save);
		save.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The save image confirms the exit by finishing Main, while ens only cancels the
				// dialog and leaves Main open.
				finish();
				
			}
		});
		ens.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dl.cancel();
				
			}
		});
		dl.show();
	}

}
