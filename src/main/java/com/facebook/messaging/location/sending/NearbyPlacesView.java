/*
 * Stacks a RecyclerView of places and a centred TextView in one FrameLayout and shows one of them
 * at a time. setPlaces hands the list to the adapter and shows the list; showMessage sets the text
 * and shows the message. A tapped row is mapped back to its place through its adapter position and
 * passed to the click listener.
 */
package com.facebook.messaging.location.sending;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The places near the user, as a list the user picks one from; or, when there are none to show,
 * a message in their place.
 */
public class NearbyPlacesView extends FrameLayout {

  private final RecyclerView placesList;
  private final TextView messageView;
  private final NearbyPlacesAdapter adapter;
  @Nullable private NearbyPlaceClickListener clickListener;

  public NearbyPlacesView(Context context) {
    this(context, null);
  }

  public NearbyPlacesView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // The handler is created before placesList and adapter are assigned. It only reads them when a
    // tap arrives, by which time the constructor has set both.
    adapter = new NearbyPlacesAdapter(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        int position = placesList.getChildAdapterPosition(view);
        // getChildAdapterPosition returns NO_POSITION for a view with no current adapter position.
        // Such taps, and taps while no listener is set, are ignored.
        if (clickListener != null && position != RecyclerView.NO_POSITION) {
          clickListener.onNearbyPlaceClicked(adapter.getPlace(position));
        }
      }
    });
    placesList = new RecyclerView(context);
    placesList.setLayoutManager(new LinearLayoutManager(context));
    placesList.setAdapter(adapter);
    addView(placesList, new LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    messageView = new TextView(context);
    messageView.setGravity(Gravity.CENTER);
    // Starts hidden, so a new view shows only the empty list until setPlaces or showMessage is
    // called.
    messageView.setVisibility(GONE);
    addView(messageView, new LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  public void setNearbyPlaceClickListener(@Nullable NearbyPlaceClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setPlaces(ImmutableList<NearbyPlace> places) {
    adapter.setPlaces(places);
    messageView.setVisibility(GONE);
    placesList.setVisibility(VISIBLE);
  }

  /**
   * Shows the message instead of the list.
   */
  public void showMessage(String message) {
    messageView.setText(message);
    messageView.setVisibility(VISIBLE);
    placesList.setVisibility(GONE);
  }
}
