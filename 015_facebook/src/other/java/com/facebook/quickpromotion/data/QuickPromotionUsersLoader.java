/*
 * Loads User records for a list of ids on a background executor and reports the outcome through a
 * future callback run on the UI executor. startLoad cancels any earlier load, submits the new
 * task, attaches the callback and keeps both in futureHolder so that cancel can reach them later.
 * callback and futureHolder are annotated as touched only on the UI thread.
 */
package com.facebook.quickpromotion.data;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.futures.FutureAndCallbackHolder;
import com.facebook.common.loader.FbLoader;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.UserIterator;
import com.facebook.contacts.iterator.UserIterators;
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
  private final AndroidThreadUtil androidThreadUtil;
  private final ListeningExecutorService executorService;
  @GuardedBy("ui thread")
  FbLoader.Callback<List<String>, ImmutableList<User>, Throwable> callback;
  @GuardedBy("ui thread")
  FutureAndCallbackHolder<ImmutableList<User>> futureHolder;
  private final UserIterators userIterators;

  // Lets the separate background load task class reach the private loading method.
  static ImmutableList<User> access$600(QuickPromotionUsersLoader loader, Collection<String> collection) {
    return loader.loadUsers(collection);
  }

  @Inject
  public QuickPromotionUsersLoader(UserIterators userIterators, @DefaultExecutorService ListeningExecutorService listeningExecutorService, @ForUiThread Executor executor, AndroidThreadUtil androidThreadUtil) {
    this.userIterators = userIterators;
    this.executorService = listeningExecutorService;
    this.uiExecutor = executor;
    this.androidThreadUtil = androidThreadUtil;
  }

  public void setCallback(FbLoader.Callback<List<String>, ImmutableList<User>, Throwable> fbLoaderCallback) {
    this.callback = fbLoaderCallback;
  }

  public void startLoad(List<String> list) {
    // Cancelling first drops the holder for any earlier load before the new one replaces it.
    cancel();
    ListenableFuture future = this.executorService.submit(new QuickPromotionUsersLoader$1(this, list));
    QuickPromotionUsersLoader$2 fbFutureCallback = new QuickPromotionUsersLoader$2(this);
    // Passing the UI executor runs the callback on the UI thread, which matches the threading rule
    // on callback and futureHolder.
    Futures.addCallback(future, fbFutureCallback, this.uiExecutor);
    this.futureHolder = FutureAndCallbackHolder.of(future, fbFutureCallback);
  }

  public void cancel() {
    if (this.futureHolder != null) {
      // Setting the field to null afterwards makes a repeated cancel, or a cancel before any load,
      // do nothing.
      this.futureHolder.cancel(true);
      this.futureHolder = null;
    }
  }

  private ImmutableList<User> loadUsers(Collection<String> collection) {
    // Reading contacts blocks, so this must run off the UI thread, and the assertion catches a
    // call made on it.
    this.androidThreadUtil.assertNotOnUiThread();
    ImmutableList.Builder builder = ImmutableList.builder();
    UserIterator iterator = this.userIterators.createIterator(ContactCursorsQuery.forIds(collection));
    try {
      // Every user the iterator yields is drained into the list, and the finally block closes the
      // iterator even when iteration throws.
      builder.addAll(iterator);
      return builder.build();
    } finally {
      iterator.close();
    }
  }
}
