/*
 * Turns review-posting failures into user-facing strings. A service exception goes first to the
 * shared error message generator, and when that yields null, a fixed post-failure string from the
 * app resources is used instead. A single instance is built on the first getInstance call with a
 * non-null injector. Its resources and generator come from the application injector.
 */
package com.facebook.reviews.util.helper;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.errordialog.ErrorMessageGenerator;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReviewsMessagesHelper {
  private static volatile ReviewsMessagesHelper instance;
  private final ErrorMessageGenerator errorMessageGenerator;
  private final Resources resources;

  @Inject
  public ReviewsMessagesHelper(Resources resources, ErrorMessageGenerator errorMessageGenerator) {
    this.resources = resources;
    this.errorMessageGenerator = errorMessageGenerator;
  }

  /**
   * The generic post-failure text replaces a null from the generator, so callers always get a
   * string to show.
   */
  public final String getErrorMessage(@Nonnull ServiceException serviceException) {
    String errorMessage = this.errorMessageGenerator.getErrorMessage(serviceException, true, false);
    if (errorMessage == null) {
      errorMessage = getPostFailureMessage();
    }
    return errorMessage;
  }

  public final String getPostFailureMessage() {
    // Resources.getString throws rather than returning null if the string id cannot be resolved.
    return this.resources.getString(R.string.review_post_failure);
  }

  private static ReviewsMessagesHelper createInstance(InjectorLike injector) {
    // getInstance passes the application injector here, so both dependencies come from
    // application-level bindings.
    return new ReviewsMessagesHelper(ResourcesMethodAutoProvider.getInstance(injector), ErrorMessageGenerator.getInstance(injector));
  }

  public static ReviewsMessagesHelper getInstance(@Nullable InjectorLike injector) {
    // Uses double-checked locking on the volatile field. With a null injector before creation, the
    // method returns null and nothing is cached.
    if (instance == null) {
      synchronized(ReviewsMessagesHelper.class) {
        if (instance == null) {
          if (injector != null) {
            // the scope set is saved before entering the singleton scope and restored afterwards
            ScopeSet scopeSet = ScopeSet.get();
            byte b = scopeSet.getScope();

            try {
              InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
              try {
                instance = createInstance(injector.getApplicationInjector());
              } finally {
                SingletonScope.exitScope(injectorThreadStack);
              }
            } finally {
              scopeSet.exitScope(b);
            }
          }
        }
      }
    }

    return instance;
  }
}
