/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.facebook.maps.protocol;

class FetchMapsConfigGraphQLModels$1
{
}
