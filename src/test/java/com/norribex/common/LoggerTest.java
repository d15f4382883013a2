/*
 * Checks that a debug message containing a percent sign reaches the platform log unchanged.
 */
package com.norribex.common;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void debugMessageIsWrittenAsGivenEvenWithAPercentSign() {
        // ShadowLog records the message only if the tag is loggable at debug level.
        ShadowLog.setLoggable("LoggerTest", Log.DEBUG);
        // The logger's tag comes from the class's simple name, so logs are read under LoggerTest.
        new Logger(LoggerTest.class).logDebug("Found 100%");
        assertEquals("Found 100%", ShadowLog.getLogsForTag("LoggerTest").get(0).msg);
    }
}
