package com.norribex.common.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.norribex.common.PlatformContext;
import com.norribex.common.resources.ResourceIds.StringIds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * ResourceHelper provides various utility routines for accessing and resolving
 * resource files.
 *
 */
public final class ResourceHelper {
  /**
   * Determine the app name as called by Android for the given PlatformContext if 
   * it can be found; a backup name is supplied otherwise.
   * 
   * @return String name of app according to PackageManager.
   */
  public static String getAppName(PlatformContext host) {
    PackageManager pm = host.getContext().getPackageManager();
    ApplicationInfo appInfo = null;

    // A missing package is not an error here; it leads to the fallback name below.
    try {
      appInfo = pm.getApplicationInfo(host.getContext().getPackageName(), 0);
  
    } catch (final PackageManager.NameNotFoundException e) {}
    // The label is a CharSequence, possibly styled, so it is turned into a plain String.
    return (appInfo == null ? 
        host.getContext().getString(StringIds.lib_common_unknown_app_name) :
        pm.getApplicationLabel(appInfo)).toString();
  }
  
  /**
   * Wrapper for getString() on the host's context.
   * 
   * @param host PlatformContext holding the <code>resourceId</code>.
   * @param resourceId Resource ID for string to be retrieved.
   * @return String of desired resource ID.
   */
  public static String getString(final PlatformContext host, final int resourceId) {
    return host.getContext().getString(resourceId);
  }

  /**
   * Returns `true` if given string is null or has no characters; returns
   * `false` otherwise.
   *  
   *  @return boolean indicating if string is null or empty (true) or has characters (false).
   */
  public static boolean isEmpty(final String string) {
    return (string == null || string.isEmpty());
  }

  
  /**
   * Collects the entire contents of a text file residing in the raw resources
   * directory (i.e. in "res/raw/"). The host's resources are used to open
   * the file. Line breaks are not kept.
   * 
   * @param host {@link PlatformContext} to reference for method call.
   * @param resource Integer ID of the resource to be opened.
   * @return String containing the contents of the file, if available; an empty
   *         string is returned on error.
   */
  public static String readRawText(final PlatformContext host, final int resource) {
    // This stream is always closed in the finally block, even when reading fails.
    final InputStream is = host.getContext().getResources().openRawResource(resource);
    InputStreamReader streamReader;
    BufferedReader reader;
    String readBuffer;
    StringBuilder buffer;

    try {
      // Wrap the InputStream in an InputStreamReader and a BufferedReader to
      // be able to read and concatenate text lines.
      streamReader = new InputStreamReader(is, "UTF-8");
      reader = new BufferedReader(streamReader);
      buffer = new StringBuilder();
      // readLine drops line terminators, so "a\nb" comes back as "ab".
      while ((readBuffer = reader.readLine()) != null) {
        buffer.append(readBuffer);
      }
    } catch (IOException ioe) {
      // Any read or decoding failure returns an empty string instead of partial contents.
      host.getLogger().logError("Could not find text file with resource ID of '" + resource + "'", null);
      return "";
    } finally {
      // A close failure is only logged; content already read is still returned.
      try {
        if (is != null) {
          is.close();
        }
      } catch (IOException ioe) {
        host.getLogger().warn("Could not close text file with resource ID of '" + resource + "'");
      }
    }

    return buffer.toString();
  }
}
