package com.facebook.groups.protocol;

import com.facebook.graphql.calls.GroupLeaveInputData;
import com.facebook.graphql.query.TypedGraphQLMutationString;

/**
 * The mutation of leaving a group; the answer holds the group's id and the viewer's join state. The query
 * id is the MD5 of the query text; the mutation has no persisted id.
 */
public class GroupMutations$GroupLeaveCoreMutationString
    extends TypedGraphQLMutationString<GroupMutationsModels$GroupLeaveCoreMutationModel> {
  public GroupMutations$GroupLeaveCoreMutationString() {
    super(GroupMutationsModels$GroupLeaveCoreMutationModel.class, "GroupLeaveCoreMutation",
        "Mutation GroupLeaveCoreMutation : GroupLeaveResponsePayload {group_leave(<input>){group{id,viewer_join_state}}}",
        "f1ef2dfee9a9eb416592bf8f690b8e20", null, null, null);
  }

  public GroupMutations$GroupLeaveCoreMutationString setInput(GroupLeaveInputData input) {
    paramSet.set("input", input);
    return this;
  }
}
