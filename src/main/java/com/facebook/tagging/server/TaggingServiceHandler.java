/*
 * Dispatches each operation by comparing its type with equals against the two OperationType
 * constants. Group-member fetches read their params from the bundle and run through the injected
 * ApiMethodRunner with FetchGroupMembersMethod. Any other type throws IllegalArgumentException
 * instead of returning a result. Exceptions from the runner are not caught here, so they leave
 * handleOperation unchanged.
 */
package com.facebook.tagging.server;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.tagging.protocol.FetchGroupMembersMethod;
import com.facebook.tagging.protocol.FetchGroupMembersParams;
import com.facebook.ipc.model.FacebookProfile;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Runs the tagging queue's operations. fetch_group_members fetches the group members matching the
 * "fetchGroupMembersParams" of the bundle; the result is the list of their profiles. The GraphQL
 * tag search has no query in this build, so it fails with an error result.
 */
public class TaggingServiceHandler implements BlueServiceHandler {
  public static final OperationType FETCH_GROUP_MEMBERS_OPERATION =
      new OperationType("fetch_group_members");
  public static final OperationType FETCH_TAGGING_PROFILES_OPERATION =
      new OperationType("graphql_tags_search");

  /**
   * Callers must put the FetchGroupMembersParams Parcelable in the operation bundle under this
   * key.
   */
  public static final String PARAM_FETCH_GROUP_MEMBERS = "fetchGroupMembersParams";

  private final ApiMethodRunner apiMethodRunner;
  private final FetchGroupMembersMethod fetchGroupMembersMethod;

  @Inject
  public TaggingServiceHandler(
      ApiMethodRunner apiMethodRunner, FetchGroupMembersMethod fetchGroupMembersMethod) {
    this.apiMethodRunner = apiMethodRunner;
    this.fetchGroupMembersMethod = fetchGroupMembersMethod;
  }

  public static TaggingServiceHandler getInstance(InjectorLike injector) {
    return new TaggingServiceHandler(
        (ApiMethodRunner) ApiMethodRunnerImpl.getInstance(injector),
        FetchGroupMembersMethod.getInstance(injector));
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    if (FETCH_GROUP_MEMBERS_OPERATION.equals(type)) {
      // If the key is absent, Bundle.getParcelable yields null, and that null is handed to the
      // runner as is.
      FetchGroupMembersParams fetchParams =
          params.getBundle().getParcelable(PARAM_FETCH_GROUP_MEMBERS);
      List<FacebookProfile> members = apiMethodRunner.run(fetchGroupMembersMethod, fetchParams);
      // getResponse builds an ImmutableList; its members are copied into a mutable ArrayList
      // before being wrapped as the success result.
      ArrayList<FacebookProfile> result = Lists.newArrayList(members);
      return OperationResult.forSuccess(result);
    }
    if (FETCH_TAGGING_PROFILES_OPERATION.equals(type)) {
      // Returned rather than thrown, so the caller receives a failed result carrying
      // ErrorCode.OTHER.
      return OperationResult.forError(ErrorCode.OTHER, "No GraphQL tag search query");
    }
    // An unrecognised type is a caller error, so an exception is thrown rather than an error
    // result returned.
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }
}
