/*
 * A builder for GraphQLSubscriptionsConnection that inherits all its setters from the generated
 * builder.
 */
package com.facebook.graphql.model;

public class GraphQLSubscriptionsConnection$Builder extends GeneratedGraphQLSubscriptionsConnection$Builder {
}
