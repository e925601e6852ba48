/*
 * Builds the draft posts query for one page, which returns admin draft posts a page at a time,
 * with each edge node expanded through the DraftPost fragment that getFragments supplies. The
 * setters fill parameters under position keys that follow the order of the names array, and each
 * returns this so calls can be chained.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchDraftPostsGraphQL$FetchDraftPostsQueryString extends TypedGraphQlQueryString<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel> {
    public FetchDraftPostsGraphQL$FetchDraftPostsQueryString() {
        super(FetchDraftPostsGraphQLModels.getQueryModelClass(), false, "FetchDraftPostsQuery", "Query FetchDraftPostsQuery {node(<page_id>){__type__{name},admin_info{all_draft_posts.after(<after_cursor>).first(<count>){page_info{end_cursor,has_next_page},count,edges{node{__type__{name},@DraftPost}}}}}}", "13756e6937348aa4e63b6999a7c8e36e", "10153255637556729", ImmutableSet.of(), new String[]{"page_id", "after_cursor", "count"});
    }

    public final FetchDraftPostsGraphQL$FetchDraftPostsQueryString setPageId(String value) {
        // Key "0" is the first entry in the names array, page_id.
        this.paramSet.set("0", value);
        return this;
    }

    public final FetchDraftPostsGraphQL$FetchDraftPostsQueryString setAfterCursor(String value) {
        // Key "1" is after_cursor, where the query starts reading; a page info end cursor from an
        // earlier result can be supplied here to fetch the following page.
        this.paramSet.set("1", value);
        return this;
    }

    public final FetchDraftPostsGraphQL$FetchDraftPostsQueryString setCount(String value) {
        // Key "2" is count, the page size, set as a string; for example setCount("10") asks for at
        // most 10 drafts.
        this.paramSet.set("2", value);
        return this;
    }

    protected final GraphQlFragmentString[] getFragments() {
        return new GraphQlFragmentString[]{FetchDraftPostsGraphQL.getDraftPostFragment()};
    }
}
