/*
 * Starts the fade of unseen-story backgrounds once a story should count as seen, picking the
 * trigger from the experiment's update style. Row views register their UnseenBackgroundDrawable
 * under the story's unit id. A trigger fades every drawable under that id and then forgets the id.
 * With ON_FOCUS_CHANGE, the trigger is focus leaving a list position, resolved through the feed
 * unit collection, which must be set first. With ON_VIEWPORT_EXIT, it is a unit leaving the
 * viewport whose seen state is anything but UNSEEN_AND_UNREAD.
 */
package com.facebook.feed.viewstate;

import android.graphics.drawable.Drawable;

import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.common.viewport.BaseViewportEventListener;
import com.facebook.feed.util.unit.FeedUnitHelper;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UnseenStoryFringingManager extends BaseViewportEventListener implements ListViewViewStateManager$OnViewPositionChangedListener {
  private static UnseenStoryFringingManager instance;

  private final UnseenFringingQuickExperimentController fringingController;
  private final SeenStateUtil seenStateUtil;
  /**
   * Keyed by SeenStateUtil.getUnitId, so a story wrapping an attached story is stored under the
   * inner unit's id; one id can hold several drawables.
   */
  private final Map<String, List<UnseenBackgroundDrawable>> drawablesByStoryId;
  /**
   * Fixed at construction and used for every fade this manager starts.
   */
  private final int fadeDuration;
  private int lastFocusedPosition = 0;
  private FeedUnitCollection feedUnitCollection;

  private static UnseenStoryFringingManager createInstance(InjectorLike injector) {
    return new UnseenStoryFringingManager(UnseenFringingQuickExperimentController
            .getInstance(injector),
        SeenStateUtil.getInstance(injector));
  }

  public static UnseenStoryFringingManager getInstance(@Nullable InjectorLike injector) {
    UnseenStoryFringingManager unseenStoryFringingManager;
    synchronized (UnseenStoryFringingManager.class) {
      // Same lazy singleton pattern as SeenStateUtil: created once under the class lock, and null
      // while no injector has been supplied.
      if (!(instance != null || injector == null)) {
        ScopeSet previousScopes = ScopeSet.get();
        byte scopeState = previousScopes.getScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          previousScopes.exitScope(scopeState);
        }
      }
      unseenStoryFringingManager = instance;
    }
    return unseenStoryFringingManager;
  }

  @Inject
  public UnseenStoryFringingManager(UnseenFringingQuickExperimentController fringingController,
      SeenStateUtil seenStateUtil) {
    this.fringingController = fringingController;
    this.seenStateUtil = seenStateUtil;
    this.drawablesByStoryId = Maps.newHashMap();
    // This reads the experiment config, so the experiment is prepared and cached during
    // construction.
    this.fadeDuration = this.fringingController.getFadeAnimationDuration();
  }

  public void setFeedUnitCollection(FeedUnitCollection feedUnitCollection) {
    this.feedUnitCollection = feedUnitCollection;
  }

  public void registerDrawable(GraphQLStory story, Drawable drawable) {
    // Drawables of other types, and any drawable while the experiment is off, are not tracked and
    // so never fade here.
    if (isEnabled() && (drawable instanceof UnseenBackgroundDrawable)) {
      String key = seenStateUtil.getUnitId(story);
      UnseenBackgroundDrawable unseenDrawable = (UnseenBackgroundDrawable) drawable;
      List list = drawablesByStoryId.get(key);
      if (list == null) {
        list = Lists.newArrayList();
        drawablesByStoryId.put(key, list);
      }
      list.add(unseenDrawable);
    }
  }

  private void startFadeOut(String id) {
    if (drawablesByStoryId.containsKey(id)) {
      List<UnseenBackgroundDrawable> list = drawablesByStoryId.get(id);
      for (int i = 0; i < list.size(); i++) {
        list.get(i).startTransition(fadeDuration);
      }
      // After removal, another trigger for the same id does nothing until new drawables are
      // registered.
      drawablesByStoryId.remove(id);
    }
  }

  public boolean isEnabled() {
    return fringingController.isEnabled();
  }

  /**
   * The list's position manager reports only the new position; the one before it is kept here.
   * The manager starts at position 0, and so does this.
   */
  @Override
  public void onViewPositionChanged(int position, boolean enabled) {
    int previousPosition = lastFocusedPosition;
    lastFocusedPosition = position;
    // Example: focus moves from 3 to 5, so row 3's drawables fade; a repeated report of 5 passes
    // focusChanged as false.
    onViewPositionChanged(previousPosition, position, previousPosition != position);
  }

  public void onViewPositionChanged(int oldFocusedPosition, int newFocusedPosition, boolean focusChanged) {
    if (isEnabled()) {
      // Fades the row that lost focus, not the new one; the bounds check skips positions outside
      // the collection.
      if (focusChanged && fringingController.getUpdateStyle() == UnseenFringingExperiment$UpdateStyle.ON_FOCUS_CHANGE
          && oldFocusedPosition >= 0 && oldFocusedPosition < feedUnitCollection.size()) {
        FeedEdge feedEdge = feedUnitCollection.getEdge(oldFocusedPosition);
        startFadeOut(seenStateUtil.getUnitId(feedEdge));
      }
    }
  }

  public void onViewportExit(Object object) {
    if (isEnabled() && fringingController.getUpdateStyle() == UnseenFringingExperiment$UpdateStyle.ON_VIEWPORT_EXIT) {
      FeedUnit feedUnit = FeedUnitHelper.getFeedUnit(object);
      // A unit that is still UNSEEN_AND_UNREAD keeps its background; any other state, including
      // UNSET_OR_UNRECOGNIZED_ENUM_VALUE, starts the fade.
      if (feedUnit != null && seenStateUtil.getSeenState(feedUnit) != GraphQLStorySeenState.UNSEEN_AND_UNREAD) {
        startFadeOut(seenStateUtil.getUnitId(feedUnit));
      }
    }
  }
}
