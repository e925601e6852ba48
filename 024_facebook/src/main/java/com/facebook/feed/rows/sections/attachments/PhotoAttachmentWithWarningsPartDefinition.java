/*
 * Wraps the photo attachment part so that photos flagged as disturbing are covered by a warning
 * overlay until the user reveals them. The constructor adds the photo part as a child, then
 * registers a binder function and a binding predicate. The predicate decides, for each attachment,
 * whether the warning binder applies: it checks a gatekeeper flag first, then whether the media is
 * disturbing and not yet revealed. Each binder sizes the overlay in prepare from the photo's
 * computed layout, attaches it in bind and detaches it in unbind. getInstance hands out one
 * instance per context.
 */
package com.facebook.feed.rows.sections.attachments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.Boolean_IsInDisturbingPhotosMessageGatekeeperAutoProvider;
import com.facebook.feed.rows.FeedPhotoLayoutHelper;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.parts.CompoundSinglePartDefinition;
import com.facebook.feed.rows.gk.IsInDisturbingPhotosMessage;
import com.facebook.feed.rows.sections.attachments.ui.PhotoAttachementContainerView;
import com.facebook.feed.rows.styling.DefaultPaddingStyleResolver;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.rows.styling.PaddingStyleResolver;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.photos.warning.DisturbingMediaTracker;
import com.facebook.photos.warning.DisturbingMediaView;
import com.facebook.tablet.abtest.TabletExperimentConfiguration;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.widget.images.DrawableUtil;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A compound single partdefinition which adds warnings for disturbing materials to a
 * {@link PhotoAttachmentPartDefinition}.
 */
