/*
 * Forwards app start-up and login events to ReceiverInitializer, but only below KitKat (API 19).
 * On newer versions both hooks do nothing and the lazily held initializer is never obtained.
 */
package com.facebook.push.brirenex;

import android.os.Build;

import com.facebook.auth.component.AbstractAuthComponent;
import com.facebook.auth.component.AuthenticationResult;
import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class ReceiverInitializerPassthrough extends AbstractAuthComponent implements INeedInit {
    private final Lazy<ReceiverInitializer> receiverInitializer;

    private static ReceiverInitializerPassthrough createInstance(InjectorLike injectorLike) {
        return new ReceiverInitializerPassthrough(ReceiverInitializer.getLazy(injectorLike));
    }

    @Inject
    public ReceiverInitializerPassthrough(Lazy<ReceiverInitializer> lazy) {
        this.receiverInitializer = lazy;
    }

    /**
     * Not cached: each call builds a fresh object with its own Lazy handle.
     */
    public static ReceiverInitializerPassthrough getInstance(InjectorLike injectorLike) {
        return ReceiverInitializerPassthrough.createInstance(injectorLike);
    }

    /**
     * The Lazy creates ReceiverInitializer on the first qualifying call, not at construction.
     */
    public final void init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            this.receiverInitializer.get().initialize();
        }
    }

    /**
     * The authentication result is ignored and may be null.
     */
    public final void onAuthenticationComplete(@Nullable AuthenticationResult authenticationResult) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            this.receiverInitializer.get().onAuthenticated();
        }
    }
}
