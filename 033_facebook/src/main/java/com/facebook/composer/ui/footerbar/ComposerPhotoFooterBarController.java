/*
 * Refreshes the photo button in the composer footer on first draw and on data changes. When the
 * provider is still reachable and the capability supports photos, it sets the accessibility text,
 * an icon that reflects whether photos are attached, and a click handler; otherwise it hides the
 * button. The capability receives the composer and target types, whether a link is being shared,
 * the edit-tag flag and whether media are enabled.
 */
package com.facebook.composer.ui.footerbar;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;

import com.facebook.R;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.capability.ComposerPhotoCapability;
import com.facebook.composer.event.ComposerEventHandler;
import com.facebook.composer.event.ComposerEventOriginator;
import com.facebook.inject.Assisted;
import com.google.common.annotations.VisibleForTesting;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class ComposerPhotoFooterBarController implements ComposerEventHandler {

  private final ComposerPhotoCapability capability;
  private final LazyFooterView<ImageButton> footerView;
  private final Resources resources;

  final ComposerPhotoFooterBarController$Listener listener;
  private final WeakReference<ComposerPhotoFooterBarController$PhotoFooterDataProvider> providerRef;

  /**
   * A tap reports onMediaSelected with null, so the listener gets no chosen item from this button.
   */
  private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onMediaSelected(null);
        }
      };

  @Inject
  public ComposerPhotoFooterBarController(
      @Assisted @Nonnull LazyFooterView<ImageButton> footerView,
      @Assisted @Nonnull ComposerPhotoFooterBarController$PhotoFooterDataProvider dataProvider,
      @Assisted @Nonnull ComposerPhotoFooterBarController$Listener listener,
      ComposerPhotoCapability capability,
      Resources resources) {
    this.footerView = footerView;
    this.resources = resources;
    this.providerRef =
        new WeakReference<ComposerPhotoFooterBarController$PhotoFooterDataProvider>(dataProvider);
    this.listener = listener;
    this.capability = capability;
  }

  @Override
  public void onComposerEvent(ComposerEvent event, @Nullable ComposerEventOriginator originator) {
    switch (event) {
      case ON_FIRST_DRAW:
      case ON_DATASET_CHANGE:
        // The provider is read once here for the icon choice, and isPhotoFooterVisible reads it
        // again; if either read is null, the button is hidden.
        ComposerPhotoFooterBarController$PhotoFooterDataProvider dataProvider = providerRef.get();
        if (dataProvider != null && isPhotoFooterVisible()) {
          footerView.getView().setContentDescription(
              resources.getString(R.string.accessibility_composer_add_photo));
          // Example: after the first photo is attached, hasPhotos turns true and the next data
          // change shows the active icon.
          footerView.getView().setImageResource(dataProvider.hasPhotos()
              ? R.drawable.composer_photo_active
              : R.drawable.composer_photo_button);
          footerView.getView().setVisibility(View.VISIBLE);
          footerView.getView().setOnClickListener(onClickListener);
        } else {
          // A collected provider also lands here, so the button is hidden rather than left stale.
          footerView.hide();
        }
    }
  }

  @VisibleForTesting
  boolean isPhotoFooterVisible() {
    ComposerPhotoFooterBarController$PhotoFooterDataProvider dataProvider = providerRef.get();
    if (dataProvider == null) {
      return false;
    }
    // A shared link counts as an attachment, and disabled media turns photos off; only the
    // isSupported flag of the capability's result decides visibility.
    return capability.getCapability(
        dataProvider.getComposerType(),
        dataProvider.getTargetType(),
        dataProvider.hasLinkForShare(),
        dataProvider.isEditTagEnabled(),
        !dataProvider.isMediaDisabled(),
        false).isSupported();
  }
}
