/*
 * Builds the input for leaving a group: the group id, the readd policy and the source.
 */
package com.facebook.graphql.calls;

/**
 * The input of the group_leave mutation.
 */
public class GroupLeaveInputData extends GraphQlCallInput {
  public enum ReaddPolicy {
    ALLOW_READD
  }

  public enum Source {
    API
  }

  public final GroupLeaveInputData setGroupId(String value) {
    put("group_id", value);
    return this;
  }

  public final GroupLeaveInputData setReaddPolicy(ReaddPolicy value) {
    // put stores the enum as its string form, which here is the constant name, such as
    // ALLOW_READD.
    put("readd_policy", value);
    return this;
  }

  public final GroupLeaveInputData setSource(Source value) {
    put("source", value);
    return this;
  }
}
