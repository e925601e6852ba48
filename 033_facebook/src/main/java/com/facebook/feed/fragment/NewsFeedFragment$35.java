/*
 * Broadcast receiver that routes story location broadcasts by action. The add and remove actions
 * open a location dialog for the story in the "story" extra, under separate fragment tags. The
 * update action replaces the matching unit in the feed collection and refreshes the adapter. Any
 * other action is ignored.
 */
package com.facebook.feed.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.places.checkin.addlocation.EditLocationDialogFragment;
import com.google.common.base.Preconditions;

class NewsFeedFragment$35 extends BroadcastReceiver {
    final NewsFeedFragment fragment;

    NewsFeedFragment$35(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        GraphQLStory graphQLStory = (GraphQLStory) intent.getParcelableExtra("story");
        if (intent.getAction().equals("com.facebook.places.feed.ui.STORY_ADD_PLACE_BROADCAST")) {
            EditLocationDialogFragment.newAddLocationFragment(graphQLStory).show(this.fragment.getFragmentManager(), "add_location_dialog");
        } else if (intent.getAction().equals("com.facebook.places.feed.ui.STORY_REMOVE_PLACE_BROADCAST")) {
            EditLocationDialogFragment.newEditLocationFragment(graphQLStory).show(this.fragment.getFragmentManager(), "remove_location_dialog");
        } else if (intent.getAction().equals("com.facebook.places.checkin.addlocation.STORY_UPDATED_BROADCAST")) {
            // The updated story must carry an id; checkNotNull throws before the collection is
            // touched if it is null.
            Preconditions.checkNotNull(graphQLStory.getId());
            this.fragment.feedUnitCollection.updateFeedUnit(graphQLStory);
            this.fragment.notifyFeedChanged();
        }
    }
}
