/*
 * Empty public class with no members and no state.
 */
package com.facebook.pages.common.protocol.graphql;

public class FetchDraftPostsGraphQLInterfaces {
}
