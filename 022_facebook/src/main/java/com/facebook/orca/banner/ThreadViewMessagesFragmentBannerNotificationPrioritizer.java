/*
 * Ranks the banner notifications of the thread view by a fixed table keyed on notification class.
 * The table is built once in a static block, and getPriority reads from it. One shared instance is
 * created lazily by getInstance under the class lock, inside the singleton scopes.
 */
package com.facebook.orca.banner;

import com.facebook.common.banner.BannerNotification;
import com.facebook.common.banner.BannerNotificationPrioritizer;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.connectivity.ConnectionStatusNotification;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ThreadViewMessagesFragmentBannerNotificationPrioritizer implements BannerNotificationPrioritizer {
    private static ThreadViewMessagesFragmentBannerNotificationPrioritizer instance;
    /**
     * Fixed ranks: ConnectionStatusNotification 4, VoipNuxBannerNotification 3,
     * InviteToMessengerBannerNotification 2, MuteThreadWarningNotification 1.
     */
    private static final Map<Class<? extends BannerNotification>, Integer> PRIORITIES;

    static {
        PRIORITIES = new ImmutableMap.Builder<Class<? extends BannerNotification>, Integer>().put(ConnectionStatusNotification.class, Integer.valueOf(4)).put(VoipNuxBannerNotification.class, Integer.valueOf(3)).put(InviteToMessengerBannerNotification.class, Integer.valueOf(2)).put(MuteThreadWarningNotification.class, Integer.valueOf(1)).build();
    }

    private static ThreadViewMessagesFragmentBannerNotificationPrioritizer createInstance(InjectorLike injectorLike) {
        return new ThreadViewMessagesFragmentBannerNotificationPrioritizer();
    }

    public static ThreadViewMessagesFragmentBannerNotificationPrioritizer getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (ThreadViewMessagesFragmentBannerNotificationPrioritizer.class) {
            // Builds only on the first call that passes an injector; a call with null before that
            // returns null, and later calls return the stored instance whatever they pass.
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // The nested finally blocks exit the scopes in reverse order of entry, so the
                // thread's scope state is restored even if construction throws.
                byte previousState = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    // The singleton is created inside the singleton scope
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        // Built from the application injector, not the one passed in.
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousState);
                }
            }
        }
        return instance;
    }

    @Inject
    public ThreadViewMessagesFragmentBannerNotificationPrioritizer() {
    }

    @Override
    public int getPriority(Class<? extends BannerNotification> cls) {
        // Keys match exact classes, so the argument must be one of the four listed; e.g.
        // MuteThreadWarningNotification.class gives 1.
        return PRIORITIES.get(cls).intValue();
    }
}
