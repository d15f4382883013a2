/*
 * Turns a Trip's plate statuses into a ListView of country header rows followed by plate rows,
 * filtered as show-all, found, missing, specialty or a single country. Each show method refills
 * filteredPlates and calls rebuildSections, which walks the whole trip to rebuild headers,
 * fast-scroll sections and the row count. getItem, getItemViewType and getSectionForPosition then
 * map rows back to headers or plates by scanning those sections. The adapter listens to the Trip,
 * so status and primary-country changes re-filter the list, and checkbox taps change status after
 * an optional fade-out.
 */
package com.norribex.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.norribex.common.plates.Plate;
import com.norribex.common.plates.PlateCatalog;
import com.norribex.common.plates.PlateStatus;
import com.norribex.common.plates.Trip;
import com.norribex.common.resources.ResourceIds;
import com.norribex.common.util.BitmapLoadTask;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Populates ListView entries with country header rows and plate rows.
 */
final class PlateAdapter extends BaseAdapter implements SectionIndexer, PropertyChangeListener {

    /** The application context for this application. */
    private final Context context;

    /** The platform support class offering logging and resources to this class. */
    private PlatformContext appContext;

    /** The collection of plates to draw. */
    private Trip collection;

    /**
     * One entry per country header, in list order; each position is the adapter row of that
     * header.
     */
    private final List<Section> countrySections;
    /**
     * Fast-scroll sections returned by getSections. It holds each country header plus one entry
     * per change of first letter within a country, each pointing at the row where it begins.
     */
    private final List<Section> sectionIndex;
    /**
     * Header rows plus plate rows, set by rebuildSections and returned by getCount.
     */
    private int itemCount;
    /**
     * Holds one of the Settings SHOW_ constants or a key built by getCountryFilterKey, and is
     * always compared with equals.
     */
    private String filter;
    /**
     * Plates passing the current filter, in trip order. It is unused under show-all, where rows
     * index the trip directly.
     */
    private final List<PlateStatus> filteredPlates = new ArrayList<PlateStatus>();

    final Logger logger;

    /*
     * ========================================================================
     * Static Classes
     * ========================================================================
     */

    static class Section {

        private final Plate country;
        /**
         * Null for a country header; otherwise the first letter of a plate name that starts a new
         * run within that country.
         */
        private final Character letter;
        /**
         * Adapter row where this section starts.
         */
        private final int position;

        Section(final Plate country, final Character letter, final int position) {
            this.country = country;
            this.letter = letter;
            this.position = position;
        }

        Character getLetter() {
            return letter;
        }

        Plate getCountry() {
            return country;
        }

        int getPosition() {
            return position;
        }

        @Override
        public String toString() {
            // The fast-scroll overlay shows this text: the country for a header, the letter
            // otherwise.
            return letter == null ? country.toString() : letter.toString();
        }

    }

    /**
     * Provide quick access to an item's widgets inside of a plate row.
     */
    static class PlateViewHolder {

        CheckBox checkBox;
        TextView areaName;
        TextView countryCode;
        ImageView plateImage;
        /**
         * The filter value this row was built under. getView checks it to decide whether the row
         * may be reused.
         */
        Object filter;

    }

    /**
     * Provide quick access to an item's widgets inside of a header.
     */
    static class HeaderViewHolder {

        ImageView flagImage;
        TextView countryName;
        /**
         * Same role as PlateViewHolder.filter, for header rows.
         */
        Object filter;

    }

    /*
     * ========================================================================
     * Constructors
     * ========================================================================
     */

    /**
     * Initializes a new adapter instance.
     * 
     * @param context The current context of this adapter.
     */
    PlateAdapter(final Context context, final PlatformContext appContext) {
        // The adapter starts unfiltered and without a trip. setCollection must run before any
        // show, refresh or rebuild method, because they iterate collection.
        filter = Settings.SHOW_ALL;
        this.context = context;
        this.appContext = appContext;
        logger = this.appContext.getLoggerInstance();

        final int maxCountries = PlateCatalog.COUNTRIES.length;

        // Sized for at most one header per catalog country.
        countrySections = new ArrayList<Section>(maxCountries);
        sectionIndex = new ArrayList<Section>();
    }

    /*
     * ================================================================================
     * PRIVATE 
     * ================================================================================
     */

