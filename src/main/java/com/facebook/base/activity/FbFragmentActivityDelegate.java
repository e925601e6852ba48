package com.facebook.base.activity;

/**
 * Builds the {@link FbFragmentActivityLike} that a {@link DelegatingFbFragmentFrameworkActivity}
 * forwards its callbacks to. {@code defaults} reaches the activity's own (superclass) behaviour.
 */
public interface FbFragmentActivityDelegate {
  FbFragmentActivityLike createActivityLike(
      FbFragmentActivity activity,
      FbFragmentActivityLike defaults);
}
