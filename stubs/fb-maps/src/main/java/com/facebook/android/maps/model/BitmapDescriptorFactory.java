/*
 * Stand-in for the Facebook maps engine's BitmapDescriptorFactory (com.facebook.android.maps.model):
 * makes marker images from drawable resources.
 */
package com.facebook.android.maps.model;

public final class BitmapDescriptorFactory {

  private BitmapDescriptorFactory() {
  }

  public static BitmapDescriptor fromResource(int resourceId) {
    return new BitmapDescriptor(resourceId);
  }
}
