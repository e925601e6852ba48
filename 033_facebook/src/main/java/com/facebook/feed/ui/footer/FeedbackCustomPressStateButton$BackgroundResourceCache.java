/*
 * Sets a view's background by resource ID, remembering the last applied ID and one preloaded
 * drawable.
 */
package com.facebook.feed.ui.footer;

import android.graphics.drawable.Drawable;
import android.view.View;

public class FeedbackCustomPressStateButton$BackgroundResourceCache
{

    private int backgroundResId;
    private Drawable backgroundDrawable;
    private int cachedResId;
    private View view;

    public FeedbackCustomPressStateButton$BackgroundResourceCache(View view)
    {
        cachedResId = 0;
        this.view = view;
    }

    public void cacheDrawable(int i)
    {
        if (i != 0)
        {
            cachedResId = i;
            backgroundDrawable = view.getResources().getDrawable(i);
        }
    }

    public void applyBackground(int i)
    {
        // An ID equal to the last applied one is skipped, but 0 always passes. cacheDrawable
        // ignores 0.
        if (i == 0 || i != backgroundResId)
        {
            if (i != 0 && i == cachedResId)
                view.setBackgroundDrawable(backgroundDrawable);
            view.setBackgroundResource(i);
            backgroundResId = i;
        }
    }

}
