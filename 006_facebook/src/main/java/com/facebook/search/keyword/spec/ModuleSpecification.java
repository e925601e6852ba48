/*
 * Contract for one keyword-search module type. It reports the display style and role it serves,
 * turns a fragment into model objects, and returns the group part that renders a model, or null
 * for a model it does not handle.
 */
package com.facebook.search.keyword.spec;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.google.common.collect.ImmutableList;

public interface ModuleSpecification {
    ImmutableList buildModules(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment fragment);

    GraphQLGraphSearchResultsDisplayStyle getDisplayStyle();

    GroupPartDefinition getPartDefinition(Object model);

    GraphQLGraphSearchResultRole getRole();
}
