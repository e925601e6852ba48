/*
 * Menu options for friends-nearby feed units. The hide items come from the hideable-unit
 * superclass, then a Learn More item is added that opens a location-sharing help page through the
 * helper's secure context helper. The hide logging event is built from the unit's tracking data.
 */
package com.facebook.feed.menu;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLFriendsNearbyFeedUnit;

class NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions extends NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions<GraphQLFriendsNearbyFeedUnit>
{

    NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions(NewsFeedStoryMenuHelper newsfeedstorymenuhelper)
    {
        super(newsfeedstorymenuhelper);
        helper = newsfeedstorymenuhelper;
    }

    @Override
    public void populateMenu(PopoverMenu popovermenu, FeedUnit feedunit, final View view)
    {
        // The superclass adds its hide items first, so Learn More is added after them.
        super.populateMenu(popovermenu, feedunit, view);
        popovermenu.add(R.string.generic_learn_more).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem menuitem)
            {
                openLocationSharingHelp(view);
                return true;
            }
        });
    }

    @Override
    protected HoneyClientEvent buildHoneyEvent(GraphQLFriendsNearbyFeedUnit graphqlfriendsnearbyfeedunit, View view)
    {
        // The tracking value comes from the unit, and false is passed unchanged to
        // createHideEvent.
        return helper.friendsNearbyEventBuilder.createHideEvent(graphqlfriendsnearbyfeedunit.getTracking(), false);
    }

    private void openLocationSharingHelp(View view)
    {
        Uri uri = (new Uri.Builder()).scheme("fb").authority("faceweb").path("f").appendQueryParameter("href", "/tour/locationsharing/learnmore").build();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(uri);
        // The view's context is used to start the activity.
        helper.getSecureContextHelper().startActivity(intent, view.getContext());
    }

    final NewsFeedStoryMenuHelper helper;
}
