/*
 * Declares an empty package-private class that has no declared members.
 */
package com.facebook.places.graphql;

class PlacesGraphQLModels$1 {
}
