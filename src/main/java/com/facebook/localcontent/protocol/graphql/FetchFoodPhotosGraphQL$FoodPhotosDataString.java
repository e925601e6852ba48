package com.facebook.localcontent.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The first <photo_count> photos of the food at the place <page_id>, each with an image
 * <image_width> wide. The text asks for the fields of
 * FetchFoodPhotosGraphQLModels$FoodPhotosDataModel. The query id is the MD5 of the query text; the
 * query has no persisted id.
 */
public class FetchFoodPhotosGraphQL$FoodPhotosDataString
    extends TypedGraphQlQueryString<FetchFoodPhotosGraphQLModels$FoodPhotosDataModel> {
  public FetchFoodPhotosGraphQL$FoodPhotosDataString() {
    super(FetchFoodPhotosGraphQLModels$FoodPhotosDataModel.class, false, "FoodPhotosData",
        "Query FoodPhotosData {node(<page_id>){food_photos.first(<photo_count>){edges{node{id,image.width(<image_width>){uri,width,height}}}}}}",
        "6bfbdc734919647e0b5bf499702573f0", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }
}
