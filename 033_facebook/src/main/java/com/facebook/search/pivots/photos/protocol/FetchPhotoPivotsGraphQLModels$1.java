/*
 * Empty package-private class with no fields, methods or supertypes declared.
 */
package com.facebook.search.pivots.photos.protocol;

class FetchPhotoPivotsGraphQLModels$1 {}
