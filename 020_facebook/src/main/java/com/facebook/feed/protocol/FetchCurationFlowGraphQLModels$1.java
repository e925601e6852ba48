/*
 * An empty class with no fields or methods, so it holds no state.
 */
package com.facebook.feed.protocol;

class FetchCurationFlowGraphQLModels$1 {
}
