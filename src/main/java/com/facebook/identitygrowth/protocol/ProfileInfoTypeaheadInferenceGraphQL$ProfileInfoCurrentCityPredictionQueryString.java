package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The cities the viewer is likely to live in, near a location, read as typeahead result pages
 * (ProfileInfoTypeaheadSearchGraphQL's TypeaheadResultPage fragment). The query id is the MD5 of
 * the query text; the query has no persisted id.
 */
public class ProfileInfoTypeaheadInferenceGraphQL$ProfileInfoCurrentCityPredictionQueryString
    extends TypedGraphQlQueryString<ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel> {
  public ProfileInfoTypeaheadInferenceGraphQL$ProfileInfoCurrentCityPredictionQueryString() {
    super(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel.class, false, "ProfileInfoCurrentCityPredictionQuery", "Query ProfileInfoCurrentCityPredictionQuery {viewer(){current_city_predictions(<latitude>,<longitude>,<request_id>){edges{node{@TypeaheadResultPage}}}}}", "5092c0d0e5794c3a1e53c8a9b81ad69c", null, ImmutableSet.<String>of(), new String[] {
        "latitude", "longitude", "request_id"
    });
  }

  public ProfileInfoTypeaheadInferenceGraphQL$ProfileInfoCurrentCityPredictionQueryString setLatitude(String latitude) {
    paramSet.set("latitude", latitude);
    return this;
  }

  public ProfileInfoTypeaheadInferenceGraphQL$ProfileInfoCurrentCityPredictionQueryString setLongitude(String longitude) {
    paramSet.set("longitude", longitude);
    return this;
  }

  public ProfileInfoTypeaheadInferenceGraphQL$ProfileInfoCurrentCityPredictionQueryString setRequestId(String requestId) {
    paramSet.set("request_id", requestId);
    return this;
  }

  @Override
  protected GraphQlFragmentString[] getFragments() {
    return new GraphQlFragmentString[] {
        ProfileInfoTypeaheadSearchGraphQL.typeaheadResultPageFragment()
    };
  }
}
