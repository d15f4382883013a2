package com.norribex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norribex.common.resources.ResourceIds.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatesScreenTest {

    private static String text(PlatesScreen screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void newInstallShowsScoreHeaderAndPlateList() {
        PlatesScreen screen = Robolectric.buildActivity(PlatesScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("USA", text(screen, ViewIds.score_country_code));
        assertNotNull(((ImageView) screen.findViewById(ViewIds.score_flag_image)).getDrawable());
        assertEquals("0 of 51", text(screen, ViewIds.primary_found_count));
        assertEquals("High score: 0 (+0 bonus)", text(screen, ViewIds.highScore));
        ListView list = screen.findViewById(ViewIds.plate_list);
        assertEquals("United States", ((TextView) list.getChildAt(0).findViewById(ViewIds.country_name)).getText().toString());
        assertEquals("Alabama", ((TextView) list.getChildAt(1).findViewById(ViewIds.area_name)).getText().toString());
        assertEquals("USA", ((TextView) list.getChildAt(1).findViewById(ViewIds.area_country_code)).getText().toString());
        assertFalse(((CheckBox) list.getChildAt(1).findViewById(ViewIds.chkFound)).isChecked());
    }
}
