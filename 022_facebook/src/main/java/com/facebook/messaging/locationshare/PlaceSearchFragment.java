/*
 * Shows nearby places in a list and on an embedded map, and reports the one the user taps.
 * Injection runs in onFragmentCreate. onCreateView builds the list with a header row for the
 * user's own position, and onAttachFragment captures the child map fragment. onResume then reads
 * the last known location, centres the map on it and starts the place query. Results arrive on the
 * UI executor and replace the adapter's contents, and each tap moves the single selection marker
 * and forwards the coordinates to the listener.
 */
package com.facebook.messaging.locationshare;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.android.LocationManagerMethodAutoProvider;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.debug.log.BLog;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.messaging.locationshare.graphql.BasicNearbyQuery;
import com.facebook.messaging.locationshare.graphql.BasicNearbyQueryModels$BasicSearchNearbyPlacesModel;
import com.facebook.messaging.locationshare.graphql.BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel;
import com.facebook.messaging.locationshare.graphql.BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel;
import com.facebook.messaging.locationshare.graphql.BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * A fragment for searching nearby places, showing the results in a list and on a map.
 */
public class PlaceSearchFragment extends FbFragment {

  /**
   * Notified on each tap of a list row with the chosen name, coordinates and accuracy. Accuracy
   * comes from the device fix for the header row and is 0 for places.
   */
  public interface Listener {

    public void onPlaceSelected(String placeName, double lat, double lng, float accuracy);
  }

  private static final Class<?> TAG = PlaceSearchFragment.class;

  private Executor uiExecutor;
  private LocationManager locationManager;
  private GraphQLQueryExecutor graphQLQueryExecutor;

  private NearbySearchAdapter adapter;
  /**
   * Set by onAttachFragment. Both onResume and the click handler dereference it, so the child map
   * fragment must attach before either runs.
   */
  SupportMapFragment mapFragment;
  View userLocationRow;
  private ListView resultsList;

  /**
   * The one marker added by list taps; each tap removes it before adding the next.
   */
  Marker selectedMarker;
  private GoogleMap googleMap;
  /**
   * Refreshed in each onResume from the passive provider's last known fix, and null when no fix
   * exists.
   */
  Location userLocation;
  Listener listener;

  @Inject
  public final void inject(
      NearbySearchAdapter adapter,
      GraphQLQueryExecutor graphQLQueryExecutor,
      LocationManager locationManager,
      @ForUiThread Executor uiExecutor) {
    this.adapter = adapter;
    this.graphQLQueryExecutor = graphQLQueryExecutor;
    this.uiExecutor = uiExecutor;
    this.locationManager = locationManager;
  }

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Dependencies must be set here, before onCreateView installs the adapter and onResume uses
    // the location manager and executor.
    injectMe(PlaceSearchFragment.class, this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.messenger_place_search_fragment, parent, false);

    resultsList = (ListView) view.findViewById(R.id.results_list);
    userLocationRow = inflater.inflate(R.layout.messenger_nearby_row_userloc, null);
    // The header goes in before setAdapter, the order older ListView versions require for header
    // views.
    resultsList.addHeaderView(userLocationRow);
    resultsList.setAdapter(adapter);
    resultsList.setDivider(null);
    resultsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String placeName;
        double latitude;
        double longitude;
        float accuracy;
        // The header row is told apart by identity, and taps on it are ignored until a location
        // fix exists.
        if (view == userLocationRow) {
          if (userLocation == null) {
            return;
          }
          placeName = "";
          latitude = userLocation.getLatitude();
          longitude = userLocation.getLongitude();
          accuracy = userLocation.getAccuracy();
        } else {
          // getView stored each row's Place as its tag.
          Place place = (Place) view.getTag();
          placeName = place.name;
          latitude = place.latitude;
          longitude = place.longitude;
          accuracy = 0.0F;
        }
        LatLng latLng = new LatLng(latitude, longitude);
        CameraUpdate mapPosition = CameraUpdateFactory.newLatLngZoom(latLng, 13f);

        // Replace the previously selected marker.
        if (selectedMarker != null) {
          selectedMarker.remove() ;
        }
        GoogleMap map = mapFragment.getMap();
        map.animateCamera(mapPosition);
        selectedMarker = map.addMarker(new MarkerOptions().position(latLng));

