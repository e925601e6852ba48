/*
 * Gathers the object type, id and name of one NodeModel. Setters store values without checks and
 * return this for chaining, and build hands the builder to the NodeModel constructor.
 */
package com.facebook.photos.data.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;

/**
 * Mutable builder of PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel: set the fields, then build.
 */
public final class PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel$Builder {
    /**
     * Stays null until setGraphqlObjectType or a direct assignment sets it, and the same holds for
     * id and name below.
     */
    public GraphQLObjectType graphqlObjectType;
    public String id;
    public String name;


    public PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel$Builder setGraphqlObjectType(GraphQLObjectType graphqlObjectType) {
        this.graphqlObjectType = graphqlObjectType;
        return this;
    }

    public PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel$Builder setId(String id) {
        this.id = id;
        return this;
    }

    public PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel$Builder setName(String name) {
        this.name = name;
        return this;
    }

    public PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel build() {
        // Constructs a new NodeModel on every call.
        return new PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel(this);
    }
}
