/*
 * Receives the outcome of the location edit started by EditLocationDialogFragment, and dismisses
 * its progress dialog on both success and failure.
 */
package com.facebook.places.checkin.addlocation;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.debug.log.BLog;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.util.concurrent.FutureCallback;

class EditLocationDialogFragment$1
  implements FutureCallback<GraphQLStory>
{
  final EditLocationDialogFragment fragment;

  EditLocationDialogFragment$1(EditLocationDialogFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onSuccess(GraphQLStory story) {
    BLog.info(EditLocationDialogFragment.TAG, "Edit place request completed");
    // Sends the refreshed story under the "story" extra as a local broadcast, so only receivers in
    // this app process that are registered for this action get it.
    LocalBroadcastManager.getInstance(this.fragment.getContext()).b(
      new Intent("com.facebook.places.checkin.addlocation.STORY_UPDATED_BROADCAST")
      .putExtra("story", story));
    this.fragment.dismiss();
  }

  @Override
  public final void onFailure(Throwable error) {
    BLog.error(EditLocationDialogFragment.TAG, "Edit place request failed");
    this.fragment.dismiss();
  }
}
