/*
 * Runs the main screen of a plate-spotting game, which tracks the current trip's found plates, its
 * primary country, bonus counts and the stored high score. onCreate builds the platform context,
 * settings, history store and country singletons, finds the views, then starts a trip through
 * startNewTrip. The screen registers itself as a PropertyChangeListener on the current Trip and on
 * the PlatesStore, and propertyChange sends each event to the matching refresh of counts, labels
 * and menu states. Options-menu items switch list filters, open confirm, history and about
 * dialogs, or act on one country through the per-country ids held in menuIds. The screen also
 * installs itself as the default crash handler, which records a crash flag and then passes the
 * crash to the previous handler.
 */
package com.norribex.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.norribex.common.Settings.SettingsStore;
import com.norribex.common.dialog.AboutDialog;
import com.norribex.common.plates.HighScore;
import com.norribex.common.plates.Plate;
import com.norribex.common.plates.PlateCatalog;
import com.norribex.common.plates.Trip;
import com.norribex.common.plates.TripRecord;
import com.norribex.common.region.country.canada.CanadaProvinces;
import com.norribex.common.region.country.canada.CanadaRegion;
import com.norribex.common.region.country.mexico.MexicoRegion;
import com.norribex.common.region.country.mexico.MexicoStates;
import com.norribex.common.platetype.usa.UsaRegion;
import com.norribex.common.platetype.usa.UsaStates;
import com.norribex.common.error.AppPreferenceKeys;
import com.norribex.common.resources.ResourceIds.DrawableIds;
import com.norribex.common.resources.ResourceIds.LayoutIds;
import com.norribex.common.resources.ResourceIds.MenuIds;
import com.norribex.common.resources.ResourceIds.RawIds;
import com.norribex.common.resources.ResourceIds.StringIds;
import com.norribex.common.resources.ResourceIds.ViewIds;
import com.norribex.common.util.ResourceHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the default uncaught-exception handler while it is alive, so its field holding the
 * previous handler must be set before onCreate replaces that handler.
 */
