/*
 * Shows one photo attachment as a large image sized by its own proportions, with a message line, a
 * name line and an upper-cased timestamp. bindAttachments keeps the story id and the attachment
 * list so that openGallery can later open the media gallery when the experiment allows it, and
 * otherwise uses the base class. createIntent builds a photo intent for the numeric media id
 * without any list of sibling photos. The message and name each use the attachment's value first,
 * then the media's value, and hide the line when both are empty.
 */
package com.facebook.reaction.attachment.handler;

import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.enums.GraphQLReactionUnitType;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.experiments.MediaGalleryExperimentManager;
import com.facebook.reaction.ReactionIntentFactory;
import com.facebook.reaction.attachment.ReactionAttachmentIntent;
import com.facebook.reaction.protocol.graphql.ConvertibleReactionGraphQLInterfaces$ReactionSizeAwareMedia;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments;
import com.facebook.widget.images.AspectRatioAwareUrlImage;
import com.google.common.base.Strings;

import java.util.Locale;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

public class ReactionSinglePhotoHandler extends ReactionAttachmentHandler {

  private final MediaGalleryExperimentManager experimentManager;
  private final ReactionIntentFactory intentFactory;
  private final ReactionMediaGalleryUtil mediaGalleryUtil;


  /**
   * Kept from the last bindAttachments call so that openGallery can pass the story context to the
   * media gallery.
   */
  private FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments attachments;
  private String storyId;


  @Inject
  public ReactionSinglePhotoHandler(
      MediaGalleryExperimentManager experimentManager,
      ReactionIntentFactory intentFactory,
      ReactionMediaGalleryUtil mediaGalleryUtil,
      SecureContextHelper secureContextHelper) {
    super(secureContextHelper);
    this.intentFactory = intentFactory;
    this.experimentManager = experimentManager;
    this.mediaGalleryUtil = mediaGalleryUtil;
  }

  public static ReactionSinglePhotoHandler getInstance(InjectorLike injector) {
    return ReactionSinglePhotoHandler.createFromInjector(injector);
  }

  public static Provider<ReactionSinglePhotoHandler> getProvider(InjectorLike injector) {
    return new Provider_ReactionSinglePhotoHandler__com_facebook_reaction_attachment_handler_ReactionSinglePhotoHandler__INJECTED_BY_TemplateInjector(
        injector,
        false);
  }

  private static ReactionSinglePhotoHandler createFromInjector(InjectorLike injector) {
    return new ReactionSinglePhotoHandler(
        MediaGalleryExperimentManager.getInstance(injector),
        ReactionIntentFactory.getInstance(injector),
        ReactionMediaGalleryUtil.getInstance(injector),
        (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector));
  }

  /**
   * Always true, which marks this handler as the single-photo kind for callers that check it.
   */
  @Override
  public boolean isSinglePhoto() {
    return true;
  }

  @Override
  public boolean bindAttachments(
      @Nonnull String storyId,
      @Nonnull GraphQLReactionUnitType unitType,
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments
          attachments) {
    this.storyId = storyId;
    this.attachments = attachments;
    return super.bindAttachments(storyId, unitType, attachments);
  }

