/*
 * One row of the nearby places list. It inflates its layout and looks up its child views once, in
 * the constructor, and setNearbyPlace then fills the thumbnail, name, address and distance from a
 * NearbyPlace.
 */
package com.facebook.messaging.location.sending;

import android.content.Context;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.widget.CustomRelativeLayout;

public class NearbyPlaceListItemView extends CustomRelativeLayout {
  private static final CallerContext callerContext
      = new CallerContext(NearbyPlaceListItemView.class);
  private SimpleDrawableHierarchyView thumbnailView;
  private TextView nameView;
  private TextView addressView;
  private TextView distanceView;

  public NearbyPlaceListItemView(Context context) {
    super(context);
    // The child views must be looked up here, because setNearbyPlace uses them without null
    // checks.
    initViews();
  }

  private void initViews() {
    setContentView(R.layout.nearby_place_list_item_view);
    thumbnailView = (SimpleDrawableHierarchyView) getView(R.id.nearby_place_thumbnail);
    nameView = (TextView) getView(R.id.nearby_place_name);
    addressView = (TextView) getView(R.id.nearby_place_address);
    distanceView = (TextView) getView(R.id.nearby_place_distance);
  }

  public void setNearbyPlace(NearbyPlace place) {
    thumbnailView.setImageURI(place.pictureUri, callerContext);
    nameView.setText(place.name);
    // address and distance may be null, and TextView treats null as empty text, so a reused row
    // never keeps text from a previous place.
    addressView.setText(place.address);
    distanceView.setText(place.distance);
  }
}
