/*
 * Gathers an optional entity and integer offset and length through chained setters, then build
 * hands the builder to the GraphQLEntityAtRange constructor and runs postprocess if the result is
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
     * Offset and length stay 0 unless set, and no range check happens here.
     */
    public int offset;
    public int length;

    public GeneratedGraphQLEntityAtRange$Builder() {
        // Throws IllegalStateException unless this is a GraphQLEntityAtRange$Builder, which keeps
        // every later cast from failing.
        Preconditions.checkState(this instanceof GraphQLEntityAtRange$Builder);
    }

    public final GraphQLEntityAtRange$Builder setEntity(@Nullable GraphQLEntity value) {
        this.entity = value;
        return (GraphQLEntityAtRange$Builder) this;
    }

    public final GraphQLEntityAtRange$Builder setOffset(int value) {
        this.offset = value;
        return (GraphQLEntityAtRange$Builder) this;
    }

    public final GraphQLEntityAtRange$Builder setLength(int value) {
        this.length = value;
        return (GraphQLEntityAtRange$Builder) this;
    }

    public final GraphQLEntityAtRange build() {
        GraphQLEntityAtRange result = new GraphQLEntityAtRange((GraphQLEntityAtRange$Builder) this);
        if (result instanceof Postprocessable) {
            ((Postprocessable) result).postprocess();
        }
        return result;
    }
}
