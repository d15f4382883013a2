/*
 * Wraps android.util.Log so that every message from one owner carries that owner's simple class
 * name as its tag. Debug output passes through a format step and is dropped unless Log.isLoggable
 * allows DEBUG for the tag. Error and wtf output is always sent.
 */
package com.norribex.common;

import android.util.Log;

/**
 * Provides unified logging support for generating log
 * messages using a configured tag.
 */
public final class Logger {

    /** The logging tag to use with the Android Log API calls */
    private final String tag;

    /**
     * Creates a new logger instance using the simple name of the specified
     * class as the tag.
     *
     * @param clazz The class whose simple name is used as the tag.
     */
    public Logger(final Class<?> clazz) {
        // An anonymous class has an empty simple name, so its logger would use an empty tag.
        tag = clazz.getSimpleName();
    }

    // PRIVATE METHODS............................................................

    private void logDebugFormatted(final String format, final Throwable e, final Object... args) {
        // Log.isLoggable defaults to INFO for a tag, so debug lines appear only after the tag's
        // level is lowered, for example through a log.tag system property. The check also skips
        // the String.format cost when nothing would be written.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, args), e);
        }
    }

    private void logDebugThrowable(final String msg, final Throwable e) {
        // Passes msg as the argument of a plain format, so a percent sign in it is written as is.
        logDebugFormatted("%s", e, msg);
    }

    private void logErrorFormatted(final String format, final Throwable e, final Object... args) {
        // Formatting happens first and Log.e has no level check, so this path always writes.
        logError(String.format(format, args), e);
    }

    /**
     * Logs a debug message to the log output.
     * <p>
     * NOTE: This method will only generate a log message if the current
     * Android Log implementation supports debug messages.
     *
     * @param msg The message to log.
     */
    public void logDebug(final String msg) {
        logDebugThrowable(msg, null);
    }

    /**
     * Logs an error to the log output.
     *
     * @param msg The message to log.
     * @param t The throwable to log.
     */
    public void logError(final String msg, final Throwable t) {
        Log.e(tag, msg, t);
    }

    /**
     * Logs an error message containing one or more parameters
     * to the log output.
     *
     * @param format A format specification of the desired message.
     * @param args The arguments for the format specification.
     */
    public void logErrorWithArgs(final String format, final Object... args) {
        // No throwable is attached; args only fill the placeholders in format.
        logErrorFormatted(format, null, args);
    }

    /**
     * Logs a warning to the log output.
     *
     * @param msg The message to log.
     */
    public void warn(final String msg) {
        Log.w(tag, msg);
    }

    /**
     * Logs a highly abnormal event to logs output.
     *
     * @param msg The message being logged.
     */
    public void logWtf(final String msg) {
        Log.wtf(tag, msg);
    }

}
