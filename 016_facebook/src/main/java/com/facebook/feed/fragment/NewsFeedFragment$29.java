/*
 * Broadcast receiver that reacts to place-related story actions. It reads the story parcel from
 * the intent and, depending on the action, shows an add-location or edit-location dialog. For the
 * updated-story action it instead replaces the matching feed unit with the received story and
 * notifies the feed.
 */
package com.facebook.feed.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.places.checkin.addlocation.EditLocationDialogFragment;
import com.google.common.base.Preconditions;

class NewsFeedFragment$29 extends BroadcastReceiver {
    final NewsFeedFragment fragment;

    NewsFeedFragment$29(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The story is read once for all three actions; an intent with any other action does
        // nothing after this read.
        GraphQLStory graphQLStory = (GraphQLStory) intent.getParcelableExtra("story");
        if (intent.getAction().equals("com.facebook.places.feed.ui.STORY_ADD_PLACE_BROADCAST")) {
            EditLocationDialogFragment.newAddLocationFragment(graphQLStory).show(this.fragment.getFragmentManager(), "add_location_dialog");
        } else if (intent.getAction().equals("com.facebook.places.feed.ui.STORY_REMOVE_PLACE_BROADCAST")) {
            // The remove action opens the edit-location dialog, tagged "remove_location_dialog"
            // rather than with a separate remove dialog.
            EditLocationDialogFragment.newEditLocationFragment(graphQLStory).show(this.fragment.getFragmentManager(), "remove_location_dialog");
        } else if (intent.getAction().equals("com.facebook.places.checkin.addlocation.STORY_UPDATED_BROADCAST")) {
            // The update requires a story with a non-null id; a null id fails here before the
            // collection is touched, so no partial update is applied.
            Preconditions.checkNotNull(graphQLStory.getId());
            this.fragment.feedUnitCollection.updateFeedUnit(graphQLStory);
            this.fragment.notifyFeedChanged();
        }
    }
}
