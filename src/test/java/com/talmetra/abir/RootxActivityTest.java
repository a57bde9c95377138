/*
 * Robolectric tests for RootxActivity: device status fields, battery health labels and receiver
 * cleanup, the root check result, the info dialogs and their links, the screens opened from the
 * main view, RequestNetwork callbacks and small helper methods. The shared helpers launch the
 * activity, read texts, broadcast battery state and click inside the latest dialog. Each of them
 * idles the main looper so that posted work runs before the asserts.
 */
package com.talmetra.abir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RootxActivityTest {

	/**
	 * Polls up to 100 times, 50 ms apart (about five seconds), idling the main looper between
	 * polls so that results posted from background threads are delivered. The final assert fails
	 * the test if the condition never held.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private static RootxActivity launch() {
		return Robolectric.buildActivity(RootxActivity.class).setup().get();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * A sticky broadcast persists, so a receiver registered later, as in a launch after this call,
	 * still gets the last health value when it registers.
	 */
	private static void sendHealth(int health) {
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_HEALTH, health);
		RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The dialog shown last, and a click on one of its views. */
	private static Dialog clickIn(int id) {
		// Always acts on the most recently shown dialog. After a click opens a nested dialog, the
		// next clickIn targets that nested dialog, not its parent.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	/** The screen the activity started last: its class, and the text its layout shows. */
	private static void assertOpened(Activity from, Class<? extends Activity> screen) {
		// getNextStartedActivity consumes the recorded intent, so successive calls see successive
		// starts. Requiring more than 100 characters in textview1 shows that the screen's layout
		// text loaded.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		Activity opened = Robolectric.buildActivity(screen, next).setup().get();
		assertTrue(text(opened.getWindow().getDecorView(), R.id.textview1).length() > 100);
	}

	@Test
	public void mainScreenShowsDeviceStatus() throws Exception {
		sendHealth(BatteryManager.BATTERY_HEALTH_GOOD);
		RootxActivity activity = launch();
		View screen = activity.getWindow().getDecorView();
		assertEquals(Build.MODEL, text(screen, R.id.devname));
		assertEquals(Build.VERSION.RELEASE, text(screen, R.id.sdstat));
		assertEquals("Connected", text(screen, R.id.internetstat));
		assertEquals("GOOD", text(screen, R.id.btrstat));
		LottieAnimationView rooted = activity.findViewById(R.id.lottie2);
		LottieAnimationView notRooted = activity.findViewById(R.id.lottie3);
		// The two animations load asynchronously, so the test waits until both have a composition.
		waitFor(() -> rooted.getComposition() != null && notRooted.getComposition() != null);
		LinearLayout banner = activity.findViewById(R.id.banner);
		assertTrue(banner.getChildAt(0) instanceof AdView);
	}

	@Test
	public void mainScreenWithoutNetwork() {
		Context context = RuntimeEnvironment.getApplication();
		// With no active network the status must read "Not Connected " including the trailing
		// space, since assertEquals compares exactly.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals("Not Connected ", text(launch().getWindow().getDecorView(), R.id.internetstat));
	}

	@Test
	public void batteryHealthLabels() {
		ActivityController<RootxActivity> controller = Robolectric.buildActivity(RootxActivity.class).setup();
		RootxActivity activity = controller.get();
		// Index i is the label expected after broadcasting health code i, so 2 gives "GOOD" and 7
		// gives "COLD". Codes 0 and 8 have no name and expect an empty label.
		String[] labels = {"", "UNKNOWN", "GOOD", "OVER HEAT", "DEAD", "OVER VOLTAGE", "UNSPECIFIED FAILURE", "COLD", ""};
		for (int health = 0; health < labels.length; health++) {
			sendHealth(health);
			assertEquals("health " + health, labels[health], text(activity.getWindow().getDecorView(), R.id.btrstat));
		}
		// A destroyed screen (finished or rotated) no longer gets battery updates.
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		// Exactly one matching receiver before destroy and none after shows that the activity
		// registers a single battery receiver and removes it on destroy.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(battery).size());
		controller.destroy();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(battery).isEmpty());
	}

	/** Surefire runs this with a stand-in su on the PATH (rooted=true) and again with none. */
	@Test
	public void rootCheckShowsResult() throws Exception {
		// Boolean.getBoolean reads the system property "rooted" and is false when it is unset, so
		// a plain run expects the not-rooted outcome.
		boolean rooted = Boolean.getBoolean("rooted");
		RootxActivity activity = launch();
		TextView result = activity.findViewById(R.id.result);
		activity.findViewById(R.id.chkbutton).performClick();
		// This is checked before any looper idle, so the click handler itself must show the
		// progress bar; it is hidden only once the result arrives.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.progressbar1).getVisibility());
		waitFor(() -> result.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, activity.findViewById(R.id.progressbar1).getVisibility());
		assertEquals(rooted ? "Congratulations! Your Device Has ROOT Access." : "Opps! Your Device Doesn't Have Any ROOT Access",
				result.getText().toString());
		// The text colour and which of linear14 or linear16 is visible both switch on the rooted
		// flag.
		assertEquals(rooted ? 0xFF4CAF50 : 0xFFF44336, result.getCurrentTextColor());
		assertEquals(rooted ? View.VISIBLE : View.GONE, activity.findViewById(R.id.linear14).getVisibility());
		assertEquals(rooted ? View.GONE : View.VISIBLE, activity.findViewById(R.id.linear16).getVisibility());
	}

	@Test
	public void fullDeviceInformationSheet() {
		RootxActivity activity = launch();
		activity.findViewById(R.id.textview2).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
		assertEquals("Full Device Information", text(sheet.getWindow().getDecorView(), R.id.t1));
		String details = text(sheet.getWindow().getDecorView(), R.id.t2);
		// The expected resolution is widthPixels x heightPixels; for example, 320 and 470 give
		// "Screen Resolution: 320x470". The full details text serves as the failure message.
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		assertTrue(details, details.contains("MODEL: " + Build.MODEL) && details.contains("Brand: " + Build.BRAND)
				&& details.contains("Screen Resolution: " + width + "x" + height));
		assertEquals("That's Cool!", text(sheet.getWindow().getDecorView(), R.id.b1));
		clickIn(R.id.b1);
		assertFalse(sheet.isShowing());
	}

	@Test
	public void infoDialogButtons() {
		RootxActivity activity = launch();
		activity.findViewById(R.id.imageview6).performClick();
		Dialog info = ShadowDialog.getLatestDialog();
		List<String> buttons = new ArrayList<>();
		for (int id : new int[] {R.id.b1, R.id.b2, R.id.b3, R.id.b4}) {
			buttons.add(text(info.getWindow().getDecorView(), id));
		}
		assertEquals(Arrays.asList("Our website", "About us", "More apps by us", "Privacy & Policy"), buttons);

		// Each info button opens a dialog on top of info. Because clickIn targets the latest
		// dialog, the b1 and b2 clicks that follow act on that nested dialog.
		info.findViewById(R.id.b1).performClick();
		assertEquals("Connect With Us!", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.t1));
		clickIn(R.id.b1);
		assertEquals("https://www.facebook.com/examplestudio", shadowOf(activity).getNextStartedActivity().getDataString());
		clickIn(R.id.b2);
		Intent website = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, website.getAction());
		assertEquals("https://examplestudio.example/?m=1", website.getDataString());

		info.findViewById(R.id.b2).performClick();
		assertEquals("About Us", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.t1));
		assertFalse(clickIn(R.id.b1).isShowing());

		info.findViewById(R.id.b3).performClick();
		clickIn(R.id.b1);
		assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", shadowOf(activity).getNextStartedActivity().getDataString());
		// In the third dialog b1 starts a store link and b2 closes the dialog, while the info
		// dialog beneath it stays open.
		assertFalse(clickIn(R.id.b2).isShowing());
		assertTrue(info.isShowing());

		info.findViewById(R.id.b4).performClick();
		assertOpened(activity, PvcActivity.class);
	}

	@Test
	public void learnRootOpensExplanation() {
		RootxActivity activity = launch();
		activity.findViewById(R.id.learnroot).performClick();
		assertOpened(activity, RootlearnActivity.class);
	}

	@Test
	public void howItWorksOpensExplanation() {
		RootxActivity activity = launch();
		activity.findViewById(R.id.linear11).performClick();
		assertOpened(activity, HowActivity.class);
	}

	@Test
	public void requestNetworkCallsBackOnUiThread() throws Exception {
		// Port 0 lets the OS choose a free port, which is read back through getAddress. The
		// handler answers every path with 200, a "pong <method>" body and an X-Test header.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = ("pong " + exchange.getRequestMethod()).getBytes("UTF-8");
			exchange.getResponseHeaders().add("X-Test", "yes");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		int freePort;
		// This port is bound and released at once, so nothing listens on it; request B is refused
		// and must go to onErrorResponse.
		try (ServerSocket socket = new ServerSocket(0)) {
			freePort = socket.getLocalPort();
		}
		List<String> calls = new ArrayList<>();
		RequestNetwork.RequestListener listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {
				// The key is "X-test" because com.sun.net.httpserver.Headers normalizes names to
				// an upper-case first letter and lower-case rest, and RequestNetwork stores the
				// received keys in a case-sensitive HashMap.
				calls.add((Looper.myLooper() == Looper.getMainLooper()) + " " + tag + " " + response + " " + responseHeaders.get("X-test"));
			}

			@Override
			public void onErrorResponse(String tag, String message) {
				calls.add((Looper.myLooper() == Looper.getMainLooper()) + " error " + tag);
			}
		};
		try {
			RequestNetwork net = new RequestNetwork(launch());
			net.startRequestNetwork("GET", "http://127.0.0.1:" + server.getAddress().getPort() + "/", "A", listener);
			waitFor(() -> calls.size() == 1);
			// B starts only after A's callback has arrived, so the order of the entries in calls
			// is fixed.
			net.startRequestNetwork("GET", "http://127.0.0.1:" + freePort + "/", "B", listener);
			waitFor(() -> calls.size() == 2);
		} finally {
			server.stop(0);
		}
		// "true A pong GET yes" stands for the main thread, tag A, the body echoing the method,
		// and the header value. "true error B" is the refused request, also delivered on the main
		// thread.
		assertEquals(Arrays.asList("true A pong GET yes", "true error B"), calls);
	}

	@Test
	public void helperCalls() {
		RootxActivity activity = launch();
		activity.showMessage("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());

		// All 300 draws from getRandom(3, 5) must lie in 3..5 inclusive, and each value must occur
		// at least once; value - 3 maps them to indexes 0..2.
		boolean[] seen = new boolean[3];
		for (int i = 0; i < 300; i++) {
			int value = activity.getRandom(3, 5);
			assertTrue(value >= 3 && value <= 5);
			seen[value - 3] = true;
		}
		assertTrue(seen[0] && seen[1] && seen[2]);

		// getDip must equal the value times the display density, so density 1.5 turns 10 into
		// 15.0; the 0.001 delta absorbs float rounding.
		assertEquals(10 * activity.getResources().getDisplayMetrics().density, activity.getDip(10), 0.001);

		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice, new String[] {"a", "b", "c", "d"}));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		// Checking 1 and 3 and then unchecking 1 leaves only position 3. The helper must return it
		// as the double 3.0 and drop the entry that is now false.
		list.setItemChecked(1, true);
		list.setItemChecked(3, true);
		list.setItemChecked(1, false);
		assertEquals(Arrays.asList(3.0), activity.getCheckedItemPositionsToArray(list));
	}
}
