/*
 * Main screen of the location dialog. A map display, a send bar and an attached nearby-places
 * fragment feed one selection, and a send click reports it to the dialog's listener. The state
 * starts UNSET, and the first location fix selects the user's location by itself. The my-location
 * button or a tapped place replaces the selection explicitly. The matching location or place field
 * is stored next to the state, and each selection updates the send bar and the map. Lifecycle
 * calls are forwarded to MapDisplay.
 */
package com.facebook.messaging.location.sending;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.android.maps.model.LatLng;
import com.facebook.base.fragment.FbFragment;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class LocationSendingMainFragment extends FbFragment {
    @Inject
    MapDisplayControllerProvider mapDisplayControllerProvider;
    /**
     * The dialog installs its listener here each time this fragment attaches; a send with a
     * selection dereferences it.
     */
    private LocationSendingDialog$Listener listener;
    private MapDisplay mapDisplay;
    private LocationSendingView sendingView;
    private MapDisplayController mapDisplayController;
    /**
     * Starts UNSET and is never set back to UNSET in this class, so once something is selected,
     * send clicks always report something.
     */
    private LocationSendingMainFragment$LocationSelectionState selectionState = LocationSendingMainFragment$LocationSelectionState.UNSET;
    @Nullable
    private Location location;
    @Nullable
    private NearbyPlace nearbyPlace;

    @Override
    public final void onFragmentCreate(Bundle savedInstanceState) {
        super.onFragmentCreate(savedInstanceState);
        // Injection runs before the view is created, so the controller provider is ready in
        // onViewCreated.
        injectSelf(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.location_sending_main_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The send bar is set up before the map controller is created, so sendingView exists for
        // any listener callback that reaches selectUserLocation.
        initSendingView();
        this.mapDisplay = (MapDisplay) findViewById(R.id.map_display);
        // Passes the saved state to the map view before the controller starts using the map.
        this.mapDisplay.onCreate(savedInstanceState);
        initMapDisplayController();
    }

    private void initSendingView() {
        this.sendingView = (LocationSendingView) findViewById(R.id.sending_view);
        this.sendingView.setSendClickListener(new LocationSendingMainFragment$1(this));
    }

    /**
     * USER_LOCATION is set only when location is non-null, so the dereference below is safe from
     * null. Example: a fix at 37.48, -122.15 is reported as new LatLng(37.48, -122.15) with the
     * current-location flag set to true.
     */
    final void sendSelectedLocation() {
        if (this.selectionState == LocationSendingMainFragment$LocationSelectionState.UNSET) {
            return;
        }
        if (this.selectionState == LocationSendingMainFragment$LocationSelectionState.USER_LOCATION) {
            this.listener.onCoordinatesSelected(new LatLng(this.location.getLatitude(), this.location.getLongitude()), true);
        } else if (this.selectionState == LocationSendingMainFragment$LocationSelectionState.NEARBY_PLACE) {
            this.listener.onNearbyPlaceSelected(this.nearbyPlace);
        }
    }

    private void initMapDisplayController() {
        MapDisplayControllerProvider mapDisplayControllerProvider = this.mapDisplayControllerProvider;
        // The controller gets the listener that sends button taps and fix updates back to this
        // fragment.
        this.mapDisplayController = mapDisplayControllerProvider.get(new LocationSendingMainFragment$2(this), this.mapDisplay);
    }

    /**
     * Every fix replaces the stored location, but only while the state is UNSET does it select
     * one. Later fixes change what a send reports without calling showLocation again.
     */
    void onUserLocationChanged(Location location) {
        this.location = location;
        if (this.selectionState == LocationSendingMainFragment$LocationSelectionState.UNSET) {
            selectUserLocation();
        }
    }

    /**
     * Does nothing before the first fix arrives; a my-location tap at that point leaves the
     * selection unchanged.
     */
    final void selectUserLocation() {
        if (this.location != null) {
            this.selectionState = LocationSendingMainFragment$LocationSelectionState.USER_LOCATION;
            this.mapDisplayController.showLocation(this.location);
            this.sendingView.showCurrentLocation();
        }
    }

    public final void onAttachFragment(Fragment fragment) {
        // Only MessagesNearbyPlacesFragment children are wired; any other child is ignored.
        if (fragment instanceof MessagesNearbyPlacesFragment) {
            wireNearbyPlacesFragment((MessagesNearbyPlacesFragment) fragment);
        }
    }

    private void wireNearbyPlacesFragment(MessagesNearbyPlacesFragment nearbyPlacesFragment) {
        nearbyPlacesFragment.setClickListener(new LocationSendingMainFragment$3(this));
    }

    /**
     * Replaces any earlier selection, including the user location. It is public because the dialog
     * calls it for places picked from search results.
     */
    public final void selectNearbyPlace(NearbyPlace nearbyPlace) {
        this.selectionState = LocationSendingMainFragment$LocationSelectionState.NEARBY_PLACE;
        this.nearbyPlace = nearbyPlace;
        this.mapDisplayController.showNearbyPlace(nearbyPlace);
        this.sendingView.showNearbyPlace(nearbyPlace);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The map view gets the same lifecycle calls as this fragment, each after the matching
        // super call.
        this.mapDisplay.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.mapDisplay.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.mapDisplay.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state into the fragment's bundle.
        this.mapDisplay.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        this.mapDisplay.onLowMemory();
    }

    public final void setListener(LocationSendingDialog$Listener listener) {
        this.listener = listener;
    }

    private static <T extends InjectableComponentWithContext> void injectSelf(T instance) {
        injectMembers(instance, instance.getContext());
    }

    private static void injectMembers(Object instance, Context context) {
        ((LocationSendingMainFragment) instance).mapDisplayControllerProvider = FbInjector.get(context).getOnDemandAssistedProviderForStaticDi(MapDisplayControllerProvider.class);
    }
}
