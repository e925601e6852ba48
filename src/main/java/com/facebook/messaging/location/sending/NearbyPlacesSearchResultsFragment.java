/*
 * Shows search results for nearby places. search() chooses between the loader's nearby load and
 * its query load. The load listener set in onViewCreated puts the places, or a no-places message,
 * into the NearbyPlacesView. Taps on the view go through a fixed inner listener to whatever
 * clickListener is set at that moment, so setClickListener works before or after the view exists.
 * The loader is injected in onFragmentCreate, and its tasks are cancelled in onDestroy.
 */
package com.facebook.messaging.location.sending;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The places near the user that match the text typed in the location dialog's search view; a
 * tapped place goes to the click listener. Each new text replaces the running search.
 */
public class NearbyPlacesSearchResultsFragment extends FbFragment {
  @Inject
  NearbyPlacesLoader loader;

  NearbyPlacesView placesView;

  @Nullable
  NearbyPlaceClickListener clickListener;

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Fills loader before onViewCreated calls setLoadListener on it; without this, that call would
    // hit a null field.
    inject(this);
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.nearby_places_search_results_fragment, container, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    placesView = (NearbyPlacesView) findView(R.id.nearby_places_search_results);
    placesView.setNearbyPlaceClickListener(new NearbyPlaceClickListener() {
      @Override
      public void onNearbyPlaceClicked(NearbyPlace place) {
        // Taps that arrive while no click listener is set, or after it has been set to null, are
        // dropped.
        if (clickListener != null) {
          clickListener.onNearbyPlaceClicked(place);
        }
      }
    });
    // Registered only after placesView is assigned, because both callbacks write into it.
    loader.setLoadListener(new NearbyPlacesLoader.LoadListener() {
      @Override
      public void onPlacesLoaded(ImmutableList<NearbyPlace> places) {
        // An empty result and a failed load show the same message.
        if (places.isEmpty()) {
          placesView.showMessage(getString(R.string.no_places_found));
        } else {
          placesView.setPlaces(places);
        }
      }

      @Override
      public void onLoadFailed() {
        placesView.showMessage(getString(R.string.no_places_found));
      }
    });
  }

  /**
   * Empty text shows the places near the user, as the main screen's list does.
   */
  public final void search(String query) {
    if (StringUtil.isEmpty(query)) {
      loader.loadNearbyPlaces();
    } else {
      loader.loadPlacesForQuery(query);
    }
  }

  public final void setClickListener(NearbyPlaceClickListener listener) {
    clickListener = listener;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    loader.cancelTasks();
  }

  /**
   * Obtains the loader through NearbyPlacesLoader.getInstance on the injector for the component's
   * context. The cast assumes the instance is this fragment, which holds for the one call in
   * onFragmentCreate.
   */
  private static <T extends InjectableComponentWithContext> void inject(T instance) {
    ((NearbyPlacesSearchResultsFragment) instance).loader =
        NearbyPlacesLoader.getInstance(FbInjector.get(instance.getContext()));
  }
}
