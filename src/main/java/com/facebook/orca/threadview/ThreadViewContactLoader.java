package com.facebook.orca.threadview;

import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.contacts.util.ContactFetchUtil;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.user.model.UserKey;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Loads the contact of the thread's other user for the thread view, one fetch at a time; the
 * callback hears the result on the UI thread.
 */
public class ThreadViewContactLoader {
  private final ContactFetchUtil contactFetchUtil;
  private final Executor uiThreadExecutor;
  @Nullable private ThreadViewContactLoader$Callback callback;
  @Nullable private BlueServiceOperationFactory.OperationFuture fetchFuture;

  @Inject
  public ThreadViewContactLoader(ContactFetchUtil contactFetchUtil, Executor uiThreadExecutor) {
    this.contactFetchUtil = contactFetchUtil;
    this.uiThreadExecutor = uiThreadExecutor;
  }

  /**
   * Each call builds a new loader, so fetches of different thread views don't cancel each other.
   */
  public static ThreadViewContactLoader getInstance(InjectorLike injector) {
    return new ThreadViewContactLoader(
        ContactFetchUtil.getInstance(injector),
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  public void setCallback(@Nullable ThreadViewContactLoader$Callback callback) {
    this.callback = callback;
  }

  /**
   * Cancels the fetch in flight, if any; its result is then never reported.
   */
  public void reset() {
    if (fetchFuture != null) {
      fetchFuture.cancel(false);
      fetchFuture = null;
    }
  }

  /**
   * Starts fetching the user's contact. A fetch still in flight goes on, and both report.
   */
  public void load(UserKey userKey, DataFreshnessParam dataFreshnessParam) {
    final BlueServiceOperationFactory.OperationFuture future =
        contactFetchUtil.startFetch(userKey, dataFreshnessParam);
    fetchFuture = future;
    Futures.addCallback(future, new FutureCallback<OperationResult>() {
      @Override
      public void onSuccess(OperationResult result) {
        if (fetchFuture == future) {
          fetchFuture = null;
        }
        if (callback != null) {
          callback.onSuccess(result);
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        if (fetchFuture == future) {
          fetchFuture = null;
        }
        // A fetch dropped by reset() is no error of the thread view's.
        if (callback != null && !(throwable instanceof CancellationException)) {
          callback.onError(throwable);
        }
      }
    }, uiThreadExecutor);
  }
}
