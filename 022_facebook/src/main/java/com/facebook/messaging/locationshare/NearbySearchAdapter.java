/*
 * Backs a ListView of nearby places. Callers hand it a list through setPlaces, and getView
 * inflates one row per Place showing its name, address and image. The list is held as an immutable
 * snapshot, so each update replaces it wholesale and triggers a redraw.
 */
package com.facebook.messaging.locationshare;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.drawablehierarchy.view.SimpleDrawableHierarchyView;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.inject.Inject;

/*
 * Simple adapter for displaying nearby places.
 */
public class NearbySearchAdapter extends BaseAdapter {

  private final LayoutInflater layoutInflater;
  /**
   * Starts empty so getCount returns zero before the first setPlaces call.
   */
  private ImmutableList<Place> places = ImmutableList.of();

  private static NearbySearchAdapter createInstance(InjectorLike injector) {
    return new NearbySearchAdapter(LayoutInflaterMethodAutoProvider.getLayoutInflater(injector));
  }

  public static NearbySearchAdapter getNearbySearchAdapter(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public NearbySearchAdapter(LayoutInflater layoutInflater) {
    this.layoutInflater = layoutInflater;
  }

  public void setPlaces(List<Place> places) {
    // Copies the caller's list, so later changes to it do not reach the adapter until setPlaces is
    // called again.
    this.places = ImmutableList.copyOf(places);
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return places.size();
  }

  @Override
  public Object getItem(int i) {
    return places.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    View row = layoutInflater.inflate(R.layout.messenger_nearby_row, viewGroup, false);
    TextView title = (TextView) row.findViewById(R.id.title);
    TextView details = (TextView) row.findViewById(R.id.details);
    SimpleDrawableHierarchyView image = (SimpleDrawableHierarchyView) row.findViewById(R.id.place_image);
    Place place = places.get(i);
    title.setText(place.name);
    details.setText(place.address);
    image.setImageURI(Uri.parse(place.imageUri));
    // The click listener in PlaceSearchFragment reads the Place back from this tag to get its
    // coordinates.
    row.setTag(place);
    return row;
  }
}
