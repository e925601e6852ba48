/*
 * Provides the UI-thread MessageQueue from ExecutorsModule.provideUiMessageQueue. getInstance
 * caches one copy in a static field, built inside the singleton scope under a class lock. get and
 * provide fetch it again on each call.
 */
package com.facebook.common.executors;

import android.os.MessageQueue;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;

public final class MessageQueue_ForUiThreadMethodAutoProvider extends AbstractProvider<MessageQueue> {
    private static MessageQueue instance;

    @Override
    public Object provide() {
        return get();
    }

    private static MessageQueue create(InjectorLike injector) {
        // The injector argument goes unused because the queue needs no injected dependencies; the
        // scope handling in getInstance only wraps this call.
        return ExecutorsModule.provideUiMessageQueue();
    }

    public MessageQueue get() {
        return ExecutorsModule.provideUiMessageQueue();
    }

    public static MessageQueue getInstance(@Nullable InjectorLike injector) {
        // The class-level lock means concurrent first calls cache at most one queue. A null
        // injector with an empty cache returns null.
        synchronized (MessageQueue_ForUiThreadMethodAutoProvider.class) {
            if (instance == null) {
                if (injector != null) {
                    // The singleton is built once, inside the singleton scope
                    ScopeSet $previousScopeSet = ScopeSet.get();
                    byte $previousScopeSetMode = $previousScopeSet.getScope();
                    try {
                        SingletonScope $scopeAwareInjector = injector.getInstance(SingletonScope.class);
                        InjectorThreadStack $previousInScopeInstanceThreadStack = $scopeAwareInjector.enterScope();
                        try {
                            instance = create(injector.getInjector());
                        } finally {
                            $scopeAwareInjector.exitScope($previousInScopeInstanceThreadStack);
                        }
                    } finally {
                        $previousScopeSet.exitScope($previousScopeSetMode);
                    }
                }
            }
        }
        return instance;
    }
}
