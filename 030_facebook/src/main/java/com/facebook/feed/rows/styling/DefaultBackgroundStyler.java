/*
 * Builds view binders that give feed rows a background drawable and padding. The choice depends on
 * the row's position and padding style and, for stories, on the story's nesting and seen state.
 * Each public entry point first settles on a Position, either by rewriting TOP or by deriving one
 * from whether the story is a substory. It then hands off to getPositionBinder or
 * getStoryBinderWithDepth, which get padding values from the injected padding resolver and a
 * drawable from the background resolver, and wrap both in a BackgroundStylerBinder. When
 * unseen-story fringing is enabled, the story path also reads the seen state and registers the
 * chosen drawable with the fringing manager, and getInstance keeps one instance per context.
 */
package com.facebook.feed.rows.styling;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.feed.viewstate.SeenStateUtil;
import com.facebook.feed.viewstate.UnseenStoryFringingManager;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * This BackgroundStyler returns the feed background from the injected
 * BackgroundResourceResolver and applies the resolved padding styles.
 */
@ContextScoped
public class DefaultBackgroundStyler implements BackgroundStyler {
  // Instance used when no context property bag is available
  private static DefaultBackgroundStyler _UL_INSTANCE;
  /**
   * Created lazily once under the class lock. It then serves both as the property-bag key for the
   * per-context instance and as the monitor that guards creating that instance.
   */
  private static volatile Object _UL__ULSEP_com_facebook_feed_rows_styling_BackgroundStyler_ULSEP_binding_ULSEP_key;
  private final Context context;
  private final Resources resources;
  private final FeedStoryUtil feedStoryUtil;
  private final BackgroundResourceResolver backgroundResourceResolver;
  private final PaddingStyleResolver paddingStyleResolver;
  private final SeenStateUtil seenStateUtil;
  private final UnseenStoryFringingManager unseenStoryFringingManager;
  private final FbErrorReporter errorReporter;

  /**
   * create() fetches these arguments from the injector in this same order.
   */
  @Inject
  public DefaultBackgroundStyler(
      Context context,
      Resources resources,
      FeedStoryUtil feedStoryUtil,
      BackgroundResourceResolver backgroundResourceResolver,
      PaddingStyleResolver paddingStyleResolver,
      SeenStateUtil seenStateUtil,
      UnseenStoryFringingManager unseenStoryFringingManager,
      FbErrorReporter errorReporter) {
    this.context = context;
    this.resources = resources;
    this.feedStoryUtil = feedStoryUtil;
    this.paddingStyleResolver = paddingStyleResolver;
    this.backgroundResourceResolver = backgroundResourceResolver;
    this.seenStateUtil = seenStateUtil;
    this.unseenStoryFringingManager = unseenStoryFringingManager;
    this.errorReporter = errorReporter;
  }

  @Override
  public final Binder<View> getPositionBinder(
      Position position,
      PaddingStyle paddingStyle) {
    // Rows without a story use the resolver's default drawable for the position, with substory
    // level 0 and depth -1.
    return new BackgroundStylerBinder(
        context,
        errorReporter,
        paddingStyleResolver.resolvePaddingValues(paddingStyle, position),
        backgroundResourceResolver.getDefaultDrawable(resources, position),
        0,
        -1);
  }

  @Override
  public final Binder<View> getStoryBinder(
      GraphQLStory story,
      Position position,
      PaddingStyle paddingStyle) {
    // A depth of -1 is passed, the same value the non-story binders use.
    return getStoryBinderWithDepth(story, position, paddingStyle, -1);
  }

