/*
 * Empty package-private class with no fields, constructors or methods declared.
 */
package com.facebook.graphql.migration;

class GraphQLExecutorQE$1 {}
