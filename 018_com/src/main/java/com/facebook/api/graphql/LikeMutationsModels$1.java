/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.facebook.api.graphql;

class LikeMutationsModels$1 {
}
