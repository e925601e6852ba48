/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.facebook.timeline.protocol;

class FetchTimelineHeaderGraphQLModels$1 {
}
