/*
 * Place search listener that turns a selected place into a Coordinates value and sends it through
 * the fragment. The place name is neither logged nor sent. Only latitude, longitude and accuracy
 * are used.
 */
package com.facebook.orca.compose;

import com.facebook.debug.log.BLog;
import com.facebook.location.Coordinates;
import com.facebook.messaging.locationshare.PlaceSearchFragment.Listener;

class ComposeFragment$28
  implements Listener
{
  final ComposeFragment fragment;

  ComposeFragment$28(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onPlaceSelected(String placeName, double latitude, double longitude, float accuracy)
  {
    BLog.debug(ComposeFragment.TAG, "sending location %s   %s, accuracy %s", new Object[] { Double.valueOf(latitude), Double.valueOf(longitude), Float.valueOf(accuracy) });
    // The three numbers go into the builder as given. A place at 51.5, -0.12 with accuracy 20.0 is
    // sent with exactly those values.
    Coordinates coordinates = Coordinates.newBuilder().setLatitude(Double.valueOf(latitude)).setLongitude(longitude).setAccuracy(Float.valueOf(accuracy)).build();
    ComposeFragment.sendCoordinates(this.fragment, coordinates);
  }
}
