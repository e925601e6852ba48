/*
 * Empty package-private class with no fields, methods or constructors.
 */
package com.facebook.api.graphql;

class CommentsServiceModels$1 {
}
