/*
 * Static helpers that delay work until a view has been laid out. runOnGlobalLayout fires on the
 * next layout pass whatever the view's size. runWhenLaidOut runs the work at once if the view
 * already has a size; otherwise it registers a size-checking listener through
 * addRunnableLayoutListener. The listeners built here unregister themselves through
 * removeGlobalLayoutListener, which chooses the removal call by platform level.
 */
package com.facebook.photos.galleryutil;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

public class GlobalOnLayoutHelper
{
    public static void runOnGlobalLayout(View view, Runnable runnable)
    {
        ViewTreeObserver.OnGlobalLayoutListener ongloballayoutlistener = new GlobalOnLayoutHelper$1(runnable, view);
        addGlobalLayoutListener(view, ongloballayoutlistener);
    }

    public static ViewTreeObserver.OnGlobalLayoutListener runWhenLaidOut(View view, Runnable runnable)
    {
        ViewTreeObserver.OnGlobalLayoutListener ongloballayoutlistener;
        if (view.getWidth() > 0 && view.getHeight() > 0)
        {
            runnable.run();
            // Null tells the caller that no listener was registered, so there is nothing to remove
            // later.
            ongloballayoutlistener = null;
        }
        else
        {
            ongloballayoutlistener = addRunnableLayoutListener(view, runnable);
        }
        return ongloballayoutlistener;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener addRunnableLayoutListener(View view, Runnable runnable)
    {
        ViewTreeObserver.OnGlobalLayoutListener ongloballayoutlistener = new GlobalOnLayoutHelper$2(view, runnable);
        addGlobalLayoutListener(view, ongloballayoutlistener);
        // The returned listener can be passed to removeGlobalLayoutListener to drop it before it
        // fires.
        return ongloballayoutlistener;
    }

    public static void addGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener ongloballayoutlistener)
    {
        // A null view registers nothing and gives no error.
        if (view != null)
            view.getViewTreeObserver().addOnGlobalLayoutListener(ongloballayoutlistener);
    }

    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener ongloballayoutlistener)
    {
        // removeOnGlobalLayoutListener exists from JELLY_BEAN (API 16); earlier levels only have
        // the older removeGlobalOnLayoutListener name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            view.getViewTreeObserver().removeOnGlobalLayoutListener(ongloballayoutlistener);
        else
            view.getViewTreeObserver().removeGlobalOnLayoutListener(ongloballayoutlistener);
    }
}
