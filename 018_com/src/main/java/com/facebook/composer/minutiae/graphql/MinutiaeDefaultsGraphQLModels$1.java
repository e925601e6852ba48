/*
 * Empty package-private class with no fields or methods.
 */
package com.facebook.composer.minutiae.graphql;

class MinutiaeDefaultsGraphQLModels$1 {
}
