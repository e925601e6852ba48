/*
 * Shows toasts from any thread by posting each Toast creation to the Handler injected for the UI
 * thread. getInstance builds a new instance on each call, taking the Context and that handler from
 * the injector.
 */
package com.facebook.ui.toaster;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.Handler_ForUiThreadMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class ToastThreadUtil {
    private final Handler handler;
    /**
     * Package-private so the posted Runnable can read it when the toast is finally created.
     */
    final Context context;

    private static ToastThreadUtil createInstance(InjectorLike injectorLike) {
        return new ToastThreadUtil(injectorLike.getInstance(Context.class), Handler_ForUiThreadMethodAutoProvider.getInstance(injectorLike));
    }

    @Inject
    public ToastThreadUtil(Context context, @ForUiThread Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public static ToastThreadUtil getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public void showToast(String text) {
        // Duration 0 is Toast.LENGTH_SHORT.
        showToast(text, 0);
    }

    /**
     * Returns at once. The toast appears only when the handler's looper runs the posted task,
     * using the text and duration captured as final values.
     */
    public void showToast(final String text, final int duration) {
        // Toasts must be shown from the UI thread.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, duration).show();
            }
        });
    }
}
