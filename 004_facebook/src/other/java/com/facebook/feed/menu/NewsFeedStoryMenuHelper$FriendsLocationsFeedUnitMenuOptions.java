/*
 * Menu options for friends-locations units. The menu gets a single Learn More item; clicking it
 * builds a link URI and starts a VIEW activity through the helper's activity launcher.
 */
package com.facebook.feed.menu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.facebook.R;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions;
import com.facebook.graphql.model.FeedUnit;

class NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions extends BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions {
    final NewsFeedStoryMenuHelper helper;

    private NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper) {
        super(newsFeedStoryMenuHelper);
        this.helper = newsFeedStoryMenuHelper;
    }

    // Package-visible entry to the private constructor.
    NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper, byte b) {
        this(newsFeedStoryMenuHelper);
    }

    @Override
    public final void buildMenu(PopoverMenu popoverMenu, FeedUnit feedUnit, View view) {
        // super.buildMenu is not called, so the base menu items are left out and this is the only
        // item added.
        popoverMenu.add(R.string.generic_learn_more).setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions$1(this, view));
    }

    void openLearnMore(View view) {
        Uri build = new Uri.Builder().scheme(FBLinks.SCHEME).authority("faceweb").path("f").appendQueryParameter("href", "/tour/locationsharing/learnmore").build();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(build);
        // The launch goes through the helper's activity launcher, using the clicked view's
        // context.
        this.helper.getActivityLauncher().startActivity(intent, view.getContext());
    }
}
