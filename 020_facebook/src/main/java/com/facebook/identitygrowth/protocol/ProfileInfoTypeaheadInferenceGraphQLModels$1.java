/*
 * Empty class in this package with no fields or methods.
 */
package com.facebook.identitygrowth.protocol;

class ProfileInfoTypeaheadInferenceGraphQLModels$1 {
}
