/*
 * Background task that starts a chat-context fetch through the service layer. isRunnable allows it
 * only when the gate is on, the rate limiter allows it, the user's DynamicContactDataCache has no
 * live contexts and the app is active. getPrerequisites also asks for network and a logged-in
 * user. execute starts the FETCH_CHAT_CONTEXTS operation and returns a future that completes along
 * with it. The cache is reached through a provider, so each check sees the instance of the current
 * user scope.
 */
package com.facebook.contacts.background;

import android.os.Bundle;

import com.facebook.backgroundtasks.AbstractBackgroundTask;
import com.facebook.backgroundtasks.BackgroundResult;
import com.facebook.backgroundtasks.BackgroundTask;
import com.facebook.backgroundtasks.SimpleBackgroundResultFutureCallback;
import com.facebook.common.appstate.AppStateManager;
import com.facebook.common.ratelimiter.RateLimiter;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.contacts.annotations.IsChatContextEnabled;
import com.facebook.contacts.cache.DynamicContactDataCache;
import com.facebook.contacts.database.ContactsTaskTag;
import com.facebook.contacts.server.ContactsOperationTypes;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.app.Boolean_IsChatContextEnabledGatekeeperAutoProvider;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.annotation.Annotation;
import java.util.EnumSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import com.google.common.util.concurrent.MoreExecutors;
public class FetchChatContextsBackgroundTask extends AbstractBackgroundTask {
    /**
     * Given to the result callback as its tag.
     */
    private static final Class<?> TAG = FetchChatContextsBackgroundTask.class;
    private final Provider<Boolean> chatContextEnabledGatekeeper;
    private final Provider<DynamicContactDataCache> dynamicContactDataCacheProvider;
    private final BlueServiceOperationFactory blueServiceOperationFactory;
    private final AppStateManager appStateManager;
    private final RateLimiter rateLimiter;

    private static FetchChatContextsBackgroundTask createInstance(InjectorLike like) {
        return new FetchChatContextsBackgroundTask(Boolean_IsChatContextEnabledGatekeeperAutoProvider.getProvider(like),
                DynamicContactDataCache.getProvider(like),
                DefaultBlueServiceOperationFactory.getInstance(like),
                AppStateManager.getInstance(like), SystemClockMethodAutoProvider.getInstance(like));
    }

    /**
     * Builds a new task on every call; unlike the caches, this class keeps no per-scope instance.
     */
    public static FetchChatContextsBackgroundTask getInstance(InjectorLike like) {
        return createInstance(like);
    }

    @Inject
    public FetchChatContextsBackgroundTask(@IsChatContextEnabled Provider<Boolean> chatContextEnabledGatekeeper, Provider<DynamicContactDataCache> dynamicContactDataCacheProvider, BlueServiceOperationFactory blueServiceOperationFactory, AppStateManager appStateManager, Clock clock) {
        super("FETCH_CHAT_CONTEXTS");
        this.chatContextEnabledGatekeeper = chatContextEnabledGatekeeper;
        this.dynamicContactDataCacheProvider = dynamicContactDataCacheProvider;
        this.blueServiceOperationFactory = blueServiceOperationFactory;
        this.appStateManager = appStateManager;
        // One limiter is shared by isRunnable, which only asks isAllowed, and execute, which takes
        // a permit with tryAcquire.
        this.rateLimiter = new RateLimiter(clock, 1, 300000L);
    }

    public Set<Class<? extends Annotation>> getTaskTags() {
        return ImmutableSet.of(ContactsTaskTag.class);
    }

    public boolean isRunnable() {
        // The && chain stops at the first false, so the cache is resolved and checked only after
        // the gate and limiter pass, and app state is read last.
        return this.chatContextEnabledGatekeeper.get() && this.rateLimiter.isAllowed() && !this.dynamicContactDataCacheProvider.get().hasContexts() && this.appStateManager.isAppActive();
    }

    public Set<BackgroundTask.Prerequisite> getPrerequisites() {
        return EnumSet.of(BackgroundTask.Prerequisite.NETWORK_CONNECTIVITY, BackgroundTask.Prerequisite.USER_LOGGED_IN);
    }

    public ListenableFuture<BackgroundResult> execute() {
        SimpleBackgroundResultFutureCallback callback = null;
        // If no permit can be taken here, no operation starts and the method returns null rather
        // than a future.
        if (this.rateLimiter.tryAcquire()) {
            // The empty bundle passes the operation no parameters from this task.
            Bundle bundle = new Bundle();
            BlueServiceOperationFactory.OperationFuture future = this.blueServiceOperationFactory.newInstance(ContactsOperationTypes.FETCH_CHAT_CONTEXTS, bundle).start();
            callback = new SimpleBackgroundResultFutureCallback(TAG);
            // The callback is also the future this method returns; it is attached with a direct
            // executor, so it runs on whichever thread completes the operation.
            Futures.addCallback(future, callback, MoreExecutors.directExecutor());
        }
        return callback;
    }
}
