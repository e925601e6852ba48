/*
 * Builds the query for one page's more tab: whether reviews show on its profile, and how many
 * scheduled and draft posts its admins have. Its single parameter, page_id, is set through
 * setPageId, and the query uses no fragments.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchPagesManagerMoreTabGraphQL$FetchPagesManagerMoreTabQueryString extends TypedGraphQlQueryString<FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel> {
    public FetchPagesManagerMoreTabGraphQL$FetchPagesManagerMoreTabQueryString() {
        super(FetchPagesManagerMoreTabGraphQLModels.getQueryModelClass(), false, "FetchPagesManagerMoreTabQuery", "Query FetchPagesManagerMoreTabQuery {node(<page_id>){__type__{name},should_show_reviews_on_profile,admin_info{all_scheduled_posts{count},all_draft_posts{count}}}}", "95b8672fee87ce23170727079f69841a", "10153167791606729", ImmutableSet.of(), new String[]{"page_id"});
    }

    public final FetchPagesManagerMoreTabGraphQL$FetchPagesManagerMoreTabQueryString setPageId(String value) {
        // Key "0" matches page_id, the only entry in the names array; returning this allows
        // chaining.
        this.paramSet.set("0", value);
        return this;
    }

    protected final GraphQlFragmentString[] getFragments() {
        return null;
    }
}
