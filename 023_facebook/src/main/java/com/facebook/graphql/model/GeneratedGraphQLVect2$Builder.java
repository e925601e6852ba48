/*
 * Fluent builder for GraphQLVect2 whose setters store x and y and return the same builder; build
 * hands the builder to the GraphQLVect2 constructor and runs postProcess when the result is
 * Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

public class GeneratedGraphQLVect2$Builder {
    public double xValue;
    public double yValue;

    public GraphQLVect2$Builder setX(double d) {
        this.xValue = d;
        return (GraphQLVect2$Builder) this;
    }

    public GraphQLVect2$Builder setY(double d) {
        this.yValue = d;
        return (GraphQLVect2$Builder) this;
    }

    public GraphQLVect2 build() {
        GraphQLVect2 graphQLVect2 = new GraphQLVect2((GraphQLVect2$Builder) this);
        if (graphQLVect2 instanceof Postprocessable) {
            ((Postprocessable) graphQLVect2).postProcess();
        }
        return graphQLVect2;
    }

    public GeneratedGraphQLVect2$Builder() {
        // Only GraphQLVect2$Builder instances pass this check, so the casts of this in the setters
        // and build cannot fail.
        Preconditions.checkState(this instanceof GraphQLVect2$Builder);
    }
}
