/*
 * A context-scoped entry point that turns a position, a padding style and an optional story into
 * background binders by delegating to BackgroundStylerBinderFactory. An experiment config is read
 * once at construction, and its multi-row flag is passed to every binder as useLegacyPosition,
 * deciding whether the binder uses the given position as is or computes one. The story methods
 * funnel into createStoryBinder or createStoryBinderWithSecondary, filling unused arguments with
 * null for the secondary position and -1 for absent layers. When the caller supplies no position,
 * one is derived from the story's follow-up section.
 */
package com.facebook.feed.rows.styling;

import android.content.Context;
import android.view.View;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.abtest.MultiRowBackgroundStylerExperiment;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

/**
 * Default injectable implementation of {@link BackgroundStyler}.
 */
@ContextScoped
public class DefaultBackgroundStyler implements BackgroundStyler {
  /**
   * Used only when the context has no property bag; otherwise each context keeps its own instance
   * in its bag.
   */
  private static DefaultBackgroundStyler instance;
  /**
   * Created once, lazily. It serves both as the property-bag key and as the lock that guards
   * lookup and creation.
   */
  private static volatile Object contextScopeKey;
  private final BackgroundStylerBinderFactory binderFactory;
  private final FeedStoryUtil feedStoryUtil;
  private final QuickExperimentController quickExperimentController;
  private final MultiRowBackgroundStylerExperiment experiment;
  private final boolean multiRowEnabled;

  private static DefaultBackgroundStyler createInstance(InjectorLike injector) {
    return new DefaultBackgroundStyler(
        BackgroundStylerBinderFactory.getInstance(injector),
        FeedStoryUtil.getInstance(injector),
        QuickExperimentControllerImpl.getInstance(injector),
        MultiRowBackgroundStylerExperiment.getInstance());
  }

  @Inject
  public DefaultBackgroundStyler(
      BackgroundStylerBinderFactory binderFactory,
      FeedStoryUtil feedStoryUtil,
      QuickExperimentController quickExperimentController,
      MultiRowBackgroundStylerExperiment experiment) {
    this.binderFactory = binderFactory;
    this.feedStoryUtil = feedStoryUtil;
    this.quickExperimentController = quickExperimentController;
    this.experiment = experiment;
    // Registers the experiment with the controller, then reads its config. The flag is fixed for
    // the lifetime of this instance.
    this.quickExperimentController.register(this.experiment);
    MultiRowBackgroundStylerExperiment.Config config =
        (MultiRowBackgroundStylerExperiment.Config) quickExperimentController.getConfig(this.experiment);
    multiRowEnabled = config.isMultiRowEnabled();
  }

