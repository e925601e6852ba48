/*
 * Model for the featured-friends connection whose JSON is read by
 * GraphQLFeaturedFriendsConnectionDeserializer; it adds a node getter over the inherited nodes
 * field and constructors that defer to the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;

@JsonDeserialize(using = GraphQLFeaturedFriendsConnectionDeserializer.class)
@AutoGenJsonDeserializer
public class GraphQLFeaturedFriendsConnection extends GeneratedGraphQLFeaturedFriendsConnection {
    public ImmutableList<GraphQLCatchallNode> getNodes() {
        return GraphQLCatchallNodeListHelper.fromNodes(this.nodes);
    }

    public GraphQLFeaturedFriendsConnection() {
    }

    protected GraphQLFeaturedFriendsConnection(GraphQLFeaturedFriendsConnection$Builder builder) {
        super(builder);
    }

    /**
     * All Parcel reading is left to the superclass.
     */
    protected GraphQLFeaturedFriendsConnection(Parcel p) {
        super(p);
    }
}
