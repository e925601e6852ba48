/*
 * Builder adding nothing to the generated one it extends.
 */
package com.facebook.graphql.model;

public class GraphQLSavedDashboardSection$Builder extends GeneratedGraphQLSavedDashboardSection$Builder {
}
