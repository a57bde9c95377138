/*
 * Shows the root-access explanation from its layout. onCreate sets the rootlearn layout, binds the
 * title and body views, then gives the title the bold asset font and the body the regular one.
 */
package com.talmetra.abir;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Explains what root access is. The main screen's learnroot button opens it. The text comes from its layout.
 */
public class RootlearnActivity extends AppCompatActivity {
	
	private TextView title;
	private TextView textview1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.rootlearn);
		// This call must follow setContentView: until the layout is set, findViewById returns null
		// and the font calls in initializeLogic would throw.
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
