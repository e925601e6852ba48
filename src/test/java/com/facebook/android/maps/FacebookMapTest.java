package com.facebook.android.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.View;

import com.facebook.android.maps.model.CameraPosition;
import com.facebook.android.maps.model.LatLng;
import com.facebook.android.maps.model.LatLngBounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Facebook's map can't fit bounds before its view has a size; once laid out, a camera move goes to
 * the place asked for, with the zoom held within the map's levels, and fitting bounds zooms so
 * both corners show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FacebookMapTest {
  private static final LatLngBounds BAY =
      new LatLngBounds(new LatLng(37.3, -122.5), new LatLng(37.9, -121.9));

  @Test
  public void fitsBoundsOnlyOnceLaidOutAndKeepsZoomWithinItsLevels() {
    MapView mapView = new MapView(RuntimeEnvironment.getApplication());
    FacebookMap map = mapView.getMap();
    try {
      map.moveCamera(CameraUpdateFactory.newLatLngBounds(BAY, 20));
      fail("bounds need the map's size");
    } catch (IllegalStateException expected) {
    }

    mapView.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    mapView.layout(0, 0, 1080, 1920);

    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(48.8584, 2.2945), 25f));
    CameraPosition camera = map.getCameraPosition();
    assertEquals(19f, camera.zoom, 1e-3);
    assertEquals(48.8584, camera.target.latitude, 1e-4);
    assertEquals(2.2945, camera.target.longitude, 1e-4);

    map.moveCamera(CameraUpdateFactory.newLatLngBounds(BAY, 20));
    camera = map.getCameraPosition();
    assertEquals(37.6, camera.target.latitude, 0.05);
    assertEquals(-122.2, camera.target.longitude, 1e-3);
    // 1040 px (the width less the padding on both sides) over 0.6 of 360 degrees of longitude is
    // 2^11.25 tiles of 256 px; the height would allow 11.77, so the width decides.
    assertEquals(11.25, camera.zoom, 0.01);
  }

  @Test
  public void fitsBoundsIntoAGivenSizeBeforeLayout() {
    MapView mapView = new MapView(RuntimeEnvironment.getApplication());
    FacebookMap map = mapView.getMap();

    map.moveCamera(CameraUpdateFactory.newLatLngBoundsWithPadding(BAY, 1080, 1920, 20));
    mapView.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    mapView.layout(0, 0, 1080, 1920);

    CameraPosition camera = map.getCameraPosition();
    assertEquals(-122.2, camera.target.longitude, 1e-3);
    // The given 1080 px less the padding on both sides decides, as once the map is laid out.
    assertEquals(11.25, camera.zoom, 0.01);
  }
}
