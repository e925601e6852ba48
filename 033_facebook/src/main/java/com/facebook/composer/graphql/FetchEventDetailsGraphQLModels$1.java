/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.facebook.composer.graphql;

class FetchEventDetailsGraphQLModels$1 {}
