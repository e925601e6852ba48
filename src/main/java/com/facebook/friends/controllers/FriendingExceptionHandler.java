/*
 * Shows a toast for a failed friending action. It walks the throwable and its causes for the first
 * ApiException whose error result carries a non-empty message, and otherwise falls back to the
 * given string resource.
 */
package com.facebook.friends.controllers;

import com.facebook.R;
import com.facebook.http.protocol.ApiException;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;

import javax.inject.Inject;

/**
 * Tells the viewer that a friending action failed: with the server's own message when it sent
 * one, else with the message the caller gives (or a generic one).
 */
public class FriendingExceptionHandler {
  private final Toaster toaster;

  @Inject
  public FriendingExceptionHandler(Toaster toaster) {
    this.toaster = toaster;
  }

  /**
   * Each call builds a new handler; getLazy keeps one per wrapper.
   */
  public static FriendingExceptionHandler getInstance(InjectorLike injector) {
    return new FriendingExceptionHandler(Toaster.getInstance(injector));
  }

  public static Lazy<FriendingExceptionHandler> getLazy(final InjectorLike injector) {
    return new Lazy<FriendingExceptionHandler>() {
      private FriendingExceptionHandler instance;

      @Override
      public synchronized FriendingExceptionHandler get() {
        if (instance == null) {
          instance = getInstance(injector);
        }
        return instance;
      }
    };
  }

  public void handleException(Throwable throwable) {
    handleException(throwable, R.string.generic_error_message);
  }

  /**
   * Example: a RuntimeException wrapping an ApiException with message "Limit reached" toasts
   * "Limit reached"; without one, the resource id is shown.
   */
  public void handleException(Throwable throwable, int fallbackMessageResId) {
    String serverMessage = serverMessage(throwable);
    toaster.show(serverMessage != null
        ? new ToastBuilder(serverMessage)
        : new ToastBuilder(fallbackMessageResId));
  }

  /**
   * An ApiException with a null or empty message does not stop the walk; deeper causes are still
   * checked.
   */
  private static String serverMessage(Throwable throwable) {
    for (Throwable t = throwable; t != null; t = t.getCause()) {
      if (t instanceof ApiException && ((ApiException) t).getApiErrorResult() != null) {
        String message = ((ApiException) t).getApiErrorResult().getErrorMessage();
        if (message != null && !message.isEmpty()) {
          return message;
        }
      }
    }
    return null;
  }
}
