package com.facebook.localcontent.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The photo menus of the page <page_id>, each with its photos (their id, time, caption and an
 * image <image_width> wide). The text asks for the fields of
 * FetchPhotoMenusGraphQLModels$PhotoMenusDataModel. The query id is the MD5 of the query text; the
 * query has no persisted id.
 */
public class FetchPhotoMenusGraphQL$PhotoMenusDataString
    extends TypedGraphQlQueryString<FetchPhotoMenusGraphQLModels$PhotoMenusDataModel> {
  public FetchPhotoMenusGraphQL$PhotoMenusDataString() {
    super(FetchPhotoMenusGraphQLModels$PhotoMenusDataModel.class, false, "PhotoMenusData",
        "Query PhotoMenusData {node(<page_id>){page_photo_menus{nodes{page_photo_menu_photos{edges{node{id,created_time,message{text},image.width(<image_width>){uri,width,height}}}}}}}}",
        "1c0b0ee46316f7a19765f1ee07ef1356", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }
}
