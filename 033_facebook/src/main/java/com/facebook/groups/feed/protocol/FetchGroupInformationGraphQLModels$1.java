/*
 * An empty class with no fields, methods or behavior.
 */
package com.facebook.groups.feed.protocol;

class FetchGroupInformationGraphQLModels$1 {
}
