/*
 * Returns a copy of a review with its feedback replaced, leaving the original untouched.
 * withFeedback copies every field through the model builder, converts the GraphQLFeedback into the
 * review's feedback model and builds a new object. getInstance lazily creates one shared instance
 * inside the singleton scope.
 */
package com.facebook.reviews.util;

import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsModels$ReviewWithFeedbackModel;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsModels$ReviewWithFeedbackModel$Builder;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Provides immutable setters to update a review with new feedback.
 */
@Singleton
public class ReviewWithFeedbackMutator {

  @Inject
  public ReviewWithFeedbackMutator() {
  }

  /**
   * Returns a copy of the original review, except with feedback set to updatedFeedback, or null
   * if the original review is null.
   */
  public ReviewFragmentsInterfaces$ReviewWithFeedback withFeedback(
      ReviewFragmentsInterfaces$ReviewWithFeedback original, GraphQLFeedback updatedFeedback) {
    // A null review gives a null result, whatever updatedFeedback is.
    if (original == null) {
      return null;
    }
    // The cast requires original to be a ReviewWithFeedbackModel; any other implementation of the
    // interface throws ClassCastException here.
    return new ReviewFragmentsModels$ReviewWithFeedbackModel$Builder()
        .from((ReviewFragmentsModels$ReviewWithFeedbackModel) original)
        .setFeedback(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel.fromFeedback(updatedFeedback))
        .build();
  }

  private static ReviewWithFeedbackMutator createInstance(InjectorLike injector) {
    return new ReviewWithFeedbackMutator();
  }

  /**
   * The class lock means only one instance is ever built, and a null input returns null while none
   * exists yet.
   */
  public static ReviewWithFeedbackMutator getInstance(@Nullable InjectorLike input) {
    synchronized (ReviewWithFeedbackMutator.class) {
      if (instance == null && input != null) {
        // Create the singleton inside the singleton scope and restore the previous scope state.
        ScopeSet scopeSet = ScopeSet.get();
        // The scope in effect is saved here and restored in the outer finally, even if creation
        // fails.
        byte previousScope = scopeSet.getScope();
        try {
          SingletonScope scope = input.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            // Built with the application injector, whatever injector the caller passed.
            instance = createInstance(input.getApplicationInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  private static ReviewWithFeedbackMutator instance = null;

}
