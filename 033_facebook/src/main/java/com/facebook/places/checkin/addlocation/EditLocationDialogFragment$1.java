/*
 * Receives the outcome of a location edit for an EditLocationDialogFragment and dismisses that
 * dialog on both success and failure. On success it first broadcasts the refreshed story.
 */
package com.facebook.places.checkin.addlocation;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.debug.log.BLog;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.util.concurrent.FutureCallback;

class EditLocationDialogFragment$1 implements FutureCallback<GraphQLStory> {
    final EditLocationDialogFragment fragment;

    EditLocationDialogFragment$1(EditLocationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(GraphQLStory story) {
        BLog.info(EditLocationDialogFragment.TAG, "Edit place request completed");
        // LocalBroadcastManager delivers only to receivers registered in this app's process. The
        // story travels under the "story" extra.
        LocalBroadcastManager.getInstance(this.fragment.getContext()).sendBroadcast(new Intent("com.facebook.places.checkin.addlocation.STORY_UPDATED_BROADCAST").putExtra("story", story));
        this.fragment.dismiss();
    }

    @Override
    public void onFailure(Throwable exception) {
        BLog.error(EditLocationDialogFragment.TAG, "Edit place request failed");
        this.fragment.dismiss();
    }
}
