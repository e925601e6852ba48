/*
 * Keeps a set of tracked stories and, while the set is non-empty, posts a StoryUpdated event for
 * each one to the events stream every 30 seconds. The first run comes 30 seconds after track
 * starts the chain, and each run then schedules itself again. track starts a chain only when no
 * task is pending, and untrack cancels the pending task once the last story is removed.
 * refreshFuture always refers to the most recently scheduled task, so cancelling it stops the
 * chain.
 */
package com.facebook.feed.rows.events;

import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Optional;
import com.google.common.collect.Sets;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Periodically update the information about any tracked stories.
 */
@Singleton
public class PeriodicStoryRefresher {

    /**
     * Created lazily under the class lock in getInstance and shared by every later caller.
     */
    private static PeriodicStoryRefresher instance;

    @Nonnull
    final Set<GraphQLStory> stories = Sets.newHashSet();
    @Nonnull
    final EventsStream eventsStream;
    @Nonnull
    private final ScheduledExecutorService executor;
    @Nonnull
    private Optional<ScheduledFuture<?>> refreshFuture = Optional.absent();

    private static PeriodicStoryRefresher createInstance(InjectorLike injector) {
        return new PeriodicStoryRefresher(
                EventsStream.getInstance(injector),
                FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(
                        injector));
    }

    /**
     * Returns null if no instance exists yet and the injector is null; once created, the instance
     * is returned whatever injector is passed.
     */
    public static PeriodicStoryRefresher getInstance(@Nullable InjectorLike injector) {
        synchronized(PeriodicStoryRefresher.class) {
            if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // The current scope is saved here so the outer finally can restore it even if
                // creation throws.
                byte bytesScope = scopeSet.getScope();
                try {
                    SingletonScope scopeInstance = injector.getInstance(SingletonScope.class);
                    // Entering and exiting the singleton scope are paired in a finally block, so a
                    // failing createInstance still leaves the scope.
                    InjectorThreadStack threadScopeInstance = scopeInstance.enterScope();
                    try {
                        instance = createInstance(injector.getInjector());
                    } finally {
                        scopeInstance.exitScope(threadScopeInstance);
                    }
                } finally {
                    scopeSet.exitScope(bytesScope);
                }
            }
        }
        return instance;
    }

    @Inject
    PeriodicStoryRefresher(
            EventsStream eventsStream,
            @ForUiThread ScheduledExecutorService executor) {
        this.eventsStream = eventsStream;
        this.executor = executor;
    }

    public void track(GraphQLStory story) {
        stories.add(story);
        // Only a track call made while no task is pending starts a chain; later calls just add to
        // the set that the running chain reads.
        if (!refreshFuture.isPresent()) {
            scheduleRefresh();
        }
    }

    public void untrack(GraphQLStory story) {
        stories.remove(story);
        // The pending task is cancelled only when the set becomes empty, including after
        // untracking a story that was never tracked.
        if (stories.isEmpty()) {
            cancelRefresh();
        }
    }

    private void scheduleRefresh() {
        schedule(
                new Runnable() {
                    @Override
                    public void run() {
                        for (GraphQLStory story : stories) {
                            eventsStream.post(
                                    new StoryUpdated(story));
                        }
                        // Schedules this same runnable again and replaces refreshFuture, so
                        // cancelRefresh always targets the newest task.
                        schedule(this);
                    }
                });
    }

    private void schedule(Runnable command) {
        refreshFuture = Optional.of(executor.schedule(
                command,
                30,
                TimeUnit.SECONDS));
    }

    private void cancelRefresh() {
        if (refreshFuture.isPresent()) {
            // cancel(false) does not interrupt a run that is already executing.
            refreshFuture.get().cancel(false);
            refreshFuture = Optional.absent();
        }
    }
}
