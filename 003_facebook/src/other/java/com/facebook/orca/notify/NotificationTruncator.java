/*
 * Shortens notification text to fit a fixed width of 250 density-independent pixels, cutting at
 * the end with an ellipsis. The text is measured with one TextPaint held by a lazily created
 * shared instance. That paint keeps its default settings, so widths follow the default text size
 * rather than any notification style.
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
    private static volatile NotificationTruncator instance;
    private final Context context;
    /**
     * Created once in the constructor and reused for every measurement; nothing in this class
     * changes its settings.
     */
    private final TextPaint textPaint;

    private static NotificationTruncator createInstance(InjectorLike injectorLike) {
        return new NotificationTruncator((Context) injectorLike.getInstance(Context.class));
    }

    @Inject
    public NotificationTruncator(Context context) {
        this.context = context;
        this.textPaint = new TextPaint();
    }

    public final String truncate(String str) {
        // The 250 dp limit is converted to pixels through SizeUtil on each call, so the width
        // tracks the context's display.
        return ellipsize(str, SizeUtil.dpToPx(this.context, 250.0f));
    }

    private String ellipsize(String str, int i) {
        // Null passes through unchanged; text that already fits is returned whole, and longer text
        // is cut at the end with an ellipsis.
        return str != null ? TextUtils.ellipsize(str, this.textPaint, i, TextUtils.TruncateAt.END).toString() : str;
    }

    public static NotificationTruncator getInstance(@Nullable InjectorLike injectorLike) {
        // Same double-checked, scope-entering creation as the other singletons here; returns null
        // if no instance exists yet and the injector is null.
        if (instance == null) {
            synchronized (NotificationTruncator.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedState = scopeSet.getScope();
                    try {
                        SingletonScope singletonScope = (SingletonScope) injectorLike.getInstance(SingletonScope.class);
                        InjectorThreadStack threadStack = singletonScope.enterScope();
                        try {
                            instance = createInstance(injectorLike.getScopeAwareInjector());
                        } finally {
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        scopeSet.exitScope(savedState);
                    }
                }
            }
        }
        return instance;
    }
}
