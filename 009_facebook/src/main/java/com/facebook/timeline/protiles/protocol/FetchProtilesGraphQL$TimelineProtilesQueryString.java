/*
 * Builds the query that loads a profile's tile sections. It fetches node(<profile_id>), filters
 * profile_tile_sections by section_types_list, and expands them through a chain of six fragments
 * down to single items. Each name in the constructor's array fills a placeholder either in the
 * query or in one of those fragments, such as icon_scale and view_styles in ProtileSectionFields
 * or the image sizes in ProtileItemFields.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchProtilesGraphQL$TimelineProtilesQueryString extends TypedGraphQlQueryString<FetchProtilesGraphQLModels$TimelineProtilesQueryModel> {
    public FetchProtilesGraphQL$TimelineProtilesQueryString() {
        super(FetchProtilesGraphQLModels.timelineProtilesQueryModel(), false, "TimelineProtilesQuery","Query TimelineProtilesQuery {node(<profile_id>){__type__{name},profile_tile_sections.section_types(<section_types_list>){@ProtileSectionsConnectionFields}}}","9737f6a1cab2412cdcfebbe7105deb9d", "node","10153717228986729",ImmutableSet.of(), new String[]{"profile_id","section_types_list","fetch_collage","protile_item_image_size","protile_item_large_image_size","protile_item_medium_image_size","icon_scale","view_styles","after_item_cursor","first_item_count"});
    }

    protected final String normalizeVariableName(String variableName) {
        
        String normalized = variableName;
        // Ten hashes map to the digit strings 0 through 9, and unmatched names pass through
        // unchanged. Hashes shared with TimelineProtilesItemsQueryString get different digits
        // here, so each query has its own mapping.
        switch (variableName.hashCode()) {
            case -1845462466:
                normalized ="1";
                break;
            case -1599610073:
                normalized ="5";
                break;
            case -1126348334:
                normalized ="9";
                break;
            case -1102636175:
                normalized ="0";
                break;
            case -154818044:
                normalized ="6";
                break;
            case 38184462:
                normalized ="2";
                break;
            case 142477244:
                normalized ="7";
                break;
            case 405600173:
                normalized ="3";
                break;
            case 598213663:
                normalized ="8";
                break;
            case 1424046385:
                normalized ="4";
                break;
            default:
                break;
        }
        
        return normalized;
    }

    /**
     * Covers the whole nesting: ProtileSectionsConnectionFields, ProtileSectionFields,
     * ProtileViewsConnectionFields, ProtileViewFields, ProtileItemsConnectionFields, then
     * ProtileItemFields. The array is in alphabetical order, not nesting order.
     */
    protected final GraphQlFragmentString[] getFragments() {
        return new GraphQlFragmentString[]{FetchProtilesGraphQL.newProtileItemFieldsFragment(), FetchProtilesGraphQL.newProtileItemsConnectionFieldsFragment(), FetchProtilesGraphQL.newProtileSectionFieldsFragment(), FetchProtilesGraphQL.newProtileSectionsConnectionFieldsFragment(), FetchProtilesGraphQL.newProtileViewFieldsFragment(), FetchProtilesGraphQL.newProtileViewsConnectionFieldsFragment()};
    }
}