  /**
   * Returns the instance for the current context, creating it if needed.
   * Instances are cached in the context's property bag, or in a static field
   * when the context has none.
   */
  public static DefaultBackgroundStyler getInstance(InjectorLike injector) {
    if (contextScopeKey == null) {
      synchronized (DefaultBackgroundStyler.class) {
        if (contextScopeKey == null) {
          contextScopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope is restored in the finally block, so it is restored even when
    // provisioning throws.
    byte oldScope = scopeSet.enterScope((byte) 8);
    DefaultBackgroundStyler styler;
    try {
      Context context = injector.getApplicationInjector().getScopeAwareInjector().getContext();
      // Fails at once when the injector has no current context, since there would be no context to
      // cache the instance under.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Lookup and creation happen under one lock, so concurrent callers sharing a property bag
      // get the same instance.
      synchronized (contextScopeKey) {
        if (propertyBag != null) {
          styler = (DefaultBackgroundStyler) propertyBag.getProperty(contextScopeKey);
        } else {
          styler = instance;
        }
        if (styler == null) {
          styler = createInstance(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(contextScopeKey, styler);
          } else {
            instance = styler;
          }
        }
      }
    } finally {
      scopeSet.exitScope(oldScope);
    }
    return styler;
  }

  @Override
  public final Binder<View> createBinder(
      final BackgroundStyler.Position position,
      final PaddingStyle paddingStyle) {
    // Position binders have no story, so the factory fills the story helpers with null and both
    // layers with -1.
    return binderFactory.createBinder(paddingStyle, position, multiRowEnabled);
  }

  @Override
  public final Binder<View> createStoryBinder(
      final GraphQLStory story,
      final BackgroundStyler.Position position,
      final PaddingStyle paddingStyle) {
    // No secondary position and -1 for both layers, so the binder draws only the base drawable.
    return binderFactory.createStoryBinder(story, paddingStyle, position, null, -1, -1, multiRowEnabled);
  }

  @Override
  public final Binder<View> createStoryBinderWithOffsets(
      final GraphQLStory story,
      final BackgroundStyler.Position position,
      final PaddingStyle paddingStyle,
      int topLayer,
      int bottomLayer) {
    // Same as createStoryBinderWithSecondary with no secondary position.
    return createStoryBinderWithSecondary(story, position, null, paddingStyle, topLayer, bottomLayer);
  }

  @Override
  public final Binder<View> createStoryBinderWithSecondary(
      final GraphQLStory story,
      final BackgroundStyler.Position position,
      final BackgroundStyler.Position secondaryPosition,
      final PaddingStyle paddingStyle,
      int topLayer,
      int bottomLayer) {
    return binderFactory.createStoryBinder(
        story, paddingStyle, position, secondaryPosition, topLayer, bottomLayer, multiRowEnabled);
  }

  @Override
  public final Binder<View> createStoryBinderAtDepth(
      final GraphQLStory story,
      final PaddingStyle paddingStyle,
      final int depth) {
    // The depth argument is forwarded as the top-layer id, with no bottom layer. The binder loads
    // a value above 0 as a drawable resource.
    final Position position = resolvePosition(story, paddingStyle);
    return createStoryBinderWithSecondary(story, position, null, paddingStyle, depth, -1);
  }

  private static BackgroundStyler.Position defaultPosition(final GraphQLStory model) {
    // BOTTOM for stories with a follow-up section, MIDDLE otherwise.
    if (model.hasFollowUpSection()) {
      return BackgroundStyler.Position.BOTTOM;
    } else {
      return BackgroundStyler.Position.MIDDLE;
    }
  }

  @Override
  public final BackgroundStyler.Position resolvePosition(
      final GraphQLStory model,
      final PaddingStyle paddingStyle) {
    // The result depends only on the story, because both branches call defaultPosition.
    if (paddingStyle.isZeroPadding()) {
      return defaultPosition(model);
    } else {
      return defaultPosition(model);
    }
  }

  @Override
  public final Binder<View> createDefaultStoryBinder(
      final GraphQLStory model,
      final PaddingStyle paddingStyle) {
    return createStoryBinder(model, resolvePosition(model, paddingStyle), paddingStyle);
  }

  @Override
  public final Binder<View> createDepthStoryBinder(
      final GraphQLStory model,
      final PaddingStyle paddingStyle,
      final int layer) {
    // layer becomes the top-layer id, and no bottom layer is added.
    return createStoryBinderWithOffsets(
        model,
        resolvePosition(model, paddingStyle),
        paddingStyle,
        layer,
        -1);
  }

  @Override
  public final Binder<View> createStoryBinderForPosition(
      final GraphQLStory model,
      final BackgroundStyler.Position position,
      final PaddingStyle paddingStyle) {
    // Only TOP is rewritten; any other position passes through unchanged.
    final BackgroundStyler.Position newPosition = position == BackgroundStyler.Position.TOP
      ? resolveDividerPosition(model)
      : position;
    return createStoryBinder(model, newPosition, paddingStyle);
  }

  private BackgroundStyler.Position resolveDividerPosition(final GraphQLStory model) {
    // A follow-up section takes precedence over the divider checks, so such a story stays TOP.
    // Otherwise a story needing a top or section divider becomes DIVIDER_TOP: TOP with no
    // follow-up and needsTopDivider true gives DIVIDER_TOP.
    if (model.hasFollowUpSection()) {
      return BackgroundStyler.Position.TOP;
    } else if (feedStoryUtil.needsTopDivider(model) || feedStoryUtil.needsSectionDivider(model)) {
      return BackgroundStyler.Position.DIVIDER_TOP;
    } else {
      return BackgroundStyler.Position.TOP;
    }
  }
}
