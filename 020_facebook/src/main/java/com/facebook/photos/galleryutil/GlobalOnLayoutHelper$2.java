/*
 * A global-layout listener that waits for the view to have a nonzero width and height, runs the
 * runnable once, and then unregisters itself.
 */
package com.facebook.photos.galleryutil;

import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.widget.CustomViewUtils;

final class GlobalOnLayoutHelper$2
    implements ViewTreeObserver.OnGlobalLayoutListener
{
    final View view;
    final Runnable runnable;

    GlobalOnLayoutHelper$2(View view, Runnable runnable)
    {
        this.view = view;
        this.runnable = runnable;
    }

    @Override
    @TargetApi(16)
    public void onGlobalLayout()
    {
        // A size such as 300x0 fails this test, so the listener stays registered for the next
        // layout pass.
        if (this.view.getWidth() > 0 && this.view.getHeight() > 0)
        {
            this.runnable.run();
            GlobalOnLayoutHelper.removeGlobalLayoutListener(this.view, this);
        }
        else if (!CustomViewUtils.isAttachedToWindow(this.view))
        {
            // The view is detached and still unsized, so the listener is dropped without running
            // the runnable.
            GlobalOnLayoutHelper.removeGlobalLayoutListener(this.view, this);
        }
    }
}
