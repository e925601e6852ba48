package com.facebook.timeline.datafetcher;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import rx.Observable;
import rx.subjects.ReplaySubject;

public class FutureToObservableConverter {

  /**
   * Converts a {@link ListenableFuture} into an {@link Observable}. The future's result, or its
   * failure, is pushed into a replay subject as soon as the future completes.
   * @param listenableFuture
   * @param <T>
   * @return A ReplaySubject based observable which will replay the result of the Future to
   * any subscribers
   */
  public static <T> Observable<T> toObservable(ListenableFuture<T> listenableFuture) {
    // The subject exists before the callback is added, so a future that is already done still
    // delivers. Late subscribers get the replayed value.
    ReplaySubject<T> subject = ReplaySubject.create();
    Futures.addCallback(listenableFuture, new SubjectCallback<T>(subject), MoreExecutors.directExecutor());
    return subject.asObservable();
  }
}
