package com.facebook.ratingsection.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The queries of the rating section. The page fields' text is written from the fields that
 * GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel and its nested models read.
 */
public final class GraphQLRatingSectionUnitData {
  private GraphQLRatingSectionUnitData() {
  }

  /** The fields of one page (or place) that a rating card shows. */
  public static final GraphQlFragmentString getRatingSectionUnitPageFieldsFragment() {
    return new GraphQlFragmentString("RatingSectionUnitPageFields", "QueryFragment RatingSectionUnitPageFields : Page {__type__{name},id,name,profile_picture_is_silhouette,profile_picture.width(<picture_width>).height(<picture_height>){uri},profile_photo{image{uri,width,height}},viewer_recommendation{page_rating,value{text}},rating_privacy_options{edges{node{@PrivacyOptionFields,@PrivacyRowInputFields}}}}");
  }
}