  @Override
  public final Binder<View> getStoryBinderWithDepth(
      GraphQLStory story,
      Position position,
      PaddingStyle paddingStyle,
      int depth) {
    // With fringing off, the story is styled as seen and read, so no seen-state lookup is made and
    // the drawable does not reflect unread status.
    GraphQLStorySeenState storySeenState = GraphQLStorySeenState.SEEN_AND_READ;
    if (unseenStoryFringingManager.isEnabled()) {
      storySeenState = seenStateUtil.getSeenState(story);
    }

    // The story's ancestor count and its substory level both feed the choice of drawable.
    Drawable drawable = backgroundResourceResolver.resolveDrawable(
        resources,
        position,
        feedStoryUtil.getAncestorCount(story),
        feedStoryUtil.getSubstoryLevel(story),
        storySeenState);
    // The same drawable object handed to the binder below is registered, so the fringing manager
    // holds the exact instance the view will display.
    if (unseenStoryFringingManager.isEnabled()) {
      unseenStoryFringingManager.registerDrawable(story, drawable);
    }
    return new BackgroundStylerBinder(
        context,
        errorReporter,
        paddingStyleResolver.resolvePaddingValues(paddingStyle, position),
        drawable,
        feedStoryUtil.getSubstoryLevel(story),
        depth);
  }

  /**
   * Fallback binder with zero padding, a fixed bottom-with-followup drawable, substory level 0 and
   * depth -1; it needs neither a story nor a position.
   */
  @Override
  public final Binder<View> getDefaultBinder() {
    return new BackgroundStylerBinder(
        context,
        errorReporter,
        paddingStyleResolver.resolvePaddingValues(
            PaddingStyle.ZERO_PADDING,
            Position.SUBSTORY_BOTTOM_FOR_ZERO_PADDING_VIEW),
        resources.getDrawable(R.drawable.feed_item_generic_bg_bottom_with_followup_section),
        0,
        -1);
  }

  /**
   * A substory in a zero-padding style resolves to SUBSTORY_BOTTOM_FOR_ZERO_PADDING_VIEW and a
   * substory in any other style to the non-zero variant. Any other story resolves to MIDDLE.
   */
  @Override
  public final Position resolvePosition(GraphQLStory story, PaddingStyle paddingStyle) {
    return resolvePositionForPadding(story, paddingStyle.isZeroPadding());
  }

  @Override
  public final Binder<View> getDividerBinder(GraphQLStory story, PaddingStyle paddingStyle) {
    // The position comes from resolvePosition, so a top-level story gets MIDDLE here wherever its
    // row sits.
    return getStoryBinder(story, resolvePosition(story, paddingStyle), paddingStyle);
  }

  /**
   * A null unit fails the instanceof test and so gets the MIDDLE position binder instead of an
   * exception.
   */
  @Override
  public final Binder<View> createBackgroundBinder(@Nullable FeedUnit unit, PaddingStyle paddingStyle) {
    // Only a story has a seen state and a nesting to style by.
    return unit instanceof GraphQLStory ?
        getDividerBinder((GraphQLStory) unit, paddingStyle) :
        getPositionBinder(Position.MIDDLE, paddingStyle);
  }

  @Override
  public final Binder<View> getSubstoryBinder(
      GraphQLStory substory,
      PaddingStyle paddingStyle,
      int depth) {
    // Same route as getStoryBinderForDepth: the position comes from resolvePosition, then the
    // given depth is used.
    return getStoryBinderWithDepth(substory, resolvePosition(substory, paddingStyle), paddingStyle, depth);
  }

  @Override
  public final Binder<View> getStoryBinderForDepth(GraphQLStory substory, PaddingStyle paddingStyle, int depth) {
    Position position = resolvePosition(substory, paddingStyle);
    return getStoryBinderWithDepth(substory, position, paddingStyle, depth);
  }

  /**
   * Static and uses no instance state; the substory flag is checked first, so the padding flag
   * only matters for substories.
   */
  private static Position resolvePositionForPadding(GraphQLStory substory, boolean isZeroPaddingStyle) {
    return substory.isSubstory() ?
        (isZeroPaddingStyle ?
            Position.SUBSTORY_BOTTOM_FOR_ZERO_PADDING_VIEW :
            Position.SUBSTORY_BOTTOM_FOR_NON_ZERO_PADDING_VIEW) :
        Position.MIDDLE;
  }

