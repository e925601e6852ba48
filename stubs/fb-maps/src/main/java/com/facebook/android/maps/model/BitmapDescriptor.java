/*
 * Stand-in for the Facebook maps engine's BitmapDescriptor (com.facebook.android.maps.model): the
 * image a marker is drawn with, named by its drawable resource.
 */
package com.facebook.android.maps.model;

public final class BitmapDescriptor {
  private final int resourceId;

  BitmapDescriptor(int resourceId) {
    this.resourceId = resourceId;
  }

  public int getResourceId() {
    return resourceId;
  }
}
