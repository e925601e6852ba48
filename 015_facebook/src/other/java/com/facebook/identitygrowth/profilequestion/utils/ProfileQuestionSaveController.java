package com.facebook.identitygrowth.profilequestion.utils;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.identitygrowth.profilequestion.data.ProfileQuestionFetcher;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery$ProfileQuestions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Helper class for submit answer to profile question api.
 */
public class ProfileQuestionSaveController {
  private final ProfileQuestionFetcher fetcher;
  private final AndroidThreadUtil threadUtil;
  final ProfileQuestionHelper helper;
  final FbErrorReporter errorReporter;
  ProfileQuestionSaveController$CallBackListener listener;

  @Inject
  public ProfileQuestionSaveController(ProfileQuestionFetcher fetcher,
      AndroidThreadUtil threadUtil,
      ProfileQuestionHelper helper,
      FbErrorReporter errorReporter) {
    this.fetcher = fetcher;
    this.threadUtil = threadUtil;
    this.helper = helper;
    this.errorReporter = errorReporter;
  }


  /**
   * Both callbacks in submitAnswer call the listener without a null check. Set it before the save
   * future completes.
   */
  public void setListener(ProfileQuestionSaveController$CallBackListener listener) {
    this.listener = listener;
  }


  /**
   * Use to submit answer of given profile question. It can be also used to skip a question.
   *
   * @param profile         profile question asked
   * @param surface         surface identifier
   * @param ref             ref identifier
   * @param answer          Answers to the profile question.
   * @param shouldSaveInfer Save the inference to profile.
   * @param contentScale    Scale of the content show to the user.
   * @param session         a Unique ID representing a single session.
   */
  public void submitAnswer(@Nonnull final ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment profile,
      @Nonnull final String surface,
      @Nonnull final String session,
      @Nullable final String answer,
      final boolean shouldSaveInfer,
      @Nonnull final String contentScale,
      @Nonnull final String ref) {
    // The fetcher takes answer before session, unlike this method's parameter order. A null answer
    // is passed through as is.
    final ListenableFuture<OperationResult> future = fetcher.saveProfileQuestion(
        profile.getId(),
        surface,
        answer,
        session,
        shouldSaveInfer,
        contentScale,
        ref);

    threadUtil.addCallback(future, new FutureCallback<OperationResult>() {
      @Override
      public void onSuccess(OperationResult result) {
        // A missing result or missing result data counts as an error, not as "no more questions".
        if (result == null || result.getResultData() == null) {
          listener.onError();
        } else {
          // This cast assumes the save returns a ProfileQuestionQuery. Any other type throws
          // ClassCastException inside the callback.
          ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery$ProfileQuestions profileQuestions =
              ((ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery) result.getResultData()).getProfileQuestions();
          // The response carries the next question. An unusable one is reported as no questions,
          // kept apart from failure.
          if (helper.isInvalidQuestions(profileQuestions)) {
            listener.onNoQuestions();
          } else {
            listener.onQuestion(profileQuestions);
          }
        }
      }

      @Override
      public void onFailure(Throwable t) {
        // A shouldSaveInfer of false is reported as a skip.
        String msg = shouldSaveInfer ? "Failure saving profile question" : "Failure skpping profile question";
        errorReporter.report("identitygrowth", msg, t);
        listener.onError();
      }
    });
  }


}
