/*
 * Broadcast receiver for a news feed fragment that handles three place-related story actions. The
 * add and remove actions open a location dialog for the story carried in the "story" extra. The
 * story-updated action replaces that story in the fragment's feed collection and redraws the feed.
 */
package com.facebook.feed.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.places.checkin.addlocation.EditLocationDialogFragment;
import com.google.common.base.Preconditions;

class NewsFeedFragment$36 extends BroadcastReceiver {
    final NewsFeedFragment fragment;

    NewsFeedFragment$36(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public void onReceive(Context context, Intent intent) {
        // The story extra is read and cast before the action is checked. An action that matches
        // none of the three branches does nothing more.
        GraphQLStory graphQLStory = (GraphQLStory) intent.getParcelableExtra("story");
        if (intent.getAction().equals("com.facebook.places.feed.ui.STORY_ADD_PLACE_BROADCAST")) {
            EditLocationDialogFragment.newAddLocationFragment(graphQLStory).show(this.fragment.getFragmentManager(), "add_location_dialog");
        } else if (intent.getAction().equals("com.facebook.places.feed.ui.STORY_REMOVE_PLACE_BROADCAST")) {
            EditLocationDialogFragment.newEditLocationFragment(graphQLStory).show(this.fragment.getFragmentManager(), "remove_location_dialog");
        } else if (intent.getAction().equals("com.facebook.places.checkin.addlocation.STORY_UPDATED_BROADCAST")) {
            // Throws NullPointerException when the updated story has no cache id, before the feed
            // collection is touched.
            Preconditions.checkNotNull(graphQLStory.getCacheId());
            this.fragment.feedUnitCollection.updateFeedUnit(graphQLStory);
            this.fragment.notifyFeedChanged();
        }
    }
}
