/*
 * Binds a story's many-photo attachments into one shared row of cropped images and opens a clicked
 * photo together with the rest of the set. setup must run first: it inflates the wrapper layout
 * and keeps the inner ViewGroup that createView and addToContainer both depend on. bindAttachments
 * then stores the story id and attachment list and collects every numeric media id into photoIds
 * before handing off to the base class. createIntent passes that id array along with the tapped
 * photo's id. openGallery uses the stored story and attachments for the media gallery when the
 * experiment is on, and otherwise falls back to the base class.
 */
package com.facebook.reaction.attachment.handler;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.graphql.enums.GraphQLReactionUnitType;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.experiments.MediaGalleryExperimentManager;
import com.facebook.reaction.ReactionIntentFactory;
import com.facebook.reaction.attachment.ReactionAttachmentIntent;
import com.facebook.reaction.attachment.ReactionAttachmentListener;
import com.facebook.reaction.fragment.ReactionDialogFragment;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments$Edges;
import com.facebook.widget.images.UrlImage;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Binds images for attachments covering many pictures.
 */
public class ReactionPhotosHandler extends ReactionAttachmentHandler {

  /**
   * Decides on every tap whether openGallery uses the media gallery or the base class behaviour.
   */
  private final MediaGalleryExperimentManager experimentManager;
  private final ReactionIntentFactory intentFactory;
  private final ReactionMediaGalleryUtil mediaGalleryUtil;


  /**
   * Kept from the last bindAttachments call so that openGallery can pass the whole attachment list
   * to the gallery.
   */
  private FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments attachments;
  /**
   * Numeric media ids of the bound attachments, in edge order and with unparseable ids dropped.
   * Rebuilt on each bind and passed to every photo intent so the viewer knows the full set.
   */
  private long[] photoIds;
  /**
   * Row that holds each photo view. It is null until setup runs, so createView and addToContainer
   * need setup to have been called first.
   */
  private ViewGroup photoContainer;
  private String storyId;


  @Inject
  public ReactionPhotosHandler(
      MediaGalleryExperimentManager experimentManager,
      ReactionIntentFactory intentFactory,
      ReactionMediaGalleryUtil mediaGalleryUtil,
      SecureContextHelper secureContextHelper) {
    super(secureContextHelper);
    this.intentFactory = intentFactory;
    this.experimentManager = experimentManager;
    this.mediaGalleryUtil = mediaGalleryUtil;
  }

  @Override
  public void setup(
      @Nonnull ReactionAttachmentListener listener,
      @Nonnull ViewGroup container,
      @Nonnull ReactionDialogFragment dialogFragment,
      @Nonnull String storyID,
      @Nonnull ReactionTriggerInputTriggerData.Surface surface) {
    super.setup(listener, container, dialogFragment, storyID, surface);
    // The wrapper goes into the base container, but the individual photos go into its inner
    // reaction_photos group.
    View multiPhotoWrapper = inflate(R.layout.reaction_attachment_photos);
    getContainer().addView(multiPhotoWrapper);
    photoContainer = (ViewGroup) multiPhotoWrapper.findViewById(R.id.reaction_photos);
  }

  public static ReactionPhotosHandler getInstance(InjectorLike injector) {
    return ReactionPhotosHandler.createFromInjector(injector);
  }

  public static Provider<ReactionPhotosHandler> getProvider(InjectorLike injector) {
    return new Provider_ReactionPhotosHandler__com_facebook_reaction_attachment_handler_ReactionPhotosHandler__INJECTED_BY_TemplateInjector(
        injector,
        false);
  }

  private static ReactionPhotosHandler createFromInjector(InjectorLike injector) {
    return new ReactionPhotosHandler(
        MediaGalleryExperimentManager.getInstance(injector),
        ReactionIntentFactory.getInstance(injector),
        ReactionMediaGalleryUtil.getInstance(injector),
        (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector));
  }

  /**
   * The story id, the attachments and photoIds are stored before the base class is called, so the
   * handler's state already matches this batch whatever the base class triggers next.
   */
  @Override
  public boolean bindAttachments(
      @Nonnull String storyId,
      @Nonnull GraphQLReactionUnitType unitType,
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments
          attachments) {
    this.storyId = storyId;
    this.attachments = attachments;
    collectPhotoIds(attachments);
    return super.bindAttachments(storyId, unitType, attachments);
  }

  /**
   * Returns null, so no view is made, unless the media has an image with a non-empty URI. An
   * attachment with media but no image URI is therefore skipped here even if it has an id.
   */
  @Override
  protected View createView(
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment) {
    View view = null;
    if (attachment.getMedia() != null
        && attachment.getMedia().getImage() != null
        && !Strings.isNullOrEmpty(attachment.getMedia().getImage().getUri())) {
      // The photo row is passed as the layout parent here, and addToContainer then adds the view
      // to that same row.
      view = inflate(R.layout.reaction_attachment_photo, photoContainer);
      UrlImage image = (UrlImage) view.findViewById(R.id.reaction_photo);
      image.setImageParams(Uri.parse(attachment.getMedia().getImage().getUri()));
      // CENTER_CROP fills each tile and trims the overflow, so photos with different aspect ratios
      // line up evenly in the row.
      image.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
    return view;
  }

  @Override
  protected void addToContainer(View view) {
    photoContainer.addView(view);
  }

  /**
   * Creates a photo intent from the media id, which must be numeric. For example "123" gives 123
   * plus the full photoIds array, while "abc" or an empty string throws NumberFormatException and
   * the method returns null.
   */
  @Override
  protected ReactionAttachmentIntent createIntent(
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment,
      View view) {
    ReactionAttachmentIntent intent = null;
    if (attachment.getMedia() != null && attachment.getMedia().getId() != null) {
      long photoId;
      try {
        photoId = Long.valueOf(attachment.getMedia().getId());
        return intentFactory.createPhotoIntent(getContext(), photoId, photoIds);
      } catch (NumberFormatException e) {
        // Not a numeric id, so no intent is created
      }
    }
    return intent;
  }

  @Override
  protected void openGallery(@Nonnull ReactionAttachmentIntent intent, View view) {
    // The tapped view may be the image itself or its inflated wrapper, so the image is looked up
    // either way. The photo id is read back from the intent extra that createIntent set.
    if (experimentManager.isMediaGalleryEnabled()) {
      UrlImage image = null;
      if (view instanceof UrlImage) {
        image = (UrlImage) view;
      } else {
        image = (UrlImage) view.findViewById(R.id.reaction_photo);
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
   * Example: four edges with ids "10", "x", null and "42" fill temp as [10, 42, 0, 0] with count
   * 2. Those four edges are trimmed to [10, 42]. The trim drops the zero slots left behind by
   * skipped edges.
   */
  private void collectPhotoIds(
      FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments result) {
    ImmutableList<? extends FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments$Edges>
        edges = result.getEdges();

    long[] temp = new long[edges.size()];
    int count = 0;
    for (FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments$Edges edge
        : edges) {
      FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment = edge.getNode();
      if (attachment != null
          && attachment.getMedia() != null
          && !Strings.isNullOrEmpty(attachment.getMedia().getId())) {
        try {
          temp[count] = Long.parseLong(attachment.getMedia().getId());
          count++;
        } catch (NumberFormatException e) {
          // Failed to parse photo, ignore
        }
      }
    }

    // If all the photos were parsed then use the temp array, otherwise trim unused slots
    if (count == edges.size()) {
      photoIds = temp;
    } else {
      // copyOf keeps only the first count slots, so no placeholder zero is ever passed as a photo
      // id.
      photoIds = Arrays.copyOf(temp, count);
    }
  }
}
