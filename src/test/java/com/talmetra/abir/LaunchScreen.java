/*
 * Starts the app's launcher activity in Robolectric with native graphics, lets its main-thread
 * work settle, prints the visible texts and renders the window to a PNG. start resolves the
 * MAIN/LAUNCHER activity through the package manager and builds it with that same intent. It then
 * pumps the main looper and passes the decor view to print and to a bitmap canvas.
 */
package com.talmetra.abir;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the manifest's MAIN/LAUNCHER activity as the launcher does,
 * prints the texts on its screen and saves a picture of it to target/screen.png. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreen {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		ResolveInfo found = context.getPackageManager().resolveActivity(launch, 0);
		// The resolved class is set on the intent so the built activity gets the explicit launch
		// intent, as it would from the launcher.
		launch.setClassName(context, found.activityInfo.name);
		Activity activity = Robolectric.buildActivity(Class.forName(found.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
		// Twenty rounds of a 50 ms sleep and a looper idle give background work about a second to
		// post its results before the screen is read.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		View screen = activity.getWindow().getDecorView();
		System.out.println("Started " + found.activityInfo.name);
		print(screen);
		// setup() has already laid out the decor view, so its width and height size the bitmap.
		// FileOutputStream throws if the target directory does not exist.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/screen.png");
	}

	/**
	 * Walks the tree depth-first and skips every non-visible view along with its subtree. Each
	 * non-empty TextView is printed as its resource entry name and text; getResourceEntryName
	 * throws for a view without an id.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).length() > 0) {
			System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
