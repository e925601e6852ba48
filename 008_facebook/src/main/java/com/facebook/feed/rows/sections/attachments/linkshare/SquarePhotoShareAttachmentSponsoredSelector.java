/*
 * Builds two square-photo parts on top of the base share part when the object is constructed. One
 * is sized by the regular attachment image dimension, and the other by the sponsored dimension;
 * the sponsored one also requires the parent story to be sponsored. Each part carries a size
 * filter, which accepts an attachment only when the image loader can supply an image at least as
 * wide and as tall as that part's size, and a binder made for the same size. The non-sponsored
 * part's row type depends on the more-context experiment, which is read once while the part is
 * built. getInstance caches one instance per context, in the same way as the other context-scoped
 * parts here.
 */
package com.facebook.feed.rows.sections.attachments.linkshare;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.attachments.angora.AttachmentHasSideImage;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.SizeUtil;
import com.facebook.feed.rows.abtest.LinkAttachmentMoreContextExperiment;
import com.facebook.feed.rows.core.parts.SelectorPartDefinition;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.core.parts.SinglePartDefinitions;
import com.facebook.feed.rows.sections.attachments.ui.LargeSquarePhotoShareAttachmentView;
import com.facebook.feed.rows.sections.attachments.ui.LargeSquarePhotoShareWithMoreContextAttachmentView;
import com.facebook.feed.ui.imageloader.FeedImageLoader;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.base.Predicate;

import javax.inject.Inject;

/**
 * Picks between two square-photo layouts that need different image sizes, and falls back to the
 * base share part when neither fits. isNeeded always returns true, so the choice happens only among
 * its own parts.
 */
