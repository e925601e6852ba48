/*
 * A ThreadFactory that names threads with a prefix plus a running counter and carries a
 * ThreadPriority, together with static builders for executors that use it. The photos-upload
 * executor is cached in a static field and built once under the class lock inside the singleton
 * scope. The analytics executor is created anew on every call. getLazyExecutor returns a handle
 * that reaches the photos-upload executor through getPhotosUploadExecutor only when asked.
 */
package com.facebook.common.executors;

import com.facebook.backgroundtasks.stats.DefaultThreadWorkLogger;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

public class NamedThreadFactory implements ThreadFactory {
    /**
     * Written only by getPhotosUploadExecutor while it holds the NamedThreadFactory class lock.
     */
    private static ExecutorService photosUploadExecutor;
    private final AtomicInteger threadNumber;
    private final String namePrefix;
    final ThreadPriority priority;

    private static ExecutorService createAnalyticsExecutor(InjectorLike injector) {
        // Builds a scheduled pool with background priority. Nothing is cached, so each call yields
        // a separate executor.
        return FbScheduledThreadPoolExecutor.create(new NamedThreadFactory("AnalyticsService-", ThreadPriority.BACKGROUND), (Lazy) DefaultThreadWorkLogger.getLazy(injector));
    }

    public static ExecutorService getAnalyticsExecutor(InjectorLike injector) {
        return createAnalyticsExecutor(injector);
    }

    private static ExecutorService createPhotosUploadExecutor(InjectorLike injector) {
        // The thread priority comes from the injector's ThreadPriority binding annotated with
        // DefaultWorkerThreadPriority.
        return FbThreadPoolExecutor.create(new NamedThreadFactory("photos-upload-", injector.getInstanceWithAnnotation(ThreadPriority.class, DefaultWorkerThreadPriority.class)), (Lazy) DefaultThreadWorkLogger.getLazy(injector));
    }

    public static Lazy<ExecutorService> getLazyExecutor(InjectorLike injector) {
        // Passing true makes the handle capture the current scope now and re-enter it when it
        // later builds the executor.
        return new Provider_NamedThreadFactory__java_util_concurrent_ExecutorService__com_facebook_photos_upload_module_SerialExecutorService__INJECTED_BY_TemplateInjector(injector, true);
    }

    public static ExecutorService getPhotosUploadExecutor(@Nullable InjectorLike injector) {
        synchronized (NamedThreadFactory.class) {
            // A null injector only reads this cache and returns null if nothing was built; the
            // lazy handle relies on that to check for an existing executor.
            if (photosUploadExecutor == null) {
                if (injector != null) {
                    // The singleton is built once, inside the singleton scope
                    ScopeSet $previousScopeSet = ScopeSet.get();
                    byte $previousScopeSetMode = $previousScopeSet.getScope();
                    try {
                        SingletonScope $scopeAwareInjector = injector.getInstance(SingletonScope.class);
                        InjectorThreadStack $previousInScopeInstanceThreadStack = $scopeAwareInjector.enterScope();
                        try {
                            ExecutorService createPhotosUploadExecutor = createPhotosUploadExecutor(injector.getInjector());
                            photosUploadExecutor = createPhotosUploadExecutor;
                        } finally {
                            $scopeAwareInjector.exitScope($previousInScopeInstanceThreadStack);
                        }
                    } finally {
                        $previousScopeSet.exitScope($previousScopeSetMode);
                    }
                }
            }
        }
        return photosUploadExecutor;
    }

    public NamedThreadFactory(String str, ThreadPriority threadPriority) {
        // A counter shared by all threads this factory creates, so their names differ.
        this.threadNumber = new AtomicInteger(1);
        this.namePrefix = str;
        this.priority = threadPriority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The runnable is wrapped together with this factory in NamedThreadFactory$1 before the
        // thread is created.
        Runnable r = new NamedThreadFactory$1(this, runnable);
        // getAndIncrement returns the old value, so with the prefix "photos-upload-" the first two
        // threads are photos-upload-1 and photos-upload-2, even when newThread runs concurrently.
        return new Thread(r, this.namePrefix + this.threadNumber.getAndIncrement());
    }
}
