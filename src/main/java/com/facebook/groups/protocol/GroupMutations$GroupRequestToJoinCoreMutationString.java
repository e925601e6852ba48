package com.facebook.groups.protocol;

import com.facebook.graphql.calls.GroupRequestToJoinInputData;
import com.facebook.graphql.query.TypedGraphQLMutationString;

/**
 * The mutation of the request to join a group; the answer holds the group's id and the viewer's join state. The query
 * id is the MD5 of the query text; the mutation has no persisted id.
 */
public class GroupMutations$GroupRequestToJoinCoreMutationString
    extends TypedGraphQLMutationString<GroupMutationsModels$GroupRequestToJoinCoreMutationModel> {
  public GroupMutations$GroupRequestToJoinCoreMutationString() {
    super(GroupMutationsModels$GroupRequestToJoinCoreMutationModel.class, "GroupRequestToJoinCoreMutation",
        "Mutation GroupRequestToJoinCoreMutation : GroupRequestToJoinResponsePayload {group_request_to_join(<input>){group{id,viewer_join_state}}}",
        "e2c30fe762d29523d9af6f15cab2328b", null, null, null);
  }

  public GroupMutations$GroupRequestToJoinCoreMutationString setInput(GroupRequestToJoinInputData input) {
    paramSet.set("input", input);
    return this;
  }
}
