/*
 * Expands a story with substories into one flat list of part definitions, one group per substory,
 * each wrapped with that substory's index. The caller supplies the per-substory parts, and the
 * helper owns the footer parts, which differ only in the footer level given to the background
 * styler. The trailing see-more footer is built with a callback object that receives this helper.
 * postSeeMoreEvent publishes a paginated see-more event for a story on the feed event bus.
 */
package com.facebook.feed.rows.sections;

import android.view.View;

import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinitions;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.core.parts.SinglePartDefinitions;
import com.facebook.feed.rows.sections.hidden.FeedHiddenUnitGroupPartDefinition;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.feedplugins.base.footer.FooterBackgroundStyler;
import com.facebook.feedplugins.base.footer.FooterLevel;
import com.facebook.feedplugins.base.footer.ui.Footer;
import com.facebook.feedplugins.graphqlstory.footer.FooterPartDefinition;
import com.facebook.feedplugins.graphqlstory.footer.SeeMoreFooterPartDefinition;
import com.facebook.feedplugins.graphqlstory.footer.SeeMoreFooterPartDefinitionProvider;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.inject.Assisted;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;

import javax.inject.Inject;

/* Helper class to generate the list of {@link PartDefinition<GraphQLStory>} that renders each
 * substory of a story. The given part definitions are applied to every visible substory, followed
 * by a footer; hidden substories get the hidden unit part instead, and a see-more footer ends the list. */
public class SubStoriesSectionHelper<V extends View & Footer> {
    /**
     * Supplied by the caller through assisted injection; every entry is applied, in list order, to
     * each visible substory.
     */
    private final ImmutableList<PartDefinition<GraphQLStory>> subStoryPartDefinitions;
    /**
     * Both footers wrap the same footer part definition and differ only in the footer level passed
     * to the background styler: SUB_STORY here and LAST_SUB_STORY for the last substory.
     */
    private final SinglePartDefinition<GraphQLStory, V> subStoryFooterPartDefinition;
    private final SinglePartDefinition<GraphQLStory, V> lastSubStoryFooterPartDefinition;
    private final SeeMoreFooterPartDefinitionProvider seeMoreFooterPartDefinitionProvider;
    private final FeedEventBus feedEventBus;
    private final FeedHiddenUnitGroupPartDefinition hiddenUnitGroupPartDefinition;

    @Inject
    public SubStoriesSectionHelper(SeeMoreFooterPartDefinitionProvider seeMoreFooterPartDefinitionProvider, FeedEventBus feedEventBus, @Assisted ImmutableList<PartDefinition<GraphQLStory>> immutableList, FooterPartDefinition footerPartDefinition, FooterBackgroundStyler footerBackgroundStyler, FeedHiddenUnitGroupPartDefinition feedHiddenUnitGroupPartDefinition) {
        this.subStoryPartDefinitions = immutableList;
        this.subStoryFooterPartDefinition = SinglePartDefinitions.builder(footerPartDefinition).with(footerBackgroundStyler.getBinderFunction(FooterLevel.SUB_STORY)).build();
        this.lastSubStoryFooterPartDefinition = SinglePartDefinitions.builder(footerPartDefinition).with(footerBackgroundStyler.getBinderFunction(FooterLevel.LAST_SUB_STORY)).build();
        this.seeMoreFooterPartDefinitionProvider = seeMoreFooterPartDefinitionProvider;
        this.feedEventBus = feedEventBus;
        this.hiddenUnitGroupPartDefinition = feedHiddenUnitGroupPartDefinition;
    }

    /**
     * Both conditions must hold. Example: a story with substories and the pager flag off returns
     * true, while a story with no substories returns false whatever its pager flag.
     */
    public static boolean shouldRenderSubStories(GraphQLStory graphQLStory) {
        // Stories whose substories are shown in a pager are left to the pager.
        return !graphQLStory.showsSubstoriesInPager() && graphQLStory.hasSubstories();
    }

    /**
     * Example with 3 substories, 2 caller parts and the middle substory hidden: substory 0 gives 2
     * parts plus a SUB_STORY footer, substory 1 gives the hidden-unit part, and substory 2 gives 2
     * parts plus a LAST_SUB_STORY footer. Adding the see-more footer gives 8 entries.
     */
    public final ImmutableList<PartDefinition<GraphQLStory>> buildSubStoryPartDefinitions(GraphQLStory graphQLStory) {
        ImmutableList.Builder builder = ImmutableList.builder();
        int size = graphQLStory.getAllSubstories().getNodes().size();
        int lastIndex = size - 1;
        for (int index = 0; index < size; index++) {
            PartDefinition wrapWithIndex;
            // A hidden substory gets only the hidden-unit part and no footer. When the last
            // substory is hidden, no LAST_SUB_STORY footer appears at all.
            if (FeedHiddenUnitGroupPartDefinition.isHidden((HideableUnit) graphQLStory.getAllSubstories().getNodes().get(index))) {
                wrapWithIndex = SubStoriesSectionHelper.wrapWithIndex((PartDefinition) this.hiddenUnitGroupPartDefinition, index);
                builder.add(wrapWithIndex);
            } else {
                Iterator it = this.subStoryPartDefinitions.iterator();
                while (it.hasNext()) {
                    wrapWithIndex = SubStoriesSectionHelper.wrapWithIndex((PartDefinition) it.next(), index);
                    builder.add(wrapWithIndex);
                }
                // Only the substory at the last index, counted over all substories including
                // hidden ones, gets the LAST_SUB_STORY footer level.
                wrapWithIndex = SubStoriesSectionHelper.wrapWithIndex(index == lastIndex ? this.lastSubStoryFooterPartDefinition : this.subStoryFooterPartDefinition, index);
                builder.add(wrapWithIndex);
            }
        }
        // Added even when there are no substories, so an empty story yields a one-element list.
        builder.add(createSeeMoreFooterPartDefinition());
        return builder.build();
    }

    /**
     * Builds a new see-more footer part on each call, giving it a callback object constructed with
     * this helper.
     */
    private SeeMoreFooterPartDefinition createSeeMoreFooterPartDefinition() {
        return this.seeMoreFooterPartDefinitionProvider.get(new SubStoriesSectionHelper$1(this));
    }

    /**
     * Maps the part through a function object built from index i. A separate wrapper is made for
     * every part and index, so the wrapped parts are not shared between substories.
     */
    private static PartDefinition<GraphQLStory> wrapWithIndex(PartDefinition<GraphQLStory> partDefinition, int i) {
        return PartDefinitions.map(partDefinition, new SubStoriesSectionHelper$2(i));
    }

    /**
     * The event carries the story passed in here.
     */
    final void postSeeMoreEvent(GraphQLStory graphQLStory) {
        this.feedEventBus.post(new StoryEvents.PaginatedSeeMoreAggregatedStoryEvent(graphQLStory));
    }
}
