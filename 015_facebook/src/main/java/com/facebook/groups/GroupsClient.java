package com.facebook.groups;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.graphql.calls.GroupLeaveInputData;
import com.facebook.graphql.calls.GroupRequestToJoinInputData;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.request.MutationRequest;
import com.facebook.groups.protocol.GroupMutations;
import com.google.common.base.Functions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

import com.google.common.util.concurrent.MoreExecutors;
/**
 * This class provides a wrapper around the groups mutations.
 * It uses graphql as the back-end to perform the actual requests.
 */
public class GroupsClient {
  private final BlueServiceOperationFactory blueServiceOperationFactory;
  private final GraphQLQueryExecutor graphQLQueryExecutor;

  @Inject
  public GroupsClient(
      BlueServiceOperationFactory blueServiceOperationFactory,
      GraphQLQueryExecutor graphQLQueryExecutor) {
    this.blueServiceOperationFactory = blueServiceOperationFactory;
    this.graphQLQueryExecutor = graphQLQueryExecutor;
  }

  /**
   * Requests to join the group identified by the groupId.
   * @param groupId The group to join.
   * @param source The source of the request.
   */
  public ListenableFuture<Void> requestToJoin(String groupId, GroupRequestToJoinInputData.Source source) {
    // groupId and source are passed through as given; nothing here checks them for null or empty
    // values.
    GroupRequestToJoinInputData data = new GroupRequestToJoinInputData()
        .setGroupId(groupId)
        .setSource(source);

    MutationRequest request = GraphQLRequest.createMutationRequest(
        GroupMutations.groupRequestToJoinMutation().setInput(data));

    // The mutation result is dropped, so callers only learn of completion or failure.
    // Futures.transform passes a failed input future through unchanged.
    return Futures.transform(
        graphQLQueryExecutor.mutate(request),
        Functions.constant((Void) null), MoreExecutors.directExecutor());
  }

  /**
   * Leaves the group identified by the groupId.
   * @param groupId The group to leave.
   */
  public ListenableFuture<Void> leaveGroup(String groupId) {
    // Leaving always sends ALLOW_READD as the readd policy and API as the source; callers cannot
    // choose either.
    GroupLeaveInputData data = new GroupLeaveInputData()
        .setGroupId(groupId)
        .setReaddPolicy(GroupLeaveInputData.ReaddPolicy.ALLOW_READD)
        .setSource(GroupLeaveInputData.Source.API);

    MutationRequest request = GraphQLRequest.createMutationRequest(
        GroupMutations.groupLeaveMutation().setInput(data));

    // Like requestToJoin, this resolves to null on success.
    return Futures.transform(
        graphQLQueryExecutor.mutate(request),
        Functions.constant((Void) null), MoreExecutors.directExecutor());
  }
}
