/*
 * Reports the default display's width and refresh rate through an injected WindowManager, shared
 * as one lazily created instance. getInstance uses double-checked locking on a volatile field and
 * builds the instance only when an injector is supplied, inside singleton scope and from the
 * application injector. getWidth reads the size through getScreenSize, which picks the display API
 * by platform level. Each query asks the WindowManager for the default display again, so nothing
 * about the display is cached.
 */
package com.facebook.common.util.injectable;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.facebook.common.android.WindowManagerMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DisplayUtil {
    /**
     * Volatile so that a thread passing the unlocked null check sees the fully constructed
     * instance written by another thread.
     */
    private static volatile DisplayUtil instance;
    private final WindowManager windowManager;

    private static DisplayUtil createInstance(InjectorLike injector) {
        return new DisplayUtil(WindowManagerMethodAutoProvider.getWindowManager(injector));
    }

    @Inject
    public DisplayUtil(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    public static DisplayUtil getInstance(@Nullable InjectorLike injector) {
        // The second check inside the lock stops two threads that both saw null from each building
        // an instance.
        if (instance == null) {
            synchronized (DisplayUtil.class) {
                // With a null injector nothing is built, so callers get null until some call
                // supplies an injector.
                if (instance == null && injector != null) {
                    ScopeSet $scopeSet = ScopeSet.get();
                    // The scope set and the singleton scope are entered in this order and left in
                    // reverse in the finally blocks, so scope state is restored even if
                    // construction throws.
                    byte $previouslyEnteredScopes = $scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack enter = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            // Built from the application injector so the shared instance does not
                            // hold on to the caller's narrower scope.
                            instance = createInstance(injector.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(enter);
                        }
                    } finally {
                        $scopeSet.exitScope($previouslyEnteredScopes);
                    }
                }
            }
        }
        return instance;
    }

    @SuppressLint({"DeprecatedMethod"})
    private Point getScreenSize() {
        Display d = this.windowManager.getDefaultDisplay();
        Point result = new Point();
        // Display.getSize exists from API 13 (HONEYCOMB_MR2), so older devices take the deprecated
        // getWidth/getHeight branch that the SuppressLint covers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            d.getSize(result);
        } else {
            result.set(d.getWidth(), d.getHeight());
        }
        return result;
    }

    public final int getWidth() {
        return getScreenSize().x;
    }

    public final float getRefreshRate2() {
        // Read on every call, so a change of display mode shows up on the next call.
        return this.windowManager.getDefaultDisplay().getRefreshRate();
    }
}
