/*
 * Drives LocationSendingDialog inside a Robolectric activity, with location permissions granted
 * and a GPS provider whose positions the test injects. openDialog shows the dialog and finds its
 * main fragment, moveTo feeds a position and runs the main looper, and the listener records
 * everything sent into one list in call order. Each test reads the map container, the send button
 * and the labels of the main fragment. The third test installs the Play services package before
 * opening, so the dialog picks the other map.
 */
package com.facebook.messaging.location.sending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.android.maps.MapView;
import com.facebook.android.maps.model.CameraPosition;
import com.facebook.android.maps.model.LatLng;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.messaging.fullscreendialog.FullScreenDialogParams;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The location dialog (the app of the manifest) opens on Facebook's map where Play services are
 * absent, on Google's where they are installed; it sends nothing until a position is known, then
 * the user's own position, and a place picked from the search results instead, which later
 * positions don't replace; the map moves to what is chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationSendingDialogTest {
  /**
   * A coordinate send adds two entries, the LatLng and then the isUserLocation flag, while a place
   * adds one entry, so tests read entries by position.
   */
  private final List<Object> sent = new ArrayList<>();
  private LocationManager locationManager;
  private LocationSendingDialog dialog;
  private LocationSendingMainFragment main;

  /**
   * Runs before each test: the permissions and the enabled GPS provider let positions simulated on
   * this LocationManager reach the dialog.
   */
  @Before
  public void grantLocation() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
  }

  /**
   * The third test installs Play services before calling this. executePendingTransactions attaches
   * the dialog's fragments now rather than later, and idling the main looper runs the work they
   * post, so the main fragment can be found by id.
   */
  private void openDialog() {
    FbFragmentActivity activity = Robolectric.setupActivity(FbFragmentActivity.class);
    dialog = LocationSendingDialog.newInstance(FullScreenDialogParams.fullScreen());
    dialog.setListener(new LocationSendingDialog$Listener() {
      @Override
      public void onCoordinatesSelected(LatLng coordinates, boolean isUserLocation) {
        sent.add(coordinates);
        sent.add(isUserLocation);
      }

      @Override
      public void onNearbyPlaceSelected(NearbyPlace nearbyPlace) {
        sent.add(nearbyPlace);
      }
    });
    dialog.show(activity.getSupportFragmentManager(), "location_sending");
    activity.getSupportFragmentManager().executePendingTransactions();
    shadowOf(Looper.getMainLooper()).idle();
    main = (LocationSendingMainFragment)
        dialog.getChildFragmentManager().findFragmentById(R.id.main_ui_container);
  }

  @Test
  public void opensOnTheMapAndSendsTheUserLocationOnceKnown() {
    openDialog();
    ViewGroup map = (ViewGroup) main.getView().findViewById(R.id.map);
    assertTrue(map.getChildAt(0) instanceof MapView);
    View send = main.getView().findViewById(R.id.send_button);
    // Disabled until a position is known; the click below shows that nothing is sent before then.
    assertFalse(send.isEnabled());

    send.performClick();
    assertTrue(sent.isEmpty());

    moveTo(37.4848, -122.1484);
    assertTrue(send.isEnabled());
    assertEquals("Send current location", textOf(R.id.send_type_text));

    send.performClick();
    LatLng coordinates = (LatLng) sent.get(0);
    assertEquals(37.4848, coordinates.latitude, 1e-9);
    assertEquals(-122.1484, coordinates.longitude, 1e-9);
    // TRUE flags the coordinates as the user's own position.
    assertEquals(Boolean.TRUE, sent.get(1));
  }

  @Test
  public void aPlacePickedInTheSearchIsSentAndLaterPositionsKeepIt() {
    openDialog();
    moveTo(37.4848, -122.1484);
    SearchView searchView = (SearchView) dialog.getView().findViewById(R.id.place_search_view);
    // Expanding the search view is what swaps the results fragment in for the main one.
    searchView.setIconified(false);
    shadowOf(Looper.getMainLooper()).idle();
    NearbyPlacesSearchResultsFragment results = dialog.searchResultsFragment;
    assertTrue(results.isVisible());
    assertTrue(main.isHidden());

    NearbyPlace place = NearbyPlace.newBuilder()
        .setId("108424279189115")
        .setName("Philz Coffee")
        .setPictureUri(Uri.parse("http://localhost/philz.jpg"))
        .setLocation(new LatLng(37.4443, -122.1614))
        .setAddress("101 Forest Ave")
        .build();
    // Calls the results fragment's click listener directly instead of tapping a list row.
    results.clickListener.onNearbyPlaceClicked(place);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(searchView.isIconified());
    assertTrue(main.isVisible());
    assertEquals("Philz Coffee", textOf(R.id.send_type_text));
    assertEquals("101 Forest Ave", textOf(R.id.address));

    // A new position after the pick keeps the place as what will be sent.
    moveTo(37.5, -122.2);
    assertEquals("Philz Coffee", textOf(R.id.send_type_text));
    // Runs main-looper work due within the next two seconds, so the camera has moved before it is
    // read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    MapView mapView = (MapView) ((ViewGroup) main.getView().findViewById(R.id.map)).getChildAt(0);
    CameraPosition camera = mapView.getMap().getCameraPosition();
    // The camera sits on the place at (37.4443, -122.1614), not on the later position, at zoom 14;
    // 1e-3 allows for small rounding.
    assertEquals(37.4443, camera.target.latitude, 1e-3);
    assertEquals(-122.1614, camera.target.longitude, 1e-3);
    assertEquals(14f, camera.zoom, 1e-3);
    main.getView().findViewById(R.id.send_button).performClick();
    // One entry means the place went through onNearbyPlaceSelected alone and no coordinate pair
    // was added.
    assertEquals(1, sent.size());
    assertSame(place, sent.get(0));
  }

  @Test
  public void googlesMapDrawsWherePlayServicesAreInstalled() {
    // An enabled package with this name is enough for the dialog to draw the Google map; it is
    // installed before openDialog runs.
    PackageInfo playServices = new PackageInfo();
    playServices.packageName = "com.google.android.gms";
    playServices.applicationInfo = new ApplicationInfo();
    playServices.applicationInfo.packageName = "com.google.android.gms";
    playServices.applicationInfo.enabled = true;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);

    openDialog();

    ViewGroup map = (ViewGroup) main.getView().findViewById(R.id.map);
    assertTrue(map.getChildAt(0) instanceof com.google.android.gms.maps.MapView);
  }

  /**
   * Positions carry 10 m accuracy and the current time. Idling afterwards runs the callbacks that
   * the simulated position posts.
   */
  private void moveTo(double latitude, double longitude) {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    location.setAccuracy(10f);
    location.setTime(System.currentTimeMillis());
    shadowOf(locationManager).simulateLocation(location);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Looks only inside the main fragment's view, not the dialog's search area.
   */
  private String textOf(int id) {
    return ((TextView) main.getView().findViewById(id)).getText().toString();
  }
}
