/*
 * Shows the compose screen's attachment panel, with four buttons: take photo, choose media, image
 * search and record voice. Each tap first logs an analytics click and then, if a listener is set,
 * tells it which media source was picked or that audio recording was requested. The owner reveals
 * buttons through the add and show methods, which flip a per-button flag so repeat calls do
 * nothing. The choose-media label is set once, at construction, from the video-sending setting.
 */
package com.facebook.orca.compose;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.NavigationLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.inject.FbInjector;
import com.facebook.orca.media.picking.PickMediaSource;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomLinearLayout;

import javax.inject.Provider;

public class NeueComposeFragmentAttachmentSection extends CustomLinearLayout
    implements ComposeFragmentAttachmentSection {
  /**
   * Stays null until setListener is called, and every click handler checks for that, so taps made
   * before then are logged but go nowhere.
   */
  ComposeFragmentAttachmentSection.Listener listener;

  private final NavigationLogger navigationLogger;
  private final Provider<Boolean> videoSendingEnabledProvider;
  private final View takePhotoButton;
  private final FbTextView chooseMediaButton;
  private final View imageSearchButton;
  private final View recordVoiceButton;

  /**
   * Each flag starts false whatever visibility the layout gives its button. So the first add or
   * show call always sets VISIBLE, and later calls skip the view update.
   */
  private boolean takePhotoShown;
  private boolean chooseMediaShown;
  private boolean imageSearchShown;
  private boolean recordVoiceShown;


  public NeueComposeFragmentAttachmentSection(Context context) {
    this(context, null);
  }

  public NeueComposeFragmentAttachmentSection(Context context, AttributeSet attrs) {
    super(context, attrs);
    FbInjector injector = FbInjector.get(context);
    this.navigationLogger = NavigationLogger.getInstance(injector);
    this.videoSendingEnabledProvider =
        Boolean_IsVideoSendingEnabledMethodAutoProvider.createProvider(injector);

    // The button lookups below only work after this inflation has happened.
    setContentView(R.layout.neue_compose_fragment_attachment_section_content);
    takePhotoButton = getView(R.id.take_photo_button);
    chooseMediaButton = (FbTextView) getView(R.id.choose_media_button);
    imageSearchButton = getView(R.id.image_search_button);
    recordVoiceButton = getView(R.id.record_voice_button);
    // The provider is read once here, so a later change to the setting does not relabel the
    // button.
    chooseMediaButton.setText(videoSendingEnabledProvider.get()
        ? R.string.photo_dialog_choose_photo_or_video : R.string.photo_dialog_choose_photo);

    takePhotoButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        logButtonTap("take_photo");
        if (listener != null) {
          listener.onMediaSourceClicked(PickMediaSource.CAMERA);
        }
      }
    });
    chooseMediaButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        logButtonTap("choose_photo");
        if (listener != null) {
          listener.onMediaSourceClicked(PickMediaSource.GALLERY);
        }
      }
    });
    imageSearchButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        logButtonTap("image_searh");
        if (listener != null) {
          listener.onMediaSourceClicked(PickMediaSource.IMAGE_SEARCH);
        }
      }
    });
    recordVoiceButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        logButtonTap("record_audio");
        if (listener != null) {
          listener.onAudioRecordClicked();
        }
      }
    });
  }

  @Override
  public final void addGalleryButton() {
    if (!chooseMediaShown) {
      chooseMediaShown = true;
      chooseMediaButton.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void addCameraButton() {
    if (!takePhotoShown) {
      takePhotoShown = true;
      takePhotoButton.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void addSearchButton() {
    if (!imageSearchShown) {
      imageSearchShown = true;
      imageSearchButton.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void showAudioButton() {
    if (!recordVoiceShown) {
      recordVoiceShown = true;
      recordVoiceButton.setVisibility(View.VISIBLE);
    }
  }

  /**
   * INVISIBLE keeps the button's space in the layout. Clearing the flag lets a later
   * showAudioButton make it visible again.
   */
  @Override
  public final void hideAudioButton() {
    if (recordVoiceShown) {
      recordVoiceShown = false;
      recordVoiceButton.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void setListener(ComposeFragmentAttachmentSection.Listener listener) {
    this.listener = listener;
  }

  /**
   * Every tap is logged under the attachment-popup tag with the key "button" and the name the
   * handler passes in.
   */
  private void logButtonTap(String buttonName) {
    navigationLogger.logClick(AnalyticsTag.MESSAGE_COMPOSER_ATTACHMENT_POPUP,
      "button", buttonName, null);
  }
}
