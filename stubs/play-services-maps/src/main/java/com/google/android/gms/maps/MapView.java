/*
 * Stand-in for Google Play services maps' MapView (com.google.android.gms.maps), which Maven
 * Central does not serve. Written from this project's callers: an empty view whose GoogleMap
 * keeps what it is given; the map is ready once the view is created.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
  private final GoogleMap map = new GoogleMap();
  private final List<OnMapReadyCallback> waiting = new ArrayList<>();
  private boolean created;

  public MapView(Context context) {
    super(context);
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    if (created) {
      callback.onMapReady(map);
    } else {
      waiting.add(callback);
    }
  }

  public void onCreate(Bundle savedInstanceState) {
    created = true;
    for (OnMapReadyCallback callback : new ArrayList<>(waiting)) {
      callback.onMapReady(map);
    }
    waiting.clear();
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void onDestroy() {
  }

  public void onSaveInstanceState(Bundle outState) {
  }

  public void onLowMemory() {
  }
}
