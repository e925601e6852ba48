/*
 * Menu options for a friends-locations feed unit. populateMenu adds a single Learn more item whose
 * listener calls back into openLearnMoreLink. That method builds a deep-link URI and starts it as
 * a VIEW intent through the helper's secure context helper.
 */
package com.facebook.feed.menu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.facebook.R;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.graphql.model.FeedUnit;

// Menu options for FriendsLocationsFeedUnit
class NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions
        extends BaseFeedStoryMenuHelper.BaseFeedStoryMenuOptions {
    final NewsFeedStoryMenuHelper helper;

    private NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions(NewsFeedStoryMenuHelper helper) {
        super(helper);
        this.helper = helper;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions(NewsFeedStoryMenuHelper helper, byte marker) {
        this(helper);
    }

    static void callOpenLearnMoreLink(NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions options, View view) {
        options.openLearnMoreLink(view);
    }

    @Override
    public final void populateMenu(PopoverMenu popover, FeedUnit unit, View view) {
        popover.addItem(R.string.generic_learn_more)
                .setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions$1(this,
                view));
    }

    private void openLearnMoreLink(View view) {
        Uri uri = new Uri.Builder().scheme(FBLinks.FACEBOOK_SCHEME).authority("faceweb").path("f")
                .appendQueryParameter("href", "/tour/locationsharing/learnmore").build();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(uri);
        // The clicked view's context is the one used to launch the intent.
        helper.getSecureContextHelper().startFacebookActivity(intent, view.getContext());
    }
}
