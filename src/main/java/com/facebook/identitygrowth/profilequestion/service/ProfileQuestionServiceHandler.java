/*
 * Serves one operation type by reading two parcelable params from the operation bundle and running
 * two server methods in order through a single SingleMethodRunner. Any other type, a missing
 * bundle or a missing param ends in IllegalArgumentException before any request is sent. The save
 * call receives both params as a Pair; the fetch call receives only the fetch params.
 */
package com.facebook.identitygrowth.profilequestion.service;

import android.os.Bundle;
import android.util.Pair;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.identitygrowth.protocol.FetchProfileQuestionMethod;
import com.facebook.identitygrowth.protocol.FetchProfileQuestionParams;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery;
import com.facebook.identitygrowth.protocol.SaveProfileQuestionMethod;
import com.facebook.identitygrowth.protocol.SaveProfileQuestionParams;
import com.facebook.inject.ContextScoped;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Handles the 'identitygrowth_save_profile_question' operation: saves the answer to a profile
 * question, then fetches the next question of the session. The result holds the
 * ProfileQuestionQuery of that fetch.
 */
@ContextScoped
public class ProfileQuestionServiceHandler implements BlueServiceHandler {

  /**
   * Operations must carry this exact type name to reach handleOperation without an exception.
   */
  public static final OperationType saveAndFetchOperationType =
      new OperationType("identitygrowth_save_profile_question");

  /**
   * Held as a Provider so a runner is asked for on each operation instead of kept for the
   * handler's lifetime.
   */
  private final Provider<SingleMethodRunner> runnerProvider;
  private final SaveProfileQuestionMethod saveMethod;
  private final FetchProfileQuestionMethod fetchMethod;

  @Inject
  public ProfileQuestionServiceHandler(SaveProfileQuestionMethod saveMethod,
      FetchProfileQuestionMethod fetchMethod, Provider<SingleMethodRunner> runnerProvider) {
    this.saveMethod = saveMethod;
    this.fetchMethod = fetchMethod;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public OperationResult handleOperation(OperationParams operationParams) throws Exception {
    if (!saveAndFetchOperationType.equals(operationParams.getType())) {
      throw new IllegalArgumentException("Unknown request type");
    }
    Bundle bundle = operationParams.getBundle();
    // A null bundle is treated like absent keys: both params become null and the check below
    // rejects the operation.
    SaveProfileQuestionParams saveParams = bundle == null
        ? null : (SaveProfileQuestionParams) bundle.getParcelable("saveProfileQuestionParams");
    FetchProfileQuestionParams fetchParams = bundle == null
        ? null : (FetchProfileQuestionParams) bundle.getParcelable("fetchProfileQuestionParams");
    if (saveParams == null || fetchParams == null) {
      throw new IllegalArgumentException("Unexpected bundle");
    }

    SingleMethodRunner runner = runnerProvider.get();
    // Save runs first; if it throws, the fetch is never reached and the exception leaves
    // handleOperation.
    runner.run(saveMethod, Pair.create(saveParams, fetchParams));
    ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery nextQuestion =
        runner.run(fetchMethod, fetchParams);
    // The fetched question, which may be whatever the fetch method returned, becomes the success
    // payload.
    return OperationResult.forSuccess(nextQuestion);
  }
}
