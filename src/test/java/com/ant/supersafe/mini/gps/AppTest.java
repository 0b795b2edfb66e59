/*
 * Robolectric tests that drive the app's screens and their JavaScript bridges, then check which
 * activity each one started, with which extras, and what the session preferences hold afterwards.
 * Every test shares the application and a UserSessionManager built on it. logIn and home put a
 * session in place first. assertNext pops started intents newest first, so a test must consume
 * them in reverse order of starting. The helpers read a WebView's last loaded URL and its
 * "Android" interface, and build the options menu the way the window does.
 */
package com.ant.supersafe.mini.gps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Robolectric gives each test a fresh application, so the session preferences start empty in
	 * every test.
	 */
	Application app = RuntimeEnvironment.getApplication();
	UserSessionManager session = new UserSessionManager(app);

	@Before
	public void startedScreensMustBeInTheManifest() {
		// With this on, starting an activity the manifest doesn't declare throws, so every started
		// screen is also proved to be registered.
		shadowOf(app).checkActivities(true);
	}

	void logIn() {
		// Stores name "ravi" and id 7, the logi argument; every KEY_PKID checked below is this 7
		// as text.
		session.createUserLoginSession("ravi", "t", 7, 3, true);
	}

	/**
	 * Logs in first, so the screens home starts carry this session's id.
	 */
	ChennaiIntent home() {
		logIn();
		return Robolectric.setupActivity(ChennaiIntent.class);
	}

	static String url(Activity a) {
		return shadowOf((WebView) a.findViewById(R.id.webkit)).getLastLoadedUrl();
	}

	/**
	 * The object the activity registered under "Android"; tests cast it to the screen's
	 * WebAppInterface and call its methods directly, as the page's script would.
	 */
	static Object page(Activity a) {
		return shadowOf((WebView) a.findViewById(R.id.webkit)).getJavascriptInterface("Android");
	}

	// The newest started screen: its class, then pairs of extra name and value
	Intent assertNext(Class<?> screen, String... extras) {
		// The returned intent is removed, so the next call gets the one started before it, and
		// null once none are left.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		// Each extra's name is the assertion message, so a failure says which extra differed.
		for (int i = 0; i < extras.length; i += 2)
			assertEquals(extras[i], extras[i + 1], started.getStringExtra(extras[i]));
		return started;
	}

	// The options menu as the window builds it: created, then prepared
	static Menu menu(Activity a) {
		Menu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		// Preparing after creating lets items that depend on the session, such as the notification
		// icon and the user name, take their current state.
		a.onPrepareOptionsMenu(menu);
		return menu;
	}

	static int icon(MenuItem item) {
		// Icons are compared by the drawable resource they were loaded from.
		return shadowOf(item.getIcon()).getCreatedFromResId();
	}

	@Test
	public void launchWithNobodyLoggedInOpensHomeThenBringsUpTheLoginPage() {
		// With no session the launcher starts home first, and then checkLogin starts the login
		// page; that page is newest, so it is popped first.
		AndroidJSWebView launcher = Robolectric.setupActivity(AndroidJSWebView.class);
		Intent login = assertNext(AndroidJSWebView.class);
		// This flag is the one UserSessionManager.checkLogin sets, which marks the intent as
		// coming from it.
		assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
		assertNext(ChennaiIntent.class);
		assertEquals("file:///android_asset/login.html", url(launcher));
	}

	@Test
	public void launchWhenLoggedInOpensHomeOnly() {
		logIn();
		Robolectric.setupActivity(AndroidJSWebView.class);
		assertNext(ChennaiIntent.class);
		// checkLogin finds the flag set and starts nothing, so home is the only started screen.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void loginSavesTheSessionAndOpensHome() {
		AndroidJSWebView launcher = Robolectric.setupActivity(AndroidJSWebView.class);
		((AndroidJSWebView.WebAppInterface) page(launcher)).moveToNextHome1("ravi", "t", 7, 3);
		// un and th arrive as strings and logi as an int.
		assertEquals(7, assertNext(ChennaiIntent.class, "un", "ravi", "th", "t").getIntExtra("logi", 0));
		assertEquals("ravi", session.getUserDetails().get("name"));
		assertEquals("7", session.getUserDetails().get("0"));
		// False means the logged-in flag was saved, and in that case checkLogin starts nothing.
		assertFalse(session.checkLogin());
	}

	@Test
	public void homePageOpensEachScreenWithTheUsersId() {
		ChennaiIntent home = home();
		assertEquals("file:///android_asset/index.html", url(home));
		ChennaiIntent.WebAppInterface page = (ChennaiIntent.WebAppInterface) page(home);
		page.mapview();
		// Each page call starts one screen, which is popped straight away so the next assertion
		// sees only its own.
		assertNext(map_new1.class, "KEY_PKID", "7");
		page.alertlog();
		assertNext(GridAlert.class, "KEY_PKID", "7");
		page.moveTohomeScreen();
		assertNext(dash.class, "KEY_PKID", "7");
		page.ShowReport();
		// Report, Summaryrpt_roueplay and Dash_ho are checked only by class, not by extras.
		assertNext(Report.class);
		page.ShowRoute_play();
		assertNext(Summaryrpt_roueplay.class);
		page.Show_wil();
		assertNext(Dash_ho.class);
	}

	@Test
	public void homeMenuLogoutClearsTheSessionAndBringsUpTheLoginPage() {
		shadowOf(home()).clickMenuItem(R.id.lo);
		// logoutUser cleared the preferences, so name reads back as the default "".
		assertEquals("", session.getUserDetails().get("name"));
		assertNext(AndroidJSWebView.class);
	}

	@Test
	public void homeMenuNotificationsToggleTheFlagAndItsIcon() {
		ChennaiIntent home = home();
		MenuItem nof = menu(home).findItem(R.id.nof);
		// The stored name "ravi" has no '#' flag yet, so the icon starts as nn.
		assertEquals(R.drawable.nn, icon(nof));
		home.onOptionsItemSelected(nof);
		// Each toggle rewrites the flag after '#': none or 0 becomes 1 with icon n, and 1 becomes
		// 0 with icon nn.
		assertEquals("ravi#1", session.getUserDetails().get("name"));
		assertEquals(R.drawable.n, icon(nof));
		home.onOptionsItemSelected(nof);
		assertEquals("ravi#0", session.getUserDetails().get("name"));
		assertEquals(R.drawable.nn, icon(nof));
		home.onOptionsItemSelected(nof);
		assertEquals("ravi#1", session.getUserDetails().get("name"));
		assertEquals(R.drawable.n, icon(nof));

		// Writing the flag straight into the session and rebuilding the menu still shows n, so the
		// icon is read from the session when the menu is prepared.
		session.nof("ravi#1");
		assertEquals(R.drawable.n, icon(menu(home).findItem(R.id.nof)));
	}

	@Test
	public void homeMenuAboutShowsItsDialog() {
		shadowOf(home()).clickMenuItem(R.id.abus);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		// The title is compared exactly, including its trailing space.
		assertEquals("SUPERSAFE MINI ", ((TextView) shadowOf(about).getCustomTitleView()).getText());
	}

	@Test
	public void dashboardHandsItsPageTheIdOpensEachChartAndShowsTheUserName() {
		logIn();
		session.nof("ravi#1");
		// dash is a Dash_ho started with the id as a string extra, as home's moveTohomeScreen
		// does.
		Dash_ho board = Robolectric.buildActivity(dash.class,
				new Intent(app, dash.class).putExtra("KEY_PKID", "7")).setup().get();
		assertEquals("file:///android_asset/dash_board_new.html", url(board));
		Menu menu = menu(board);
		// The title is the stored name without its flag, so "ravi#1" shows as "ravi".
		assertEquals("ravi", menu.findItem(R.id.show_menu_log).getTitle());
		session.nof("ravi");
		// Preparing again without recreating the menu checks that a name with no '#' also shows
		// unchanged.
		board.onPrepareOptionsMenu(menu);
		assertEquals("ravi", menu.findItem(R.id.show_menu_log).getTitle());

		Dash_ho.WebAppInterface page = (Dash_ho.WebAppInterface) page(board);
		assertEquals("7", page.getValue());
		// geteng both returns the id and starts eng_dash; the other chart calls only start their
		// screens.
		assertEquals("7", page.geteng());
		assertNext(eng_dash.class, "dayfor", "day", "chtype", "eng");
		page.getidle();
		assertNext(idle_dash.class, "dayfor", "day", "chtype", "idle");
		page.getrash();
		assertNext(rash_dash.class, "dayfor", "day", "chtype", "rash");
		page.gettop();
		assertNext(speed_dash.class, "dayfor", "day", "chtype", "speed");
		page.getdis();
		assertNext(dis_dash.class, "dayfor", "day", "chtype", "dis");
		page.getper();
		// The chart type for per_dash is bperf, not per.
		assertNext(per_dash.class, "dayfor", "day", "chtype", "bperf");
	}

	@Test
	public void pushMessageWakesTheDeviceAndShowsIt() {
		// The launcher must be running to receive the broadcast.
		Robolectric.setupActivity(AndroidJSWebView.class);
		app.sendBroadcast(new Intent(Config.DISPLAY_MESSAGE_ACTION)
				.putExtra(Config.EXTRA_MESSAGE, "Speed alert TN01"));
		// Running the main looper delivers the broadcast, so the toast and wake lock exist before
		// they are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Got Message: Speed alert TN01", ShadowToast.getTextOfLatestToast());
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertEquals(1, shadowOf(lock).getTimesHeld());
		// Held once and released again, so the lock does not stay on after the message is shown.
		assertFalse(lock.isHeld());
	}

	@Test
	public void alertPageOpensItsMapWithThePositionAndEmptyVehicleFields() {
		AlertGCM alert = Robolectric.setupActivity(AlertGCM.class);
		assertEquals("file:///android_asset/alert.html", url(alert));
		((AlertGCM.WebAppInterface) page(alert)).moveToNextScreen("13.08", "80.27", "Overspeed");
		// vname and d&t are sent as empty strings rather than left out.
		assertNext(map_alert.class, "lat", "13.08", "lon", "80.27", "st", "Overspeed", "vname", "", "d&t", "");
	}

	@Test
	public void launcherPageOpensTheMapWithThePosition() {
		logIn();
		AndroidJSWebView launcher = Robolectric.setupActivity(AndroidJSWebView.class);
		((AndroidJSWebView.WebAppInterface) page(launcher)).moveToNextScreen("13.08", "80.27", "Idle");
		// With a session in place, only the map screen is popped here.
		assertNext(mapall.class, "lat", "13.08", "lon", "80.27", "st", "Idle");
	}

	@Test
	public void startedScreenShowsItsPageWithTheValuesItGot() {
		Uri shown = Uri.parse(url(Robolectric.buildActivity(map_alert.class, new Intent(app, map_alert.class)
				.putExtra("lat", "13.08").putExtra("d&t", "")).setup().get()));
		assertEquals("/android_asset/values.html", shown.getPath());
		assertEquals("13.08", shown.getQueryParameter("lat"));
		// An extra with an empty value still reaches the query, as "".
		assertEquals("", shown.getQueryParameter("d&t"));
		// A screen with no extras loads values.html with no query at all.
		assertEquals("file:///android_asset/values.html", url(Robolectric.setupActivity(Report.class)));
	}

	@Test
	public void pagesShowToastsAndDialogs() {
		ChennaiIntent.WebAppInterface home = (ChennaiIntent.WebAppInterface) page(home());
		home.showDialog("Overspeed");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Overspeed", shadowOf(dialog).getMessage());
		// Pressing the positive button dismisses the dialog, and that toast shows once the looper
		// runs.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Dialog dismissed!", ShadowToast.getTextOfLatestToast());
		home.showToast("Home toast");
		assertEquals("Home toast", ShadowToast.getTextOfLatestToast());

		// The dashboard started without KEY_PKID still shows dialogs and toasts.
		Dash_ho.WebAppInterface board = (Dash_ho.WebAppInterface) page(Robolectric.setupActivity(Dash_ho.class));
		board.showDialog("Idle");
		assertEquals("Idle", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		board.showToast("Board toast");
		assertEquals("Board toast", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backOnHomeOrTheLauncherMovesTheTaskToTheBack() {
		ChennaiIntent home = home();
		home.onBackPressed();
		// Back moves the whole task behind other apps instead of finishing the screen.
		assertTrue(shadowOf(home).isTaskMovedToBack());
		AndroidJSWebView launcher = Robolectric.setupActivity(AndroidJSWebView.class);
		launcher.onBackPressed();
		assertTrue(shadowOf(launcher).isTaskMovedToBack());
	}
}
