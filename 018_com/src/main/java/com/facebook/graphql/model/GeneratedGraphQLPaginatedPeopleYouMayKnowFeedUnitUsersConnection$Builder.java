/*
 * Mutable builder for a paginated people-you-may-know users connection. fromConnection copies
 * edges and page info from an existing model, setEdges replaces the edges, and page info is set
 * directly through its public field. build passes the builder to the model's protected constructor
 * and then runs postProcess when the model is Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection$Builder {
    @Nullable
    public ImmutableList<GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge> edges;
    @Nullable
    public GraphQLPageInfo pageInfo;

    public GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection$Builder() {
        // Only the GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection$Builder subclass may be
        // created, because setEdges and build cast this to that type; any other instance fails
        // here with IllegalStateException.
        Preconditions.checkState(this instanceof GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection$Builder);
    }

    public static GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection$Builder fromConnection(GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection connection) {
        GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection$Builder builder = new GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection$Builder();
        builder.edges = connection.getEdges();
        builder.pageInfo = connection.getPageInfo();
        return builder;
    }

    public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection$Builder setEdges(@Nullable ImmutableList<GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge> edges) {
        this.edges = edges;
        return (GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection$Builder) this;
    }

    public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection build() {
        // The model constructor turns null edges into an empty list, so build never produces a
        // model with null edges.
        GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection model = new GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection((GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection$Builder) this);
        if (model instanceof Postprocessable) {
            ((Postprocessable) model).postProcess();
        }
        return model;
    }
}