public final class PlatesScreen
extends Activity
implements PropertyChangeListener, Thread.UncaughtExceptionHandler {
   /**
    * Maps each catalog country to three menu item ids: index 0 picks the primary country, index 1
    * goes to the country's section, and index 2 shows only that country. Filled once in onCreate
    * and read by both menu callbacks.
    */
   private final Map<Plate, int[]> menuIds = new HashMap<Plate, int[]>();
   private AdView adView;
   private TextView highScoreView;
   private TextView newHighScoreView;
   private PlateAdapter plateAdapter;
   private ListView plateList;
   private TextView primaryCountView;
   private TextView bonusCountView;
   private PlatformContext environment;
   private SettingsStore settings;
   private TextView countryCodeView;
   private PlatesStore gameStore;
   private View emptyListItem;
   private ImageView flagImage;
   private HistoryStore historyStore;
   private Trip currentTrip;
   /**
    * Captured when the instance is constructed, which happens before onCreate installs this screen
    * as handler, so it holds the handler that was active before and never this screen. It may be
    * null, and uncaughtException checks for that.
    */
   private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
   private TextView visiblePlatesView;
   private TextView tripStartView;
   private MenuItem showHistoryItem;
   private MenuItem resetGameItem;
   private MenuItem clearHighScoreItem;

   /**
    * A new short date format is built on each call, so every dialog and status label uses the
    * device locale's short date style at the time it is shown.
    */
   private static DateFormat createDateFormat() {
      return DateFormat.getDateInstance(DateFormat.SHORT);
   }

   /**
    * Scrolls the list to the row the adapter reports for the country; used by the go-to menu items
    * (menuIds index 1).
    */
   private void selectCountry(Plate plate) {
      int position = this.plateAdapter.getPositionForCountry(plate);
      this.plateList.setSelection(position);
   }

   /**
    * Writes the high and bonus scores into the label, then refreshes the clear-high-score menu
    * state and the new-high-score label, both of which read the stored country score again.
    */
   private void showHighScore(HighScore highScore) {
      this.highScoreView.setText(this.getString(StringIds.highScoreLabel, Integer.toString(highScore.getHighScore()), Integer.toString(highScore.getBonusScore())));
      this.updateHighScoreMenu();
      this.updateNewHighScoreLabel();
   }

   /**
    * Must run while currentTrip is still the trip being saved: the header's country code, flag and
    * totals are read from this.currentTrip, and startNewTrip calls this before it replaces that
    * field. The score values themselves come from the record.
    */
   private void showSaveGameDialog(final TripRecord record) {
      View dialogView = LayoutInflater.from(this).inflate(LayoutIds.save_game_dialog, null);
      DateFormat dateFormat = createDateFormat();
      final TextView descriptionView = (TextView)dialogView.findViewById(ViewIds.game_description);
      // The header reuses the main screen's score header ids. Its new-high-score text view shows
      // the trip's start and end dates here.
      View header = dialogView.findViewById(ViewIds.header);
      ((TextView)header.findViewById(ViewIds.score_country_code)).setText(this.currentTrip.getPrimaryCountry().getCode());
      TextView primaryCount = (TextView)header.findViewById(ViewIds.primary_found_count);
      primaryCount.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/Athletic.TTF"));
      primaryCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.0F);
      primaryCount.setText(this.getString(StringIds.primaryCountLabel, Integer.toString(record.getScore()), Integer.toString(this.currentTrip.getPrimaryNonBonusCount())));
      ((ImageView)header.findViewById(ViewIds.score_flag_image)).setImageResource(this.currentTrip.getPrimaryCountry().getFlagResId());
      ((TextView)header.findViewById(ViewIds.new_high_score)).setText(this.getString(StringIds.tripDates, dateFormat.format(record.getStartTime()), dateFormat.format(record.getEndTime())));
      ((TextView)header.findViewById(ViewIds.bonus_found_count)).setText(this.getString(StringIds.bonusCountLabel, Integer.toString(record.getBonusScore()), Integer.toString(this.currentTrip.getBonusTotal())));
      // Only the Save button stores the record, with the typed description. Discard has no
      // listener and just closes the dialog, so the record is dropped.
      DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
               String description = descriptionView.getText().toString();
               record.setDescription(description);
               PlatesScreen.this.addHistoryRecord(record);
            }

         }
      };
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(StringIds.saveGameDialogTitle);
      builder.setMessage(this.getString(StringIds.saveGameDialogQuestion, this.getString(StringIds.lib_common_Save)));
      builder.setIcon(DrawableIds.lib_common_logo);
      builder.setPositiveButton(StringIds.lib_common_Save, listener);
      builder.setNegativeButton(StringIds.lib_common_Discard, null);
      builder.setView(dialogView);
      builder.show();
   }

   /**
    * For STATUS_KEY the new value must be a Boolean. True plays applause, false plays "aww";
    * sound plays only if enabled. The counts and labels are refreshed either way.
    */
   private void onTripChanged(PropertyChangeEvent event) {
      // The cast below needs a Boolean new value. A non-Boolean value would throw a
      // ClassCastException, but only when sound is on, because the cast sits inside this check.
      if (this.settings.isSoundEnabled()) {
         int sound;
         if((Boolean)event.getNewValue()) {
            sound = RawIds.applause;
         } else {
            sound = RawIds.aww;
         }

         this.environment.getSoundPlayer().playSound(sound);
      }

      // Runs whether or not a sound played, so the found counts, visible-plate status,
      // new-high-score label and reset menu all follow the trip's change.
      this.updateCounts();
      this.updateStatus();
      this.updateNewHighScoreLabel();
      this.updateResetMenu();
   }

   /**
    * Hands the platform context to a rate dialog and asks it to show. Called once at the end of
    * onCreate.
    */
   private void startSession() {
      new RateAppDialog(this.environment).showRateDialog();
   }

   /**
    * Filters the adapter to one country, then updates the visible-plate count, because the number
    * of rows has changed.
    */
   private void showCountry(Plate plate) {
      this.plateAdapter.showCountry(plate);
      this.updateStatus();
   }

   /**
    * Saves the record, then enables the history menu item so the first saved trip makes it usable
    * without rebuilding the menu.
    */
   private void addHistoryRecord(TripRecord record) {
      this.historyStore.saveGame(record);
      if(!this.showHistoryItem.isEnabled()) {
         this.showHistoryItem.setEnabled(true);
      }

   }

   /**
    * Yes and No share one listener, and only the positive button clears the stored country scores
    * and refreshes the menu item, which then turns disabled because the high score is no longer
    * above zero.
    */
   private void showClearHighScoreDialog() {
      DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
               PlatesScreen.this.settings.clearCountryScores();
               PlatesScreen.this.updateHighScoreMenu();
            }

         }
      };
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(StringIds.clearHighScoreDialogTitle);
      builder.setMessage(StringIds.clearHighScoreDialogQuestion);
      builder.setIcon(DrawableIds.lib_common_logo);
      builder.setPositiveButton(StringIds.lib_common_Yes, listener);
      builder.setNegativeButton(StringIds.lib_common_No, listener);
      builder.show();
   }

   /**
    * Confirming calls startNewTrip, which may first offer to save the finished trip before the new
    * one replaces it.
    */
   private void showNewGameDialog() {
      DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
               PlatesScreen.this.startNewTrip();
            }

         }
      };
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(StringIds.lib_common_newGameDialogTitle);
      builder.setMessage(StringIds.lib_common_newGameDialogQuestion);
      builder.setIcon(DrawableIds.lib_common_logo);
      builder.setPositiveButton(StringIds.lib_common_Yes, listener);
      builder.setNegativeButton(StringIds.lib_common_No, listener);
      builder.show();
   }

   /**
    * Brings every trip-dependent view in line with the current trip's primary country: code, flag,
    * counts, status, labels, reset menu and list background. It then scrolls the list back to the
    * top.
    */
   private void refreshTrip() {
      this.countryCodeView.setText(this.currentTrip.getPrimaryCountry().getCode());
      this.flagImage.setImageResource(this.currentTrip.getPrimaryCountry().getFlagResId());
      this.updateCounts();
      this.updateStatus();
      this.updateNewHighScoreLabel();
      this.updateResetMenu();
      this.plateList.setBackgroundResource(this.currentTrip.getPrimaryCountry().getMapResId());
      this.plateList.setSelection(0);
   }

   /**
    * Only the positive button clears the current trip's found plates. The trip's own change events
    * are expected to refresh the screen, since this method updates no views itself.
    */
   private void showResetGameDialog() {
      DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
               PlatesScreen.this.resetGame();
            }

         }
      };
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(StringIds.resetGameDialogTitle);
      builder.setMessage(StringIds.resetGameDialogQuestion);
      builder.setIcon(DrawableIds.lib_common_logo);
      builder.setPositiveButton(StringIds.lib_common_Yes, listener);
      builder.setNegativeButton(StringIds.lib_common_No, listener);
      builder.show();
   }

   /**
    * Builds a table of saved trips, one row per record in TripRecord.COMPARATOR order, plus the
    * header row from the layout and a trailing spacer row. The date and score columns are then
    * forced to a common width. With no records, only the headers and spacer appear.
    */
   private void showHistoryDialog() {
      List<TripRecord> records = this.historyStore.loadGames();
      Collections.sort(records, TripRecord.COMPARATOR);
      View dialogView = LayoutInflater.from(this).inflate(LayoutIds.history_dialog, null);
      TableLayout table = (TableLayout)dialogView.findViewById(ViewIds.history_table);
      DateFormat dateFormat = createDateFormat();
      int startWidth = 0;
      int endWidth = 0;
      int scoreWidth = 0;
      int bonusWidth = 0;
      // Each column's views are kept so that, after all rows and the header are measured, every
      // cell in a column can be given the same width.
      List<TextView> startViews = new ArrayList<TextView>(records.size());
      List<TextView> endViews = new ArrayList<TextView>(records.size());
      List<TextView> scoreViews = new ArrayList<TextView>(records.size());
      List<TextView> bonusViews = new ArrayList<TextView>(records.size());
      for(TripRecord record : records) {
         TableRow row = new TableRow(this);
         TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
         params.leftMargin = 8;
         params.rightMargin = 8;
         params.bottomMargin = 18;
         params.topMargin = 18;
         row.setLayoutParams(params);
         row.setBackgroundResource(DrawableIds.row_border_orange);
         row.setPadding(14, 14, 14, 14);
         TextView startView = new TextView(this);
         startView.setText(dateFormat.format(record.getStartTime()));
         startView.setGravity(Gravity.CENTER);
         startView.setPadding(4, 4, 4, 4);
         row.addView(startView);
         // measure(0, 0) passes unspecified measure specs, so the view reports its natural text
         // width before it is laid out. Example: start dates measuring 80 and 95 px give
         // startWidth 95.
         startView.measure(0, 0);
         startWidth = Math.max(startWidth, startView.getMeasuredWidth());

         startViews.add(startView);
         TextView endView = new TextView(this);
         endView.setText(dateFormat.format(record.getEndTime()));
         endView.setGravity(Gravity.CENTER);
         endView.setPadding(4, 4, 4, 4);
         row.addView(endView);
         endView.measure(0, 0);
         endWidth = Math.max(endWidth, endView.getMeasuredWidth());

         endViews.add(endView);
         TextView scoreView = new TextView(this);
         scoreView.setText(String.valueOf(record.getScore()));
         scoreView.setPadding(4, 4, 4, 4);
         scoreView.setGravity(Gravity.CENTER);
         row.addView(scoreView);
         scoreView.measure(0, 0);
         scoreWidth = Math.max(scoreWidth, scoreView.getMeasuredWidth());

         scoreViews.add(scoreView);
         TextView bonusView = new TextView(this);
         bonusView.setText(String.valueOf(record.getBonusScore()));
         bonusView.setPadding(4, 4, 4, 4);
         bonusView.setGravity(Gravity.CENTER);
         row.addView(bonusView);
         bonusView.measure(0, 0);
         bonusWidth = Math.max(bonusWidth, bonusView.getMeasuredWidth());

         bonusViews.add(bonusView);
         TextView descriptionView = new TextView(this);
         String description = record.getDescription();
         // A missing or empty description is replaced by a placeholder string in the secondary
         // text color, so that rows without descriptions look different from those that have one.
         if(ResourceHelper.isEmpty(description)) {
            description = this.getString(StringIds.tripDescriptionEmpty);
            descriptionView.setTextColor(this.getResources().getColor(android.R.color.secondary_text_light_nodisable));
         }

         descriptionView.setText(description);
         descriptionView.setPadding(4, 4, 4, 4);
         row.addView(descriptionView);
         table.addView(row);
      }

      // Ends the table with an empty bordered row that holds a single blank text view and no trip
      // data.
      TableRow lastRow = new TableRow(this);
      TableRow.LayoutParams lastRowParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
      lastRowParams.leftMargin = 8;
      lastRowParams.rightMargin = 8;
      lastRowParams.bottomMargin = 18;
      lastRowParams.topMargin = 18;
      lastRow.setLayoutParams(lastRowParams);
      lastRow.setBackgroundResource(DrawableIds.row_border_orange);
      lastRow.setPadding(14, 14, 14, 14);
      TextView spacer = new TextView(this);
      lastRow.addView(spacer);
      table.addView(lastRow);
      // Header cells are measured too, and each column takes the larger of the widest cell and its
      // header. Example: cells up to 95 px with a 110 px header make every cell in that column,
      // header included, 110 px wide.
      TextView startHeader = (TextView)dialogView.findViewById(ViewIds.game_start_date_header);
      startHeader.measure(0, 0);
      int finalStartWidth = Math.max(startWidth, startHeader.getMeasuredWidth());

      // The header is added to the column's list so it is resized along with the data cells.
      startViews.add(startHeader);
      TextView endHeader = (TextView)dialogView.findViewById(ViewIds.game_end_date_header);
      endHeader.measure(0, 0);
      int finalEndWidth = Math.max(endWidth, endHeader.getMeasuredWidth());

      endViews.add(endHeader);
      TextView scoreHeader = (TextView)dialogView.findViewById(ViewIds.game_score_header);
      scoreHeader.measure(0, 0);
      int finalScoreWidth = Math.max(scoreWidth, scoreHeader.getMeasuredWidth());

      scoreViews.add(scoreHeader);
      TextView bonusHeader = (TextView)dialogView.findViewById(ViewIds.game_bonus_header);
      bonusHeader.measure(0, 0);
      int finalBonusWidth = Math.max(bonusWidth, bonusHeader.getMeasuredWidth());

      bonusViews.add(bonusHeader);
      for(TextView view : startViews) {
         view.setWidth(finalStartWidth);
      }

      for(TextView view : endViews) {
         view.setWidth(finalEndWidth);
      }

      for(TextView view : scoreViews) {
         view.setWidth(finalScoreWidth);
      }

      for(TextView view : bonusViews) {
         view.setWidth(finalBonusWidth);
      }

      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(this.getString(StringIds.savedGamesDialogTitle));
      builder.setIcon(DrawableIds.lib_common_logo);
      builder.setPositiveButton(StringIds.lib_common_OK, null);
      builder.setView(dialogView);
      builder.show();
   }

   /**
    * Opens the app's store listing through a VIEW intent on a market URI. The app is addressed by
    * its package id.
    */
   private void openMarketPage() {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse("market://details?id=com.example.app.plates"));
      this.startActivity(intent);
   }

   /**
    * Clears all found plates on the current trip but keeps the trip itself, including its start
    * time.
    */
   private void resetGame() {
      this.currentTrip.clearFound();
   }

   /**
    * The menu item is null until onCreateOptionsMenu runs, so calls made during onCreate skip it.
    * It is enabled only when the stored high score is above zero.
    */
   private void updateHighScoreMenu() {
      if(this.clearHighScoreItem != null) {
         HighScore highScore = this.settings.getCountryScore();
         this.clearHighScoreItem.setEnabled(highScore.getHighScore() > 0);
      }

   }

   /**
    * Null before the menu exists. Reset is enabled only when the trip has at least one found
    * plate.
    */
   private void updateResetMenu() {
      if(this.resetGameItem != null) {
         this.resetGameItem.setEnabled(this.currentTrip.getTotalFound() != 0);
      }

   }

   /**
    * Replaces the current trip with a fresh one from the game store, moves the adapter and the
    * listener registration onto it, and redraws everything. On first use, from onCreate,
    * currentTrip is null and no save is offered.
    */
   private void startNewTrip() {
      if(this.currentTrip != null) {
         // The listener is detached first so the old trip's events no longer refresh the screen
         // once it has been replaced.
         this.currentTrip.removeListener(this);
         // A save is offered only in the paid version and only when at least one plate was found.
         // Example: a paid trip with 0 found ends silently, while one with 3 found opens the save
         // dialog.
         if(this.environment.isPaidVersion() && this.currentTrip.getTotalFound() != 0) {
            this.currentTrip.setSavedAt(System.currentTimeMillis());
            // The record's times span from the trip's creation to the moment just stored by
            // setSavedAt. Its description starts empty and is filled from the dialog when the user
            // saves.
            TripRecord record = new TripRecord(this.currentTrip.getCreatedAt(), this.currentTrip.getSavedAt(), "", this.currentTrip.getPrimaryFound(), this.currentTrip.getBonusFound());
            this.showSaveGameDialog(record);
         }
      }

      // The save dialog built above still holds the old record, and its header values were copied
      // from the old trip before this reassignment.
      this.currentTrip = this.gameStore.createTrip();
      this.plateAdapter.setCollection(this.currentTrip);
      this.currentTrip.addListener(this);
      this.refreshTrip();
      this.updateCounts();
      // Shows the store's current score at once, because the listener only reports later changes.
      this.showHighScore(this.gameStore.getScore());
   }

   /**
    * Formats found-versus-total pairs. Example: 12 found of 51 primary plates and 2 of 10 bonus
    * plates fill the two labels with those numbers through the string templates.
    */
   private void updateCounts() {
      this.primaryCountView.setText(this.getString(StringIds.primaryCountLabel, Integer.toString(this.currentTrip.getPrimaryFound()), Integer.toString(this.currentTrip.getPrimaryNonBonusCount())));
      this.bonusCountView.setText(this.getString(StringIds.bonusCountLabel, Integer.toString(this.currentTrip.getBonusFound()), Integer.toString(this.currentTrip.getBonusTotal())));
   }

   /**
    * The label shows text only while the trip's primary found count is above the stored high
    * score. Example: a high score of 20 with 21 found shows it, while 20 found clears it.
    */
   private void updateNewHighScoreLabel() {
      HighScore highScore = this.settings.getCountryScore();
      String currentText = this.newHighScoreView.getText().toString();
      String newText;
      if(this.currentTrip.getPrimaryFound() > highScore.getHighScore()) {
         newText = this.getString(StringIds.newHighScore);
      } else {
         newText = "";
      }

      // Resets the text only when it changes, so repeated refreshes with the same result leave the
      // view alone.
      if(!newText.equals(currentText)) {
         this.newHighScoreView.setText(newText);
      }

   }

   /**
    * Updates the count of plate rows the adapter shows out of the trip's size, and the trip start
    * date.
    */
   private void updateStatus() {
      // Section rows are subtracted from the adapter's row count. Example: 12 rows, 2 of them
      // sections, give 10 visible plates.
      int visibleCount = this.plateAdapter.getCount() - this.plateAdapter.getSectionCount();
      this.visiblePlatesView.setText(this.getString(StringIds.numVisiblePlates, Integer.toString(visibleCount), Integer.toString(this.currentTrip.getSize())));
      // When the filter leaves no plate rows, the list's empty view takes the primary country's
      // map as its background.
      if(visibleCount == 0) {
         this.emptyListItem.setBackgroundResource(this.currentTrip.getPrimaryCountry().getMapResId());
      }

      this.tripStartView.setText(this.getString(StringIds.tripStartStatusLabel, createDateFormat().format(this.currentTrip.getCreatedAt())));
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The platform context is built first, because the settings store, region singletons, plate
      // adapter and game store all take it.
      this.environment = new PlatformContext(this, new Logger(PlatesScreen.class));
      this.settings = new SettingsStore(this.environment);
      this.historyStore = new HistoryStore(this);
      ((UsaRegion)UsaRegion.getInstance()).setContext(this.environment);
      ((MexicoRegion)MexicoRegion.getInstance()).setContext(this.environment);
      ((CanadaRegion)CanadaRegion.getInstance()).setContext(this.environment);
      // Each country's state or province list gets the context before its init call runs, and all
      // of this happens before the trip is created in startNewTrip.
      UsaStates.getInstance().setContext(this.environment);
      UsaStates.getInstance().initStates();
      MexicoStates.getInstance().setContext(this.environment);
      MexicoStates.getInstance().initStates();
      CanadaProvinces.getInstance().setContext(this.environment);
      CanadaProvinces.getInstance().initProvinces();
      // The layout must be set before any findViewById call below, and before startNewTrip, which
      // writes into these views.
      this.setContentView(LayoutIds.plates_screen);
      // Ads are set up only in the free version. Otherwise adView stays null, and the lifecycle
      // methods check for that.
      if(this.environment.isFreeVersion()) {
         MobileAds.initialize(this.getApplicationContext(), "ca-app-pub-0000000000000000");
         this.adView = (AdView)this.findViewById(ViewIds.adView);
         this.adView.loadAd(new AdRequest.Builder().build());
      }

      // The saved list filter is applied to the adapter before the adapter gets a trip or is
      // attached to the list.
      this.plateAdapter = new PlateAdapter(this, this.environment);
      this.plateAdapter.setFilter(this.settings.getViewPlates());
      this.plateList = (ListView)this.findViewById(ViewIds.plate_list);
      this.emptyListItem = this.findViewById(ViewIds.empty_list_item);
      this.plateList.setEmptyView(this.emptyListItem);
      this.countryCodeView = (TextView)this.findViewById(ViewIds.score_country_code);
      this.primaryCountView = (TextView)this.findViewById(ViewIds.primary_found_count);
      Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/Athletic.TTF");
      this.primaryCountView.setTypeface(typeface);
      this.flagImage = (ImageView)this.findViewById(ViewIds.score_flag_image);
      this.bonusCountView = (TextView)this.findViewById(ViewIds.bonus_found_count);
      this.highScoreView = (TextView)this.findViewById(ViewIds.highScore);
      this.newHighScoreView = (TextView)this.findViewById(ViewIds.new_high_score);
      this.visiblePlatesView = (TextView)this.findViewById(ViewIds.num_visible_plates);
      this.tripStartView = (TextView)this.findViewById(ViewIds.trip_start_date);
      // The screen listens to the store before the first trip is created, so high-score events
      // from then on reach showHighScore.
      this.gameStore = new PlatesStore(this.environment);
      this.gameStore.addListener(this);
      // Runs after every view field above is set, because it calls refreshTrip, updateCounts and
      // showHighScore. The adapter is attached to the list only after it has a trip.
      this.startNewTrip();
      this.plateList.setAdapter(this.plateAdapter);
      this.updateStatus();
      // Each plate gets three menu ids: primary country, go-to and show-only.
      int nextId = 1000;

      // Ids are given out in catalog order, starting at 1000. Example: the first country gets
      // 1000, 1001 and 1002, and the second gets 1003, 1004 and 1005. Both menu callbacks look ids
      // up in this map, so it must be filled before the menu is built.
      for(Plate plate : PlateCatalog.COUNTRIES) {
         int[] ids = new int[]{nextId, nextId + 1, nextId + 2};
         this.menuIds.put(plate, ids);
         nextId += 3;
      }

      // From here on, crashes on any thread without its own handler come to uncaughtException,
      // which chains to the handler saved at construction.
      Thread.setDefaultUncaughtExceptionHandler(this);
      this.startSession();
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      // Builds the menu from the layout, then removes or enables items by version and state, adds
      // the country submenus, and checks the item that matches the saved list filter.
      this.getMenuInflater().inflate(MenuIds.plates_screen_menu, menu);
      menu.findItem(ViewIds.enableSoundMenuItem).setChecked(this.settings.isSoundEnabled());
      // The history item exists only in the paid version. It is enabled only when at least one
      // saved trip is found.
      if(this.environment.isPaidVersion()) {
         this.showHistoryItem = menu.findItem(ViewIds.showHistoryMenuItem);
         this.showHistoryItem.setEnabled(!this.historyStore.loadGames().isEmpty());
      } else {
         menu.removeItem(ViewIds.showHistoryMenuItem);
      }

      // These items are kept in fields so later refreshes can enable or disable them without
      // rebuilding the menu.
      this.clearHighScoreItem = menu.findItem(ViewIds.clearHighScoreMenuItem);
      this.updateHighScoreMenu();
      this.resetGameItem = menu.findItem(ViewIds.resetGameMenuItem);
      this.updateResetMenu();
      if(this.environment.isPaidVersion()) {
         menu.removeItem(ViewIds.upgradeAppMenuItem);
      }

      String primaryCode = this.settings.getPrimaryCountryCode();
      // Country items are added with Menu.NONE as their group, which is 0. The exclusive-checkable
      // call below therefore makes them behave as radio items, and the saved primary country
      // starts checked.
      SubMenu countryMenu = menu.addSubMenu(0, 0, 3, StringIds.primaryCountryMenuTitle);
      countryMenu.setHeaderTitle(StringIds.primaryCountrySubMenuTitle);
      for(Plate plate : PlateCatalog.COUNTRIES) {
         int[] ids = this.menuIds.get(plate);
         MenuItem countryItem = countryMenu.add(Menu.NONE, ids[0], 0, plate.getDisplayName());
         countryItem.setIcon(plate.getFlagResId());
         if(plate.getCode().equals(primaryCode)) {
            countryItem.setChecked(true);
         }
      }

      countryMenu.setGroupCheckable(0, true, true);
      SubMenu showMenu = menu.findItem(ViewIds.showMenu).getSubMenu();
      for(Plate plate : PlateCatalog.COUNTRIES) {
         int[] ids = this.menuIds.get(plate);
         MenuItem showItem = showMenu.add(ViewIds.listShowGroup, ids[2], 0, plate.getDisplayName());
         showItem.setIcon(plate.getFlagResId());
      }

      showMenu.setGroupCheckable(ViewIds.listShowGroup, true, true);
      // The saved filter decides the checked item. Null, empty, the show-all value, or an
      // unrecognized value all check show-all. A value that parses as a country checks that
      // country's show-only item, menuIds index 2.
      String filter = this.settings.getViewPlates();
      int checkedItemId;
      if(filter != null && !filter.isEmpty() && !Settings.SHOW_ALL.equals(filter)) {
         if(Settings.SHOW_FOUND.equals(filter)) {
            checkedItemId = ViewIds.showFoundPlatesMenuItem;
         } else if(Settings.SHOW_MISSING.equals(filter)) {
            checkedItemId = ViewIds.showMissingPlatesMenuItem;
         } else if(Settings.SHOW_BONUS.equals(filter)) {
            checkedItemId = ViewIds.showSpecialtyPlatesMenuItem;
         } else if(SettingsStore.parseCountryFilter(filter) != null) {
            Plate filterPlate = SettingsStore.parseCountryFilter(filter);
            int[] ids = this.menuIds.get(filterPlate);
            checkedItemId = ids[2];
         } else {
            checkedItemId = ViewIds.showAllPlatesMenuItem;
         }
      } else {
         checkedItemId = ViewIds.showAllPlatesMenuItem;
      }

      menu.findItem(checkedItemId).setChecked(true);
      return true;
   }

   @Override
   public void onDestroy() {
      // Detaches the ad view from its parent before destroying it, but only when it was created,
      // which happens in the free version.
      if(this.adView != null) {
         ViewGroup parent = (ViewGroup)this.adView.getParent();
         if(parent != null) {
            this.adView.removeAllViews();
            parent.removeView(this.adView);
         }

         this.adView.destroy();
      }

      // Hands the crash handler back, so a recreated screen does not chain to this one.
      if(Thread.getDefaultUncaughtExceptionHandler() == this) {
         // Done only while this screen is still the default, so a handler installed by some other
         // code is left in place.
         Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
      }

      super.onDestroy();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Fixed menu ids are matched first. Any other id is checked against the per-country ids, and
      // an id that still matches nothing goes to the superclass.
      int itemId = item.getItemId();
      boolean handled;
      if(itemId == ViewIds.startNewGameMenuItem) {
         this.showNewGameDialog();
         handled = true;
      } else if(itemId == ViewIds.aboutMenuItem) {
         AboutDialog aboutDialog = new AboutDialog(this.environment, this.getString(StringIds.appAboutInfo));
         aboutDialog.setTitle(StringIds.aboutDialogTitle);
         aboutDialog.show();
         handled = true;
      } else if(itemId == ViewIds.enableSoundMenuItem) {
         // The new state is the opposite of the item's current check state. It is saved, then
         // applied to the item by hand, because a checkable options item does not toggle itself.
         boolean soundEnabled = !item.isChecked();

         this.settings.setSoundEnabled(soundEnabled);
         item.setChecked(soundEnabled);
         handled = true;
      } else if(itemId == ViewIds.showHistoryMenuItem) {
         this.showHistoryDialog();
         handled = true;
      } else if(itemId == ViewIds.clearHighScoreMenuItem) {
         this.showClearHighScoreDialog();
         handled = true;
      } else if(itemId == ViewIds.resetGameMenuItem) {
         this.showResetGameDialog();
         handled = true;
      } else if(itemId == ViewIds.upgradeAppMenuItem) {
         this.openMarketPage();
         handled = true;
      } else if(itemId == ViewIds.showAllPlatesMenuItem) {
         this.settings.setViewPlates(Settings.SHOW_ALL);
         this.plateAdapter.showAll();
         item.setChecked(true);
         this.updateStatus();
         handled = true;
      } else if(itemId == ViewIds.showFoundPlatesMenuItem) {
         this.settings.setViewPlates(Settings.SHOW_FOUND);
         this.plateAdapter.showFound();
         item.setChecked(true);
         this.updateStatus();
         handled = true;
      } else if(itemId == ViewIds.showMissingPlatesMenuItem) {
         this.settings.setViewPlates(Settings.SHOW_MISSING);
         this.plateAdapter.showMissing();
         item.setChecked(true);
         this.updateStatus();
         handled = true;
      } else if(itemId == ViewIds.showSpecialtyPlatesMenuItem) {
         this.settings.setViewPlates(Settings.SHOW_BONUS);
         this.plateAdapter.showSpecialty();
         item.setChecked(true);
         this.updateStatus();
         handled = true;
      } else if(itemId == ViewIds.goToMenu) {
         SubMenu goToMenu = item.getSubMenu();
         goToMenu.clear();
         for(Plate plate : PlateCatalog.COUNTRIES) {
            if(this.plateAdapter.hasCountrySection(plate)) {
               int[] ids = this.menuIds.get(plate);
               MenuItem goToItem = goToMenu.add(Menu.NONE, ids[1], 0, plate.getDisplayName());
               goToItem.setIcon(plate.getFlagResId());
            }
         }

         handled = true;
      } else {
         String primaryCode = this.settings.getPrimaryCountryCode();
         handled = false;

         for(Plate plate : PlateCatalog.COUNTRIES) {
            int[] ids = this.menuIds.get(plate);
            // Picking the country that is already primary does not match here. The loop then
            // checks the other two ids, finds no match, and the item falls through to the
            // superclass.
            if(ids[0] == itemId && !plate.getCode().equals(primaryCode)) {
               item.setChecked(true);
               this.settings.setPrimaryCountry(plate.getCode());
               handled = true;
               break;
            }

            // Go-to ids only scroll the list. The filter and settings are left unchanged.
            if(ids[1] == itemId) {
               this.selectCountry(plate);
               handled = true;
               break;
            }

            // A show-only item saves the country's list filter and shows only that country.
            if(ids[2] == itemId) {
               this.settings.setViewPlates(SettingsStore.getCountryFilterKey(plate));
               this.showCountry(plate);
               item.setChecked(true);
               handled = true;
               break;
            }
         }

         // Ids that no country claims go to the activity's default handling, which returns its own
         // result.
         if(!handled) {
            handled = super.onOptionsItemSelected(item);
         }
      }

      return handled;
   }

   @Override
   public void onPause() {
      // The ad is paused before the activity pauses. On resume it restarts only after the activity
      // has resumed.
      if(this.adView != null) {
         this.adView.pause();
      }

      super.onPause();
   }

   @Override
   public void onResume() {
      super.onResume();
      if(this.adView != null) {
         this.adView.resume();
      }

   }

   /**
    * Receives events from the current trip and from the game store. Any event name other than the
    * three checked here is ignored.
    */
   @Override
   public void propertyChange(PropertyChangeEvent event) {
      if(Trip.STATUS_KEY.equals(event.getPropertyName())) {
         this.onTripChanged(event);
      } else if(Trip.PRIMARY_COUNTRY_KEY.equals(event.getPropertyName())) {
         this.refreshTrip();
      } else if(PlatesStore.HIGH_SCORE_KEY.equals(event.getPropertyName())) {
         // A high-score event must carry a HighScore as its new value, and the cast fails on
         // anything else.
         HighScore highScore = (HighScore)event.getNewValue();
         this.showHighScore(highScore);
      }

   }

   @Override
   public void uncaughtException(Thread thread, Throwable throwable) {
      // Records that a crash happened in the preferences before passing it on. This happens even
      // when there is no previous handler to call.
      this.environment.getPreferences().putBooleanPreference(AppPreferenceKeys.appHasCrashed, true);
      // When no handler existed before this screen installed itself, the crash stops here after
      // the flag is set.
      if(this.defaultHandler != null) {
         this.defaultHandler.uncaughtException(thread, throwable);
      }

   }
}
