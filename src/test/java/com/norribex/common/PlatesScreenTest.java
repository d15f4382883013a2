/*
 * Drives the plate screen end to end in Robolectric. Tests tap rows, pick menu items and answer
 * dialogs, then read the header text views, the list rows and the com.norribex.common preferences
 * file. Each test starts from launch, which records every MediaPlayer the screen creates and then
 * calls relaunch. relaunch destroys any running screen, builds a new one, runs pending main-thread
 * work and creates the options menu on a MenuBuilder, so items can be found and selected directly.
 * Calling relaunch in the middle of a test checks what the screen stores and restores, and tap,
 * select and press idle the main looper after acting so updates land before the asserts.
 */
package com.norribex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.norribex.common.plates.PlateStatus;
import com.norribex.common.resources.ResourceIds.RawIds;
import com.norribex.common.resources.ResourceIds.StringIds;
import com.norribex.common.resources.ResourceIds.ViewIds;

import com.android.internal.view.menu.MenuBuilder;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlatesScreenTest {

    /**
     * The create listener fills this with one shadow per MediaPlayer made, so its size counts the
     * sounds the screen set up.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private Menu menu;
    /**
     * Kept so relaunch can tear down the previous screen and tests can drive its lifecycle.
     */
    private ActivityController<PlatesScreen> controller;
    private PlatesScreen screen;

    @Before
    public void launch() {
        // Registered before the first launch so that players made during startup are captured too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        relaunch();
    }

    private void relaunch() {
        // MediaPlayer.create finds no media info for a resource on the host unless it is given.
        for (int sound : new int[] {RawIds.applause, RawIds.aww}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        if (controller != null) {
            // Destroying the old screen first leaves only one live screen; the crash test depends
            // on a destroyed screen handing its exception handler back.
            controller.pause().stop().destroy();
        }
        controller = Robolectric.buildActivity(PlatesScreen.class).setup();
        screen = controller.get();
        // Runs any work that setup posted to the main looper before tests read the views.
        idle();
        // The same hook the action bar calls, on a menu whose items the test can reach.
        menu = new MenuBuilder(screen);
        // Each relaunch gets a new menu, so MenuItem references taken earlier belong to the old
        // screen.
        screen.onCreateOptionsMenu(menu);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to the plate's row and returns the row's view. */
    private View row(String name) {
        ListView list = screen.findViewById(ViewIds.plate_list);
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            // Matches the plate's display name, such as Ohio, and skips header rows, which are not
            // PlateStatus.
            if (item instanceof PlateStatus && ((PlateStatus) item).getPlate().getName().equals(name)) {
                // ListView only creates children for visible rows, so setSelection scrolls the row
                // into view and idle lets the list lay it out.
                list.setSelection(i);
                idle();
                // Child views are indexed from the first visible row, not from the adapter
                // position.
                return list.getChildAt(i - list.getFirstVisiblePosition());
            }
        }
        // Reached when no plate row has that name under the current filter.
        throw new AssertionError("no row for " + name);
    }

    private CheckBox box(String name) {
        return row(name).findViewById(ViewIds.chkFound);
    }

    private void tap(String name) {
        // performClick fires the checkbox's listener as a user tap would; idle then applies the
        // updates it posted.
        box(name).performClick();
        idle();
    }

    /**
     * Returns whether the screen handled the item; the primary-country test expects false for a
     * choice that changes nothing.
     */
    private boolean select(MenuItem item) {
        boolean handled = screen.onOptionsItemSelected(item);
        idle();
        return handled;
    }

    private void select(int itemId) {
        select(menu.findItem(itemId));
    }

    /** The item of the submenu under parent whose title is given. */
    private MenuItem item(MenuItem parent, String title) {
        SubMenu sub = parent.getSubMenu();
        for (int i = 0; i < sub.size(); i++) {
            // Matches on the title text, so tests pick countries by their display name.
            if (title.equals(sub.getItem(i).getTitle().toString())) {
                return sub.getItem(i);
            }
        }
        throw new AssertionError("no item " + title);
    }

    private static void press(AlertDialog dialog, int button) {
        // The button is one of AlertDialog.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL.
        dialog.getButton(button).performClick();
        idle();
    }

    /** Opens the item's dialog and presses the dialog's button. */
    private void answer(int itemId, int button) {
        select(itemId);
        // Assumes the item opened a new alert dialog, which is then the latest one.
        press(ShadowAlertDialog.getLatestAlertDialog(), button);
    }

    private SharedPreferences preferences() {
        // Mode 0 is MODE_PRIVATE. This is the file whose highScore, trip. and launchCount keys the
        // tests read and seed.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.norribex.common", 0);
    }

    private List<String> headers() {
        List<String> names = new ArrayList<>();
        ListView list = screen.findViewById(ViewIds.plate_list);
        for (int i = 0; i < list.getCount(); i++) {
            // View type 0 marks country header rows, whose items print as the country name.
            if (list.getAdapter().getItemViewType(i) == 0) {
                names.add(list.getItemAtPosition(i).toString());
            }
        }
        return names;
    }

    @Test
    public void newInstallShowsScoreHeaderAndPlateList() {
        // A new install takes the United States as primary country: 51 primary and 102 bonus
        // plates, together the 153 listed.
        assertEquals("USA", text(ViewIds.score_country_code));
        assertNotNull(((ImageView) screen.findViewById(ViewIds.score_flag_image)).getDrawable());
        assertEquals("0 of 51", text(ViewIds.primary_found_count));
        assertEquals("Bonus: 0 of 102", text(ViewIds.bonus_found_count));
        assertEquals("High score: 0 (+0 bonus)", text(ViewIds.highScore));
        ListView list = screen.findViewById(ViewIds.plate_list);
        assertEquals("United States",
                ((TextView) list.getChildAt(0).findViewById(ViewIds.country_name)).getText().toString());
        // Child 0 is the US header, so child 1 is the first plate row.
        View first = list.getChildAt(1);
        assertEquals("Alabama", ((TextView) first.findViewById(ViewIds.area_name)).getText().toString());
        assertEquals("USA", ((TextView) first.findViewById(ViewIds.area_country_code)).getText().toString());
        assertFalse(((CheckBox) first.findViewById(ViewIds.chkFound)).isChecked());
        // Alberta lies far down the list, so row scrolls to it before its country code is read.
        assertEquals("CAN", ((TextView) row("Alberta").findViewById(ViewIds.area_country_code)).getText()
                .toString());
    }

    @Test
    public void tappingCheckboxMarksFoundAndTappingAgainUnmarks() {
        // Ohio counts toward the 51 primary plates, so finding it moves the primary count.
        tap("Ohio");
        assertTrue(box("Ohio").isChecked());
        assertEquals("1 of 51", text(ViewIds.primary_found_count));
        tap("Ohio");
        assertFalse(box("Ohio").isChecked());
        assertEquals("0 of 51", text(ViewIds.primary_found_count));
    }

    @Test
    public void tappingPlateImageMarksFound() {
        // Clicking the plate image marks the plate found, just as the checkbox does.
        row("Texas").findViewById(ViewIds.plate_image).performClick();
        idle();
        assertTrue(box("Texas").isChecked());
        assertEquals("1 of 51", text(ViewIds.primary_found_count));
    }

    @Test
    public void headerFollowsFinds() {
        // Reset is disabled while the trip has no finds.
        assertFalse(menu.findItem(ViewIds.resetGameMenuItem).isEnabled());
        assertEquals("", text(ViewIds.new_high_score));

        // Utah counts as a primary find, while Baseball and Ontario count as bonus finds, going by
        // the counts below.
        tap("Utah");
        tap("Baseball");
        tap("Ontario");

        assertEquals("1 of 51", text(ViewIds.primary_found_count));
        assertEquals("Bonus: 2 of 102", text(ViewIds.bonus_found_count));
        // One primary find beats the stored score of 0, so the notice appears.
        assertEquals("New high score!", text(ViewIds.new_high_score));
        assertTrue(menu.findItem(ViewIds.resetGameMenuItem).isEnabled());
        // Under the show-all filter, finding plates leaves every plate visible.
        assertEquals("Showing 153 of 153 plates", text(ViewIds.num_visible_plates));
    }

    @Test
    public void findingPlaysApplauseAndUnfindingPlaysAww() {
        tap("Iowa");
        tap("Iowa");
        // Each tap creates its own MediaPlayer, so two taps give two players.
        assertEquals(2, players.size());
        assertEquals(RawIds.applause, players.get(0).getSourceResId());
        assertEquals(RawIds.aww, players.get(1).getSourceResId());
    }

    @Test
    public void tapThatTakesRowOutOfFilterFadesItOutFirst() {
        tap("Maine");
        tap("Ohio");
        // The found filter now shows only Maine and Ohio.
        select(ViewIds.showFoundPlatesMenuItem);
        View row = row("Maine");
        // Ohio's checkbox is fetched before Maine's tap so no scrolling or idling happens between
        // the two clicks.
        CheckBox ohio = box("Ohio");
        // Clicked without idle so the fade is caught while it runs.
        row.findViewById(ViewIds.chkFound).performClick();

        // The row is fading, and the header still reads 2 of 51 while it does.
        assertNotNull(row.getAnimation());
        assertEquals("2 of 51", text(ViewIds.primary_found_count));
        // A second row tapped while the first still fades keeps both changes.
        ohio.performClick();
        // One second of looper time lets both fades end and the pending changes apply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0 of 51", text(ViewIds.primary_found_count));
        // Both plates are now unfound, so the found filter shows nothing.
        assertEquals("Showing 0 of 153 plates", text(ViewIds.num_visible_plates));
    }

    @Test
    public void findsAreStoredAndRestoredOnRestart() {
        tap("Baseball");
        // Nevada is found and then unfound, so after relaunch it must come back as not found.
        tap("Nevada");
        tap("Nevada");
        relaunch();

        assertTrue(box("Baseball").isChecked());
        // A plate never tapped stays unchecked after the restore.
        assertFalse(box("Child Abuse Prevention").isChecked());
        assertFalse(box("Nevada").isChecked());
        // Only Baseball remains found, giving one bonus find.
        assertEquals("Bonus: 1 of 102", text(ViewIds.bonus_found_count));
    }

    @Test
    public void showFiltersTheListAndTheChoiceIsKept() {
        tap("Ohio");
        select(ViewIds.showFoundPlatesMenuItem);
        // Only Ohio is found, so one plate and only the US header are shown.
        assertEquals("Showing 1 of 153 plates", text(ViewIds.num_visible_plates));
        assertEquals(Arrays.asList("United States"), headers());
        select(ViewIds.showMissingPlatesMenuItem);
        // 153 less the one found plate.
        assertEquals("Showing 152 of 153 plates", text(ViewIds.num_visible_plates));
        select(ViewIds.showAllPlatesMenuItem);
        assertEquals("Showing 153 of 153 plates", text(ViewIds.num_visible_plates));
        select(ViewIds.showSpecialtyPlatesMenuItem);
        assertEquals("Showing 56 of 153 plates", text(ViewIds.num_visible_plates));

        // The specialty choice is stored, so the new screen opens with the same filter and its
        // menu item checked.
        relaunch();
        assertEquals("Showing 56 of 153 plates", text(ViewIds.num_visible_plates));
        assertTrue(menu.findItem(ViewIds.showSpecialtyPlatesMenuItem).isChecked());
        assertFalse(menu.findItem(ViewIds.showAllPlatesMenuItem).isChecked());
    }

    @Test
    public void showCountryListsOnlyItsPlatesAndIsKept() {
        // Country filters are items of the Show submenu, chosen by country name.
        select(item(menu.findItem(ViewIds.showMenu), "Mexico"));
        assertEquals("Showing 33 of 153 plates", text(ViewIds.num_visible_plates));
        assertEquals(Arrays.asList("Mexico"), headers());

        relaunch();
        // The country choice survives relaunch in the list and in the menu check alike.
        assertEquals("Showing 33 of 153 plates", text(ViewIds.num_visible_plates));
        assertEquals(Arrays.asList("Mexico"), headers());
        assertTrue(item(menu.findItem(ViewIds.showMenu), "Mexico").isChecked());
    }

    @Test
    public void goToListsCountriesWithVisiblePlatesAndMovesToTheHeader() {
        tap("Ohio");
        tap("Yukon");
        // Only Ohio and Yukon are found, so only the US and Canada headers remain.
        select(ViewIds.showFoundPlatesMenuItem);
        MenuItem goTo = menu.findItem(ViewIds.goToMenu);
        select(goTo);
        // The submenu is read after Go To is selected, and its size follows the countries visible
        // at that moment.
        assertEquals(2, goTo.getSubMenu().size());
        item(goTo, "United States");
        item(goTo, "Canada");

        select(ViewIds.showAllPlatesMenuItem);
        select(goTo);
        assertEquals(3, goTo.getSubMenu().size());
        ListView list = screen.findViewById(ViewIds.plate_list);
        select(item(goTo, "Mexico"));
        // Mexico's header follows the US header, 107 US plates, Canada's header and 13 Canadian
        // plates, so it is row 122.
        assertEquals(1 + 107 + 1 + 13, list.getFirstVisiblePosition());
        select(item(goTo, "Canada"));
        // Canada's header follows the US header and its 107 plates, so it is row 108.
        assertEquals(1 + 107, list.getFirstVisiblePosition());
    }

    @Test
    public void primaryCountryChangesTheHeaderAndIsKept() {
        // Seeds Canada's stored scores before the switch, to show that the header reads the new
        // country's keys.
        preferences().edit()
                .putInt("highScore.CAN", 7).putInt("bonusScore.CAN", 2).commit();
        // The primary-country submenu is the menu item with id 0.
        MenuItem primary = menu.findItem(0);
        assertTrue(item(primary, "United States").isChecked());

        assertTrue(select(item(primary, "Canada")));
        assertEquals("CAN", text(ViewIds.score_country_code));
        // Canada has 13 primary plates; the other 140 of the 153 count as bonus.
        assertEquals("0 of 13", text(ViewIds.primary_found_count));
        assertEquals("Bonus: 0 of 140", text(ViewIds.bonus_found_count));
        assertEquals("High score: 7 (+2 bonus)", text(ViewIds.highScore));
        // The primary country's header now comes first in the list.
        assertEquals("Canada", headers().get(0));

        relaunch();
        assertEquals("CAN", text(ViewIds.score_country_code));
        assertEquals("High score: 7 (+2 bonus)", text(ViewIds.highScore));
        primary = menu.findItem(0);
        assertTrue(item(primary, "Canada").isChecked());
        // Choosing the country that is already primary is not handled and leaves the header as it
        // was.
        assertFalse(select(item(primary, "Canada")));
        assertEquals("CAN", text(ViewIds.score_country_code));
    }

    @Test
    public void newTripKeepsAHigherScoreDropsTheFindsAndStartsANewDate() {
        tap("Ohio");
        tap("Utah");
        tap("Baseball");
        // Declining the new-trip dialog keeps every find.
        answer(ViewIds.startNewGameMenuItem, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("2 of 51", text(ViewIds.primary_found_count));

        // Moves the main looper's clock two days ahead before the next trip starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(2));
        long before = System.currentTimeMillis();
        select(ViewIds.startNewGameMenuItem);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        press(confirm, AlertDialog.BUTTON_POSITIVE);

        // The finished trip's 2 primary finds (Ohio, Utah) and 1 bonus find (Baseball) beat the
        // stored 0 and become the high score.
        assertEquals("High score: 2 (+1 bonus)", text(ViewIds.highScore));
        assertEquals("0 of 51", text(ViewIds.primary_found_count));
        assertFalse(box("Ohio").isChecked());
        // Finds are stored under keys starting with trip., so none may remain.
        assertFalse(preferences().getAll().keySet().stream().anyMatch(key -> key.startsWith("trip.")));
        // startDate holds the new trip's start in milliseconds, taken no earlier than before.
        long start = preferences().getLong("startDate", 0);
        assertTrue(start >= before);
        assertEquals("Trip started " + DateFormat.getDateInstance(DateFormat.SHORT).format(start),
                text(ViewIds.trip_start_date));
        // The free build offers no saving and no history.
        assertSame(confirm, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(null, menu.findItem(ViewIds.showHistoryMenuItem));

        // One primary find is below the high score of 2, so the stored score stays unchanged.
        tap("Ohio");
        answer(ViewIds.startNewGameMenuItem, AlertDialog.BUTTON_POSITIVE);
        assertEquals("High score: 2 (+1 bonus)", text(ViewIds.highScore));
    }

    @Test
    public void resetClearsEveryFindOfTheTrip() {
        tap("Ohio");
        tap("Yukon");
        // Reset drops both the primary find and the bonus find.
        answer(ViewIds.resetGameMenuItem, AlertDialog.BUTTON_POSITIVE);

        assertFalse(box("Ohio").isChecked());
        assertEquals("Bonus: 0 of 102", text(ViewIds.bonus_found_count));
        assertFalse(preferences().getAll().keySet().stream().anyMatch(key -> key.startsWith("trip.")));
        // With no finds left, reset is disabled again.
        assertFalse(menu.findItem(ViewIds.resetGameMenuItem).isEnabled());
    }

    @Test
    public void clearHighScoreRemovesThePrimaryCountrysScore() {
        preferences().edit().putInt("highScore.USA", 5).putInt("bonusScore.USA", 3).commit();
        // The seeded scores are read when the screen is built again.
        relaunch();
        assertEquals("High score: 5 (+3 bonus)", text(ViewIds.highScore));
        assertTrue(menu.findItem(ViewIds.clearHighScoreMenuItem).isEnabled());

        answer(ViewIds.clearHighScoreMenuItem, AlertDialog.BUTTON_POSITIVE);

        assertEquals("High score: 0 (+0 bonus)", text(ViewIds.highScore));
        // Clear is enabled while a stored score exists and is disabled once the score is cleared.
        assertFalse(menu.findItem(ViewIds.clearHighScoreMenuItem).isEnabled());
        // The key itself is removed, not set to 0.
        assertFalse(preferences().contains("highScore.USA"));
    }

    /** Runs the program as the paid build: the build is told by the package name. */
    private void relaunchAsPaidBuild() throws ReflectiveOperationException {
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        // Uses reflection to read the base context's mPackageInfo field and reach the loaded
        // package object.
        Field packageInfo = base.getClass().getDeclaredField("mPackageInfo");
        packageInfo.setAccessible(true);
        Object loadedApk = packageInfo.get(base);
        // Overwrites that object's package name, so the screen built next sees the paid build's
        // name.
        Field packageName = loadedApk.getClass().getDeclaredField("mPackageName");
        packageName.setAccessible(true);
        packageName.set(loadedApk, "com.example.app.plates");
        // Only screens built after the change see the new name.
        relaunch();
    }

    private void finishTrip(String description, int button) {
        // In the paid build, confirming a new trip opens a second dialog that asks whether to save
        // the finished trip.
        answer(ViewIds.startNewGameMenuItem, AlertDialog.BUTTON_POSITIVE);
        AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) save.findViewById(ViewIds.game_description)).setText(description);
        // Positive saves the trip with the typed description; negative drops it.
        press(save, button);
        // One day of looper time passes between trips.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
    }

    private String cell(TableLayout table, int row, int column) {
        // Each table row is a TableRow of TextView cells.
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    @Test
    public void paidBuildSavesFinishedTripsAndShowsTheHistory() throws ReflectiveOperationException {
        relaunchAsPaidBuild();
        // History stays disabled until a trip has been saved.
        assertFalse(menu.findItem(ViewIds.showHistoryMenuItem).isEnabled());
        tap("Ohio");
        tap("Yukon");
        // First saved trip: Ohio as the primary find and Yukon as the bonus find, scored 1 and 1.
        finishTrip("Coast trip", AlertDialog.BUTTON_POSITIVE);
        assertTrue(menu.findItem(ViewIds.showHistoryMenuItem).isEnabled());
        tap("Utah");
        tap("Texas");
        // Second saved trip: empty description, scored 2 and 0.
        finishTrip("", AlertDialog.BUTTON_POSITIVE);
        String today = DateFormat.getDateInstance(DateFormat.SHORT).format(System.currentTimeMillis());
        tap("Iowa");
        // Negative drops this trip, so it never reaches the history.
        finishTrip("Dropped", AlertDialog.BUTTON_NEGATIVE);

        select(ViewIds.showHistoryMenuItem);
        TableLayout table = ShadowAlertDialog.getLatestAlertDialog().findViewById(ViewIds.history_table);
        // Two saved trips plus one further row; the dropped trip has no row.
        assertEquals(2 + 1, table.getChildCount());
        // Newest trip first, with its scores in columns 2 and 3 and its description in column 4.
        assertEquals("2", cell(table, 0, 2));
        assertEquals("0", cell(table, 0, 3));
        // An empty description is shown as No description.
        assertEquals("No description", cell(table, 0, 4));
        assertEquals("1", cell(table, 1, 2));
        assertEquals("1", cell(table, 1, 3));
        assertEquals("Coast trip", cell(table, 1, 4));
        // Column 0 of the newer trip equals column 1 of the older one, because confirming a new
        // trip both ends one trip and starts the next.
        assertEquals(cell(table, 0, 0), cell(table, 1, 1));
    }

    private static AlertDialog shownAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest alert may be one that was shown and closed earlier, so only a dialog still
        // showing counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Launches again with the stored launch count just below the prompt's threshold of 30. */
    private AlertDialog ratePrompt() {
        // Relaunch adds one to the seeded 29, bringing the count to 30.
        preferences().edit().putInt("launchCount", 29).commit();
        relaunch();
        return shownAlert();
    }

    @Test
    public void ratePromptCountsLaunchesAndShowsFromTheThreshold() {
        // The launch from setup counts as 1, well below the threshold.
        assertEquals(1, preferences().getInt("launchCount", 0));
        assertEquals(null, shownAlert());

        AlertDialog prompt = ratePrompt();
        assertEquals("Rate Plates", shadowOf(prompt).getTitle().toString());
        press(prompt, AlertDialog.BUTTON_POSITIVE);
        // Positive opens the free build's store page and turns off further prompts.
        assertEquals("market://details?id=com.example.app.plates.free",
                shadowOf(screen).getNextStartedActivity().getDataString());
        assertFalse(preferences().getBoolean("showRateDialog", true));

        relaunch();
        assertEquals(null, shownAlert());
        // Once the prompt is off, the launch count stays at 30.
        assertEquals(30, preferences().getInt("launchCount", 0));
    }

    @Test
    public void ratePromptButtonsAndBack() {
        // Neutral resets the count to 0, so the prompt waits another full cycle.
        press(ratePrompt(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(0, preferences().getInt("launchCount", -1));
        // Back (cancel) also resets the count but leaves the prompt enabled.
        ratePrompt().cancel();
        idle();
        assertEquals(0, preferences().getInt("launchCount", -1));
        assertTrue(preferences().getBoolean("showRateDialog", true));
        // Negative turns the prompt off.
        press(ratePrompt(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(preferences().getBoolean("showRateDialog", true));

        preferences().edit().putBoolean("showRateDialog", true).commit();
        // With activity checks on, starting an intent that no activity resolves throws, as it
        // would on a device with no store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        press(ratePrompt(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("No app store found on this device", ShadowToast.getTextOfLatestToast());
        // The prompt is turned off even when the store page could not be opened.
        assertFalse(preferences().getBoolean("showRateDialog", true));
    }

    @Test
    public void crashSetsTheFlagPassesOnAndStopsTheRatePrompt() {
        List<Throwable> passedOn = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Installed before relaunch, so the screen's crash handler wraps this one and passes
        // errors on to it.
        Thread.UncaughtExceptionHandler handler = (thread, error) -> passedOn.add(error);
        Thread.setDefaultUncaughtExceptionHandler(handler);
        try {
            relaunch();
            RuntimeException crash = new RuntimeException("crash");
            // Calls the handler the screen installed, as the runtime would for an uncaught
            // exception.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertTrue(preferences().getBoolean("appHasCrashed", false));
            assertEquals(Arrays.asList(crash), passedOn);

            // After a crash the prompt is skipped and the launch count stays at 29.
            assertEquals(null, ratePrompt());
            assertEquals(29, preferences().getInt("launchCount", 0));

            // A destroyed screen hands the handler back, so a recreated one does not chain to it.
            controller.pause().stop().destroy();
            assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
        } finally {
            // Puts back the runner's handler so later tests are not affected.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void aboutShowsIconNameVersionTextAndLegalLink() {
        // The about dialog is a plain Dialog, so it is read through ShadowDialog rather than
        // ShadowAlertDialog.
        select(ViewIds.aboutMenuItem);
        Dialog about = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) about.findViewById(ViewIds.lib_common_aboutAppIcon)).getDrawable());
        assertEquals("Plates", ((TextView) about.findViewById(ViewIds.lib_common_aboutAppName)).getText().toString());
        assertEquals("Version 1.0", ((TextView) about.findViewById(ViewIds.lib_common_aboutAppVersion)).getText().toString());
        assertEquals(screen.getString(StringIds.appAboutInfo),
                ((TextView) about.findViewById(ViewIds.lib_common_aboutAppInfo)).getText().toString());
        TextView legal = about.findViewById(ViewIds.lib_common_legal_text);
        assertTrue(legal.getText().toString().contains("www.appmaker.example"));
        // The legal text carries a clickable web link span.
        assertEquals("http://www.appmaker.example", legal.getUrls()[0].getURL());
    }

    @Test
    public void upgradeOpensThePaidAppsStorePage() {
        select(ViewIds.upgradeAppMenuItem);
        // Upgrade starts a view intent for the paid app's store page.
        assertEquals("market://details?id=com.example.app.plates",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void soundOffIsStoredSilencesFindsAndIsRestored() {
        assertTrue(menu.findItem(ViewIds.enableSoundMenuItem).isChecked());
        // Selecting the checked item turns sound off.
        select(ViewIds.enableSoundMenuItem);
        assertFalse(menu.findItem(ViewIds.enableSoundMenuItem).isChecked());
        tap("Ohio");
        // No MediaPlayer is created for a find while sound is off.
        assertTrue(players.isEmpty());

        relaunch();
        // The sound choice is stored and restored.
        assertFalse(menu.findItem(ViewIds.enableSoundMenuItem).isChecked());
    }

    @Test
    public void adViewComesFromTheLayoutAndGoesWithTheScreen() {
        View ad = screen.findViewById(ViewIds.adView);
        assertTrue(ad instanceof AdView);
        // Cycles through pause and resume before destroying the screen; afterward the ad view has
        // been removed from its parent.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(null, ad.getParent());
    }

    @Test
    public void findsAreReadFromTheOlderFileWhenTheOwnFileHasNone() {
        SharedPreferences older = RuntimeEnvironment.getApplication().getSharedPreferences("com.norribex.app.plates", 0);
        // The second file stores finds under the same trip.COUNTRY.CODE key form.
        older.edit().putBoolean("trip.USA.OH", true).commit();
        relaunch();
        // With no trip. keys in the screen's own file, finds are read from the older file.
        assertTrue(box("Ohio").isChecked());

        preferences().edit().putBoolean("trip.USA.UT", true).commit();
        relaunch();
        assertTrue(box("Utah").isChecked());
        // Once the screen's own file holds a find, the older file is ignored, so Ohio is not
        // restored.
        assertFalse(box("Ohio").isChecked());
    }
}
