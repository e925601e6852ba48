/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.facebook.api.graphql;

class NewsFeedExplicitPlaceFieldsGraphQLModels$1
{
}