@ContextScoped
public class SquarePhotoShareAttachmentSponsoredSelector<V extends View & AttachmentHasSideImage>
    extends SelectorPartDefinition<GraphQLStoryAttachment> {

  private final SinglePartDefinition<GraphQLStoryAttachment, V> baseAttachmentPart;
  private final SidePhotoShareAttachmentBinderFactory binderFactory;
  private final Resources resources;
  /**
   * Read by the anonymous size-filter predicates that createSizeFilter returns.
   */
  final FeedImageLoader imageLoader;
  private final QuickExperimentController quickExperimentController;
  private final LinkAttachmentMoreContextExperiment moreContextExperiment;
  private final MoreAttachmentContextExperimentUtil moreContextExperimentUtil;

  @Inject
  public SquarePhotoShareAttachmentSponsoredSelector(
      Resources resources,
      FeedImageLoader imageLoader,
      SidePhotoShareAttachmentBinderFactory binderFactory,
      BaseShareAttachmentPartDefinition baseAttachmentPart,
      QuickExperimentController quickExperimentController,
      LinkAttachmentMoreContextExperiment moreContextExperiment,
      MoreAttachmentContextExperimentUtil moreContextExperimentUtil
  ) {
    this.baseAttachmentPart = baseAttachmentPart;
    this.resources = resources;
    this.binderFactory = binderFactory;
    this.imageLoader = imageLoader;
    this.quickExperimentController = quickExperimentController;
    this.moreContextExperiment = moreContextExperiment;
    this.moreContextExperimentUtil = moreContextExperimentUtil;

    // Every field is assigned before this point because both build methods read resources,
    // binderFactory and the experiment objects, and the size filters read imageLoader.
    SinglePartDefinition<GraphQLStoryAttachment, V> nonSponsoredPart = buildNonSponsoredPart();
    SinglePartDefinition<GraphQLStoryAttachment, V> sponsoredPart = buildSponsoredPart();
    // The non-sponsored part is registered first and the sponsored one second; the base share part
    // is the fallback.
    addPart(nonSponsoredPart)
        .addPart(sponsoredPart)
        .addFallback(baseAttachmentPart);
  }

  /**
   * Uses the same per-context caching as the other selectors. The key is created once, the
   * instance is looked up in the context's property bag or in the static field, and on a miss it
   * is built inside the context scope.
   */
  public static SquarePhotoShareAttachmentSponsoredSelector getInstance(InjectorLike injector) {
    if (instanceKey == null) {
      synchronized (SquarePhotoShareAttachmentSponsoredSelector.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope is restored in the finally block below, whatever happens during
    // provisioning.
    byte previousScope = scopeSet.enterScope((byte) 8);
    SquarePhotoShareAttachmentSponsoredSelector selector;
    try {
      Context context = injector.getInjector().getContext();
      // Provisioning without a context fails here rather than caching an instance that belongs to
      // no context.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      // Instances are cached per context in the context's property bag.
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Look-up and store happen under one lock, so each context gets at most one instance.
      synchronized (instanceKey) {
        if (bag != null) {
          selector = (SquarePhotoShareAttachmentSponsoredSelector) bag.getProperty(instanceKey);
        } else {
          selector = INSTANCE;
        }
        if (selector == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // The context scope is pushed only for the duration of createInstance and popped in
          // finally, even if a dependency fails to build.
          contextScope.enterScope(context, stack);
          try {
            selector = createInstance(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          if (bag != null) {
            bag.setProperty(instanceKey, selector);
          } else {
            INSTANCE = selector;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return selector;
  }

  private static SquarePhotoShareAttachmentSponsoredSelector createInstance(InjectorLike injector) {
    return new SquarePhotoShareAttachmentSponsoredSelector<>(
        (Resources) ResourcesMethodAutoProvider.getInstance(injector),
        (FeedImageLoader) FeedImageLoader.getInstance(injector),
        (SidePhotoShareAttachmentBinderFactory) SidePhotoShareAttachmentBinderFactory.getInstance(injector),
        (BaseShareAttachmentPartDefinition) BaseShareAttachmentPartDefinition.getInstance(injector),
        (QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector),
        (LinkAttachmentMoreContextExperiment) LinkAttachmentMoreContextExperiment.getInstance(),
        (MoreAttachmentContextExperimentUtil) MoreAttachmentContextExperimentUtil.getInstance(injector)
    );
  }

  private static SquarePhotoShareAttachmentSponsoredSelector INSTANCE;
  private static volatile Object instanceKey;

  @Override
  public final boolean isNeeded(GraphQLStoryAttachment input) {
    return true;
  }

  private SinglePartDefinition<GraphQLStoryAttachment, V> buildNonSponsoredPart() {
    // Pixel size for the non-sponsored layout, taken from a dimension resource; the same value
    // drives both the size filter and the binder.
    int imageSize = SizeUtil.getPixelSize(
        resources,
        R.dimen.experimental_feed_attachment_image_size);

    // The config is read once here, so whichever row type is chosen stays fixed for the life of
    // this instance.
    LinkAttachmentMoreContextExperiment.Config moreContextExperimentConfig =
        quickExperimentController.getConfig(moreContextExperiment);

    FeedRowType fullType = moreContextExperimentConfig.isEnabled() ?
        LargeSquarePhotoShareWithMoreContextAttachmentView.MORE_CONTEXT_ROW_TYPE :
        LargeSquarePhotoShareAttachmentView.ROW_TYPE;

    // Chains the base part with the row type, the size filter, the more-context piece and a binder
    // sized to imageSize.
    return SinglePartDefinitions.builder(baseAttachmentPart)
        .with(fullType)
        .with(createSizeFilter(imageSize))
        .with(moreContextExperimentUtil.create())
        .with(binderFactory.createBinder(imageSize))
        .build();
  }

  private SinglePartDefinition<GraphQLStoryAttachment, V> buildSponsoredPart() {
    // The sponsored layout uses its own dimension, and both the binder and the size filter receive
    // that value.
    int imageSize = SizeUtil.getPixelSize(
        resources,
        R.dimen.experimental_feed_attachment_sponsored_image_size);

    return SinglePartDefinitions.builder(baseAttachmentPart)
        .with(LargeSquarePhotoShareAttachmentView.ROW_TYPE)
        .with(binderFactory.createBinder(imageSize))
        .with(createSizeFilter(imageSize))
        .with(new Predicate<GraphQLStoryAttachment>() {
          @Override
          public boolean apply(GraphQLStoryAttachment attachment) {
            return isParentStorySponsored(attachment);
          }

          private boolean isParentStorySponsored(GraphQLStoryAttachment attachment) {
            return attachment.getParentStory().isSponsored();
          }
        })
        .build();
  }

  /**
   * Returns a predicate bound to one pixel size; each part calls this method with its own size, so
   * the two filters can accept different images.
   */
  private Predicate<GraphQLStoryAttachment> createSizeFilter(final int imageSize) {
    return new Predicate<GraphQLStoryAttachment>() {
      @Override
      public boolean apply(GraphQLStoryAttachment attachment) {
        return hasLargeEnoughImage(attachment);
      }

      private boolean hasLargeEnoughImage(GraphQLStoryAttachment attachment) {
        // An attachment with no media is rejected without any image look-up.
        if (attachment.getMedia() != null) {
          GraphQLImage sizedImage = imageLoader.selectImage(
              attachment.getMedia(),
              imageSize);
          // Both sides must reach imageSize. For example, with imageSize 300, an image of 400 by
          // 250 fails on height and gives false; a null result from selectImage also gives false.
          return sizedImage != null && sizedImage.getWidth() >= imageSize &&
              sizedImage.getHeight() >= imageSize;
        }
        return false;
      }
    };
  }
}
