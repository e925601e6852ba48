/*
 * Shows Android toasts and reports each shown one to ToastLogger. The instance method show reads a
 * ToastBuilder and uses the injected Context and logger, while the deprecated static helpers take
 * a Context directly and funnel into showToast, which looks the logger up through FbInjector. Both
 * paths use a long duration for text over 60 characters, set gravity only when it is non-zero,
 * show before logging, and fall back to the calling class name from the stack as the error type.
 */
package com.facebook.ui.toaster;

import android.content.Context;
import android.widget.Toast;

import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;
import javax.inject.Provider;

public class Toaster {
    private ToastLogger toastLogger;
    private Context context;

    @Inject
    public Toaster(Context context, ToastLogger toastLogger) {
        this.toastLogger = toastLogger;
        this.context = context;
    }

    public static Toaster getInstance(InjectorLike injector) {
        return new Toaster(injector.getInstance(Context.class), injector.getInstance(ToastLogger.class));
    }

    public static Lazy<Toaster> getLazy(InjectorLike injector) {
        return injector.getLazy(Toaster.class);
    }

    public static Provider<Toaster> getProvider(InjectorLike injector) {
        return injector.getProvider(Toaster.class);
    }

    public void show(ToastBuilder builder) {
        CharSequence string;
        // Null text means the builder was made from a resource id, which is resolved against the
        // stored Context.
        if (builder.getText() == null) {
            string = this.context.getString(builder.getResId());
        } else {
            string = builder.getText();
        }
        // 1 and 0 are Toast.LENGTH_LONG and LENGTH_SHORT: a 61-character message gets the long
        // duration, a 60-character one the short.
        int duration = string.length() > 60 ? 1 : 0;
        Toast toast = Toast.makeText(this.context, string, duration);
        // Gravity 0 leaves the toast at its default placement.
        if (builder.getGravity() != 0) {
            toast.setGravity(builder.getGravity(), 0, 0);
        }
        toast.show();
        // Without an explicit error type, the class that called show, read from the stack, is
        // logged instead.
        this.toastLogger.log(string, builder.getClassName(), builder.getFeatureName(), builder.getErrorType() == null ? getCallerClassName() : builder.getErrorType(), builder.isForceShow());
    }

    @Deprecated
    public static void showResId(Context context, int stringId) {
        // getCallerClassName is called from here, so the stack lookup names the class that called
        // showResId.
        showToast(context, context.getString(stringId), 0, null, null, getCallerClassName());
    }

    @Deprecated
    public static void showResIdWithGravity(Context context, int stringId, int gravity) {
        showToast(context, context.getString(stringId), gravity, null, null, getCallerClassName());
    }

    @Deprecated
    public static void showText(Context context, CharSequence message) {
        showToast(context, message, 0, null, null, getCallerClassName());
    }

    @Deprecated
    public static void showTextWithGravity(Context context, CharSequence message, int gravity) {
        showToast(context, message, gravity, null, null, getCallerClassName());
    }

    @Deprecated
    public static void showToast(Context context, CharSequence message, int gravity, String featureName, String className, String errorType) {
        boolean longDuration;
        if (message.length() > 60) {
            longDuration = true;
        } else {
            longDuration = false;
        }
        // Static callers have no injected logger, so it is fetched from the Context's injector on
        // every call.
        ToastLogger toastLogger = FbInjector.get(context).getInstance(ToastLogger.class);
        Toast toast = Toast.makeText(context, message, longDuration ? 1 : 0);
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
        toastLogger.log(message, className, featureName, errorType, false);
    }

    // Index 2 skips this method and its direct caller inside Toaster.
    private static String getCallerClassName() {
        return new Throwable().getStackTrace()[2].getClassName();
    }
}
