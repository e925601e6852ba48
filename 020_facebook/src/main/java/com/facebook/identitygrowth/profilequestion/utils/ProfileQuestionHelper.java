/*
 * Holds small stateless checks and formatting for profile questions, served as one lazily built
 * instance per process. The checks treat any null along a question's GraphQL path as missing data,
 * so callers can branch without their own null tests.
 */
package com.facebook.identitygrowth.profilequestion.utils;

import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery$ProfileQuestions;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.text.NumberFormat;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Collocates all the utility functions for the profile questions.
 */
@Singleton
public class ProfileQuestionHelper {
  /**
   * Shared instance, built on the first getInstance call that has a non-null injector.
   */
  private static ProfileQuestionHelper instance = null;

  @Inject
  public ProfileQuestionHelper() {
  }

  /**
   * Turns a 0–100 progress into a locale percent string with no decimals, e.g. 45 becomes 0.45f,
   * which formats as "45%" in an English locale.
   */
  public String formatPercent(int progress) {
    NumberFormat formatter = NumberFormat.getPercentInstance();
    formatter.setMaximumFractionDigits(0);
    return formatter.format(progress / 100f);
  }

  /**
   * Held under the class lock, so concurrent first calls build one instance; with no instance yet
   * and a null injector it returns null.
   */
  public static ProfileQuestionHelper getInstance(@Nullable InjectorLike injector) {
    synchronized(ProfileQuestionHelper.class) {
      if (instance == null && injector != null) {
        ScopeSet scopes = ScopeSet.get();
        byte oldScopes = scopes.getScope();

        // Creation runs inside the singleton scope, and both finally blocks restore the previous
        // scope state even if creation throws.
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = scope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            scope.exitScope(injectorThreadStack);
          }
        } finally {
          scopes.exitScope(oldScopes);
        }
      }
      return instance;
    }
  }

  /**
   * Only the first edge is examined: a null list, no edges, a null first edge or an incomplete
   * first question all count as empty.
   */
  public boolean isQuestionListEmpty(
      @Nullable ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery$ProfileQuestions question) {
    return question == null || question.getEdges().isEmpty() || question.getEdges().get(0) == null ||
        !isFragmentComplete(question.getEdges().get(0).getNode());
  }

  /**
   * A question is usable only with its prompt, predefined options and Graph API id all present.
   */
  public boolean isFragmentComplete(
      @Nullable ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment questionFragment) {
    return questionFragment != null && questionFragment.getPromptQuestion() != null &&
        questionFragment.getPredefinedOptions() != null && questionFragment.getGraphApiId() != null;
  }

  public boolean hasNoInferences(
      @Nullable ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment questionFragment) {
    // Like the list check, only the first inference edge counts, so a null first node means no
    // inferences even if later edges exist.
    return questionFragment == null ||
        questionFragment.getInferences() == null ||
        questionFragment.getInferences().getEdges().isEmpty() ||
        questionFragment.getInferences().getEdges().get(0) == null ||
        questionFragment.getInferences().getEdges().get(0).getNode() == null;
  }

  private static ProfileQuestionHelper createInstance(InjectorLike injector) {
    return new ProfileQuestionHelper();
  }
}
