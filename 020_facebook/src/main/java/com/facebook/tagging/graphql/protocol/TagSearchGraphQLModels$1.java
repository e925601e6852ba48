/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.facebook.tagging.graphql.protocol;

class TagSearchGraphQLModels$1 { }
