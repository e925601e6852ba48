/*
 * Shortens notification text to fit a width of 250 density-independent pixels, ending it with an
 * ellipsis when it is too long. One shared instance is built under the injector's singleton scope.
 * It measures text with its own TextPaint at that paint's default settings.
 */
package com.facebook.orca.notify;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;

import com.facebook.common.util.SizeUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NotificationTruncator {
    /**
     * Set once under the class lock; stays null until getInstance receives a non-null injector.
     */
    private static NotificationTruncator instance;
    private final Context context;
    private final TextPaint textPaint;

    private static NotificationTruncator createInstance(InjectorLike injector) {
        return new NotificationTruncator((Context) injector.getInstance(Context.class));
    }

    @Inject
    public NotificationTruncator(Context context) {
        this.context = context;
        // A fresh paint with default settings; widths are measured with it, not with the
        // notification's actual font.
        this.textPaint = new TextPaint();
    }

    public static NotificationTruncator getInstance(@Nullable InjectorLike injector) {
        synchronized (NotificationTruncator.class) {
            if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injector.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
        }
        return instance;
    }

    public String truncate(String text) {
        // The 250 dp width is converted to pixels on each call using the context's display
        // density.
        return ellipsize(text, SizeUtil.dpToPixels(this.context, 250.0f));
    }

    private String ellipsize(String text, int widthPx) {
        // Null is returned unchanged, and text that fits is returned whole.
        return text != null ? TextUtils.ellipsize(text, this.textPaint, widthPx, TextUtils.TruncateAt.END).toString() : text;
    }
}
