/*
 * Builds the popover menu for news feed stories. For each action, it asks the helper whether the
 * story allows it and adds a menu item whose listener sends the click back to the helper.
 * hasAnyMenuOption reports whether any of these checks or the base class would produce an item.
 * Edit eligibility also requires the story not to be already visible and post editing to be
 * enabled.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions;
import com.facebook.feed.ui.api.IFeedUnitView;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.annotations.VisibleForTesting;

@VisibleForTesting
class NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions extends BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions
{

    NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions(NewsFeedStoryMenuHelper newsfeedstorymenuhelper)
    {
        super(newsfeedstorymenuhelper);
        // The helper is stored here as well as in the base class so this class and its listeners
        // can call news-feed-specific checks and actions.
        helper = newsfeedstorymenuhelper;
    }

    @Override
    public boolean hasAnyMenuOption(FeedUnit feedunit, IFeedUnitView ifeedunitview)
    {
        // The checks short-circuit in order, so the result is true as soon as any one holds; for
        // example, if the base class already reports an option, none of the helper's checks run.
        return super.hasAnyMenuOption(feedunit, ifeedunitview) || isEligibleForEdit(feedunit) || helper.canDeleteStory(feedunit) || helper.canEditPrivacy(feedunit) || helper.canViewHistory(feedunit) || canShowHideOption(feedunit) || helper.canShowSaveOption(feedunit) || helper.canEditStory(feedunit) || helper.hasAdPreferences(feedunit) || helper.canAddPlaceToStory(feedunit) || helper.canRemovePlaceFromStory(feedunit) || helper.canShowMenuOptions(feedunit);
    }

    @Override
    public void populateMenu(PopoverMenu popovermenu, FeedUnit feedunit, View view)
    {
        GraphQLStory graphqlstory;
        Context context;
        // The unit is cast to a story without a check, so a non-story unit throws
        // ClassCastException here.
        graphqlstory = (GraphQLStory)feedunit;
        context = view.getContext();
        // Items are added in the order of these checks, so moving a block changes where its item
        // appears in the menu.
        if(helper.canShowMenuOptions(feedunit))
            addFeedUnitMenuItems(popovermenu, feedunit, view);
        if(isEligibleForEdit(graphqlstory))
            addEditMenuItems(popovermenu, graphqlstory);
        if(canShowHideOption(graphqlstory))
            addHideMenuItems(popovermenu, graphqlstory);
        if(helper.canDeleteStory(graphqlstory))
            popovermenu.add(R.string.feed_delete_story).setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$1(this, graphqlstory, context));
        if(helper.canEditStory(graphqlstory))
            popovermenu.add(R.string.feed_edit_story).setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$2(this, graphqlstory, context));
        if(helper.canShowSaveOption(graphqlstory))
            addSaveMenuItems(popovermenu, graphqlstory, context);
        if(helper.canAddPlaceToStory(graphqlstory))
            popovermenu.add(R.string.feed_add_place_to_story).setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$3(this, context, graphqlstory));
        if(helper.canRemovePlaceFromStory(graphqlstory))
            popovermenu.add(R.string.feed_remove_place_from_story).setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$4(this, context, graphqlstory));
        if(helper.canViewHistory(graphqlstory))
            popovermenu.add(R.string.feed_view_history).setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$5(this, feedunit, context));
        if(helper.canEditPrivacy(graphqlstory))
            popovermenu.add(R.string.feed_edit_privacy).setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$6(this, feedunit, context));
        if(canShowStandardMenuItems(feedunit))
            addStandardMenuItems(popovermenu, feedunit, context);
        if(helper.hasAdPreferences(feedunit))
            helper.addAdChoicesMenuItems(popovermenu, feedunit, view);
        // Story-specific items come next, and the base class adds its items last.
        populateStoryMenu(popovermenu, graphqlstory);
        super.populateMenu(popovermenu, feedunit, view);
    }

    @Override
    @VisibleForTesting
    public boolean isEligibleForEdit(FeedUnit feedunit)
    {
        // Both conditions must hold: for example, a story the feed util reports as already visible
        // is never editable, even with the feature on.
        return !isAlreadyVisible(feedunit) && isFeatureEnabledFor(feedunit);
    }

    protected boolean isFeatureEnabledFor(FeedUnit feedunit)
    {
        // Editing needs all three: the provider flag, base eligibility, and a story that is not
        // blocked from editing. The cast runs only after the first two pass.
        return helper.postEditingEnabledProvider.get() && super.isEligibleForEdit(feedunit) && !((GraphQLStory)feedunit).isEditingBlocked();
    }

    private boolean isAlreadyVisible(FeedUnit feedunit)
    {
        boolean flag;
        // Units that are not stories are never treated as already visible, so the visibility check
        // does not block them.
        if(feedunit instanceof GraphQLStory)
            flag = helper.feedStoryUtil.isStoryAlreadyVisible((GraphQLStory)feedunit);
        else
            flag = false;
        return flag;
    }

    @Override
    protected void populateStoryMenu(PopoverMenu popovermenu, GraphQLStory graphqlstory)
    {
        // Only delegates to the base class, so subclasses that override this get the base
        // behaviour unless they replace it.
        super.populateStoryMenu(popovermenu, graphqlstory);
    }

    final NewsFeedStoryMenuHelper helper;
}
