/*
 * Stores a map's centre and zoom and pushes them into a MapImage whenever either changes or the
 * view is created. Before the view exists, or while no centre is set, the values are only stored.
 */
package com.facebook.maps;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.android.maps.StaticMapView$StaticMapOptions;
import com.facebook.base.fragment.FbFragment;

import javax.annotation.Nullable;

/**
 * A map in a fragment, made by {@link MapFragmentFactory}: it shows the map around its centre at
 * its zoom and tells its listener when the centre changes.
 */
public class MapFragment extends FbFragment {
  @Nullable private MapImage mapImage;
  @Nullable private Location center;
  private double zoom = 15.0d;
  @Nullable private MapFragment$Listener listener;
  boolean interactive;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mapImage = new MapImage(inflater.getContext());
    // Applies any centre and zoom that were set before the view existed.
    updateMap();
    return mapImage;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared so that later setCenter or setZoom calls only store their values and never reach a
    // view that has been removed.
    mapImage = null;
  }

  public void setCenter(Location center) {
    this.center = center;
    updateMap();
    if (listener != null) {
      // The listener is told even when no view exists to show the new centre.
      listener.onCenterChanged(center);
    }
  }

  @Nullable
  public Location getCenter() {
    return center;
  }

  public void setZoom(double zoom) {
    this.zoom = zoom;
    updateMap();
  }

  public void setListener(@Nullable MapFragment$Listener listener) {
    this.listener = listener;
  }

  private void updateMap() {
    if (mapImage != null && center != null) {
      // The zoom is cut to an int, so 15.7 becomes 15.
      mapImage.setMapOptions(new StaticMapView$StaticMapOptions()
          .setCenter(center.getLatitude(), center.getLongitude())
          .setZoom((int) zoom));
    }
  }
}
