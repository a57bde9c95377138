/*
 * Runs a root-check screen. On create it binds the layout views, styles them with asset fonts and
 * rounded ripple backgrounds, and fills in device model, Android release, network state and
 * battery health. It also starts a banner ad. Tapping the check button shows a spinner; after 100
 * ms a task on the shared Timer moves back to the UI thread and tries to start su, and success or
 * failure sets the message, its color and which result panel appears. Other taps open dialogs and
 * bottom sheets built from one shared layout, or start other activities. The battery receiver and
 * the Timer are set up during onCreate and released in onDestroy.
 */
package com.talmetra.abir;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class RootxActivity extends AppCompatActivity {
	
	/**
	 * Single Timer shared by every root check. Its one background thread runs scheduled tasks in
	 * order. onDestroy cancels it, so a pending check cannot reach the views once the activity is
	 * gone.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout banner;
	private ImageView imageview6;
	private TextView title;
	private LinearLayout toolbox;
	private TextView textview2;
	private LinearLayout results;
	private ProgressBar progressbar1;
	private LinearLayout linear10;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private LinearLayout linear8;
	private LinearLayout linear9;
	private TextView device;
	private TextView devname;
	private TextView internet;
	private TextView internetstat;
	private TextView sd;
	private TextView sdstat;
	private TextView battery_info;
	private TextView btrstat;
	private LinearLayout linear14;
	private LinearLayout linear16;
	private LinearLayout linear15;
	private LottieAnimationView lottie2;
	private LottieAnimationView lottie3;
	private ImageView imageview5;
	private TextView result;
	private ScrollView vscroll1;
	private LinearLayout linear18;
	private TextView chkbutton;
	private TextView learnroot;
	private LinearLayout linear11;
	private TextView textview1;
	
	private RequestNetwork net;
	private RequestNetwork.RequestListener _net_request_listener;
	private AlertDialog.Builder d4;
	/**
	 * Holds the most recently scheduled check. Each tap replaces the field with a new task, but
	 * earlier tasks that are still scheduled run as well.
	 */
	private TimerTask abirxtime;
	private InterstitialAd interstitialAd;
	private AdView myBannerAd;
	/**
	 * Kept in a field so onDestroy can unregister the same instance that initializeLogic
	 * registered.
	 */
	private BroadcastReceiver batteryReceiver;
	private TimerTask t1;
	private TimerTask t2;
	private TimerTask newtime;
	
	private String url = "";
	private String device_details = "";
	private String info = "";
	private String Green = "";
	/**
	 * These Intents are reused for navigation taps. Each tap sets the action and class again
	 * before starting, which overwrites whatever the previous tap left in them.
	 */
	private Intent to_info = new Intent();
	private Intent tolearn = new Intent();
	private Intent to_pvc = new Intent();
	private Intent to_how = new Intent();
	private Intent i = new Intent();
	private Intent to_us = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// setContentView must come before initialize, because findViewById only finds views after
		// the layout is inflated. initializeLogic then relies on the fields that initialize
		// filled.
		setContentView(R.layout.rootx);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Binds each view field to its layout id and wires the click listeners. Run before
	 * setContentView, every findViewById would return null and the later setters would throw.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		banner = (LinearLayout) findViewById(R.id.banner);
		imageview6 = (ImageView) findViewById(R.id.imageview6);
		title = (TextView) findViewById(R.id.title);
		toolbox = (LinearLayout) findViewById(R.id.toolbox);
		textview2 = (TextView) findViewById(R.id.textview2);
		results = (LinearLayout) findViewById(R.id.results);
		progressbar1 = (ProgressBar) findViewById(R.id.progressbar1);
		linear10 = (LinearLayout) findViewById(R.id.linear10);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		linear8 = (LinearLayout) findViewById(R.id.linear8);
		linear9 = (LinearLayout) findViewById(R.id.linear9);
		device = (TextView) findViewById(R.id.device);
		devname = (TextView) findViewById(R.id.devname);
		internet = (TextView) findViewById(R.id.internet);
		internetstat = (TextView) findViewById(R.id.internetstat);
		sd = (TextView) findViewById(R.id.sd);
		sdstat = (TextView) findViewById(R.id.sdstat);
		battery_info = (TextView) findViewById(R.id.battery_info);
		btrstat = (TextView) findViewById(R.id.btrstat);
		linear14 = (LinearLayout) findViewById(R.id.linear14);
		linear16 = (LinearLayout) findViewById(R.id.linear16);
		linear15 = (LinearLayout) findViewById(R.id.linear15);
		lottie2 = (LottieAnimationView) findViewById(R.id.lottie2);
		lottie3 = (LottieAnimationView) findViewById(R.id.lottie3);
		imageview5 = (ImageView) findViewById(R.id.imageview5);
		result = (TextView) findViewById(R.id.result);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		linear18 = (LinearLayout) findViewById(R.id.linear18);
		chkbutton = (TextView) findViewById(R.id.chkbutton);
		learnroot = (TextView) findViewById(R.id.learnroot);
		linear11 = (LinearLayout) findViewById(R.id.linear11);
		textview1 = (TextView) findViewById(R.id.textview1);
		net = new RequestNetwork(this);
		d4 = new AlertDialog.Builder(this);
		
		banner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		imageview6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Builds a plain AlertDialog around the bottom_sheet_p1 layout. The transparent
				// window background lets the rounded bg drawable show its corners instead of the
				// default dialog frame.
				final AlertDialog dialog = new AlertDialog.Builder(RootxActivity.this).create();
				View v = getLayoutInflater().inflate(R.layout.bottom_sheet_p1, null);
				dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				dialog.setView(v);
				
				TextView t1 = (TextView)v.findViewById(R.id.t1);
				TextView t2 = (TextView)v.findViewById(R.id.t2);
				TextView b1 = (TextView)v.findViewById(R.id.b1);
				TextView b2 = (TextView)v.findViewById(R.id.b2);
				TextView b3 = (TextView)v.findViewById(R.id.b3);
				TextView b4 = (TextView)v.findViewById(R.id.b4);
				ImageView i1 = (ImageView)v.findViewById(R.id.i1);
				LinearLayout bg = (LinearLayout)v.findViewById(R.id.bg);
				
				// Each call loads the font file from the assets again.
				t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
				t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
				b1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
				b2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
				b3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
				b4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
				
				i1.setImageResource(R.drawable.icn);
				
				t1.setText("RootX - Root Checker");
				t2.setText("Thanks for installing our app!");
				b1.setText("Our website");
				b2.setText("About us");
				b3.setText("More apps by us");
				b4.setText("Privacy & Policy");
				_rippleRoundStroke(bg, "#FFFFFF", "#000000", 15, 0, "#000000");
				_rippleRoundStroke(b1, "#6C63FF", "#E0E0E0", 15, 0, "#000000");
				_rippleRoundStroke(b2, "#6C63FF", "#40FFFFFF", 15, 0, "#000000");
				_rippleRoundStroke(b3, "#6C63FF", "#E0E0E0", 15, 0, "#000000");
				_rippleRoundStroke(b4, "#6C63FF", "#40FFFFFF", 15, 0, "#000000");
				// Each of the four buttons opens a new BottomSheetDialog that inflates the same
				// layout again and rewrites its texts. The outer dialog is not dismissed, so it
				// stays open underneath the sheet.
				b1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						final BottomSheetDialog fb = new BottomSheetDialog(RootxActivity.this);
						View v = getLayoutInflater().inflate(R.layout.bottom_sheet_p1, null);
						fb.setContentView(v);
						// Clearing the sheet container's background lets the rounded bg shape show
						// through; otherwise the Material sheet paints its own background behind
						// the corners.
						fb.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
						TextView t1 = (TextView)v.findViewById(R.id.t1);
						TextView t2 = (TextView)v.findViewById(R.id.t2);
						TextView b1 = (TextView)v.findViewById(R.id.b1);
						TextView b2 = (TextView)v.findViewById(R.id.b2);
						TextView b3 = (TextView)v.findViewById(R.id.b3);
						TextView b4 = (TextView)v.findViewById(R.id.b4);
						ImageView i1 = (ImageView)v.findViewById(R.id.i1);
						LinearLayout bg = (LinearLayout)v.findViewById(R.id.bg);
						
						
						
						t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
						t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
						b1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
						b2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
						i1.setImageResource(R.drawable.abir);
						t1.setText("Connect With Us!");
						t2.setText("Visit Our Facebook page and website for further updates!");
						b1.setText("Facebook");
						b2.setText("Website");
						// This sheet needs only two buttons, so the other two are set to GONE.
						// INVISIBLE would still keep their space in the layout.
						b3.setVisibility(View.GONE);
						b4.setVisibility(View.GONE);
						
						
						_rippleRoundStroke(bg, "#FFFFFF", "#000000", 15, 0, "#000000");
						// The stroke width of 2.5 is cast to int inside _rippleRoundStroke, so the
						// border is drawn 2 pixels wide.
						_rippleRoundStroke(b1, "#6C63FF", "#EEEEEE", 15, 2.5d, "#EEEEEE");
						_rippleRoundStroke(b2, "#6C63FF", "#EEEEEE", 15, 2.5d, "#EEEEEE");
						t2.setClickable(true);
						// Turns any web address, email address or phone number found in the text
						// into a link, and setLinksClickable lets taps on those spans open them.
						Linkify.addLinks(t2, Linkify.ALL);
						t2.setLinkTextColor(Color.parseColor("#009688"));
						t2.setLinksClickable(true);
						
						b1.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Implicit VIEW intent, so the system picks an app that can open
								// the address. If no app can handle it, startActivity throws
								// ActivityNotFoundException.
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setData(Uri.parse("https://www.facebook.com/examplestudio"));
								startActivity(intent);
							}
						});
						
						b2.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setData(Uri.parse("https://examplestudio.example/?m=1"));
								startActivity(intent);
							}
						});
						fb.setCancelable(true);
						fb.show();
					}
				});
				
				b2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						final BottomSheetDialog fb = new BottomSheetDialog(RootxActivity.this);
						View v = getLayoutInflater().inflate(R.layout.bottom_sheet_p1, null);
						fb.setContentView(v);
						fb.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
						TextView t1 = (TextView)v.findViewById(R.id.t1);
						TextView t2 = (TextView)v.findViewById(R.id.t2);
						TextView b1 = (TextView)v.findViewById(R.id.b1);
						TextView b2 = (TextView)v.findViewById(R.id.b2);
						TextView b3 = (TextView)v.findViewById(R.id.b3);
						TextView b4 = (TextView)v.findViewById(R.id.b4);
						ImageView i1 = (ImageView)v.findViewById(R.id.i1);
						LinearLayout bg = (LinearLayout)v.findViewById(R.id.bg);
						
						
						
						t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
						t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
						b1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
						i1.setImageResource(R.drawable.abir);
						t1.setText("About Us");
						t2.setText("RootX was developed by Example Studio & all rights are reserved to them! \n\n[User Guide]\n\n•RootX is an android app that check the root status of your android device. Click On \"Check Root\" to check root status.\n-IMG Source: Freepik");
						b1.setText("I Understand!");
						// This sheet only needs an acknowledge button, so the other three are
						// removed from the layout.
						b2.setVisibility(View.GONE);
						b3.setVisibility(View.GONE);
						b4.setVisibility(View.GONE);
						
						
						_rippleRoundStroke(bg, "#FFFFFF", "#000000", 15, 0, "#000000");
						_rippleRoundStroke(b1, "#6C63FF", "#EEEEEE", 15, 2.5d, "#EEEEEE");
						b1.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Dismisses only this sheet; the dialog underneath stays open.
								fb.dismiss();
							}
						});
						fb.setCancelable(true);
						fb.show();
					}
				});
				
				b3.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						final BottomSheetDialog fb = new BottomSheetDialog(RootxActivity.this);
						View v = getLayoutInflater().inflate(R.layout.bottom_sheet_p1, null);
						fb.setContentView(v);
						fb.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
						TextView t1 = (TextView)v.findViewById(R.id.t1);
						TextView t2 = (TextView)v.findViewById(R.id.t2);
						TextView b1 = (TextView)v.findViewById(R.id.b1);
						TextView b2 = (TextView)v.findViewById(R.id.b2);
						TextView b3 = (TextView)v.findViewById(R.id.b3);
						TextView b4 = (TextView)v.findViewById(R.id.b4);
						ImageView i1 = (ImageView)v.findViewById(R.id.i1);
						LinearLayout bg = (LinearLayout)v.findViewById(R.id.bg);
						
						
						
						t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
						t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
						b1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
						b2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
						i1.setImageResource(R.drawable.icn);
						t1.setText("More apps by Example Studio");
						t2.setText("Are you enjoying this app? If you enjoy then please rate our app. Don't hesitate to send feedback about bugs. Also visit our play console for more exciting apps!");
						b1.setText("Visit Play Console");
						b2.setText("Visit Later");
						b3.setVisibility(View.GONE);
						b4.setVisibility(View.GONE);
						
						
						_rippleRoundStroke(bg, "#FFFFFF", "#000000", 15, 0, "#000000");
						_rippleRoundStroke(b1, "#6C63FF", "#EEEEEE", 15, 2.5d, "#EEEEEE");
						_rippleRoundStroke(b2, "#6C63FF", "#EEEEEE", 15, 2.5d, "#EEEEEE");
						b1.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View view) {
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
								startActivity(intent);
							}
						});
						
						b2.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Closes just this sheet and leaves the outer dialog in place.
								fb.dismiss();
							}
						});
						fb.setCancelable(true);
						fb.show();
					}
				});
				
				b4.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						// Explicit intent: setClass names the target, so the ACTION_VIEW set on it
						// does not change which activity starts.
						to_pvc.setAction(Intent.ACTION_VIEW);
						to_pvc.setClass(getApplicationContext(), PvcActivity.class);
						startActivity(to_pvc);
					}
				});
				
				
				dialog.setCancelable(true);
				dialog.show();
			}
		});
		
		textview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Opens the full device-details sheet that _device_info builds.
				_device_info();
			}
		});
		
		chkbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The spinner becomes visible right away. The scheduled task hides it again and
				// shows the result.
				progressbar1.setVisibility(View.VISIBLE);
				abirxtime = new TimerTask() {
					@Override
					public void run() {
						// TimerTask.run executes on the Timer's background thread, and views may
						// only be changed on the UI thread, so the whole body is posted through
						// runOnUiThread.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								progressbar1.setVisibility(View.GONE);
								result.setVisibility(View.VISIBLE);
								imageview5.setVisibility(View.GONE);
								// The device counts as rooted when the "su" binary can be executed
								try {
									// exec throws IOException when no su binary can be started,
									// which leads to the catch branch. If a process does start, it
									// is destroyed at once; its output and exit code are never
									// read.
									Runtime.getRuntime().exec("su").destroy();
									result.setText("Congratulations! Your Device Has ROOT Access.");
									linear14.setVisibility(View.VISIBLE);
									// The value is an ARGB int. The leading FF is full alpha, so
									// the text is drawn opaque.
									result.setTextColor(0xFF4CAF50);
								}catch (Exception e) {
									result.setText("Opps! Your Device Doesn't Have Any ROOT Access");
									linear16.setVisibility(View.VISIBLE);
									result.setTextColor(0xFFF44336);
								}
							}
						});
					}
				};
				// One-shot run after 100 ms on the shared Timer. schedule throws
				// IllegalStateException if the Timer has already been cancelled.
				_timer.schedule(abirxtime, 100);
			}
		});
		
		learnroot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				tolearn.setAction(Intent.ACTION_VIEW);
				tolearn.setClass(getApplicationContext(), RootlearnActivity.class);
				startActivity(tolearn);
			}
		});
		
		linear11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				to_how.setAction(Intent.ACTION_VIEW);
				to_how.setClass(getApplicationContext(), HowActivity.class);
				startActivity(to_how);
			}
		});
		
		// Receives the result of the request started in initializeLogic. Neither callback touches
		// the screen, so the internet label is driven by ConnectivityManager instead.
		_net_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
	}
	
	/**
	 * Runs after initialize. It sets starting visibility, fonts, backgrounds and device facts,
	 * checks connectivity, registers the battery receiver and loads the banner ad.
	 */
	private void initializeLogic() {
		// Sends a GET with tag "A"; the reply goes to the listener created in initialize.
		net.startRequestNetwork("GET", "https://www.google.com", "A", _net_request_listener);
		// The result text, both result panels and the spinner start hidden, and only a check makes
		// them visible.
		result.setVisibility(View.GONE);
		linear16.setVisibility(View.GONE);
		linear14.setVisibility(View.GONE);
		progressbar1.setVisibility(View.GONE);
		// Headings and buttons use champagne_bold.ttf, value labels use champagne.ttf in BOLD
		// style, and the title uses azonix.ttf.
		textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/azonix.ttf"), Typeface.NORMAL);
		device.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		internet.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		sd.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		battery_info.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		devname.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne.ttf"), Typeface.BOLD);
		internetstat.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne.ttf"), Typeface.BOLD);
		sdstat.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne.ttf"), Typeface.BOLD);
		btrstat.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne.ttf"), Typeface.BOLD);
		result.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		chkbutton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		learnroot.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		// A repeat count of 0 plays each animation once. Both start now, before any check has run.
		lottie2.setAnimation("true.json");
		lottie2.setRepeatCount(0);
		lottie2.playAnimation();
		lottie3.setAnimation("false.json");
		lottie3.setRepeatCount(0);
		lottie3.playAnimation();
		// Arguments are fill color, ripple color, corner radius, stroke width and stroke color; a
		// stroke width of 0 draws no border.
		_rippleRoundStroke(textview2, "#6C63FF", "#b3e5fc", 23, 0, "#ffffff");
		_rippleRoundStroke(imageview6, "#6C63FF", "#b3e5fc", 5, 0, "#FFFFFF");
		_rippleRoundStroke(chkbutton, "#6C63FF", "#b3e5fc", 25, 0, "#FFFFFF");
		_rippleRoundStroke(learnroot, "#6C63FF", "#b3e5fc", 25, 0, "#FFFFFF");
		_rippleRoundStroke(linear11, "#6C63FF", "#b3e5fc", 25, 0, "#FFFFFF");
		// Gives the toolbox a white fill, a 3-pixel black border and 15-pixel corners;
		// _RoundAndBorder casts both numbers to int.
		_RoundAndBorder(toolbox, "#FFFFFF", 3, "#000000", 15);
		// _infodevice and _dev write to the devname and sdstat fields, so the labels show
		// Build.MODEL and the Android release string, e.g. 13.
		_infodevice(devname);
		_dev(sdstat);
		{
			// Both gradient colors are equal, so the drawable paints a flat white fill.
			int[] colors = new int[] {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")};
			GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
			// Eight radii given as x,y pairs for top-left, top-right, bottom-right and
			// bottom-left. All eight are 37, so every corner is rounded.
			gd.setCornerRadii(new float[] {37,37,37,37,37, 37, 37, 37});
			gd.setStroke(0, Color.parseColor("#000000"));
			// An elevation of 12 pixels casts a shadow around the rounded results card.
			results.setElevation(12);
			results.setBackground(gd);
		}
		{
			int[] colors = new int[] {Color.parseColor("#6C63FF"), Color.parseColor("#6C63FF")};
			GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
			// The first four zeros keep the top-left and top-right corners square, and the four
			// 46s round only bottom-right and bottom-left.
			gd.setCornerRadii(new float[] {0,0,0,0,46, 46, 46, 46});
			gd.setStroke(0, Color.parseColor("#000000"));
			linear1.setElevation(14);
			linear1.setBackground(gd);
		}
		// With no active network, getActiveNetworkInfo returns null and the label reads Not
		// Connected. When a network exists but is not both available and connected, neither branch
		// sets text, so the label keeps its layout text.
		ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager.getActiveNetworkInfo() != null) {
			if (connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected()) {
				internetstat.setText("Connected");
			}
		} else {
			internetstat.setText("Not Connected ");
		}
		// Called on the main thread for each battery broadcast; it maps the EXTRA_HEALTH code to a
		// label in btrstat.
		batteryReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context ctxt, Intent intent) {

				String BATTERY_HEALTH = "";

				// A missing extra yields 0. A code that matches none of the seven listed constants
				// leaves BATTERY_HEALTH empty, which clears btrstat.
				int key_h = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
				if (key_h == BatteryManager.BATTERY_HEALTH_COLD) {
					BATTERY_HEALTH ="COLD";
				}
				else if (key_h == BatteryManager.BATTERY_HEALTH_DEAD) {
					BATTERY_HEALTH ="DEAD";
				}
				else if (key_h == BatteryManager.BATTERY_HEALTH_GOOD) {
					BATTERY_HEALTH ="GOOD";
				}
				else if (key_h == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
					BATTERY_HEALTH ="OVER HEAT";
				}
				else if (key_h == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
					BATTERY_HEALTH ="OVER VOLTAGE";
				}
				else if (key_h == BatteryManager.BATTERY_HEALTH_UNKNOWN) {
					BATTERY_HEALTH ="UNKNOWN";
				}
				else if (key_h == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE) {
					BATTERY_HEALTH ="UNSPECIFIED FAILURE";
				}
				btrstat.setText(BATTERY_HEALTH);
			}
		};
		IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// ACTION_BATTERY_CHANGED is a sticky broadcast. The receiver is therefore called at once
		// with the current state and again on every change, until onDestroy unregisters it.
		getApplicationContext().registerReceiver(batteryReceiver, batteryFilter);
		// Initializes the ad SDK before the banner AdView below is created and loaded.
		AudienceNetworkAds.initialize(this);

		// Banner 50 dp high, added to the banner container before loadAd, so the ad appears in
		// place once it arrives.
		myBannerAd = new com.facebook.ads.AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		banner.addView(myBannerAd);
		myBannerAd.loadAd();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters through the application context, the same context that registered the
		// receiver. Unregistering a receiver that is not registered there throws
		// IllegalArgumentException.
		getApplicationContext().unregisterReceiver(batteryReceiver);
		// Cancelling drops any root check still waiting on the Timer.
		_timer.cancel();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Sets a solid rounded background with a border. Stroke and radius arrive as doubles and are
	 * cast to int, so a stroke of 2.9 becomes 2 pixels. Both colors must be strings
	 * Color.parseColor accepts, such as #RRGGBB, or it throws IllegalArgumentException.
	 */
	public void _RoundAndBorder(final View _view, final String _color, final double _stroke, final String _strokecolor, final double _round) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor(_color));
		gd.setCornerRadius((int)_round);
		gd.setStroke((int)_stroke, Color.parseColor(_strokecolor));
		_view.setBackground(gd);
	}
	
	
	/**
	 * Writes Build.MODEL to the devname field; the "" + prefix turns the value into a String
	 * before setText.
	 */
	public void _infodevice(final TextView _textview12) {
		devname.setText(""+Build.MODEL);
	}
	
	
	/**
	 * Writes the Android release string, such as 14, to the sdstat field.
	 */
	public void _dev(final TextView _textview11) {
		sdstat.setText(""+ Build.VERSION.RELEASE);
	}
	
	
	/**
	 * Wraps a rounded, optionally bordered fill in a RippleDrawable so taps flash the _pressed
	 * color. The ColorStateList holds one empty state set, which matches every state, so one
	 * ripple color is used throughout. The stroke color has any # stripped and one added back, so
	 * both 000000 and #000000 work, while the fill and ripple colors need the #. Example: _round
	 * 15 and _stroke 2.5 give 15-pixel corners and a 2-pixel border.
	 */
	public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokecolor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float)_round);
		GG.setStroke((int) _stroke, Color.parseColor("#" + _strokecolor.replace("#", "")));
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)} ), GG, null);
		_view.setBackground(RE);
	}
	
	
	/**
	 * Builds a cancelable bottom sheet from the shared layout with one dismiss button, and fills
	 * its body text through _dev2. Back or a tap outside also closes it.
	 */
	public void _device_info() {
		final BottomSheetDialog fd = new BottomSheetDialog(RootxActivity.this);
		View v = getLayoutInflater().inflate(R.layout.bottom_sheet_p1, null);
		fd.setContentView(v);
		fd.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		TextView t1 = (TextView)v.findViewById(R.id.t1);
		TextView t2 = (TextView)v.findViewById(R.id.t2);
		TextView b1 = (TextView)v.findViewById(R.id.b1);
		TextView b2 = (TextView)v.findViewById(R.id.b2);
		ImageView i1 = (ImageView)v.findViewById(R.id.i1);
		LinearLayout bg = (LinearLayout)v.findViewById(R.id.bg);
		
		
		
		t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		b1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		i1.setImageResource(R.drawable.default_image);
		t1.setText("Full Device Information");
		b2.setVisibility(View.GONE);
		// The image is set and then hidden, so the sheet shows text only.
		i1.setVisibility(View.GONE);
		_dev2(t2);
		b1.setText("That's Cool!");
		
		
		_rippleRoundStroke(bg, "#FFFFFF", "#000000", 15, 0, "#000000");
		_rippleRoundStroke(b1, "#1f2f98", "#EEEEEE", 15, 2.5d, "#EEEEEE");
		b1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				fd.dismiss();
			}
		});
		fd.setCancelable(true);
		fd.show();
	}
	
	
	/**
	 * Fills the given TextView with one block of Build fields, the default locale's language and
	 * the screen size, with a blank line between entries.
	 */
	public void _dev2(final TextView _e) {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		// Screen size comes from the default display's metrics; for example, 1080 wide and 2340
		// high prints Screen Resolution: 1080x2340.
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int width = displaymetrics.widthPixels;
		int height = displaymetrics.heightPixels;
		_e.setText("SERIAL: " + Build.SERIAL + "\n\nMODEL: " + Build.MODEL + "\n\nID: " + Build.ID + "\n\nManufacture: " + Build.MANUFACTURER + "\n\nBrand: " + Build.BRAND + "\n\nDevice Language: " + Locale.getDefault().getDisplayLanguage() + "\n\nScreen Resolution: " + width + "x" + height + "\n\nType: " + Build.TYPE + "\n\nUser: " + Build.USER + "\n\nBASE: " + Build.VERSION_CODES.BASE +  "\n\nINCREMENTAL: " + Build.VERSION.INCREMENTAL + "\n\nSDK: " + Build.VERSION.SDK +  "\n\nBOARD: " + Build.BOARD+  "\n\nBRAND: " + Build.BRAND+  "\n\nHOST: " + Build.HOST+  "\n\nFINGERPRINT: "+Build.FINGERPRINT+  "\n\nVersion Code: " + Build.VERSION.RELEASE);
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Shows _s in a short toast tied to the application context rather than this activity.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		// Same lookup as getLocationX, but returns the top edge from index 1.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels using the current density; for example, 10 dp at density 2.0 gives
		// 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Display width in pixels, read from the resources' current display metrics.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
