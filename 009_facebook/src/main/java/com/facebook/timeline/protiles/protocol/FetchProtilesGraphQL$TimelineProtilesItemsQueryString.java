/*
 * Builds the query that fetches one node by protile_id and selects it only through
 * ProtileViewFields, typed to the view fields model. Every @ reference reached from the query
 * needs a fragment from getFragments, and every placeholder in those fragments needs its name in
 * the constructor's array.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * Query type to fetch a specific Protile View's Items.
 */
public class FetchProtilesGraphQL$TimelineProtilesItemsQueryString extends TypedGraphQlQueryString<FetchProtilesGraphQLModels$ProtileViewFieldsModel> {
    public FetchProtilesGraphQL$TimelineProtilesItemsQueryString() {
        super(FetchProtilesGraphQLModels.protileViewFieldsModel(), false, "TimelineProtilesItemsQuery","Query TimelineProtilesItemsQuery {node(<protile_id>){__type__{name},@ProtileViewFields}}","ad7dc20d65cf68a6ceb7ba9934924f91", "node","10153717228991729",ImmutableSet.of(), new String[]{"protile_id","fetch_collage","protile_item_image_size","protile_item_large_image_size","protile_item_medium_image_size","after_item_cursor","first_item_count"});
    }

    protected final String normalizeVariableName(String variableName) {
        
        String normalized = variableName;
        // Matching uses hashCode alone: a name with a listed hash becomes one digit string from 0
        // to 6, and any other name is returned unchanged. Several of these hashes get different
        // digits in TimelineProtilesQueryString.
        switch (variableName.hashCode()) {
            case -1599610073:
                normalized ="4";
                break;
            case -1562486529:
                normalized ="0";
                break;
            case -1126348334:
                normalized ="6";
                break;
            case 38184462:
                normalized ="1";
                break;
            case 405600173:
                normalized ="2";
                break;
            case 598213663:
                normalized ="5";
                break;
            case 1424046385:
                normalized ="3";
                break;
            default:
                break;
        }
        
        return normalized;
    }

    /**
     * Supplies all three fragments the query reaches: ProtileViewFields uses
     * ProtileItemsConnectionFields, which uses ProtileItemFields. Dropping any one leaves an @
     * reference with no fragment.
     */
    protected final GraphQlFragmentString[] getFragments() {
        return new GraphQlFragmentString[]{FetchProtilesGraphQL.newProtileItemFieldsFragment(), FetchProtilesGraphQL.newProtileItemsConnectionFieldsFragment(), FetchProtilesGraphQL.newProtileViewFieldsFragment()};
    }
}
