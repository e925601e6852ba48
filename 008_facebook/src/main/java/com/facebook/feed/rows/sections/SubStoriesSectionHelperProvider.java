/*
 * Builds a SubStoriesSectionHelper around a caller-supplied list of story part definitions, taking
 * every other collaborator from the injector behind this provider.
 */
package com.facebook.feed.rows.sections;

import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.sections.hidden.FeedHiddenUnitGroupPartDefinition;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feedplugins.base.footer.DefaultFooterBackgroundStyler;
import com.facebook.feedplugins.graphqlstory.footer.FooterPartDefinition;
import com.facebook.feedplugins.graphqlstory.footer.SeeMoreFooterPartDefinitionProvider;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.AbstractAssistedProvider;
import com.google.common.collect.ImmutableList;

public class SubStoriesSectionHelperProvider extends AbstractAssistedProvider<SubStoriesSectionHelper> {
    /**
     * Only the list changes between calls; the footer, event bus, background styler and
     * hidden-unit parts come from their own getInstance lookups, and the see-more footer provider
     * comes from an assisted provider lookup.
     */
    public final SubStoriesSectionHelper get(ImmutableList<PartDefinition<GraphQLStory>> list) {
        return new SubStoriesSectionHelper(getOnDemandAssistedProviderForStaticDi(SeeMoreFooterPartDefinitionProvider.class), FeedEventBus.getInstance(this), list, FooterPartDefinition.getInstance(this), DefaultFooterBackgroundStyler.getInstance(this), FeedHiddenUnitGroupPartDefinition.getInstance(this));
    }
}
