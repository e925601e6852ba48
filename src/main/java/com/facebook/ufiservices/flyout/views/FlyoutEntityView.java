/*
 * A horizontal row, centred vertically and padded on each side by the shared flyout row padding.
 * It inflates its layout once and keeps the image and name views to fill on each bind.
 */
package com.facebook.ufiservices.flyout.views;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.images.UrlImage;

/**
 * One of the pages or people a flyout lists (for a story about several of them): picture and
 * name.
 */
public class FlyoutEntityView extends CustomLinearLayout {
  private final UrlImage image;
  private final TextView nameView;

  public FlyoutEntityView(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    int padding = getResources().getDimensionPixelSize(R.dimen.flyout_row_padding);
    setPadding(padding, padding, padding, padding);
    setContentView(R.layout.flyout_entity_row_view);
    // Both children are looked up once here, so the layout must hold both ids, and binding needs
    // no further lookup.
    image = getView(R.id.flyout_entity_image);
    nameView = getView(R.id.flyout_entity_name);
  }

  public void bindActor(GraphQLActor actor) {
    nameView.setText(actor.getSafeName());
    // An actor without a profile image URI sets null image params rather than leaving the previous
    // actor's params in place on a reused row.
    image.setImageParams(
        actor.hasProfileImageUri() ? Uri.parse(actor.getProfileImageUri()) : null);
  }
}
