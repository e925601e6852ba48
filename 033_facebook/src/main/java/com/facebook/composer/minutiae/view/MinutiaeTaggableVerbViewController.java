package com.facebook.composer.minutiae.view;

import android.net.Uri;
import android.view.View;

import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity;

/**
 * Controller for minutiae 'verbs' - i.e. taggable activities.
 */
public class MinutiaeTaggableVerbViewController {

  /**
   * Binds the activity model to a MinutiaeVerbRowView.
   */
  public void bind(
      MinutiaeVerbRowView view,
      final MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity activity,
      final MinutiaeTaggableVerbViewController.ViewCallback callback) {
    // The accessibility text is also the visible label. A null glyph URI makes Uri.parse throw.
    view.setLabel(activity.getAccessibilityText())
        .setImage(Uri.parse(activity.getGlyph().getUri()));

    view.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // A null callback makes taps a no-op.
            if (callback != null) {
              callback.onActivityClicked(activity);
            }
          }
        }
    );
  }

  /**
   * Told when a taggable activity row is tapped.
   */
  public interface ViewCallback {
    void onActivityClicked(MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity activity);
  }
}