  /**
   * Returns null, so no view is made, unless the media has a large image with a non-empty URI.
   */
  @Override
  protected View createView(
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment) {
    View view = null;
    ConvertibleReactionGraphQLInterfaces$ReactionSizeAwareMedia media =
        attachment.getMedia();
    if (media != null &&
        media.getLargeImage() != null &&
        !Strings.isNullOrEmpty(media.getLargeImage().getUri())) {
      view = inflate(R.layout.reaction_attachment_single_photo);
      AspectRatioAwareUrlImage image =
          (AspectRatioAwareUrlImage) view.findViewById(R.id.reaction_single_photo);

      // Max aspect ratio for attachment
      GraphQLImage largeImage = media.getLargeImage().getImage();
      // The ratio is height divided by width and is capped at 5/3. For example 600 wide by 800
      // high gives 1.33, while 400 by 1200 gives 3 and is capped at 1.67.
      float maxAspectRatio = 5F / 3F;
      float currentAspectRatio = maxAspectRatio;
      // Landscape images are shown as a square and cropped rather than kept at their true ratio.
      // For example 800 wide by 600 high gives 1.0.
      if (largeImage.getWidth() > largeImage.getHeight()) {
        // If width > height, squish to square
        currentAspectRatio = 1.0F;
      } else {
        // Otherwise, don't stretch past max aspect ratio
        currentAspectRatio = Math.min(
            (float) largeImage.getHeight() / largeImage.getWidth(), maxAspectRatio);
      }

      image.setAspectRatio(currentAspectRatio);
      image.setImageParams(largeImage.getUri());
      // Forces a redraw so the new aspect ratio applies to the reused image view.
      image.invalidate();

      // Each line prefers the attachment's own value and falls back to the media's value. It uses
      // the message for the first line and the profile name or media owner name for the second.
      setTextOrHide(
          view,
          R.id.reaction_single_photo_message,
          attachment.getMessage() == null ? null : attachment.getMessage().getText(),
          media.getMessage() == null ? null : media.getMessage().getText());
      setTextOrHide(
          view,
          R.id.reaction_single_photo_name,
          attachment.getProfile() == null ? null : attachment.getProfile().getName(),
          media.getOwner() == null ? null : media.getOwner().getName());

      String timestamp = formatTimestamp(media.getCreatedTime());
      // The timestamp is upper-cased in the device's default locale to match the layout's style.
      timestamp = timestamp.toUpperCase(Locale.getDefault());
      TextView storyText = (TextView) view.findViewById(R.id.reaction_single_photo_timestamp);
      storyText.setText(timestamp);
    }
    return view;
  }

  /**
   * A null or empty id is rejected before parsing, and a non-numeric id is caught and returns
   * null. A null photo list is passed because only this one photo is shown.
   */
  @Override
  protected ReactionAttachmentIntent createIntent(
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment,
      View view) {
    ReactionAttachmentIntent intent = null;
    if (attachment.getMedia() != null && !Strings.isNullOrEmpty(attachment.getMedia().getId())) {
      long photoId;
      try {
        photoId = Long.valueOf(attachment.getMedia().getId());
        return intentFactory.createPhotoIntent(getContext(), photoId, null);
      } catch (NumberFormatException e) {
        // Not a numeric id, so no intent is created
      }
    }
    return intent;
  }

  /**
   * Accepts the image view itself or its wrapper and finds reaction_single_photo inside the
   * wrapper. The photo id comes from the extra that createIntent put on the intent.
   */
  @Override
  protected void openGallery(@Nonnull ReactionAttachmentIntent intent, View view) {
    if (experimentManager.isMediaGalleryEnabled()) {
      AspectRatioAwareUrlImage image = null;
      if (view instanceof AspectRatioAwareUrlImage) {
        image = (AspectRatioAwareUrlImage) view;
      } else {
        image = (AspectRatioAwareUrlImage) view.findViewById(R.id.reaction_single_photo);
      }
      mediaGalleryUtil.openGallery(
          storyId,
          attachments,
          intent.intent.getStringExtra(ReactionIntentFactory.EXTRA_PHOTO_ID),
          image,
          getContext());
    } else {
      super.openGallery(intent, view);
    }
  }

  /**
   * Shows text if it is non-empty, otherwise backupText if that is non-empty, and otherwise hides
   * the TextView with GONE so it takes no space. It never resets visibility back to visible.
   */
  private void setTextOrHide(View view, int textViewId, String text, String backupText) {
    TextView textView = (TextView) view.findViewById(textViewId);
    if (!Strings.isNullOrEmpty(text)) {
      textView.setText(text);
    } else if (!Strings.isNullOrEmpty(backupText)) {
      textView.setText(backupText);
    } else {
      textView.setVisibility(View.GONE);
    }
  }
}