    /**
     * Returns a reference to the parent view containing the checkbox, which
     * is typically an item in the ListView.
     * 
     * @param checkBox The checkbox to start searching from up towards the
     * root view.
     */
    private View findPlateRow(final CheckBox checkBox) {
        // Climbs the parent chain from the checkbox to the view whose id is plate_row, the row
        // that the fade-out runs on.
        ViewParent view = checkBox.getParent();

        while (view != null) {
            if (view instanceof View) {
                if (ResourceIds.ViewIds.plate_row == ((View) view).getId()) {
                    return (View) view;
                }
                view = view.getParent();
            }
        }

        // Reached only when the chain ends without a plate_row view; the caller then gets null.
        logger.logWtf("Plate Row View not found");

        return null; // The view wasn't found!!
    }

    private void onPlateChanged(final PlateStatus plateStatus) {
        // Only the found and missing filters depend on status, so only they drop a plate whose
        // status no longer matches; the other filters keep it. Sections are rebuilt in every case
        // so the row count follows.
        if ((plateStatus.isFound() && isShowMissing()) || (!plateStatus.isFound() && isShowFound())) {
            filteredPlates.remove(plateStatus);
        }

        rebuildSections();
    }

    private void onPlateCheckedChanged(final CheckBox checkBox) {
        final PlateStatus plateStatus = (PlateStatus) checkBox.getTag();
        // True when the new check state takes the plate out of the current view: checked while
        // showing missing, or unchecked while showing found.
        if ((checkBox.isChecked() && isShowMissing() || !checkBox.isChecked() && isShowFound())) {
            final Animation fadeOutAnimation = getFadeOutAnimation();
            // The status is committed only in onAnimationEnd, so the row stays in place while it
            // fades.
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationEnd(final Animation animation) {
                    plateStatus.setFound(checkBox.isChecked());
                }

                @Override
                public void onAnimationRepeat(final Animation animation) {
                    // NO-OP
                }

                @Override
                public void onAnimationStart(final Animation animation) {
                    // NO-OP
                }
            });

