/*
 * Flattens one nearby-search result node into the name, address, coordinates and image URI that
 * the list and map need.
 */
package com.facebook.messaging.locationshare;

import com.facebook.messaging.locationshare.graphql.BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel;

class Place {

  public final String name;
  public final String address;
  public final double latitude;
  public final double longitude;
  public final String imageUri;

  public Place(BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel model) {
    this.name = model.getName();
    this.address = model.getAddress().getFullAddress();
    this.imageUri = model.getImage().getUri();
    if (model.getLocation() != null) {
      latitude = model.getLocation().getLatitude();
      longitude = model.getLocation().getLongitude();
    } else {
      // A node without a location yields 0.0, 0.0; PlaceSearchFragment skips such nodes before it
      // constructs a Place.
      latitude = 0.0;
      longitude = 0.0;
    }
  }
}
