/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.facebook.timeline.protocol;

class FetchTimelineContextItemsGraphQLModels$1 {}
