/*
 * Holds the text and settings of the storefront GraphQL query: a page node with its store's
 * collections, each collection's first products with prices and sized images. Its three variables
 * fill the angle-bracket placeholders in the query text by name.
 */
package com.facebook.commerce.storefront.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchStorefrontQuery$FetchStorefrontQueryString extends TypedGraphQlQueryString<FetchStorefrontQueryModels$FetchStorefrontQueryModel> {
    public FetchStorefrontQuery$FetchStorefrontQueryString() {
        // Each placeholder in the query text must have its name in the trailing variable array.
        super(FetchStorefrontQueryModels.getModelType(), false, "FetchStorefrontQuery", "Query FetchStorefrontQuery {node(<page_id>){__type__{name},id,name,commerce_store{commerce_collections{id,name,collection_product_items.first(<collection_count>){count,edges{node{id,name,is_on_sale,current_price{currency,offset,offset_amount},item_price{currency,offset,offset_amount},images.size(<image_size>){uri}}}}}}}}", "8be6da9e10d012ca662b5ca5123fb0a5", "node", "10153639434526729", ImmutableSet.of(), new String[]{"page_id", "collection_count", "image_size"});
    }

    // Known keys map to their position; any other value is returned unchanged.
    protected final String normalizeVariableName(String value) {
        // A null value throws NullPointerException here.
        switch (value.hashCode()) {
            case -1500023762:
                return "1";
            case -1442803611:
                return "2";
            case -803548981:
                return "0";
            default:
                return value;
        }
    }

    protected final GraphQlFragmentString[] getFragments() {
        // Null, because the query text is fully inline and uses no fragments.
        return null;
    }
}
