/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.facebook.groups.protocol;

class FetchGroupGraphQLModels$1 {}
