/*
 * Shows a list of suggested nearby places and passes taps on to an optional outside listener. Once
 * the view exists it finds the places view, wires clicks, registers the loader callbacks and then
 * starts the load. Success shows the places, while an empty result or a failure shows the same
 * "couldn't find" message. onDestroy cancels any pending loader tasks.
 */
package com.facebook.messaging.location.sending;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class MessagesNearbyPlacesFragment extends FbFragment {
  @Inject
  NearbyPlacesLoader loader;

  NearbyPlacesView placesView;

  /**
   * May be null or set later; taps that arrive while it is null are ignored.
   */
  @Nullable
  NearbyPlaceClickListener clickListener;

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Injecting here ensures loader is set before onViewCreated uses it.
    inject(this);
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.messages_nearby_places_fragment, container, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    placesView = (NearbyPlacesView) findView(R.id.suggested_nearby_places);
    bindPlaceClicks();
    // The load listener must be registered before the load starts, or an early result would find
    // no listener.
    registerLoadListener();
    loader.loadNearbyPlaces();
  }

  private void bindPlaceClicks() {
    placesView.setNearbyPlaceClickListener(new NearbyPlaceClickListener() {
      @Override
      public void onNearbyPlaceClicked(NearbyPlace place) {
        if (clickListener != null) {
          clickListener.onNearbyPlaceClicked(place);
        }
      }
    });
  }

  private void registerLoadListener() {
    loader.setLoadListener(new NearbyPlacesLoader.LoadListener() {
      @Override
      public void onPlacesLoaded(ImmutableList<NearbyPlace> places) {
        showPlaces(places);
      }

      @Override
      public void onLoadFailed() {
        placesView.showMessage(getString(R.string.couldnt_find_suggested_places));
      }
    });
  }

  private void showPlaces(ImmutableList<NearbyPlace> places) {
    // An empty result is treated like a failure and shows the same message.
    if (!places.isEmpty()) {
      placesView.setPlaces(places);
    } else {
      placesView.showMessage(getString(R.string.couldnt_find_suggested_places));
    }
  }

  public final void setClickListener(NearbyPlaceClickListener listener) {
    clickListener = listener;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Cancelling stops load callbacks from updating the view of a destroyed fragment.
    loader.cancelTasks();
  }

  private static <T extends InjectableComponentWithContext> void inject(T instance) {
    injectFields(instance, instance.getContext());
  }

  private static void injectFields(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);

    // The cast assumes inject is only called with this fragment type.
    MessagesNearbyPlacesFragment nearbyPlacesFragment = (MessagesNearbyPlacesFragment) instance;
    nearbyPlacesFragment.loader = NearbyPlacesLoader.getInstance(injector);
  }
}
