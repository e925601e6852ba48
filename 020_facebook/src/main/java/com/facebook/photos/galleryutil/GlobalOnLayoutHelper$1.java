/*
 * A one-shot global-layout listener: on the first layout pass after it is registered, it runs the
 * stored runnable and then unregisters itself from the view's tree observer.
 */
package com.facebook.photos.galleryutil;

import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewTreeObserver;

final class GlobalOnLayoutHelper$1
    implements ViewTreeObserver.OnGlobalLayoutListener
{
    final Runnable runnable;
    final View view;

    GlobalOnLayoutHelper$1(Runnable runnable, View view)
    {
        this.runnable = runnable;
        this.view = view;
    }

    @Override
    @TargetApi(16)
    public void onGlobalLayout()
    {
        this.runnable.run();
        // Removal comes after run(), so the runnable fires on the first callback whatever the
        // view's size.
        GlobalOnLayoutHelper.removeGlobalLayoutListener(this.view, this);
    }
}
