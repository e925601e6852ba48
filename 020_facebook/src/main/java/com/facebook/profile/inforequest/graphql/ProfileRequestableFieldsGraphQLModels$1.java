/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.facebook.profile.inforequest.graphql;

class ProfileRequestableFieldsGraphQLModels$1 {
}
