package com.facebook.graphql.calls;

/**
 * The input of the profile_update_secondary_subscribe_status mutation.
 */
public class ProfileUpdateSecondarySubscribeStatusInputData extends GraphQlCallInput {
  public enum NewStatus {
    SEE_FIRST, REGULAR_FOLLOW
  }

  public enum Location {
    PROFILE
  }
}
