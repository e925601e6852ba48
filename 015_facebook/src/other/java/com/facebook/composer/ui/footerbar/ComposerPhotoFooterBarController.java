/*
 * Controls the visibility and click handling of the composer's attach-photo footer button. On
 * ON_CREATE_VIEW it shows or hides the button based on the current composer model and wires clicks
 * to the listener with a null media item. The model provider is held weakly, so once it has been
 * collected the button is hidden.
 */
package com.facebook.composer.ui.footerbar;

import android.view.View;

import com.facebook.composer.ComposerDataProviders;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerModel;
import com.facebook.inject.Assisted;
import com.facebook.ipc.composer.model.ComposerType;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Handles all the logic behind the attach photo button in the composer that needs to update the
 * view.
 */
public class ComposerPhotoFooterBarController implements FooterElementControllerInterface {
  /* package */ final ComposerPhotoFooterBarController$Listener listener;
  /**
   * Weak, so this controller does not keep the model provider alive; get may return null at a
   * later point.
   */
  private final WeakReference<ComposerDataProviders.ModelDataProvider> modelProvider;
  private final FooterButton footerButton;

  private final View.OnClickListener onClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      listener.onMediaSelected(null);
    }
  };

  @Inject
  public ComposerPhotoFooterBarController(
      @Assisted final FooterButton footerButton,
      @Assisted ComposerDataProviders.ModelDataProvider modelProvider,
      @Assisted ComposerPhotoFooterBarController$Listener listener) {
    // All three arguments are null-checked, so a missing one fails here at construction instead of
    // on first use.
    this.footerButton = Preconditions.checkNotNull(footerButton);
    this.modelProvider = new WeakReference<ComposerDataProviders.ModelDataProvider>(
        Preconditions.checkNotNull(modelProvider));
    this.listener = Preconditions.checkNotNull(listener);
  }

  @Override
  public void handleEvent(ComposerEvent event) {
    // Other events are ignored; visibility is computed only when the view is created and is not
    // refreshed on later model changes.
    if (event == ComposerEvent.ON_CREATE_VIEW) {
      footerButton.setVisibility(isFooterButtonVisible() ? View.VISIBLE : View.GONE);
      footerButton.setOnClickListener(onClickListener);
    }
  }

  @VisibleForTesting
  protected boolean isFooterButtonVisible() {
    ComposerDataProviders.ModelDataProvider model = modelProvider.get();
    if (model == null) {
      return false;
    }
    ComposerModel composerModel = model.getModel();
    // Share and edit composers, or a configuration that hides footer buttons, never show the
    // button, whatever canAttachPhotos says.
    if (composerModel.configuration.composerType == ComposerType.SHARE ||
        composerModel.configuration.composerType == ComposerType.EDIT ||
        composerModel.configuration.hideFooterButtons) {
      return false;
    }

    return composerModel.canAttachPhotos;
  }
}
