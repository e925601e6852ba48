/*
 * Binds a story attachment that has the SHARE style into an `AngoraAttachmentView`. Binding
 * happens in two steps. In `prepare`, the binder builds an image controller for the attachment's
 * media image. In `bind`, it sets the title, the context text, that controller and a click
 * listener that opens the attachment's URL. `unbind` removes the listener and the controller
 * again. The controller lives in the binder, and each `createBinder` call makes a new binder, so
 * the steps must run in that order on the same binder.
 */
package com.facebook.feed.rows.sections.attachments.linkshare;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.attachments.angora.AngoraAttachmentView;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.attachments.angora.LegacyAngoraAttachmentUtil;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.fetch.FetchImageParams;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A story's share attachment without the story's background around it: the link's image at the
 * side, its title and its source, and a tap that opens the link. Rows that draw their own
 * background bind it into an {@link AngoraAttachmentView} through {@link #createBinder}.
 */
public class BaseShareAttachmentWithoutStoryBackgroundPartDefinition
    implements SinglePartDefinition<GraphQLStoryAttachment, AngoraAttachmentView> {

  /**
   * Image requests made by the side image controller carry this caller context and its news feed
   * Angora analytics tag.
   */
  private static final CallerContext callerContext = new CallerContext(
      BaseShareAttachmentWithoutStoryBackgroundPartDefinition.class,
      AnalyticsTag.NEWSFEED_ANGORA_ATTACHMENT_VIEW);

  /**
   * Each row gets a new `AngoraAttachmentView`.
   */
  public static final FeedRowType rowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new AngoraAttachmentView(parent.getContext());
    }
  };

  /**
   * Builds the title and context text from the attachment.
   */
  private final LegacyAngoraAttachmentUtil attachmentUtil;
  /**
   * Each `prepare` call takes a new builder from the provider.
   */
  private final Provider<FbDraweeControllerBuilder> controllerBuilderProvider;
  /**
   * Opens the attachment URL when the view is tapped.
   */
  private final FbUriIntentHandler uriIntentHandler;

  @Inject
  public BaseShareAttachmentWithoutStoryBackgroundPartDefinition(
      LegacyAngoraAttachmentUtil attachmentUtil,
      Provider<FbDraweeControllerBuilder> controllerBuilderProvider,
      FbUriIntentHandler uriIntentHandler) {
    this.attachmentUtil = attachmentUtil;
    this.controllerBuilderProvider = controllerBuilderProvider;
    this.uriIntentHandler = uriIntentHandler;
  }

  /**
   * A new instance on every call; it holds no state of its own.
   */
  public static BaseShareAttachmentWithoutStoryBackgroundPartDefinition getInstance(
      InjectorLike injector) {
    return new BaseShareAttachmentWithoutStoryBackgroundPartDefinition(
        LegacyAngoraAttachmentUtil.getInstance(injector),
        FbDraweeControllerBuilder.getProvider(injector),
        FbUriIntentHandler.getInstance(injector));
  }

  @Override
  public FeedRowType getRowType() {
    return rowType;
  }

  @Override
  public boolean isNeeded(GraphQLStoryAttachment attachment) {
    // False for a null attachment and for one with no style list, so `getBinder` is only reached
    // for attachments whose styles include SHARE.
    return attachment != null
        && attachment.getStyleList() != null
        && attachment.getStyleList().contains(GraphQLStoryAttachmentStyle.SHARE);
  }

  @Override
  public Binder<AngoraAttachmentView> getBinder(GraphQLStoryAttachment attachment) {
    return createBinder(attachment);
  }

  /**
   * The image controller is built in prepare, so prepare must run before bind.
   */
  public Binder<AngoraAttachmentView> createBinder(final GraphQLStoryAttachment attachment) {
    return new BaseBinder<AngoraAttachmentView>() {
      // Set by `prepare` and read by `bind`; it is null when the attachment has no media image or
      // the image has no URI.
      private DraweeController sideImageController;

      @Override
      public void prepare(BinderContext binderContext) {
        GraphQLImage image = attachment.getMediaImage();
        sideImageController = image == null || image.getUri() == null
            ? null
            : controllerBuilderProvider.get()
                .setCallerContext(callerContext)
                .setImageRequest(FetchImageParams.fromUri(image.getUri()))
                .build();
      }

      @Override
      public void bind(AngoraAttachmentView view) {
        view.setTitle(attachmentUtil.buildTitle(attachment));
        view.setContextText(attachmentUtil.buildContextText(attachment));
        // A null controller leaves the view without a side image.
        view.setSideImageController(sideImageController);
        // The URL is read once at bind time. The listener opens that string even if the attachment
        // changes later. With no URL, the view gets no listener, so a listener from an earlier
        // bind does not stay on it.
        final String url = attachment.getUrlString();
        if (url == null) {
          view.setOnClickListener(null);
        } else {
          view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
              uriIntentHandler.open(clickedView.getContext(), url);
            }
          });
        }
      }

      @Override
      public void unbind(AngoraAttachmentView view) {
        // Clearing both lets the view be rebound to another attachment without keeping this one's
        // click target or image.
        view.setOnClickListener(null);
        view.setSideImageController(null);
      }
    };
  }
}
