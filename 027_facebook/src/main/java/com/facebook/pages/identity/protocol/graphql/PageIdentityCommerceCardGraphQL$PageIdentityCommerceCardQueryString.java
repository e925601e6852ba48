package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class PageIdentityCommerceCardGraphQL$PageIdentityCommerceCardQueryString
    extends TypedGraphQlQueryString<PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel> {
    public PageIdentityCommerceCardGraphQL$PageIdentityCommerceCardQueryString() {
        // The names array order sets the positional keys used by normalizeVariableName: page_id is "0",
        // product_item_image_size is "1". The image size fills both dimensions, and at most five
        // product items are requested per collection.
        super(PageIdentityCommerceCardGraphQLModels.getQueryModelType(), false, "PageIdentityCommerceCardQuery", "Query PageIdentityCommerceCardQuery {node(<page_id>){commerce_store{url,commerce_collections{id,collection_product_items.first(5){edges{node{image.size(<product_item_image_size>,<product_item_image_size>){uri}}}}}}}}", "52eae1c0ebfce54c6f9c49a60e331a20", "node", "10153579336941729", ImmutableSet.of(), new String[]{"page_id", "product_item_image_size"});
    }

    // Maps each known parameter name to its positional key.
    protected final String normalizeVariableName(String s) {
        // Any name without a matching case is returned unchanged.
        switch (s.hashCode()) {
            case -803548981:
                s = "0";
                break;
            case 316618177:
                s = "1";
                break;
        }
        return s;
    }

    /**
     * The query text has no fragment spreads, so there are no fragments to return.
     */
    protected final GraphQlFragmentString[] getFragments() {
        GraphQlFragmentString objArray[];
        objArray = null;
        return objArray;
    }



}
