/*
 * Shows a static screen whose seven image views each open a fixed, percent-encoded web address in
 * whatever app handles ACTION_VIEW for http links. All the wiring happens once in onCreate: the
 * layout is set, the action bar is hidden, and each view gets its own anonymous click listener. No
 * state is kept between clicks, so each tap builds a fresh intent.
 */
package ir.selnonia.amoozesh3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

public class About extends Activity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// Hides the action bar so the layout's images fill the screen.
		getActionBar().hide();
		ImageView img_abt = (ImageView)findViewById(R.id.abt_about);
		// Each listener does three things: it builds an implicit VIEW intent, sets its data to one
		// parsed address, and calls startActivity. The system picks the app that opens the link,
		// and startActivity throws ActivityNotFoundException if no installed app accepts the URI.
		img_abt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent next = new Intent(Intent.ACTION_VIEW);
				next.setData(Uri.parse("http://tutorials.example/category/%D8%A7%D9%86%D8%AF%D8%B1%D9%88%DB%8C%D8%AF/"));
				startActivity(next);
				
			}
		});
// The handlers below repeat the pattern above and differ only in the view id and the address, so
// changing a link means editing just its Uri.parse string.
ImageView hollad = (ImageView)findViewById(R.id.hollad);
hollad.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		Intent next = new Intent(Intent.ACTION_VIEW);
		next.setData(Uri.parse("http://tutorials.example/%D9%86%D8%B1%D9%85-%D8%A7%D9%81%D8%B2%D8%A7%D8%B1-%D9%85%DA%A9%D8%A7%D9%84%D9%85%D9%87-%D8%A7%D9%86%DA%AF%D9%84%DB%8C%D8%B3%DB%8C-%D9%87%D8%A7%D9%84%DB%8C%D9%88%D9%88%D8%AF/"));
		startActivity(next);
		
	}
});	
ImageView magh = (ImageView)findViewById(R.id.magh);		
magh.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		Intent next = new Intent(Intent.ACTION_VIEW);
		next.setData(Uri.parse("http://tutorials.example/%D8%A2%D9%85%D9%88%D8%B2%D8%B4-%D9%86%D8%BA%D9%85%D8%A7%D8%AA-%D9%82%D8%B1%D8%A2%D9%86%DB%8C/"));
		startActivity(next);
		
	}
});
ImageView resale = (ImageView)findViewById(R.id.resal);
resale.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		Intent next = new Intent(Intent.ACTION_VIEW);
		next.setData(Uri.parse("http://tutorials.example/%D8%B7%D8%A8-%D8%A7%D9%84%D8%B1%D8%B6%D8%A7%D8%B9/"));
		startActivity(next);
		
	}
});	

ImageView bigkey = (ImageView)findViewById(R.id.bigkey);	
bigkey.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		Intent next = new Intent(Intent.ACTION_VIEW);
		next.setData(Uri.parse("http://tutorials.example/%D8%A2%D9%85%D9%88%D8%B2%D8%B4-%D8%A8%D8%B2%D8%B1%DA%AF-%DA%A9%D8%B1%D8%AF%D9%86-%D8%B5%D9%81%D8%AD%D9%87-%DA%A9%D9%84%DB%8C%D8%AF-%D8%AF%D8%B1-%D8%A7%D9%86%D8%AF%D8%B1%D9%88%DB%8C%D8%AF/"));
		startActivity(next);
		
	}
});
ImageView foot = (ImageView)findViewById(R.id.foot);
foot.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		Intent next = new Intent(Intent.ACTION_VIEW);
		next.setData(Uri.parse("http://tutorials.example/%D8%B3%D8%AA%D8%A7%D8%B1%DA%AF%D8%A7%D9%86-%D9%81%D9%88%D8%AA%D8%A8%D8%A7%D9%84-%D8%AC%D9%87%D8%A7%D9%86/"));
		startActivity(next);
		
	}
});
// The local is named search but is bound to the view with id powers; the id, not the variable
// name, decides which image opens this address.
ImageView search = (ImageView)findViewById(R.id.powers);
search.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		Intent next = new Intent(Intent.ACTION_VIEW);
		next.setData(Uri.parse("http://tutorials.example/%D9%86%D8%B1%D9%85-%D8%A7%D9%81%D8%B2%D8%A7%D8%B1-%D8%AC%D8%B3%D8%AA%D8%AC%D9%88%DB%8C-%D9%85%D8%AA%D9%86-%D8%AF%D8%B1-%D9%81%D8%A7%DB%8C%D9%84-%D9%87%D8%A7-%D8%A8%D8%B1%D8%A7%DB%8C-%D8%A7%D9%86%D8%AF/"));
		startActivity(next);
		
	}
});
			
	}
	
	

}
