/*
 * Defines the typed GraphQL query that reads an admined page node's type name, name and a limited
 * list of its likers. Each liker includes only the first work and first education entry. The
 * constructor supplies the query text and its two variables, and normalizeVariableName maps those
 * variables to positional keys.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchNewLikesGraphQL$FetchNewLikesQueryString extends TypedGraphQlQueryString<FetchNewLikesGraphQLModels$FetchNewLikesQueryModel> {
    public FetchNewLikesGraphQL$FetchNewLikesQueryString() {
        // The names in the final array correspond to the <admined_page_id> and <limit>
        // placeholders in the query text.
        super(FetchNewLikesGraphQLModels.getFetchNewLikesQueryModelType(), false, "FetchNewLikesQuery", "Query FetchNewLikesQuery {node(<admined_page_id>){__type__{name},name,page_likers.first(<limit>){count,nodes{id,name,work_experiences.first(1){nodes{employer{name},position{name}}},education_experiences.first(1){nodes{school{name}}}}}}}", "1568e06a60d21c2fc9b0bd518d34c6fa", "node", "10153469342671729", ImmutableSet.of(), new String[]{"admined_page_id", "limit"});
    }

    protected final GraphQlFragmentString[] getFragments() {
        // The query text uses no fragment spreads, so no fragments are supplied.
        return null;
    }

    // Maps the query's variable names to their positional keys; other values pass through.
    protected final String normalizeVariableName(String name) {
        switch (name.hashCode()) {
            case -1626283590:
                return "0";
            case 102976443:
                return "1";
            default:
                return name;
        }
    }
}
