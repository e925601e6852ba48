/*
 * Sends a profile question answer to the server and, once the reply arrives on the UI thread,
 * reports the outcome to a single listener. saveAnswer hands the answer to the fetcher, which
 * saves it and returns the next batch of questions as a future. A missing reply or a failure ends
 * in onError, an empty or incomplete next question in onNoMoreQuestions, and anything else in
 * onNewQuestions. The listener must be set before the future completes, because the callbacks call
 * it without checking for null.
 */
package com.facebook.identitygrowth.profilequestion.utils;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.identitygrowth.profilequestion.data.ProfileQuestionFetcher;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery$ProfileQuestions;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Controller for saving the profile questions.
 */
public class ProfileQuestionSaveController {
  private final ProfileQuestionFetcher fetcher;
  private final AndroidThreadUtil threadUtil;
  final ProfileQuestionHelper helper;
  final FbErrorReporter errorReporter;
  /**
   * Single listener; a later setCallBackListener call replaces it, and pending saves report to
   * whichever one is set when they finish.
   */
  ProfileQuestionSaveController$CallBackListener callBackListener;

  private static ProfileQuestionSaveController createInstance(InjectorLike injector) {
    return new ProfileQuestionSaveController(
        ProfileQuestionFetcher.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector),
        ProfileQuestionHelper.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector));
  }

  /**
   * Builds a new controller on every call, each with its own listener slot.
   */
  public static ProfileQuestionSaveController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public ProfileQuestionSaveController(
      ProfileQuestionFetcher fetcher,
      AndroidThreadUtil threadUtil,
      ProfileQuestionHelper helper,
      FbErrorReporter errorReporter) {
    this.fetcher = fetcher;
    this.threadUtil = threadUtil;
    this.helper = helper;
    this.errorReporter = errorReporter;
  }

  public void setCallBackListener(ProfileQuestionSaveController$CallBackListener callback) {
    this.callBackListener = callback;
  }

  public void saveAnswer(
      @Nonnull ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment question,
      @Nonnull String answerId,
      @Nonnull String sessionId,
      @Nullable String surfaceString,
      @Nullable String input,
      @Nonnull String actionType,
      @Nonnull String profileScaleSectionScale,
      @Nonnull String refString) {
    ListenableFuture<OperationResult> operationFuture;

    // Save and refetch happen in one operation, keyed by the question's Graph API id; the optional
    // surface and input are passed through as given.
    operationFuture = fetcher.saveAndFetchProfileQuestion(
        question.getGraphApiId(),
        answerId,
        surfaceString,
        input,
        sessionId,
        actionType,
        profileScaleSectionScale,
        refString);

    // The callbacks run on the UI thread, so the listener can touch views directly.
    threadUtil.addUiThreadCallback(operationFuture, new FutureCallback<OperationResult>() {
      @Override
      public void onSuccess(OperationResult result) {
        // A successful operation with no payload is treated the same as a failure, except that
        // nothing is logged.
        if (result == null || result.getResultData() == null) {
          callBackListener.onError();
          return;
        }

        // The payload is assumed to be a profile question query; another type would throw
        // ClassCastException here.
        ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery$ProfileQuestions questionResult =
            ((ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery) result.getResultData()).getProfileQuestions();

        // The emptiness test uses only the first edge, so a list whose first question lacks a
        // prompt, options or id ends the flow.
        if (helper.isQuestionListEmpty(questionResult)) {
          callBackListener.onNoMoreQuestions();
        } else {
          callBackListener.onNewQuestions(questionResult);
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        // Reported softly, with the action type in the message so failures can be told apart by
        // action.
        errorReporter.softReport(
            "identitygrowth",
            "Failure finishing profile question. Action: " + actionType,
            throwable);
        callBackListener.onError();
      }
    });
  }
}
