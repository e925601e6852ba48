/*
 * Chooses how a story's substory pager is rendered, for stories whose showsSubstoriesInPager() is
 * true. It holds the flat pager part, combined with the environment controller, and falls back to
 * SubStoriesPagerPartDefinition.
 */
package com.facebook.feed.rows.sections;

import com.facebook.feed.rows.FeedEnvironmentController;
import com.facebook.feed.rows.core.parts.FlatPartRenderer;
import com.facebook.feed.rows.core.parts.SelectorPartDefinition;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class SubStoriesPagerSelector extends SelectorPartDefinition<GraphQLStory> {
    private static SubStoriesPagerSelector createInstance(InjectorLike injectorLike) {
        // The pager part comes from its context-scoped getInstance, so selectors built in one
        // context share it.
        return new SubStoriesPagerSelector((FlatSubStoriesPagerPartDefinition) FlatSubStoriesPagerPartDefinition.a(injectorLike), (SubStoriesPagerPartDefinition) SubStoriesPagerPartDefinition.getInstance(injectorLike), FeedEnvironmentController.a());
    }

    @Override
    public final boolean b(Object obj) {
        return isNeeded((GraphQLStory) obj);
    }

    @Inject
    public SubStoriesPagerSelector(FlatSubStoriesPagerPartDefinition flatSubStoriesPagerPartDefinition, SubStoriesPagerPartDefinition subStoriesPagerPartDefinition, FeedEnvironmentController feedEnvironmentController) {
        // Chains the candidates in order: the flat part, then the non-flat pager part.
        a(FlatPartRenderer.a(flatSubStoriesPagerPartDefinition, feedEnvironmentController)).b(subStoriesPagerPartDefinition);
    }

    /**
     * No caching: each call builds a new selector.
     */
    public static SubStoriesPagerSelector getInstance(InjectorLike injectorLike) {
        return SubStoriesPagerSelector.createInstance(injectorLike);
    }

    private static boolean isNeeded(GraphQLStory graphQLStory) {
        return graphQLStory.showsSubstoriesInPager();
    }
}
