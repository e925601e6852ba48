package com.facebook.graphql.model;

/**
 * A Builder class for {@link GraphQLPage}. The fields and chainable setters are those of
 * {@link GeneratedGraphQLPage$Builder}, which only lets this class be instantiated.
 */
public class GraphQLPage$Builder extends GeneratedGraphQLPage$Builder {
}
