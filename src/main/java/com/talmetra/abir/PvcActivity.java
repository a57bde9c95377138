/*
 * Shows the privacy policy from its layout. onCreate sets the pvc layout, binds the title and body
 * views, then sets the bold asset font on the title and the regular one on the body.
 */
package com.talmetra.abir;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The privacy policy. The info dialog's "Privacy & Policy" button opens it. The text comes from its layout.
 */
public class PvcActivity extends AppCompatActivity {
	
	private TextView title;
	private TextView textview1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.pvc);
		// The views are bound only after setContentView, because before that findViewById returns
		// null and setting the fonts would throw.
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
