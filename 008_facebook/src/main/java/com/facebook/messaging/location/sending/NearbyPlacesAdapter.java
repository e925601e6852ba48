/*
 * RecyclerView adapter over an immutable list of places. Every row view is created with the same
 * click listener, and getPlace lets a caller turn a position back into its place.
 */
package com.facebook.messaging.location.sending;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.collect.ImmutableList;

public class NearbyPlacesAdapter extends RecyclerView.Adapter<NearbyPlacesAdapter.NearbyPlaceViewHolder> {

  public static class NearbyPlaceViewHolder extends RecyclerView.ViewHolder {
    public final NearbyPlaceListItemView listItemView;

    public NearbyPlaceViewHolder(NearbyPlaceListItemView listItemView) {
      super(listItemView);
      this.listItemView = listItemView;
    }
  }

  private final View.OnClickListener clickListener;
  /**
   * Starts empty, so the item count is 0 until setPlaces is called.
   */
  private ImmutableList<NearbyPlace> places = ImmutableList.of();

  public NearbyPlacesAdapter(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public final void setPlaces(ImmutableList<NearbyPlace> places) {
    this.places = places;
    // Replaces the whole list and refreshes every row at once.
    notifyDataSetChanged();
  }

  @Override
  public final NearbyPlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    NearbyPlaceListItemView placeView = new NearbyPlaceListItemView(parent.getContext());
    // The listener is attached when the view is created, not when it is bound, so a reused row
    // keeps it.
    placeView.setOnClickListener(clickListener);
    return new NearbyPlaceViewHolder(placeView);
  }

  @Override
  public final void onBindViewHolder(NearbyPlaceViewHolder holder, int position) {
    NearbyPlace place = places.get(position);
    holder.listItemView.setNearbyPlace(place);
  }

  @Override
  public final int getItemCount() {
    return places.size();
  }

  public final NearbyPlace getPlace(int position) {
    // A position outside the list throws IndexOutOfBoundsException.
    return places.get(position);
  }
}