@ContextScoped
public class PhotoAttachmentWithWarningsPartDefinition
    extends CompoundSinglePartDefinition<GraphQLStoryAttachment, PhotoAttachementContainerView> {

  private final PaddingStyleResolver paddingStyleResolver;
  /**
   * Used for large images; it is built from the default builder when the tablet experiment is on
   * and from the phone builder otherwise.
   */
  private final PaddingStyle configuredPaddingStyle;
  /**
   * Used for images that are not large, whatever the tablet experiment says.
   */
  private final PaddingStyle defaultPaddingStyle;
  private final FeedPhotoLayoutHelper feedPhotoLayoutHelper;
  /**
   * Read through get() on each warning check, so the tracker's current reveal state decides every
   * time.
   */
  final Lazy<DisturbingMediaTracker> disturbingMediaTracker;

  /**
   * Padding of the feed image shadow drawable; it feeds both padding styles and the layout
   * computation.
   */
  private final Rect shadowRect;
  /**
   * One dp in pixels, held as a float for the padding builders and the resolver.
   */
  private final float oneDp;

  @Inject
  public PhotoAttachmentWithWarningsPartDefinition(
      Resources resources,
      PhotoAttachmentPartDefinition photoAttachmentPartDefinition,
      FeedPhotoLayoutHelper feedPhotoLayoutHelper,
      DrawableUtil drawableUtil,
      PaddingStyleResolver paddingStyleResolver,
      TabletExperimentConfiguration tabletExperimentConfiguration,
      Lazy<DisturbingMediaTracker> disturbingMediaTracker,
      @IsInDisturbingPhotosMessage Provider<Boolean> isInDisturbingPhotosMessageProvider) {
    // The wrapped photo part is added as a child; this class adds only the warning binder on top
    // of it.
    addChild(photoAttachmentPartDefinition);
    this.feedPhotoLayoutHelper = feedPhotoLayoutHelper;
    this.paddingStyleResolver = paddingStyleResolver;
    this.disturbingMediaTracker = disturbingMediaTracker;
    shadowRect = drawableUtil.getPadding(R.drawable.feed_image_shadow);
    oneDp = resources.getDimensionPixelSize(R.dimen.one_dp);

    PaddingStyle.Builder builder = tabletExperimentConfiguration.isEnabled() ?
        PaddingStyle.Builder.defaultBuilder() : PaddingStyle.Builder.phoneBuilder();
    this.configuredPaddingStyle = builder
        .withShadow(shadowRect, oneDp)
        .build();

    this.defaultPaddingStyle = PaddingStyle.Builder
        .defaultBuilder()
        .withShadow(shadowRect, oneDp)
        .build();

    addBinderFunction(new Function<GraphQLStoryAttachment, Binder<PhotoAttachementContainerView>>() {
      @Override
      public Binder<PhotoAttachementContainerView> apply(GraphQLStoryAttachment attachment) {
        return createBinder(attachment);
      }
    });

    // The gatekeeper is read first, so the tracker is not consulted at all when the feature is
    // off.
    addBindingPredicate(new Predicate<GraphQLStoryAttachment>() {
      @Override
      public boolean apply(@Nullable GraphQLStoryAttachment attachment) {
        if (!isInDisturbingPhotosMessageProvider.get()) {
          return false;
        }
        return shouldShowWarning(attachment.getMedia());
      }
    });
  }

  /**
   * Chooses the style by image size: a large image gets configuredPaddingStyle (the phone style
   * when the tablet experiment is off), any other image gets defaultPaddingStyle. A null image
   * fails the precondition.
   */
  private PaddingStyle getPaddingStyle(GraphQLMedia media) {
    Preconditions.checkNotNull(media.getImage());
    return media.getImage().isLarge() ?
        configuredPaddingStyle :
        defaultPaddingStyle;
  }

  /**
   * Resolves the left padding in pixels from the chosen style and the parent story, then asks the
   * layout helper for the photo's size with that padding and the shadow; prepare uses the
   * resulting height for the overlay.
   */
  FeedPhotoLayoutHelper.FeedPhotoAttachmentInfo getAttachmentInfo(
      GraphQLStoryAttachment attachment) {
    GraphQLMedia media = attachment.getMedia();
    Preconditions.checkNotNull(media);

    int scalableCompromisePadding = paddingStyleResolver.getLeftPaddingPx(
        getPaddingStyle(media), attachment.getParentStory(), oneDp);

    return feedPhotoLayoutHelper.computeAttachmentInfo(
        media,
        shadowRect,
        scalableCompromisePadding);
  }

  /**
   * True only when the media is flagged disturbing and the tracker has no reveal recorded for it.
   */
  boolean shouldShowWarning(GraphQLMedia media) {
    return media.getIsDisturbing() && !disturbingMediaTracker.get().hasBeenRevealed(media);
  }

  /**
   * Each binder keeps its own state for one attachment; prepare must run before bind, and unbind
   * resets it for the next prepare.
   */
  Binder<PhotoAttachementContainerView> createBinder(GraphQLStoryAttachment attachment) {
    return new BaseBinder<PhotoAttachementContainerView>() {
      DisturbingMediaView warningView;
      GraphQLMedia media;
      private int warningHeight;
      private View.OnClickListener seePhotoClickListener;

      @Override
      public final void unbind(PhotoAttachementContainerView photoAttachmentView) {
        unbindView();
      }

      @Override
      public final void bind(PhotoAttachementContainerView photoAttachmentView) {
        bindView(photoAttachmentView);
      }

      @Override
      public final void prepare(BinderContext context) {
        // Fails if prepare runs while an overlay from an earlier bind is still attached, since
        // only unbind clears warningView.
        Preconditions.checkState(warningView == null);
        media = attachment.getMedia();
        Preconditions.checkNotNull(media);

        // With no warning due, warningHeight and the listener stay unset; bindView repeats this
        // check and returns before using them.
        if (!shouldShowWarning(media)) {
          return;
        }

        FeedPhotoLayoutHelper.FeedPhotoAttachmentInfo photoInfo =
          getAttachmentInfo(attachment);
        warningHeight = photoInfo.getHeight();
        // Tapping "see photo" hides the overlay passing true, where unbind passes false, and then
        // removes itself from the view.
        seePhotoClickListener = new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            warningView.hide(true);
            warningView.setSeePhotoOnClickListener(null);
          }
        };
      }

      private void bindView(PhotoAttachementContainerView photoAttachmentView) {
        // Checked again at bind time because the tracker's reveal state can change between prepare
        // and bind.
        if (!shouldShowWarning(media)) {
          return;
        }

        warningView = DisturbingMediaView.attachTo(photoAttachmentView);

        ViewGroup.LayoutParams layoutParams = warningView.getLayoutParams();
        // Gives the overlay the photo height computed in prepare.
        layoutParams.height = warningHeight;
        warningView.setLayoutParams(layoutParams);

        warningView.setSeePhotoOnClickListener(seePhotoClickListener);
        warningView.show();
      }

      private void unbindView() {
        if (warningView != null) {
          warningView.hide(false);
          warningView.setSeePhotoOnClickListener(null);
          // Clearing the reference lets the next prepare pass its state check.
          warningView = null;
        } else {
          // Without a bound warning view, no warning may have been due.
          Preconditions.checkState(!shouldShowWarning(media));
        }
      }
    };
  }

  /**
   * Wires every constructor dependency from the given injector; the tracker is passed lazily and
   * the gatekeeper as a provider.
   */
  private static PhotoAttachmentWithWarningsPartDefinition createInstance(InjectorLike injector) {
    return new PhotoAttachmentWithWarningsPartDefinition(
        ResourcesMethodAutoProvider.getInstance(injector),
        PhotoAttachmentPartDefinition.getInstance(injector),
        FeedPhotoLayoutHelper.getInstance(injector),
        DrawableUtil.getInstance(injector),
        DefaultPaddingStyleResolver.getInstance(injector),
        TabletExperimentConfiguration.getInstance(injector),
        DisturbingMediaTracker.getLazy(injector),
        Boolean_IsInDisturbingPhotosMessageGatekeeperAutoProvider.getProvider(injector));
  }

  /**
   * Returns the instance for the current context, kept in the context's property bag when it
   * has one and in a static field otherwise.
   */
  public static PhotoAttachmentWithWarningsPartDefinition getInstance(final InjectorLike injector) {
    // Double-checked locking on the volatile field creates the shared cache key only once.
    if (scopeKey == null) {
      synchronized (PhotoAttachmentWithWarningsPartDefinition.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }

    final ScopeSet scopeSet = ScopeSet.get();
    // The previous scope is saved here and restored in the outer finally, even when provisioning
    // throws.
    final byte prevScope = scopeSet.enterScope((byte) 8);

    try {
      final Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      // A context is required because the instance is cached per context.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }

      final ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      final PropertyBag propertyBag = ContextScope.getPropertyBag(context);

      // Locking on the key keeps two threads in the same context from each building an instance.
      synchronized (scopeKey) {
        PhotoAttachmentWithWarningsPartDefinition ret;
        if (propertyBag != null) {
          ret = (PhotoAttachmentWithWarningsPartDefinition) propertyBag.getProperty(scopeKey);
        } else {
          ret = cachedInstance;
        }
        if (ret == null) {
          final InjectorThreadStack injectorThreadStack =
              injector.getScopeAwareInjector().getInjectorThreadStack();
          // Dependencies are resolved inside the context scope; the finally block leaves it even
          // if construction fails.
          contextScope.enterScope(context, injectorThreadStack);
          try {
            ret = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }

          // Stores the new instance where the lookup above looks for it, so later calls reuse it.
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, ret);
          } else {
            cachedInstance = ret;
          }
        }
        return ret;
      }
    } finally {
      scopeSet.exitScope(prevScope);
    }
  }

  /**
   * Key under which the instance is stored in each context's property bag.
   */
  private static volatile Object scopeKey;

  /**
   * Fallback for contexts without a property bag; every such context shares this one instance.
   */
  private static PhotoAttachmentWithWarningsPartDefinition cachedInstance;
}