            final View view = findPlateRow(checkBox);
            assert view != null;
            view.startAnimation(fadeOutAnimation);
        } else {
            // When the row remains visible under the filter, the status changes at once with no
            // animation.
            plateStatus.setFound(checkBox.isChecked());
        }
    }

    private boolean isCountryFilter(final Plate filterCountry) {
        // Matches only when the filter is exactly this country's key, that is show_country_
        // followed by its code.
        return filter.equals(Settings.SettingsStore.getCountryFilterKey(filterCountry));
    }

    /**
     * Assumes the trip lists each country's plates together. A header starts whenever the country
     * differs by reference from the previous matching plate's, so a country appearing in two runs
     * would get two headers.
     */
    private void rebuildSections() {
        countrySections.clear();
        sectionIndex.clear();

        final boolean showAll = isShowAll();
        final boolean showFound = isShowFound();
        final boolean showMissing = isShowMissing();
        final boolean showBonus = isShowSpecialty();
        Plate lastCountry = null;
        Section countrySection = null;

        int index = 0;
        // Headers take a row of their own (index++ on creation), while letter sections share the
        // row of their first plate. Example: one country with matching plates Alpha, Apex and Beta
        // gives header 0, letter A at 1 (Alpha), Apex at 2, and letter B at 3 (Beta), with index
        // ending at 4.
        for (final PlateStatus plateStatus : collection) {

            final Plate country = plateStatus.getPlate().getCountry();

            // Determine if we show everything or check to see what we should match.
            if (showAll || (showFound && plateStatus.isFound()) || (showMissing && !plateStatus.isFound()) ||
                    isCountryFilter(country) || (showBonus && plateStatus.getPlate().isBonus())) {

                if (country != lastCountry) {
                    countrySection = new Section(country, null, index++);
                    sectionIndex.add(countrySection);
                    countrySections.add(countrySection);
                    lastCountry = country;
                }

                final Character firstLetter = plateStatus.getPlate().getName().charAt(0);
                // Right after a header, countrySection holds a null letter, so the first plate of
                // each country always opens a letter section.
                if (countrySection == null || !firstLetter.equals(countrySection.getLetter())) {
                    countrySection = new Section(country, firstLetter, index);
                    sectionIndex.add(countrySection);
                }

                index++;
            }

        }

        // The count includes one header row per country section.
        itemCount = countrySections.size();
        // Plate rows come from the whole trip under show-all and from filteredPlates otherwise.
        // The per-plate test in the loop and the list built by the show method must agree, or rows
        // and headers stop lining up.
        itemCount += showAll ? collection.getSize() : filteredPlates.size();

        // Makes the ListView query getCount and getView again.
        notifyDataSetChanged();
    }

    private Animation getFadeOutAnimation() {
        // Each fading row gets its own animation, so a second tap does not replace the listener
        // of a row that is still fading.
        return AnimationUtils.loadAnimation(context, ResourceIds.AnimIds.anim_fade_out);
    }

    private void refresh() {
        // Runs when the trip's primary country changes. Found and missing are refiltered, and
        // specialty or a filter for the new primary country both switch to the specialty filter.
        // Show-all and other country filters only rebuild the sections.
        if (isShowFound()) {
            showFound();
        } else if (isShowMissing()) {
            showMissing();
        } else if (isShowSpecialty() || isCountryFilter(collection.getPrimaryCountry())) {
            showSpecialty();
        } else {
            rebuildSections();
        }
    }

    private boolean isShowAll() {
        return Settings.SHOW_ALL.equals(filter);
    }

    private boolean isShowFound() {
        return Settings.SHOW_FOUND.equals(filter);
    }

    private boolean isShowMissing() {
        return Settings.SHOW_MISSING.equals(filter);
    }

    private boolean isShowSpecialty() {
        return Settings.SHOW_BONUS.equals(filter);
    }

    /*
     * ========================================================================
     * Getters & Setters
     * ========================================================================
     */

    /**
     * Returns the total number of country sections that had at least one plate.
     *
     * @return The total number of country sections.
     */
    int getSectionCount() {
        return countrySections.size();
    }

    void setCollection(final Trip collection) {
        // Stops listening to the old trip so its changes no longer reach this adapter.
        if (this.collection != null) {
            this.collection.removeListener(this);
        }

        // A null trip is replaced by an empty one, so later code never sees a null collection.
        this.collection = collection != null ? collection : new Trip();

        // Reapplies the current filter to the new trip so that filteredPlates and the sections
        // match it. Any value other than the four constants is treated as a country filter key.
        if (isShowAll()) {
            showAll();
        } else if (isShowFound()) {
            showFound();
        } else if (isShowMissing()) {
            showMissing();
        } else if (isShowSpecialty()) {
            showSpecialty();
        } else {
            showCountry(Settings.SettingsStore.parseCountryFilter(filter));
        }

        // Listen for changes to the collection.
        this.collection.addListener(this);
    }

    void setFilter(String filter) {
        // Normalizes the value: null, empty or unknown strings become SHOW_ALL, and a string that
        // parseCountryFilter accepts passes through unchanged. This only stores the filter; the
        // list changes when setCollection or a show method runs.
        if (filter == null || filter.isEmpty() || Settings.SHOW_ALL.equals(filter)) {
            filter = Settings.SHOW_ALL;
        } else if (Settings.SHOW_FOUND.equals(filter)) {
            filter = Settings.SHOW_FOUND;
        } else if (Settings.SHOW_MISSING.equals(filter)) {
            filter = Settings.SHOW_MISSING;
        } else if (Settings.SHOW_BONUS.equals(filter)) {
            filter = Settings.SHOW_BONUS;
        } else if (Settings.SettingsStore.parseCountryFilter(filter) == null) {
            filter = Settings.SHOW_ALL;
        }

        this.filter = filter;
    }

    /*
     * ========================================================================
     * Other Methods
     * ========================================================================
     */

    boolean hasCountrySection(final Plate country) {
        for (final Section section : countrySections) {
            // Uses equals, while getPositionForCountry and rebuildSections compare countries by
            // reference.
            if (section.getCountry().equals(country)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    /**
     * @return the offset where a country section begins, or -1 if no plates are in the
     * selected collection for country.
     */
    int getPositionForCountry(final Plate country) {
        // section rises with i, so the result is the row of the first sectionIndex entry for the
        // country, which is its header.
        for (int i = 0, section = 0; i < sectionIndex.size(); i++) {
            if (sectionIndex.get(i).getCountry() == country) {
                return getPositionForSection(section);
            }
            section++;
        }

        appContext.getLogger().logWtf(
                "Section index not found for country '" + country.getDisplayName() + "'");
        // Gives -1, after logging, when the current filter left no rows for the country.
        return -1;
    }

    void showAll() {
        filter = Settings.SHOW_ALL;
        // Show-all reads rows straight from the trip, so the filtered list is emptied.
        filteredPlates.clear();
        rebuildSections();
    }

    void showFound() {
        filter = Settings.SHOW_FOUND;
        filteredPlates.clear();

        for (final PlateStatus plateStatus : collection) {
            if (plateStatus.isFound()) {
                filteredPlates.add(plateStatus);
            }
        }

        rebuildSections();
    }

    /**
     * Changes the plate filter for a specific country.
     */
    void showCountry(final Plate country) {
        filter = Settings.SettingsStore.getCountryFilterKey(country);
        filteredPlates.clear();

        for (final PlateStatus plateStatus : collection) {
            // Compares countries by reference, as rebuildSections does.
            if (country == plateStatus.getPlate().getCountry()) {
                filteredPlates.add(plateStatus);
            }
        }

        rebuildSections();
    }

    /** Changes the plate filter to display missing plates only. */
    void showMissing() {
        filter = Settings.SHOW_MISSING;
        filteredPlates.clear();

        for (final PlateStatus plateStatus : collection) {
            if (!plateStatus.isFound()) {
                filteredPlates.add(plateStatus);
            }
        }

        rebuildSections();
    }

    /** Changes the plate filter to specialty plates. */
    void showSpecialty() {
        filter = Settings.SHOW_BONUS;
        filteredPlates.clear();

        for (final PlateStatus plateStatus : collection) {
            if (plateStatus.getPlate().isBonus()) {
                filteredPlates.add(plateStatus);
            }
        }

        rebuildSections();
    }

    /*
     * ========================================================================
     * BaseAdapter (Overrides)
     * ========================================================================
     */

    @Override
    public int getCount() {
        return itemCount;
    }

    /** Returns the country {@link Section} header or the {@link PlateStatus} at the position. */
    @Override
    public Object getItem(final int position) {
        // Walks the headers in order, counting them. When a header lies past position, the row is
        // a plate of the previous section with count - 1 headers above it. Example: with headers
        // at 0 and 4, position 2 stops at the second header with count 2 and gives plate 2 - 2 + 1
        // = 1.
        int count = 0;
        for (final Section countrySection : countrySections) {
            count++;

            final int sectionPosition = countrySection.getPosition();

            if (sectionPosition == position) {
                return countrySection;
            } else if (sectionPosition > position) {
                return Settings.SHOW_ALL.equals(filter) ?
                        collection.getStatus(position - count + 1) :
                        filteredPlates.get(position - count + 1);
            }
        }

        // Past the last header, all count headers lie above the row. Example: with headers at 0
        // and 4, position 5 gives plate 5 - 2 = 3.
        return isShowAll() ?
                collection.getStatus(position - count) :
                filteredPlates.get(position - count);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        // Gives 0 for a header row and 1 for a plate row, found by a linear scan of the header
        // positions.
        for (final Section countrySection : countrySections) {
            if (countrySection.getPosition() == position) {
                return 0;
            }
        }

        return 1;
    }

    @Override
    public int getPositionForSection(final int sectionIndex) {
        // List.get throws IndexOutOfBoundsException for an index outside sectionIndex.
        return this.sectionIndex.get(sectionIndex).getPosition();
    }

    @Override
    public int getSectionForPosition(final int position) {
        // Gives the index in sectionIndex of the header or letter section at or above position.
        // Example: sections at 0, 1 and 4 give 0 for row 0, 1 for rows 1 to 3 and 2 from row 4 on;
        // with no sections the result is -1.
        int section = -1;

        for (final Section s : sectionIndex) {
            section++;

            final int sectionPosition = s.getPosition();

            // The header row always takes precedence over the plate row.
            if (sectionPosition == position) {
                return section;
            } else if (sectionPosition > position) {
                section--;
                break;
            }
        }

        return section;
    }

    @Override
    public Object[] getSections() {
        // Copies the sections into a new array on each call.
        return sectionIndex.toArray();
    }

    /**
     * Returns a reference to a view containing a plate row with data populated.
     * 
     * @param position The position of the item within the adapter's data set whose view
     * we want.
     * @param convertView The old view to reuse, if possible.
     * @param parent The parent that this view will be attached to.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final boolean isPlateRow = getItemViewType(position) == 1;
        PlateViewHolder plateHolder;
        HeaderViewHolder headerHolder;

        // A row can only be reused if it was built for the current filter.
        if (convertView != null) {
            final Object viewTag;
            // ListView only hands back a convertView of the same view type, so the tag cast below
            // matches the row kind.
            if (isPlateRow) {
                plateHolder = (PlateViewHolder) convertView.getTag();
                viewTag = plateHolder.filter;
                headerHolder = null;
            } else {
                headerHolder = (HeaderViewHolder) convertView.getTag();
                viewTag = headerHolder.filter;
                plateHolder = null;
            }

            // A row built under another filter is discarded and rebuilt.
            if (!filter.equals(viewTag)) {
                convertView = null;
            }
        } else {
            plateHolder = null;
            headerHolder = null;
        }

        // If we can't reuse the convertView, let's build a new one.
        if (convertView == null) {

            if (!isPlateRow) {
                assert inflater != null;
                convertView = inflater.inflate(ResourceIds.LayoutIds.header_row, null);
                headerHolder = new HeaderViewHolder();
                headerHolder.filter = filter;
                headerHolder.flagImage = (ImageView) convertView
                        .findViewById(ResourceIds.ViewIds.country_flag_image);
                headerHolder.countryName = (TextView) convertView
                        .findViewById(ResourceIds.ViewIds.country_name);
                convertView.setTag(headerHolder);
            } else {
                assert inflater != null;
                convertView = inflater.inflate(ResourceIds.LayoutIds.plate_row, null);
                plateHolder = new PlateViewHolder();
                plateHolder.filter = filter;
                plateHolder.areaName = (TextView) convertView
                        .findViewById(ResourceIds.ViewIds.area_name);
                plateHolder.countryCode = (TextView) convertView
                        .findViewById(ResourceIds.ViewIds.area_country_code);

                plateHolder.checkBox = (CheckBox) convertView
                        .findViewById(ResourceIds.ViewIds.chkFound);
                // Checkbox clicks go to onPlateCheckedChanged. setChecked in the populate step
                // does not fire click listeners, so rebinding a row never changes a status.
                plateHolder.checkBox.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        onPlateCheckedChanged((CheckBox) v);
                    }

                });

                final CheckBox checkBox = plateHolder.checkBox; // Reference needed by the image click listener
                plateHolder.plateImage = (ImageView) convertView
                        .findViewById(ResourceIds.ViewIds.plate_image);
                // Tapping the image toggles the checkbox and runs its click listener, so both
                // targets behave the same.
                plateHolder.plateImage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        // Click checkbox instead of image.
                        checkBox.performClick();
                    }

                });
                convertView.setTag(plateHolder);
            }

        } else {
            if (!isPlateRow) {
                headerHolder = (HeaderViewHolder) convertView.getTag();
            } else {
                plateHolder = (PlateViewHolder) convertView.getTag();
            }
        }

        // Populate the row data...
        String rowText;

        // Header item
        if (!isPlateRow || plateHolder == null) {
            // When plateHolder is null, only headerHolder can be set here. A null headerHolder
            // means neither holder exists, so the row is returned unpopulated.
            if (headerHolder == null) {
                appContext.getLogger().logWtf("Either plateHolder or headerHolder are null and shouldn't be");
                return convertView;
            }

            final Section section = (Section) getItem(position);
            // The flag image view goes to a BitmapLoadTask with the country's getFlagResId()
            // value. A task starts on every bind, including reused rows.
            new BitmapLoadTask(appContext, headerHolder.flagImage).execute(
                    section.getCountry().getFlagResId());

            // The header shows the country's name.
            headerHolder.countryName.setText(section.getCountry().getDisplayName());
            return convertView;
        }

        // Plate item
        final PlateStatus plateStatus = (PlateStatus) getItem(position);
        // The plate image view goes to a BitmapLoadTask with the plate's getPlateResId() value on
        // every bind.
        new BitmapLoadTask(appContext, plateHolder.plateImage).execute(plateStatus.getPlate()
                .getPlateResId());

        rowText = plateStatus.getPlate().getName();
        // Bonus plates get a trailing asterisk after the name.
        if (plateStatus.getPlate().isBonus())
            rowText += " *";
        plateHolder.areaName.setText(rowText);

        plateHolder.checkBox.setChecked(plateStatus.isFound());
        // The status is stored on the checkbox so onPlateCheckedChanged can tell which plate a tap
        // belongs to. It is reset on every bind because rows are recycled.
        plateHolder.checkBox.setTag(plateStatus);

        rowText = plateStatus.getPlate().getCountry().getCode();
        plateHolder.countryCode.setText(rowText);

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 2; // Two types: Header item and plate item.
    }

    @Override
    public boolean isEnabled(final int position) {
        // No row is selectable as a list item; taps reach only the checkbox and image listeners.
        return false;
    }

    @Override
    public void propertyChange(final PropertyChangeEvent event) {

        // Handle change in primary country.
        if (Trip.PRIMARY_COUNTRY_KEY.equals(event.getPropertyName())) {
            // A primary country change reapplies the filter through refresh.
            refresh();

            // Handle change in a plate's found status.
        } else if (Trip.STATUS_KEY.equals(event.getPropertyName())) {
            // Status events carry the changed PlateStatus as their source.
            onPlateChanged((PlateStatus) event.getSource());
        }
    }

}
