/*
 * A builder for GraphQLFindPagesFeedUnit that adds nothing to the generated builder.
 */
package com.facebook.graphql.model;

public class GraphQLFindPagesFeedUnit$Builder extends GeneratedGraphQLFindPagesFeedUnit$Builder {
}
