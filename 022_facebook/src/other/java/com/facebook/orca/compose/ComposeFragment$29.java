/*
 * Listener for place search that turns a selected place's latitude, longitude and accuracy into
 * Coordinates and sends them through the fragment.
 */
package com.facebook.orca.compose;

import com.facebook.debug.log.BLog;
import com.facebook.location.Coordinates;
import com.facebook.messaging.locationshare.PlaceSearchFragment$Listener;

class ComposeFragment$29
  implements PlaceSearchFragment$Listener
{
  final ComposeFragment fragment;

  ComposeFragment$29(ComposeFragment paramComposeFragment)
  {
    this.fragment = paramComposeFragment;
  }

  @Override
  public void onPlaceSelected(String paramString, double paramDouble1, double paramDouble2, float paramFloat)
  {
    // The place string argument is neither logged nor sent. Only the numeric position and accuracy
    // reach the fragment.
    BLog.v(ComposeFragment.TAG, "sending location %s   %s, accuracy %s", Double.valueOf(paramDouble1), Double.valueOf(paramDouble2),
        Float.valueOf(paramFloat));
    // For example, latitude 48.85, longitude 2.35 and accuracy 20.0 become one Coordinates holding
    // those three values.
    Coordinates localCoordinates = Coordinates.newBuilder().setLatitude(Double.valueOf(paramDouble1)).setLongitude(paramDouble2).setAccuracy(Float.valueOf(paramFloat)).build();
    ComposeFragment.sendCoordinates(this.fragment, localCoordinates);
  }
}
