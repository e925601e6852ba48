/*
 * Builds and posts a GraphQL mutation from a pair whose first part carries the question, answer
 * and privacy and whose second part carries session, surface and ref. isSkip is the single switch:
 * getQueryString and getParamSet both call it, so the mutation text and its variables always
 * belong to the same mutation. getParamSet fills the input with the logged-in user as actor and a
 * fresh client mutation id, and validates it before building the variables. parseResult reduces
 * any accepted response to TRUE.
 */
package com.facebook.identitygrowth.protocol;

import android.util.Pair;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.graphql.calls.ProfileQuestionSaveInputData;
import com.facebook.graphql.calls.ProfileQuestionSaveInputData$Privacy;
import com.facebook.graphql.calls.ProfileQuestionSkipInputData;
import com.facebook.graphql.calls.ScaleInputPixelRatio;
import com.facebook.graphql.enums.GraphQLPrivacyOptionType;
import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.common.RequestIdempotency;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;
import com.facebook.timeline.protocol.TimelineInfoReviewMutation;
import com.facebook.timeline.protocol.TimelineInfoReviewMutation$TimelineInfoReviewQuestionSaveMutationString;
import com.facebook.timeline.protocol.TimelineInfoReviewMutation$TimelineInfoReviewQuestionSkipMutationString;
import com.fasterxml.jackson.core.JsonParser;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Saves the answer to a profile question through the profile_question_save mutation, or skips
 * the question through profile_question_skip when no answer is given. The fetch params carry the
 * question session, surface and ref that the mutation continues.
 */
public class SaveProfileQuestionMethod extends
    AbstractPersistedGraphQlApiMethod<Pair<SaveProfileQuestionParams, FetchProfileQuestionParams>, Boolean> {

  /**
   * Read on each getParamSet call, so the actor id is the user logged in when the request is
   * built, not when this object was made.
   */
  private final Provider<String> loggedInUserIdProvider;

  private static SaveProfileQuestionMethod createInstance(InjectorLike injector) {
    return new SaveProfileQuestionMethod(
        GraphQLProtocolHelper.getInstance(injector),
        GraphQlDisablePersistedQuery.getInstance(injector),
        String_LoggedInUserIdMethodAutoProvider.getProvider(injector));
  }

  /**
   * Builds a new instance on every call; nothing is cached.
   */
  public static SaveProfileQuestionMethod getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public SaveProfileQuestionMethod(GraphQLProtocolHelper graphQLProtocolHelper,
      GraphQlDisablePersistedQuery graphQlDisablePersistedQuery,
      @LoggedInUserId Provider<String> loggedInUserIdProvider) {
    super(graphQLProtocolHelper, graphQlDisablePersistedQuery);
    this.loggedInUserIdProvider = loggedInUserIdProvider;
  }

  private static boolean isSkip(Pair<SaveProfileQuestionParams, FetchProfileQuestionParams> params) {
    // Only a null answer means skip; an empty string answer is non-null and goes down the save
    // path.
    return params.first.getAnswer() == null;
  }

  @Override
  public String getHttpMethod(Pair<SaveProfileQuestionParams, FetchProfileQuestionParams> params) {
    return "post";
  }

  @Override
  public RequestIdempotency getIdempotency(
      Pair<SaveProfileQuestionParams, FetchProfileQuestionParams> params) {
    // Declares the request not double-post safe; each build also draws a new client mutation id,
    // so two sends of the same params would carry different ids.
    return RequestIdempotency.NOT_DOUBLE_POST_SAFE;
  }

  @Override
  public GraphQlQueryString getQueryString(
      Pair<SaveProfileQuestionParams, FetchProfileQuestionParams> params) {
    // Must pick the same mutation as getParamSet; both branch on isSkip, so changing that rule
    // changes both together.
    return isSkip(params)
        ? TimelineInfoReviewMutation.timelineInfoReviewQuestionSkipMutation()
        : TimelineInfoReviewMutation.timelineInfoReviewQuestionSaveMutation();
  }

  @Override
  public GraphQlQueryParamSet getParamSet(
      Pair<SaveProfileQuestionParams, FetchProfileQuestionParams> params) {
    SaveProfileQuestionParams save = params.first;
    FetchProfileQuestionParams fetch = params.second;
    // A null session or ref becomes an empty string, so neither the input nor the query variables
    // get a null for them; surface is passed as it is.
    String session = fetch.getSession() == null ? "" : fetch.getSession();
    String ref = fetch.getRef() == null ? "" : fetch.getRef();
    if (isSkip(params)) {
      ProfileQuestionSkipInputData input = new ProfileQuestionSkipInputData()
          .setProfileQuestionId(save.getQuestionId())
          .setSession(session);
      // Actor id and a random UUID client mutation id are added on each call, so building the
      // params twice for one answer yields two different ids.
      input.putActorId(loggedInUserIdProvider.get());
      input.putClientMutationId(UUID.randomUUID().toString());
      // Runs after every field, actor id and client mutation id included, has been set, so it
      // checks the complete input.
      input.validateFields();
      // The session goes both into the input and into the query variables, and the scale is fixed
      // at NUMBER_3 for every request.
      return TimelineInfoReviewMutation.timelineInfoReviewQuestionSkipMutation()
          .setInput(input)
          .setSession(session)
          .setScale(ScaleInputPixelRatio.NUMBER_3)
          .setSurface(fetch.getSurface())
          .setRef(ref)
          .getParamSet();
    }
    // The privacy string is converted to a GraphQLPrivacyOptionType as the base state, and the
    // answer is sent as the chosen option id.
    ProfileQuestionSaveInputData input = new ProfileQuestionSaveInputData()
        .setProfileQuestionId(save.getQuestionId())
        .setSession(session)
        .setPrivacy(new ProfileQuestionSaveInputData$Privacy()
            .setBaseState(GraphQLPrivacyOptionType.fromString(save.getPrivacy())))
        .setProfileQuestionOptionId(save.getAnswer());
    // Same order as the skip branch: actor id and client mutation id first, validation last.
    input.putActorId(loggedInUserIdProvider.get());
    input.putClientMutationId(UUID.randomUUID().toString());
    input.validateFields();
    return TimelineInfoReviewMutation.timelineInfoReviewQuestionSaveMutation()
        .setInput(input)
        .setSession(session)
        .setScale(ScaleInputPixelRatio.NUMBER_3)
        .setSurface(fetch.getSurface())
        .setRef(ref)
        .getParamSet();
  }

  public int getResponseFlags(Pair<SaveProfileQuestionParams, FetchProfileQuestionParams> params,
      ApiResponse response) {
    // The same constant 1 for every params and response; neither argument is read.
    return 1;
  }

  /**
   * The mutation answers with the viewer's remaining info review items; the save only needs to
   * know that the server accepted it.
   */
  @Override
  public Boolean parseResult(Pair<SaveProfileQuestionParams, FetchProfileQuestionParams> params,
      ApiResponse response, JsonParser jp) throws Exception {
    // Either checkResponse throws and the exception leaves this method, or TRUE is returned; FALSE
    // is never returned and jp is never read.
    response.checkResponse();
    return Boolean.TRUE;
  }
}
