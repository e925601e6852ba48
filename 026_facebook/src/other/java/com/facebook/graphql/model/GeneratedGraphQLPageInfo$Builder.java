/*
 * Builder for pagination info: cursors and the next and previous page flags are collected in
 * public fields and handed to the GraphQLPageInfo constructor by build().
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLPageInfo$Builder {
    @Nullable
    public String endCursor;
    @Nullable
    public String startCursor;
    @Nullable
    public String sectionCursor;
    public boolean hasNextPage;
    public boolean hasPreviousPage;

    /**
     * startCursor has no setter and must be assigned directly; a null cursor is stored as given.
     */
    public GraphQLPageInfo$Builder setEndCursor(@Nullable String str) {
        this.endCursor = str;
        return (GraphQLPageInfo$Builder) this;
    }

    public GraphQLPageInfo$Builder setHasPreviousPage(boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
        return (GraphQLPageInfo$Builder) this;
    }

    public GraphQLPageInfo$Builder setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
        return (GraphQLPageInfo$Builder) this;
    }

    public GraphQLPageInfo$Builder setSectionCursor(@Nullable String str) {
        this.sectionCursor = str;
        return (GraphQLPageInfo$Builder) this;
    }

    /**
     * A new model is made on every call, and postprocess() runs once if the model implements
     * Postprocessable.
     */
    public GraphQLPageInfo build() {
        GraphQLPageInfo graphQLPageInfo = new GraphQLPageInfo((GraphQLPageInfo$Builder) this);
        if (graphQLPageInfo instanceof Postprocessable) {
            ((Postprocessable) graphQLPageInfo).postprocess();
        }
        return graphQLPageInfo;
    }
    /**
     * Rejects any runtime class other than GraphQLPageInfo$Builder with IllegalStateException,
     * which keeps the setters' casts valid.
     */
    public GeneratedGraphQLPageInfo$Builder() {
        Preconditions.checkState(this instanceof GraphQLPageInfo$Builder);
    }
}
