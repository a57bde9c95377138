/*
 * Shows a fixed explanation screen: onCreate inflates the how layout, initialize binds the title
 * and body views, and initializeLogic sets the bundled bold font on the title and the regular font
 * on the body.
 */
package com.talmetra.abir;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Explains how the root check works and how to use the app. The main screen's linear11 button opens it. The text comes from its layout.
 */
public class HowActivity extends AppCompatActivity {
	
	private TextView title;
	private TextView textview1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.how);
		// initialize must come after setContentView, because findViewById finds nothing until the
		// layout is set, and initializeLogic would then fail on null views.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		title = (TextView) findViewById(R.id.title);
		textview1 = (TextView) findViewById(R.id.textview1);
	}
	
	private void initializeLogic() {
		title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne.ttf"), Typeface.NORMAL);
	}
}
