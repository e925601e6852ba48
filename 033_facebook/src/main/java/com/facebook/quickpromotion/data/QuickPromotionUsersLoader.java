/*
 * Loads User records for a list of user ids on a background executor and reports the outcome back
 * through a single stored callback. startLoad submits a callable that calls back into loadUsers,
 * then attaches a future callback that runs on the UI executor. It keeps the future and callback
 * together in pendingFuture so that cancel can stop them. The callback and pendingFuture are
 * marked as UI-thread state, while loadUsers asserts that it is running off the UI thread.
 */
package com.facebook.quickpromotion.data;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.futures.FutureAndCallbackHolder;
import com.facebook.common.loader.FbLoader;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.UserIterator;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.inject.InjectorLike;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;

public class QuickPromotionUsersLoader implements FbLoader<List<String>, ImmutableList<User>, Throwable> {
    private final Executor uiExecutor;
    private final AndroidThreadUtil threadUtil;
    private final UserIterators userIterators;
    private final ListeningExecutorService executorService;
    @GuardedBy("ui thread")
    FbLoader.Callback<List<String>, ImmutableList<User>, Throwable> callback;
    @GuardedBy("ui thread")
    FutureAndCallbackHolder<ImmutableList<User>> pendingFuture;

    /**
     * Loading uses the default background executor and delivery uses the UI-thread executor;
     * getInstance goes through here, so each call builds a new loader rather than sharing one.
     */
    private static QuickPromotionUsersLoader createInstance(InjectorLike injectorLike) {
        return new QuickPromotionUsersLoader(UserIterators.getInstance(injectorLike), ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injectorLike), (Executor) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injectorLike), DefaultAndroidThreadUtil.getInstance(injectorLike));
    }

    public static QuickPromotionUsersLoader getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    // Lets the background callable reach the private loading method.
    static ImmutableList access$600(QuickPromotionUsersLoader loader, Collection collection) {
        return loader.loadUsers(collection);
    }

    @Inject
    public QuickPromotionUsersLoader(UserIterators userIterators, @DefaultExecutorService ListeningExecutorService listeningExecutorService, @ForUiThread Executor executor, AndroidThreadUtil androidThreadUtil) {
        this.userIterators = userIterators;
        this.executorService = listeningExecutorService;
        this.uiExecutor = executor;
        this.threadUtil = androidThreadUtil;
    }

    public void setCallback(FbLoader.Callback<List<String>, ImmutableList<User>, Throwable> callback) {
        this.callback = callback;
    }

    /**
     * Only the latest load is kept in pendingFuture. A second startLoad before the first finishes
     * cancels the earlier load before replacing the holder. The callback must be set
     * before the future completes, because delivery reads it directly.
     */
    public void startLoad(List<String> list) {
        cancel();
        ListenableFuture future = this.executorService.submit(new QuickPromotionUsersLoader$1(this, list));
        QuickPromotionUsersLoader$2 futureCallback = new QuickPromotionUsersLoader$2(this);
        // Delivery runs on uiExecutor, so the stored callback is only invoked on the UI thread,
        // which matches its guard.
        Futures.addCallback(future, futureCallback, this.uiExecutor);
        this.pendingFuture = FutureAndCallbackHolder.of(future, futureCallback);
    }

    /**
     * Cancels with interruption allowed, so a lookup that is already running may be interrupted;
     * nulling the field afterwards makes a repeated cancel a no-op.
     */
    public void cancel() {
        if (this.pendingFuture != null) {
            this.pendingFuture.cancel(true);
            this.pendingFuture = null;
        }
    }

    /**
     * Queries contacts for exactly the given ids and copies every user the iterator yields, in
     * iteration order, into an immutable list; if the iterator yields nothing, the result is an
     * empty list.
     */
    private ImmutableList<User> loadUsers(Collection<String> collection) {
        // Throws if reached on the UI thread, keeping the contact query confined to the background
        // executor.
        this.threadUtil.assertNotOnUiThread();
        ImmutableList.Builder builder = ImmutableList.builder();
        UserIterator iterator = this.userIterators.createIterator(ContactCursorsQuery.forUserIds(collection));
        try {
            builder.addAll(iterator);
            return builder.build();
        } finally {
            // Closing in finally releases the iterator even when reading it throws, before the
            // exception propagates into the future as a failure.
            iterator.close();
        }
    }
}
