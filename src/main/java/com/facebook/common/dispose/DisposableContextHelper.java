package com.facebook.common.dispose;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * The disposables of one {@link DisposableContext}, disposed together when it ends.
 */
public class DisposableContextHelper {

  private final Set<ListenableDisposable> disposables = new LinkedHashSet<ListenableDisposable>();
  private boolean disposed;

  @Inject
  public DisposableContextHelper() {
  }

  /**
   * Registers the disposable; after {@link #dispose} it is disposed at once.
   */
  public void registerDisposable(ListenableDisposable disposable) {
    synchronized (this) {
      if (!disposed) {
        disposables.add(disposable);
        return;
      }
    }
    disposable.dispose();
  }

  public void dispose() {
    Set<ListenableDisposable> toDispose;
    synchronized (this) {
      disposed = true;
      toDispose = new LinkedHashSet<ListenableDisposable>(disposables);
      disposables.clear();
    }
    for (ListenableDisposable disposable : toDispose) {
      if (!disposable.isDisposed()) {
        disposable.dispose();
      }
    }
  }
}