        // The listener is optional; without one a tap only moves the map and marker.
        if (listener != null) {
          listener.onPlaceSelected(placeName, latLng.latitude, latLng.longitude, accuracy);
        }
      }
    });

    return view;
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    // Only a SupportMapFragment child is kept; other child fragments are ignored.
    if (fragment instanceof SupportMapFragment) {
      mapFragment = (SupportMapFragment) fragment;
    }
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reads a cached fix without requesting new updates, so the value may be stale or null.
    userLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
    googleMap = mapFragment.getMap();
    googleMap.setMyLocationEnabled(true);
    UiSettings ui = googleMap.getUiSettings();
    // The my-location layer is shown, but its built-in button is hidden.
    ui.setMyLocationButtonEnabled(false);
    // Without a fix the camera keeps its current position, but the query below still runs.
    if (userLocation != null) {
      CameraUpdate mapPosition = CameraUpdateFactory.newLatLngZoom(
          new LatLng(userLocation.getLatitude(), userLocation.getLongitude()), 13f
      );
      googleMap.animateCamera(mapPosition);
    }
    // Runs the search with a fixed query on every resume, so returning to the fragment reloads the
    // results.
    loadNearbyPlaces("thai");
  }

  private void loadNearbyPlaces(final String query) {
    String latitude = null;
    String longitude = null;
    // With no fix both coordinates stay null and are passed to the query as null.
    if (userLocation != null) {
      latitude = Double.toString(userLocation.getLatitude());
      longitude = Double.toString(userLocation.getLongitude());
    }
    BLog.debug(TAG, "User loc is %s, %s", latitude, longitude);

    // The request allows cached answers up to the given maximum age, so repeated resumes may be
    // served without a network round trip.
    GraphQLRequest<BasicNearbyQueryModels$BasicSearchNearbyPlacesModel> request = GraphQLRequest.create(
        BasicNearbyQuery.create()
            .setLatitude(latitude)
            .setLongitude(longitude)
            .setRadius("-1")
            .setQuery(query))
        .setCachePolicy(GraphQLCachePolicy.FULLY_CACHED)
        .setMaxCacheAge(600L);

    ListenableFuture<GraphQLResult<BasicNearbyQueryModels$BasicSearchNearbyPlacesModel>>
        future = graphQLQueryExecutor.execute(request);

    // Callbacks run on uiExecutor, so the adapter is only touched on the UI thread.
    Futures.addCallback(future, new FutureCallback<GraphQLResult<BasicNearbyQueryModels$BasicSearchNearbyPlacesModel>>() {
      @Override
      public void onSuccess(GraphQLResult<BasicNearbyQueryModels$BasicSearchNearbyPlacesModel> result) {
        List<Place> nearby = Lists.newArrayList();
        // Walks every section and every result within it, keeping only nodes that carry a location
        // so that each Place has real coordinates.
        for (BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel sections : result.getData().getResultSections().getEdges()) {
          for (BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel resultsEdge : sections.getNode().getResults().getEdges()) {
            BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel model = resultsEdge.getNode();
            if (model.getLocation() != null) {
              nearby.add(new Place(model));
            }
          }
        }
        // Replaces the whole list, even with an empty one when nothing matched.
        adapter.setPlaces(nearby);
      }

      @Override
      public void onFailure(Throwable throwable) {
        // On failure the list keeps its previous contents.
        BLog.error(TAG, throwable, "query failed: %s", query);
        throwable.printStackTrace();
      }
    }, uiExecutor);
  }

  private static <T extends InjectableComponentWithContext> void injectMe(Class<T> cls, T instance) {
    // Resolves the context from the component itself and delegates to the overload that builds the
    // dependencies.
    injectMe(cls, instance, instance.getContext());
  }

  private static void injectMe(Class cls, Object instance, Context context) {
    // Looks up the injector for the context and passes freshly resolved instances to inject. The
    // instance must be a PlaceSearchFragment, or the cast fails.
    FbInjector injector = FbInjector.get(context);
    ((PlaceSearchFragment) instance).inject(
        NearbySearchAdapter.getNearbySearchAdapter(injector),
        GraphQLQueryExecutor.getInstance(injector),
        LocationManagerMethodAutoProvider.getInstance(injector),
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }
}
