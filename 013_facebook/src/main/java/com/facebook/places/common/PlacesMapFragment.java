/*
 * Shows a map centred on a location, or nothing at all for users who may be zero-rated.
 * onFragmentCreate decides the zero-rated flag. onViewCreated then either hides the root view,
 * adds an interactive MapFragment when maps are available, or inflates a static MapImage in its
 * place. setLocation records both a starting and a current location and recentres whichever map
 * view exists. hasMovedSignificantly compares the two locations. Because updateMap uses the views
 * set up in onViewCreated, setLocation needs that setup to have run first.
 */
package com.facebook.places.common;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.util.TriState;
import com.facebook.location.ImmutableLocation;
import com.facebook.maps.MapFragment;
import com.facebook.maps.MapFragmentFactory;
import com.facebook.maps.MapImage;
import com.facebook.zero.common.TriState_IsUserCurrentlyZeroRatedMethodAutoProvider;

public class PlacesMapFragment extends FbFragment {
    /**
     * Static, so one listener is shared by every instance of this fragment.
     */
    static PlacesMapFragment$MapListener mapListener = null;
    ImmutableLocation location;
    MapFragment mapFragment;
    private MapImage mapImage;
    View mapHintView;
    private boolean isPossiblyZeroRated;
    /**
     * Baseline for hasMovedSignificantly; only setLocation changes it.
     */
    private ImmutableLocation initialLocation;

    public static void setMapListener(PlacesMapFragment$MapListener listener) {
        mapListener = listener;
    }

    @Override
    public void onFragmentCreate(Bundle bundle) {
        super.onFragmentCreate(bundle);
        // Any state other than a definite NO, including an unknown one, counts as possibly
        // zero-rated, so the map stays off when in doubt.
        this.isPossiblyZeroRated = TriState_IsUserCurrentlyZeroRatedMethodAutoProvider.getProvider(getContext()).get() != TriState.NO;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.places_map_fragment, viewGroup, false);
    }

    public void setLocation(ImmutableLocation location) {
        // Both fields get the same value, so the distance checked by hasMovedSignificantly starts
        // at zero after each call.
        this.initialLocation = location;
        this.location = location;
        updateMap();
    }

    public boolean hasMovedSignificantly() {
        // Location.distanceTo gives metres, so two points 7 m apart return true and points 4 m
        // apart return false. Both locations must be non-null, which holds once setLocation has
        // run.
        return this.location.getLocation().distanceTo(this.initialLocation.getLocation()) > 5.0f;
    }

    private void updateMap() {
        // For zero-rated users neither map view was created, so there is nothing to recentre.
        if (!this.isPossiblyZeroRated) {
            if (this.mapFragment == null) {
                // Only the static fallback image exists here; it is recentred and the hint view is
                // hidden.
                this.mapImage.setCenter(this.location.getLocation());
                this.mapHintView.setVisibility(View.INVISIBLE);
                return;
            }
            this.mapFragment.setCenter(this.location.getLocation());
            this.mapFragment.setZoom(17.0d);
            // A new listener is attached on every call, after the centre and zoom are set.
            this.mapFragment.setListener(new PlacesMapFragment$1(this));
        }
    }

    public ImmutableLocation getLocation() {
        return this.location;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Zero-rated users get no map, and the root view is set to GONE.
        if (this.isPossiblyZeroRated) {
            getView().setVisibility(View.GONE);
            return;
        }
        this.mapHintView = getView().findViewById(R.id.map_hint_view);
        MapFragmentFactory mapFragmentFactory = MapFragmentFactory.getInstance(getContext());
        if (mapFragmentFactory.isMapAvailable()) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            this.mapFragment = mapFragmentFactory.createMapFragment(true);
            transaction.add(R.id.map_container, this.mapFragment);
            transaction.commit();
        } else {
            ((ViewStub) view.findViewById(R.id.map_image_stub)).inflate();
            this.mapImage = (MapImage) view.findViewById(R.id.map_image_fallback);
            // In fallback mode the interactive container and the pin overlay are hidden, leaving
            // only the static image visible.
            view.findViewById(R.id.map_container).setVisibility(View.GONE);
            view.findViewById(R.id.static_pin_overlay).setVisibility(View.GONE);
            this.mapImage.setVisibility(View.VISIBLE);
            this.mapHintView.setVisibility(View.GONE);
        }
        // Restored only after the map or image is in place, because updateMap uses them. The key
        // must match the one written in onSaveInstanceState(Bundle).
        if (bundle != null && bundle.getParcelable("location") != null) {
            setLocation((ImmutableLocation) bundle.getParcelable("location"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stores null if setLocation never ran; the restore path in onViewCreated skips a null
        // value.
        bundle.putParcelable("location", this.location);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Both may still be null if the configuration changes before the view setup or before any
        // location is set. Only the static image is recentred here.
        if (this.mapImage != null && this.location != null) {
            this.mapImage.setCenter(this.location.getLocation());
        }
    }
}
