/*
 * Mutable builder for GraphQLEntityAtRange that holds an entity and two ints, offset and length.
 * Its setters chain, and build creates a new instance and runs postprocess when that instance is
 * Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLEntityAtRange$Builder {
    @Nullable
    public GraphQLEntity entity;
    /**
     * Both ints default to 0 when their setters are never called; nothing checks their sign.
     */
    public int length;
    public int offset;

    public GeneratedGraphQLEntityAtRange$Builder() {
        // Throws IllegalStateException unless the object is a GraphQLEntityAtRange$Builder, which
        // the casts in the setters and build depend on.
        Preconditions.checkState(this instanceof GraphQLEntityAtRange$Builder);
    }

    public GraphQLEntityAtRange$Builder setEntity(@Nullable GraphQLEntity arg_entity) {
        this.entity = arg_entity;
        return (GraphQLEntityAtRange$Builder) this;
    }

    public GraphQLEntityAtRange$Builder setLength(int arg_length) {
        this.length = arg_length;
        return (GraphQLEntityAtRange$Builder) this;
    }

    public GraphQLEntityAtRange$Builder setOffset(int arg_offset) {
        this.offset = arg_offset;
        return (GraphQLEntityAtRange$Builder) this;
    }

    public GraphQLEntityAtRange build() {
        GraphQLEntityAtRange returnValue = new GraphQLEntityAtRange((GraphQLEntityAtRange$Builder) this);
        // postprocess runs only after the constructor has taken all three values.
        if (returnValue instanceof Postprocessable) {
            ((Postprocessable) returnValue).postprocess();
        }
        return returnValue;
    }
}
