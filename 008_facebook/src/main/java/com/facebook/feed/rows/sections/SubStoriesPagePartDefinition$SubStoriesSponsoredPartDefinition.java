/*
 * Shows or hides the sponsored label on a sub-story item view. The flag is read from the story in
 * prepare and then passed unchanged to bind, which applies it to the view. Neither step touches
 * any shared state, so one instance can serve every row.
 */
package com.facebook.feed.rows.sections;

import com.facebook.feed.rows.sections.attachments.ui.GenericSubStoryItemView;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.multirow.api.AnyEnvironment;
import com.facebook.multirow.api.FlatPartDefinition;

class SubStoriesPagePartDefinition$SubStoriesSponsoredPartDefinition<E extends AnyEnvironment> extends FlatPartDefinition<GraphQLStory, Boolean, E, GenericSubStoryItemView> {
    SubStoriesPagePartDefinition$SubStoriesSponsoredPartDefinition() {
    }

    @Override
    public final Boolean prepare(GraphQLStory story, E environment) {
        // The flag is read once at prepare time, and bind reuses that value instead of reading the
        // story again.
        return readSponsored(story);
    }

    @Override
    public final void bind(GraphQLStory story, Boolean sponsored, GenericSubStoryItemView view) {
        applySponsored(sponsored, view);
    }

    private static Boolean readSponsored(GraphQLStory graphQLStory) {
        return graphQLStory.isSponsored();
    }

    private static void applySponsored(Boolean sponsored, GenericSubStoryItemView genericSubStoryItemView) {
        // Sets the display flag from the value prepared for this row.
        genericSubStoryItemView.setDisplaySponsoredText(sponsored);
    }
}
