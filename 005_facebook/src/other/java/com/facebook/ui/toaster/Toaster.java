/*
 * Shows toasts on the calling thread and logs each one through ToastLogger. show resolves the text
 * from a ToastBuilder, picks the duration from the text length and applies any gravity. It then
 * shows the toast, logs it and wraps it in ToastProperties. The deprecated static showToast
 * overloads do the same from a Context alone: they fetch ToastLogger through the context's
 * injector and never request an error report. Where no caller class is given, it is read from the
 * stack.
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
    private Context context;
    private ToastLogger toastLogger;

    /**
     * A new Toaster is made on each call, but the ToastLogger it holds is the shared singleton.
     */
    private static Toaster createInstance(InjectorLike injectorLike) {
        return new Toaster(injectorLike.getInstance(Context.class), ToastLogger.getInstance(injectorLike));
    }

    @Inject
    public Toaster(Context context, ToastLogger toastLogger) {
        this.toastLogger = toastLogger;
        this.context = context;
    }

    public ToastProperties show(ToastBuilder toastBuilder) {
        CharSequence string;
        // Literal text wins. Otherwise the resource id is used, formatted only when format
        // arguments are present.
        if (toastBuilder.getText() != null) {
            string = toastBuilder.getText();
        } else if (toastBuilder.getFormatArgs() != null) {
            string = this.context.getString(toastBuilder.getTextResId(), toastBuilder.getFormatArgs());
        } else {
            string = this.context.getString(toastBuilder.getTextResId());
        }
        // Texts longer than 60 characters get the long duration.
        Toast makeText = Toast.makeText(this.context, string, string.length() > 60 ? 1 : 0);
        // Gravity 0 keeps the toast's default position. A set gravity always uses zero offsets.
        if (toastBuilder.getGravity() != 0) {
            makeText.setGravity(toastBuilder.getGravity(), 0, 0);
        }
        makeText.show();
        // getCallerClassName is called directly from show here, so stack frame 2 is whoever called
        // show.
        this.toastLogger.log(string, toastBuilder.getAnalyticsTag(), toastBuilder.getModule(), toastBuilder.getCallerClass() == null ? Toaster.getCallerClassName() : toastBuilder.getCallerClass(), toastBuilder.shouldReportError());
        return new ToastProperties(makeText);
    }

    public static Toaster getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public static Provider<Toaster> getProvider(InjectorLike injectorLike) {
        return new Provider_Toaster__com_facebook_ui_toaster_Toaster__INJECTED_BY_TemplateInjector(injectorLike, false);
    }

    public static Lazy<Toaster> getLazy(InjectorLike injectorLike) {
        return new Lazy_Toaster__com_facebook_ui_toaster_Toaster__INJECTED_BY_TemplateInjector(injectorLike);
    }

    @Deprecated
    public static void showToast(Context context, int textResId) {
        // Each overload calls getCallerClassName itself, so frame 2 is that overload's caller, not
        // this method.
        Toaster.showToast(context, context.getString(textResId), 0, null, null, Toaster.getCallerClassName());
    }

    @Deprecated
    public static void showToast(Context context, int textResId, int gravity) {
        String callerClass = Toaster.getCallerClassName();
        Toaster.showToast(context, context.getString(textResId), gravity, null, null, callerClass);
    }

    @Deprecated
    public static void showToast(Context context, CharSequence charSequence) {
        Toaster.showToast(context, charSequence, 0, null, null, Toaster.getCallerClassName());
    }

    @Deprecated
    public static void showToast(Context context, CharSequence charSequence, int gravity) {
        Toaster.showToast(context, charSequence, gravity, null, null, Toaster.getCallerClassName());
    }

    @Deprecated
    public static void showToast(Context context, CharSequence charSequence, int gravity, String module, String analyticsTag, String callerClass) {
        ToastLogger toastLogger = ToastLogger.getInstance(FbInjector.get(context));
        Toast makeText = Toast.makeText(context, charSequence, charSequence.length() > 60 ? 1 : 0);
        if (gravity != 0) {
            makeText.setGravity(gravity, 0, 0);
        }
        makeText.show();
        // Error reporting is always off on this path.
        toastLogger.log(charSequence, analyticsTag, module, callerClass, false);
    }

    // Class name of the code that called the method which calls this one.
    private static String getCallerClassName() {
        // Frame 0 is this method and frame 1 its direct caller. Wrapping the call in another
        // helper would shift which frame is named.
        return new Throwable().getStackTrace()[2].getClassName();
    }
}
