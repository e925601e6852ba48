/*
 * Builds the two Protiles query objects and the six fragment strings they share. The fragments
 * nest as sections connection, section, views connection, view, items connection and item, each
 * naming the next with an @ reference. A query that uses one fragment must therefore carry every
 * fragment below it. Every factory call returns a new instance.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * Factories for a timeline's Protiles queries and their fragments.
 */
public final class FetchProtilesGraphQL {

    public static final FetchProtilesGraphQL$TimelineProtilesQueryString newTimelineProtilesQueryString() {
        return new FetchProtilesGraphQL$TimelineProtilesQueryString();
    }

    public static final FetchProtilesGraphQL$TimelineProtilesItemsQueryString newTimelineProtilesItemsQueryString() {
        return new FetchProtilesGraphQL$TimelineProtilesItemsQueryString();
    }

    public static final GraphQlFragmentString newProtileSectionsConnectionFieldsFragment() {
        return new GraphQlFragmentString("ProtileSectionsConnectionFields", "QueryFragment ProtileSectionsConnectionFields : ProfileTileSectionsConnection {nodes{@ProtileSectionFields}}");
    }

    public static final GraphQlFragmentString newProtileSectionFieldsFragment() {
        // A section's icon is requested at the icon_scale scale, and its views are filtered by
        // view_styles.
        return new GraphQlFragmentString("ProtileSectionFields", "QueryFragment ProtileSectionFields : ProfileTileSection {icon_image.scale(<icon_scale>){uri},title{text},subtitle{text},footer{text},profile_tile_section_type,profile_tile_views.styles(<view_styles>){@ProtileViewsConnectionFields}}");
    }

    public static final GraphQlFragmentString newProtileViewsConnectionFieldsFragment() {
        return new GraphQlFragmentString("ProtileViewsConnectionFields", "QueryFragment ProtileViewsConnectionFields : ProfileTileViewsConnection {nodes{@ProtileViewFields}}");
    }

    public static final GraphQlFragmentString newProtileViewFieldsFragment() {
        // after_item_cursor and first_item_count bound the page of items taken from a view. The
        // end_cursor and has_next_page that ProtileItemsConnectionFields returns pair with them
        // for paging.
        return new GraphQlFragmentString("ProtileViewFields", "QueryFragment ProtileViewFields : ProfileTileView {id,profile_tile_items.after(<after_item_cursor>).first(<first_item_count>){@ProtileItemsConnectionFields},view_mediaset{__type__{name},id}}");
    }

    public static final GraphQlFragmentString newProtileItemsConnectionFieldsFragment() {
        return new GraphQlFragmentString("ProtileItemsConnectionFields", "QueryFragment ProtileItemsConnectionFields : ProfileTileItemsConnection {nodes{@ProtileItemFields},page_info{end_cursor,has_next_page}}");
    }

    public static final GraphQlFragmentString newProtileItemFieldsFragment() {
        // fetch_collage gates both collage_layout and the medium image. Each size variable is
        // passed twice, so a size of 200 asks for image.size(200,200), a square. Aliases let one
        // image field come back at three sizes. The User and Photo prefixes pick fields by node
        // type.
        return new GraphQlFragmentString("ProtileItemFields", "QueryFragment ProtileItemFields : ProfileTileItem {title{text},subtitle{text},collage_layout.if(<fetch_collage>){x,y,width,height},image.size(<protile_item_image_size>,<protile_item_image_size>){uri},image.size(<protile_item_medium_image_size>,<protile_item_medium_image_size>).if(<fetch_collage>) as medium_image{uri},image.size(<protile_item_large_image_size>,<protile_item_large_image_size>) as large_image{uri},node{__type__{name},id,User?friendship_status,Photo?focus{x,y}}}");
    }
}
