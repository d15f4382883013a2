/*
 * Stand-in for the ads SDK's AdView (com.google.android.gms:play-services-ads is not served here).
 * A layout can inflate it; it reaches no network and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class AdView extends ViewGroup {

    public AdView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(final AdRequest request) {
        // No ad is fetched.
    }

    public void pause() {
        // Nothing runs, so nothing pauses.
    }

    public void resume() {
        // Nothing runs, so nothing resumes.
    }

    public void destroy() {
        // Holds nothing to release.
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // With no ad to show it takes no height.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right,
            final int bottom) {
        // Shows nothing, so there are no children to place.
    }
}
