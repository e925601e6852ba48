/*
 * Mutable builder holding a media set's id, media connection and object type, meant to be used
 * only through its GraphQLMediaSet$Builder subclass. Each setter stores its value and returns the
 * same builder for chaining. build passes the builder to the GraphQLMediaSet constructor, then
 * runs postProcess if the result is Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLMediaSet$Builder {
    @Nullable
    public GraphQLMediaSetMediaConnection mediaConnection;
    @Nullable
    public GraphQLObjectType objectType = null;
    @Nullable
    public String id;

    public GeneratedGraphQLMediaSet$Builder() {
        // Throws IllegalStateException when the object is anything other than a
        // GraphQLMediaSet$Builder, which keeps the casts in every setter and in build valid.
        Preconditions.checkState(this instanceof GraphQLMediaSet$Builder);
    }

    public GraphQLMediaSet$Builder setId(@Nullable String id) {
        this.id = id;
        return (GraphQLMediaSet$Builder) this;
    }

    public GraphQLMediaSet$Builder setMediaConnection(@Nullable GraphQLMediaSetMediaConnection mediaConnection) {
        this.mediaConnection = mediaConnection;
        return (GraphQLMediaSet$Builder) this;
    }

    public GeneratedGraphQLMediaSet$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
        this.objectType = objectType;
        return (GraphQLMediaSet$Builder) this;
    }

    public GraphQLMediaSet build() {
        GraphQLMediaSet instance = new GraphQLMediaSet((GraphQLMediaSet$Builder) this);
        // Postprocessing runs after construction, so it sees every field the constructor copied
        // from the builder.
        if (instance instanceof Postprocessable) {
            ((Postprocessable) instance).postProcess();
        }
        return instance;
    }
}
