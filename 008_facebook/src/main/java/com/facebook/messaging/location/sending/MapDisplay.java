/*
 * Frame layout that wraps a map view delegate and a "determining" text label. It passes the host's
 * lifecycle calls and map requests on to the map view. The map library selector is injected before
 * the layout is inflated and is handed to the map view as soon as the view is found.
 * LocationSendingMainFragment forwards its own lifecycle callbacks here.
 */
package com.facebook.messaging.location.sending;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.maps.FbMapLibrarySelector;
import com.facebook.maps.delegate.MapViewDelegate;
import com.facebook.maps.delegate.OnMapReadyDelegateCallback;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomFrameLayout;

import javax.inject.Inject;

public class MapDisplay extends CustomFrameLayout {
    @Inject
    FbMapLibrarySelector mapLibrarySelector;
    private final FbTextView determiningText;
    private final MapViewDelegate mapView;

    public MapDisplay(Context context) {
        this(context, null);
    }

    public MapDisplay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapDisplay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Injection must come first because the selector is passed to the map view a few lines
        // below.
        injectSelf(this);
        setContentView(R.layout.location_sending_map_display);
        this.determiningText = (FbTextView) getView(R.id.determining_text);
        this.mapView = (MapViewDelegate) getView(R.id.map);
        // Set before any getMapAsync call can reach the map view.
        this.mapView.setMapLibrarySelector(this.mapLibrarySelector);
    }

    public final void hideDeterminingText() {
        // Nothing here shows the label again once it is hidden.
        this.determiningText.setVisibility(View.GONE);
    }

    public final void getMapAsync(OnMapReadyDelegateCallback callback) {
        // The callback is handed to the map view, which reports the map when it is ready.
        this.mapView.getMapAsync(callback);
    }

    public final void onCreate(Bundle savedState) {
        // Called from the fragment's onViewCreated with its saved state, before the other
        // forwarded lifecycle calls.
        this.mapView.onCreate(savedState);
    }

    public final void onResume() {
        this.mapView.onResume();
    }

    public final void onPause() {
        this.mapView.onPause();
    }

    public final void onDestroy() {
        this.mapView.onDestroy();
    }

    public final void onSaveInstanceState(Bundle outState) {
        this.mapView.onSaveInstanceState(outState);
    }

    public final void onLowMemory() {
        this.mapView.onLowMemory();
    }

    private static <T extends View> void injectSelf(T instance) {
        injectMembers(instance, instance.getContext());
    }

    /**
     * Gets the selector through FbMapLibrarySelector.getInstance from the context's FbInjector.
     */
    private static void injectMembers(Object instance, Context context) {
        ((MapDisplay) instance).mapLibrarySelector = FbMapLibrarySelector.getInstance(FbInjector.get(context));
    }
}
