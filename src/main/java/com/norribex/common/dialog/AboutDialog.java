/*
 * Builds a cancelable dialog showing the host app's icon, label and version from PackageManager, a
 * caller-supplied scrolling text, and HTML legal text read from a raw resource. The constructor
 * only stores the host and text. All view work happens in onCreate. A failed version lookup falls
 * back to a fixed message.
 */
package com.norribex.common.dialog;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.text.util.Linkify;
import android.widget.ImageView;
import android.widget.TextView;

import com.norribex.common.PlatformContext;
import com.norribex.common.resources.ResourceIds.LayoutIds;
import com.norribex.common.resources.ResourceIds.RawIds;
import com.norribex.common.resources.ResourceIds.StringIds;
import com.norribex.common.resources.ResourceIds.ViewIds;
import com.norribex.common.util.ResourceHelper;

import java.util.regex.Pattern;

/**
 * AboutDialog shows the app's icon, name and version together with an
 * informational text and the legal text.
 */
public final class AboutDialog extends Dialog {
  /**
   * Supplies the Context for package info, strings and the raw legal resource.
   */
  private final PlatformContext appHost;
  private final String aboutText;
  
  public AboutDialog(PlatformContext host, String aboutText) {
    super(host.getContext());
    this.appHost = host;
    this.aboutText = aboutText;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Must come first, because the findViewById calls below look up views in this inflated layout.
    setContentView(LayoutIds.lib_common_about_dialog);
    setCancelable(true);

    PackageManager pkgManager = appHost.getContext().getPackageManager();
    ApplicationInfo appInfo = appHost.getContext().getApplicationInfo();
    ((ImageView) findViewById(ViewIds.lib_common_aboutAppIcon))
        .setImageDrawable(pkgManager.getApplicationIcon(appInfo));
    ((TextView) findViewById(ViewIds.lib_common_aboutAppName))
        .setText(pkgManager.getApplicationLabel(appInfo));
    TextView tv = (TextView) findViewById(ViewIds.lib_common_aboutAppVersion);
    tv.setTypeface(Typeface.MONOSPACE);
    try {
      PackageInfo info = pkgManager.getPackageInfo(
          appHost.getContext().getPackageName(), 0);
      // Fills the version template with two arguments: the localized Version label and
      // versionName.
      tv.setText(appHost.getContext().getString(StringIds.lib_common_Version_string,
          appHost.getContext().getString(StringIds.lib_common_Version),
          info.versionName));
    } catch (PackageManager.NameNotFoundException e) {
      // Passes a resource ID, so TextView resolves the fallback message itself.
      tv.setText(StringIds.lib_common_appVersionProblem);
    }
    TextView aboutApp = (TextView) findViewById(ViewIds.lib_common_aboutAppInfo); 
    aboutApp.setText(aboutText);
    // Lets long about text scroll inside its view.
    aboutApp.setMovementMethod(new ScrollingMovementMethod());
    TextView legalText = (TextView) findViewById(ViewIds.lib_common_legal_text);
    // readRawText drops line breaks, so any layout must come from the HTML markup.
    legalText.setText(Html.fromHtml(ResourceHelper.readRawText(
        appHost, RawIds.lib_common_legal)));
    Linkify.addLinks(legalText, Pattern.compile("www.appmaker.example"), "http://");
    legalText.setLinkTextColor(Color.BLUE);
  }
}
