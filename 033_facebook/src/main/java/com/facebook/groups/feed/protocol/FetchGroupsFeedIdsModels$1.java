/*
 * An empty class with no fields, methods or body of its own.
 */
package com.facebook.groups.feed.protocol;

class FetchGroupsFeedIdsModels$1 {
}
