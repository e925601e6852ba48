/*
 * Mutable holder for count, nodes and page info. The protected
 * GeneratedGraphQLLikersOfContentConnection constructor copies these values into its final fields.
 * Each setter returns this cast to GraphQLLikersOfContentConnection$Builder, so calls can be
 * chained.
 */
package com.facebook.graphql.model;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public class GeneratedGraphQLLikersOfContentConnection$Builder {
    /**
     * Left unset, count stays 0 and nodes and pageInfo stay null.
     */
    public int count;
    public ImmutableList<GraphQLActor> nodes;
    public GraphQLPageInfo pageInfo;

    public GeneratedGraphQLLikersOfContentConnection$Builder() {
        // Only a GraphQLLikersOfContentConnection$Builder instance gets past this check, which is
        // what makes the casts in the setters succeed. Any other subclass throws
        // IllegalStateException here.
        Preconditions.checkState(this instanceof GraphQLLikersOfContentConnection$Builder);
    }

    /**
     * A builder holding the connection's current values; the node list is shared, not copied.
     */
    public static GraphQLLikersOfContentConnection$Builder from(GraphQLLikersOfContentConnection connection) {
        GraphQLLikersOfContentConnection$Builder builder = new GraphQLLikersOfContentConnection$Builder();
        builder.count = connection.getCount();
        builder.nodes = connection.getNodes();
        builder.pageInfo = connection.getPageInfo();
        return builder;
    }

    public GraphQLLikersOfContentConnection$Builder setCount(int i) {
        this.count = i;
        return (GraphQLLikersOfContentConnection$Builder) this;
    }

    public GraphQLLikersOfContentConnection$Builder setNodes(ImmutableList<GraphQLActor> immutableList) {
        this.nodes = immutableList;
        return (GraphQLLikersOfContentConnection$Builder) this;
    }

    public GraphQLLikersOfContentConnection$Builder setPageInfo(GraphQLPageInfo graphQLPageInfo) {
        this.pageInfo = graphQLPageInfo;
        return (GraphQLLikersOfContentConnection$Builder) this;
    }
}
