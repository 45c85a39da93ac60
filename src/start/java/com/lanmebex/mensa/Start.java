/*
 * Drives one scripted session of the app. start() serves the menus from a local MenuServer,
 * restores the saved database, builds MainPagerActivity, replays each step through act() and
 * prints the final screen and dialogs through print(). Every step is followed by Support.idle(),
 * so background threads and posted work finish before the next step reads the screen. The shown
 * field tracks which activity print() walks, and it changes when a menu item opens another screen.
 */
package com.lanmebex.mensa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import menuserver.MenuServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric, its host here: MainPagerActivity against the menu server
 * stand-in on this machine, run until idle, then what the screen shows is printed. The app's
 * database stays in target/device between starts, as on a phone. The property mensa.do names the
 * user's steps, comma separated: pick:N (item N of the open list dialog), ok (the dialog's OK),
 * page:N (day N), row:N (row N of the day's list), menu:mensa|preferences|share|about|close
 * (close ends the app, and with it this run).
 * Run it with the README's start command; it is no test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	private static final Path DEVICE = Paths.get("target/device");

	private MainPagerActivity main;
	private Activity shown;

	@Test
	public void start() throws Exception {
		// The menu folder defaults to the shipped sample data unless mensa.menus names another.
		// The server's url() goes into mensa.menuserver, where MenuPageTest shows the app takes
		// its menu address from.
		MenuServer server = new MenuServer(0, Paths.get(System.getProperty("mensa.menus", "stubs/server/data")));
		System.setProperty("mensa.menuserver", server.url());
		// The saved copy is put in place before the activity is built, so the app opens the
		// earlier database rather than starting as on a first run.
		File db = RuntimeEnvironment.getApplication().getDatabasePath("MensaApp");
		Path stored = DEVICE.resolve(db.getName());
		if (Files.exists(stored)) {
			// The databases folder may not exist yet in a fresh application, so it is made first.
			db.getParentFile().mkdirs();
			Files.copy(stored, db.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		// setup() runs the activity through create, start and resume, and the idle that follows
		// lets its startup work finish.
		main = Robolectric.buildActivity(MainPagerActivity.class).setup().get();
		shown = main;
		Support.idle();
		// An unset property gives one empty string, which the isEmpty check skips. A step is
		// printed as written and trimmed only before it is acted on.
		for (String step : System.getProperty("mensa.do", "").split(",")) {
			if (!step.isEmpty()) {
				System.out.println("> " + step);
				act(step.trim());
				Support.idle();
			}
		}
		// The database is copied back only after all steps have run, so a run that throws keeps
		// the previous saved state.
		print();
		Files.createDirectories(DEVICE);
		Files.copy(db.toPath(), stored, StandardCopyOption.REPLACE_EXISTING);
		server.stop();
	}

	/**
	 * Splits the step at ':'. n is the number after the colon, or 0 when there is none or it is
	 * not all digits, so "page:x" shows day 0.
	 */
	private void act(String step) throws ClassNotFoundException {
		String[] s = step.split(":");
		int n = s.length > 1 && s[1].matches("\\d+") ? Integer.parseInt(s[1]) : 0;
		// Support.top() returns the last shown dialog that is still open, or null when none is.
		Dialog dialog = Support.top();
		if (s[0].equals("pick") || s[0].equals("ok")) {
			// pick and ok need an open AlertDialog, and pick also needs a list in it. Otherwise
			// the step is reported and skipped instead of failing the run.
			if (!(dialog instanceof AlertDialog) || (s[0].equals("pick") && ((AlertDialog) dialog).getListView() == null)) {
				System.out.println("no dialog open for " + step);
				return;
			}
		}
		switch (s[0]) {
		case "pick":
			Support.tap(((AlertDialog) dialog).getListView(), n);
			break;
		case "ok":
			((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			break;
		case "page":
			// Passing false skips the scroll animation, so the day is current at once.
			main.myPager.setCurrentItem(n, false);
			break;
		case "row":
			// The list is taken from the shown page, because the pager also holds neighbouring
			// pages as children.
			Support.tap((ListView) Support.shown(main).findViewById(android.R.id.list), n);
			break;
		case "menu":
			// The item id is looked up by name, so menu:about finds R.id.menu_about. A menu step
			// needs a name after the colon, since s[1] is read here.
			int id = main.getResources().getIdentifier("menu_" + s[1], "id", main.getPackageName());
			shadowOf(main).clickMenuItem(id);
			Intent started = shadowOf(main).getNextStartedActivity();
			// An intent with an action is the share chooser, and the intent it wraps carries the
			// shared text, which is printed. An intent without an action names a screen class,
			// which is built and becomes what print() walks.
			if (started != null && started.getAction() != null) {
				Intent sent = started.getParcelableExtra(Intent.EXTRA_INTENT);
				System.out.println("chooser: " + started.getStringExtra(Intent.EXTRA_TITLE) + " | "
						+ sent.getStringExtra(Intent.EXTRA_TEXT));
			} else if (started != null) {
				Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName())
						.asSubclass(Activity.class);
				shown = Robolectric.buildActivity(screen, started).setup().get();
			}
			break;
		default:
			System.out.println("unknown step " + step);
		}
	}

	/** The screen, then each dialog that was shown, in order, open or closed. */
	private void print() {
		System.out.println("=== screen ===");
		print(shown.getWindow().getDecorView(), "");
		// getShownDialogs keeps every dialog shown since start, so closed ones are printed too,
		// under their own marker.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			System.out.println(dialog.isShowing() ? "=== dialog ===" : "=== dialog, closed ===");
			print(dialog.getWindow().getDecorView(), "");
		}
	}

	/**
	 * Walks the view tree depth first and prints one line per visible text. A view that is not
	 * visible is skipped together with its whole subtree.
	 */
	private void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// The pager holds neighbouring days as children, so only the shown day's page is printed
		// in its place.
		if (view == main.myPager) {
			print(Support.shown(main), indent);
		} else if (view instanceof Spinner) {
			System.out.println(indent + "[" + ((Spinner) view).getSelectedItem() + "]");
		} else if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			// Rows are built fresh from the adapter rather than read from child views, so rows off
			// screen are printed too, each indented four spaces under its "- row i" line.
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				System.out.println(indent + "- row " + i);
				print(list.getAdapter().getView(i, null, list), indent + "    ");
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// A CheckBox is a TextView, so it lands here and gets an [x] or [ ] prefix. Line
			// breaks become " / " to keep one line per view.
			String check = view instanceof android.widget.CheckBox
					? (((android.widget.CheckBox) view).isChecked() ? "[x] " : "[ ] ") : "";
			System.out.println(indent + check + ((TextView) view).getText().toString().replace("\n", " / "));
		}
	}
}