  /**
   * story may be null here, and only TOP is rewritten; every other position reaches the story
   * binder unchanged.
   */
  @Override
  public final Binder<View> getBackgroundBinder(
      GraphQLStory story,
      Position position,
      PaddingStyle paddingStyle) {
    // Rows that belong to no story (search module headers and footers) take the position alone.
    if (story == null) {
      return getPositionBinder(position, paddingStyle);
    }
    if (position == Position.TOP) {
      // For example, a top-level story preceded by another story becomes DIVIDER, while a substory
      // becomes SUBSTORY_TOP without any check for preceding or follow-up stories.
      position = resolveTopPosition(story);
    }
    return getStoryBinder(story, position, paddingStyle);
  }

  private Position resolveTopPosition(GraphQLStory story) {
    if (story.isSubstory()) {
      return Position.SUBSTORY_TOP;
    }
    // Either a preceding story or follow-up status is enough to draw a divider in place of a top
    // edge.
    return (FeedStoryUtil.hasPrecedingStory(story) || FeedStoryUtil.isFollowUpStory(story))
        ? Position.DIVIDER
        : Position.TOP;
  }

  // CHECKSTYLE:OFF Injector
  public static DefaultBackgroundStyler getInstance(
      final InjectorLike injector) {
    // Double-checked read of the volatile key, so the class lock is taken only until the key
    // exists.
    Object scopeKey =
        _UL__ULSEP_com_facebook_feed_rows_styling_BackgroundStyler_ULSEP_binding_ULSEP_key;
    if (scopeKey == null) {
      synchronized (DefaultBackgroundStyler.class) {
        scopeKey =
            _UL__ULSEP_com_facebook_feed_rows_styling_BackgroundStyler_ULSEP_binding_ULSEP_key;
        if (scopeKey == null) {
          scopeKey = new Object();
          _UL__ULSEP_com_facebook_feed_rows_styling_BackgroundStyler_ULSEP_binding_ULSEP_key =
              scopeKey;
        }
      }
    }
    final ScopeSet scopeSet = ScopeSet.get();
    // The entered scope is exited in the finally block, even when provisioning throws.
    final byte totterScope = scopeSet.enterScope((byte) 8);
    try {
      final Context context =
          injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      // The instance is tied to the calling context, so a request with no context on the injector
      // thread stack fails instead of falling back to a shared instance.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      injector.getInstance(ContextScope.class);
      final PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Locking on the key makes lookup and creation one atomic step, so concurrent callers get at
      // most one instance per property bag.
      synchronized (scopeKey) {
        // Without a property bag, the static _UL_INSTANCE serves as the cache; with one, the
        // instance is stored on the bag under the key.
        Object instance = propertyBag == null ?
            _UL_INSTANCE : propertyBag.getProperty(scopeKey);
        if (instance == null) {
          instance =
              create(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, instance);
          } else {
            _UL_INSTANCE =
                (DefaultBackgroundStyler) instance;
          }
        }
        return (DefaultBackgroundStyler) instance;
      }
    } finally {
      scopeSet.exitScope(totterScope);
    }
  }

  /**
   * Dependencies are fetched in constructor order, with the background and padding resolvers
   * coming through their auto providers.
   */
  private static DefaultBackgroundStyler create(final InjectorLike injector) {
    return new DefaultBackgroundStyler(
        injector.getInstance(Context.class),
        ResourcesMethodAutoProvider.getInstance(injector),
        FeedStoryUtil.getInstance(injector),
        BackgroundResourceResolverMethodAutoProvider.getInstance(injector),
        PaddingStyleResolverMethodAutoProvider.getInstance(injector),
        SeenStateUtil.getInstance(injector),
        UnseenStoryFringingManager.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector));
  }
  // CHECKSTYLE:ON
}
