/*
 * Defines how a sub-story attachment fills an ImageBlockLayout. The constructor registers child
 * parts by view id for the subtitle, title, action button container and image, and
 * createAdditionalBinder adds a link binder for the layout itself. The image part gets its props
 * from a function that wraps the attachment's media as a Share-type image with a fixed caller
 * context. The action button child calls back into this object's AngoraAttachmentUtil and
 * AttachmentStyleUtil fields.
 */
package com.facebook.feed.rows.sections;

import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.fbui.widget.layout.ImageBlockLayout;
import com.facebook.feed.annotations.ForNewsfeed;
import com.facebook.feed.module.AttachmentStyleUtil_ForNewsfeedMethodAutoProvider;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.FlatPartDefinitionWithAdditionalBinder;
import com.facebook.feed.rows.sections.attachments.AngoraAttachmentUtil;
import com.facebook.feed.ui.imageloader.FeedImageLoader;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;
import com.facebook.multirow.api.AnyEnvironment;
import com.google.common.base.Function;

import javax.inject.Inject;

public class SubStoriesAttachmentPartDefinition<E extends AnyEnvironment> extends FlatPartDefinitionWithAdditionalBinder<GraphQLStoryAttachment, Void, E, ImageBlockLayout>
{
  /**
   * Shared by every image this part loads; it names the SubStoriesPagePartDefinition class and the
   * profile_image tag.
   */
  static final CallerContext callerContext = new CallerContext(SubStoriesPagePartDefinition.class, AnalyticsTag.MODULE_NATIVE_NEWSFEED, "profile_image");
  /**
   * Package-visible so the button child part can build its binder from these two fields.
   */
  final AngoraAttachmentUtil angoraAttachmentUtil;
  final AttachmentStyleUtil attachmentStyleUtil;

  private static SubStoriesAttachmentPartDefinition createInstance(InjectorLike injectorLike)
  {
    AngoraAttachmentUtil angoraAttachmentUtil = (AngoraAttachmentUtil)AngoraAttachmentUtil.getInstance(injectorLike);
    AttachmentStyleUtil attachmentStyleUtil = (AttachmentStyleUtil)AttachmentStyleUtil_ForNewsfeedMethodAutoProvider.getInstance(injectorLike);
    PhotoPartDefinition photoPartDefinition = PhotoPartDefinition.getInstance(injectorLike);
    SubStoriesTitlePartDefinition titlePartDefinition = (SubStoriesTitlePartDefinition)SubStoriesTitlePartDefinition.getInstance(injectorLike);
    SubStoriesSubtitlePartDefinition subtitlePartDefinition = (SubStoriesSubtitlePartDefinition)SubStoriesSubtitlePartDefinition.getInstance(injectorLike);
    return new SubStoriesAttachmentPartDefinition(angoraAttachmentUtil, attachmentStyleUtil, photoPartDefinition, titlePartDefinition, subtitlePartDefinition);
  }

  /**
   * Builds a new definition on every call; this method keeps no cached instance.
   */
  public static SubStoriesAttachmentPartDefinition getInstance(InjectorLike injectorLike)
  {
    return createInstance(injectorLike);
  }

  @Inject
  public SubStoriesAttachmentPartDefinition(AngoraAttachmentUtil angoraAttachmentUtil, @ForNewsfeed AttachmentStyleUtil attachmentStyleUtil, PhotoPartDefinition photoPartDefinition, SubStoriesTitlePartDefinition titlePartDefinition, SubStoriesSubtitlePartDefinition subtitlePartDefinition)
  {
    this.angoraAttachmentUtil = angoraAttachmentUtil;
    this.attachmentStyleUtil = attachmentStyleUtil;
    addChildPart(R.id.substory_attachment_subtitle, subtitlePartDefinition);
    addChildPart(R.id.substory_attachment_title, titlePartDefinition);
    addChildPart(R.id.substory_action_button_container, new SubStoriesAttachmentPartDefinition$SubStoriesButtonPartDefinition(this));
    // Props are computed per attachment, from its media, using the Share image type and the shared
    // caller context above.
    addChildPartWithProps(R.id.substory_attachment_image, photoPartDefinition, new Function<GraphQLStoryAttachment, PhotoPartDefinition$PhotoProps>()
    {
      @Override
      public PhotoPartDefinition$PhotoProps apply(GraphQLStoryAttachment attachment)
      {
        PhotoPartDefinition$PhotoProps photoProps = new PhotoPartDefinition$PhotoProps(attachment.getMedia(), FeedImageLoader.FeedImageType.Share, SubStoriesAttachmentPartDefinition.callerContext);
        return photoProps;
      }
    });
  }

  @Override
  public final Binder<? super View> createAdditionalBinder(GraphQLStoryAttachment attachment)
  {
    // Binds the link behavior that AngoraAttachmentUtil builds for the attachment onto the layout
    // view itself, on top of the child parts.
    return this.angoraAttachmentUtil.createLinkBinder(attachment);
  }
}
