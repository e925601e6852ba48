/*
 * Describes a typed GraphQL query for a page's attribution: its text, the linked ranges inside it
 * with each entity's type and mobile URL, and its source. Callers build it, then call setPageId to
 * fill the page_id placeholder.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class VertexAttributionCardGraphQL$VertexAttributionQueryString extends TypedGraphQlQueryString<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel> {
    public VertexAttributionCardGraphQL$VertexAttributionQueryString() {
        super(VertexAttributionCardGraphQLModels.getQueryModelType(), false, "VertexAttributionQuery", "Query VertexAttributionQuery {node(<page_id>){attribution{attribution{text,ranges{offset,length,entity{__type__{name},url.site(mobile)}}},source}}}", "249af707e3ac945eeae7e9074bdc83bb", "10153371841731729", ImmutableSet.of(), new String[]{"page_id"});
    }

    public final VertexAttributionCardGraphQL$VertexAttributionQueryString setPageId(String pageId) {
        // Keys are positions in the constructor's parameter name array, so "0" is page_id.
        paramSet.set("0", pageId);
        return this;
    }

    // This query uses no fragments.
    protected final GraphQlFragmentString[] getFragments() {
        return null;
    }
}
