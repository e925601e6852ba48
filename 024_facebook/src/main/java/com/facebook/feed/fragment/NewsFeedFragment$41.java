/*
 * Broadcast receiver that handles three story-location actions for the fragment: two open an
 * EditLocationDialogFragment for the story in the "story" extra, each with its own dialog tag, and
 * the third writes the updated story back into the feed collection and notifies the feed.
 */
package com.facebook.feed.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.places.checkin.addlocation.EditLocationDialogFragment;
import com.google.common.base.Preconditions;

class NewsFeedFragment$41 extends BroadcastReceiver {
    final NewsFeedFragment fragment;

    NewsFeedFragment$41(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra is read before the action is checked, so it is null for any intent that
        // carries no story.
        GraphQLStory story = (GraphQLStory) intent.getParcelableExtra("story");
        if (intent.getAction().equals("com.facebook.places.feed.ui.STORY_ADD_PLACE_BROADCAST")) {
            EditLocationDialogFragment.newAddLocationFragment(story).show(this.fragment.getFragmentManager(), "add_location_dialog");
        } else if (intent.getAction().equals("com.facebook.places.feed.ui.STORY_REMOVE_PLACE_BROADCAST")) {
            EditLocationDialogFragment.newEditLocationFragment(story).show(this.fragment.getFragmentManager(), "remove_location_dialog");
        } else if (intent.getAction().equals("com.facebook.places.checkin.addlocation.STORY_UPDATED_BROADCAST")) {
            // checkNotNull throws when the story has no cache id, so the collection is not updated
            // and no change is notified.
            Preconditions.checkNotNull(story.getCacheId());
            this.fragment.feedUnitCollection.updateFeedUnit(story);
            this.fragment.notifyFeedChanged();
        }
    }
}
