/*
 * Attaches result callbacks to the two futures of a contact cache fetch task, and cancels them, as
 * an app-wide singleton. addCallbacks sends the photo future's success to the listener's cover
 * photo notice and the contact future's result to onContactFetched. cancelTask cancels both
 * futures and then the task. Failures other than cancellation are soft-reported through the lazily
 * obtained error reporter.
 */
package com.facebook.timeline;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.timeline.datafetcher.FetchContactCacheTask;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class TimelineFragmentContactCacheFetchCallbackDelegate {
    /**
     * Volatile, so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile TimelineFragmentContactCacheFetchCallbackDelegate instance;
    final Lazy<FbErrorReporter> errorReporter;

    private static TimelineFragmentContactCacheFetchCallbackDelegate createInstance(InjectorLike injectorLike) {
        return new TimelineFragmentContactCacheFetchCallbackDelegate((Lazy) FbErrorReporterImpl.getLazy(injectorLike));
    }

    public static TimelineFragmentContactCacheFetchCallbackDelegate getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (TimelineFragmentContactCacheFetchCallbackDelegate.class) {
                // A null injector leaves the instance unset, so null is returned unless an earlier
                // call built it.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // The singleton scopes are entered before construction and exited in reverse
                    // order in finally blocks, so a failing constructor still restores the
                    // previous scope.
                    byte previousScope = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack enterScope = ((SingletonScope) injectorLike.getInstance(SingletonScope.class)).enterScope();
                        try {
                            // Dependencies come from the application injector, whichever injector
                            // the caller passes.
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public TimelineFragmentContactCacheFetchCallbackDelegate(Lazy<FbErrorReporter> lazy) {
        this.errorReporter = lazy;
    }

    public final void addCallbacks(@Nullable FetchContactCacheTask fetchContactCacheTask, TimelineFragmentContactCacheFetchCallbackDelegate$Listener listener) {
        // A null task is ignored, as in cancelTask.
        if (fetchContactCacheTask != null) {
            // directExecutor runs each callback on the thread that completes its future, or at
            // once if the future is already done.
            Futures.addCallback(fetchContactCacheTask.getPhotoFuture(), new TimelineFragmentContactCacheFetchCallbackDelegate$1(this, listener), MoreExecutors.directExecutor());
            Futures.addCallback(fetchContactCacheTask.getContactFuture(), new TimelineFragmentContactCacheFetchCallbackDelegate$2(this, listener), MoreExecutors.directExecutor());
        }
    }

    public static Provider<TimelineFragmentContactCacheFetchCallbackDelegate> getProvider(InjectorLike injectorLike) {
        return new Provider_TimelineFragmentContactCacheFetchCallbackDelegate__com_facebook_timeline_TimelineFragmentContactCacheFetchCallbackDelegate__INJECTED_BY_TemplateInjector(injectorLike);
    }

    public static void cancelTask(@Nullable FetchContactCacheTask fetchContactCacheTask) {
        if (fetchContactCacheTask != null) {
            // cancel(false) does not interrupt running work; both futures are cancelled before the
            // task itself.
            fetchContactCacheTask.getPhotoFuture().cancel(false);
            fetchContactCacheTask.getContactFuture().cancel(false);
            fetchContactCacheTask.cancel(false);
        }
    }
}
