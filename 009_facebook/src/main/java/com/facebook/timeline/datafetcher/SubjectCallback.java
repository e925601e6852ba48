/*
 * Pushes a future's outcome into a ReplaySubject: success emits the value, possibly null, then
 * completes, and failure emits the error. Because the subject replays, subscribers that arrive
 * later still see the outcome.
 */
package com.facebook.timeline.datafetcher;

import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

import rx.subjects.ReplaySubject;

final class SubjectCallback<T> implements FutureCallback<T> {
  final ReplaySubject<T> subject;

  SubjectCallback(ReplaySubject<T> subject) {
    this.subject = subject;
  }

  @Override
  public final void onSuccess(@Nullable T result) {
    this.subject.onNext(result);
    this.subject.onCompleted();
  }

  @Override
  public final void onFailure(Throwable t) {
    this.subject.onError(t);
  }
}
