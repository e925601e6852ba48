/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.facebook.identitygrowth.protocol;

class ProfileInfoTypeaheadSearchGraphQLModels$1 {
}
