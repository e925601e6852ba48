/*
 * Listener for the positive button of the delete confirmation dialog. When the user confirms, it
 * hands the story and the view the menu was opened from to the helper's deleteStory.
 */
package com.facebook.timeline.units.storymenu;

import android.content.DialogInterface;
import android.view.View;

import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;

class TimelineFeedStoryMenuHelper$1 implements DialogInterface.OnClickListener {
    final FeedUnit feedUnit;
    final View view;
    final TimelineFeedStoryMenuHelper helper;

    TimelineFeedStoryMenuHelper$1(TimelineFeedStoryMenuHelper timelineFeedStoryMenuHelper, FeedUnit feedUnit, View view) {
        this.helper = timelineFeedStoryMenuHelper;
        this.feedUnit = feedUnit;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // A unit that is not a GraphQLStory is ignored, so confirming does nothing for it.
        if (this.feedUnit instanceof GraphQLStory) {
            this.helper.deleteStory((GraphQLStory) this.feedUnit, this.view);
        }
    }
}
