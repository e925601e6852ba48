/*
 * The constructor wraps a main-looper Handler as an Executor. fetch submits readRankedFriends to
 * the injected executor, keeps the future in pendingFetch for cancel, and delivers the outcome
 * through that UI executor. Only the most recent fetch is tracked; an earlier fetch that was never
 * cancelled still reaches its callback.
 */
package com.facebook.photos.data.method;

import android.os.Handler;
import android.os.Looper;

import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.UserIterator;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.tagging.model.TaggingProfiles;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Fetches the profiles suggested for tagging before anything is typed: the user's ranked friends
 * from the contacts store, read off the UI thread.
 */
public class FetchDefaultTagSuggestions {
  private static final Class<?> TAG = FetchDefaultTagSuggestions.class;

  private final UserIterators userIterators;
  private final TaggingProfiles taggingProfiles;
  private final ListeningExecutorService executorService;
  private final Executor uiExecutor;
  /**
   * Each fetch call overwrites this field, and cancel clears it; null means there is nothing to
   * cancel.
   */
  @Nullable private ListenableFuture<List<TaggingProfile>> pendingFetch;

  @Inject
  public FetchDefaultTagSuggestions(
      UserIterators userIterators,
      TaggingProfiles taggingProfiles,
      ListeningExecutorService executorService) {
    this.userIterators = userIterators;
    this.taggingProfiles = taggingProfiles;
    this.executorService = executorService;
    // The Handler is bound to the main looper explicitly, so callbacks reach the UI thread even if
    // this object is built on another thread.
    final Handler handler = new Handler(Looper.getMainLooper());
    this.uiExecutor = new Executor() {
      @Override
      public void execute(Runnable runnable) {
        handler.post(runnable);
      }
    };
  }

  /**
   * A new instance is built on every call, each with its own pendingFetch, so cancel only reaches
   * fetches started on the same instance.
   */
  public static FetchDefaultTagSuggestions getInstance(InjectorLike injector) {
    return new FetchDefaultTagSuggestions(
        UserIterators.getInstance(injector),
        TaggingProfiles.getInstance(injector),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector));
  }

  /**
   * Starts a fetch; the callback gets the suggestions unless the fetch fails or is cancelled.
   */
  public void fetch(final FetchDefaultTagSuggestions$DefaultTagSuggestionsCallback callback) {
    final ListenableFuture<List<TaggingProfile>> future =
        executorService.submit(new Callable<List<TaggingProfile>>() {
          @Override
          public List<TaggingProfile> call() {
            return readRankedFriends();
          }
        });
    pendingFetch = future;
    Futures.addCallback(future, new FutureCallback<List<TaggingProfile>>() {
      @Override
      public void onSuccess(List<TaggingProfile> suggestions) {
        // The callback runs on the UI thread through uiExecutor, so callers can touch views in it.
        if (!future.isCancelled()) {
          callback.onDefaultTagSuggestionsFetched(suggestions);
        }
      }

      @Override
      public void onFailure(Throwable t) {
        // Cancelling a future makes it fail with a cancellation, so this check keeps cancel from
        // being logged as a warning.
        if (!future.isCancelled()) {
          BLog.warn(TAG, "Default tag suggestions not fetched", t);
        }
      }
    }, uiExecutor);
  }

  /**
   * Cancels the fetch started last, if it is still running; its callback gets nothing.
   */
  public void cancel() {
    if (pendingFetch != null) {
      // The argument false means a running read is not interrupted; it still finishes on its
      // thread, but the future is already cancelled, so nothing is delivered.
      pendingFetch.cancel(false);
      // The field is cleared so a repeated cancel does nothing.
      pendingFetch = null;
    }
  }

  private List<TaggingProfile> readRankedFriends() {
    ImmutableList.Builder<TaggingProfile> profiles = ImmutableList.builder();
    UserIterator iterator = userIterators.createIterator(
        ContactCursorsQuery.create()
            .setLinkTypes(ContactLinkType.FRIENDS)
            .setRankedOnly(true));
    try {
      while (iterator.hasNext()) {
        User user = iterator.next();
        // Long.parseLong throws on an id that is not a decimal long; that fails the whole fetch
        // and reaches onFailure, which logs it.
        profiles.add(taggingProfiles.createProfile(
            user.getName(),
            Long.parseLong(user.getId()),
            user.getPictureUrl(),
            TaggingProfile.Type.USER));
      }
    } finally {
      // The iterator is closed in finally, so it is released even when a row fails to parse.
      iterator.close();
    }
    // With no ranked friends the list is empty, and the callback still gets it.
    return profiles.build();
  }
}
