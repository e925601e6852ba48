/*
 * Converts a nearby-places query result into a list of NearbyPlace. Any edge that lacks a field
 * the NearbyPlace constructor requires is skipped, and valid edges keep their order. A missing
 * result or edge list gives an empty list rather than null, so callers only need to check isEmpty.
 */
package com.facebook.messaging.location.sending;

import android.net.Uri;

import com.facebook.android.maps.model.LatLng;
import com.facebook.common.util.StringUtil;
import com.facebook.messaging.location.sending.graphql.NearbyPlacesGraphQLModels$NearbyPlacesQueryModel;
import com.facebook.messaging.location.sending.graphql.NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel;
import com.facebook.messaging.location.sending.graphql.NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel;
import com.facebook.messaging.location.sending.graphql.NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$LocationModel;
import com.google.common.collect.ImmutableList;

public class NearbyPlacesGraphQLTransformer {

  public static ImmutableList<NearbyPlace> transform(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel model) {
    ImmutableList<NearbyPlace> places;
    if (model.getPlaceResults() == null || model.getPlaceResults().getEdges() == null) {
      places = ImmutableList.of();
    } else {
      final ImmutableList.Builder<NearbyPlace> placesBuilder = ImmutableList.builder();
      for (NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel edge : model.getPlaceResults().getEdges()) {
        // Filtering first keeps toNearbyPlace and the NearbyPlace checks from throwing. For
        // example, three edges where one has no picture URI give two places.
        if (isValidEdge(edge)) {
          placesBuilder.add(toNearbyPlace(edge));
        }
      }
      places = placesBuilder.build();
    }
    return places;
  }

  private static boolean isValidEdge(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel edge) {
    boolean isValid = false;
    if (edge != null) {
      NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel node = edge.getNode();
      // These checks match the four required NearbyPlace fields, including the nested picture URI.
      if (node != null
          && node.getId() != null
          && node.getName() != null
          && node.getProfilePicture() != null
          && node.getProfilePicture().getUri() != null
          && node.getLocation() != null) {
        isValid = true;
      }
    }
    return isValid;
  }

  /**
   * The id, name and location come from the edge's node, but the distance string comes from the
   * edge itself.
   */
  private static NearbyPlace toNearbyPlace(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel model) {
    NearbyPlace$Builder builder = NearbyPlace.newBuilder()
        .setId(model.getNode().getId())
        .setName(model.getNode().getName())
        .setPictureUri(Uri.parse(model.getNode().getProfilePicture().getUri()))
        .setLocation(toLatLng(model.getNode().getLocation()));
    // An empty distance is left unset, so the place's distance stays null.
    if (!StringUtil.isEmpty(model.getDistanceString())) {
      builder.setDistance(model.getDistanceString());
    }
    // The address object is checked before its full address is read, and an empty full address is
    // also left unset.
    if (model.getNode().getAddress() != null
        && !StringUtil.isEmpty(model.getNode().getAddress().getFullAddress())) {
      builder.setAddress(model.getNode().getAddress().getFullAddress());
    }
    return builder.build();
  }

  private static LatLng toLatLng(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$LocationModel model) {
    // Copies the latitude and longitude directly, with no range check.
    return new LatLng(model.getLatitude(), model.getLongitude());
  }
}
