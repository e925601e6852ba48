/*
 * Parameter set for the draft posts query; it is deprecated and adds no members to its base.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.graphql.query.GraphQlQueryParamSet;

@Deprecated
public final class FetchDraftPostsGraphQL$FetchDraftPostsQueryParams extends GraphQlQueryParamSet {
}
