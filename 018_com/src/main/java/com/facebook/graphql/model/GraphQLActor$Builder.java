/*
 * Builder for actors: buildActor returns a GraphQLActor from the builder's state, and the entity
 * constructor seeds it with an entity's name, id, picture, URL, friendship status and object type.
 */
package com.facebook.graphql.model;

public class GraphQLActor$Builder extends GeneratedGraphQLActor$Builder {
    public GraphQLActor$Builder() {
    }

    public GraphQLActor buildActor() {
        return new GraphQLActor(this);
    }

    public GraphQLActor$Builder(GraphQLEntity entity) {
        setName(entity.getName());
        setId(entity.getId());
        setProfilePicture(entity.getProfilePicture());
        setUrlString(entity.getUrl());
        setFriendshipStatus(entity.getFriendshipStatus());
        setObjectType(entity.getObjectType());
    }
}
