/*
 * Chooses the icon drawable for an action shown in a curation flow step. Known action types map
 * straight to an icon. Any other action type falls back to an icon chosen by the action's target
 * entity type, and unmatched target types yield null. The class holds no state and is exposed as
 * an injector-scoped singleton.
 */
package com.facebook.feed.ui.curationflow;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.R;
import com.facebook.feed.protocol.FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel;
import com.facebook.feed.protocol.FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackTargetType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CurationFlowUtil {
  private static CurationFlowUtil instance;

  private static CurationFlowUtil createInstance(InjectorLike injector) {
    return new CurationFlowUtil();
  }

  @Inject
  public CurationFlowUtil() {}

  /**
   * Returns the singleton instance, creating it inside the singleton scope on first use.
   */
  public static CurationFlowUtil getInstance(@Nullable InjectorLike injector) {
    // Same lazy creation as CurationFlowManager.getInstance: a null injector before first creation
    // returns null, and the scope byte is restored in finally.
    synchronized (CurationFlowUtil.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScopes = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            singletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(previousScopes);
        }
      }
    }
    return instance;
  }

  /**
   * Gets the proper icon for the given flow step action model
   */
  public Drawable getActionIcon(
      Context context,
      FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel actionsModel) {
    // Assigned on every branch of both switches, so it is definitely initialized at the return.
    Drawable retVal;

    Resources resources = context.getResources();
    GraphQLNegativeFeedbackActionType actionType = actionsModel.getNegativeFeedbackActionType();

    // Switching on a null enum throws NullPointerException, so the model must supply an action
    // type.
    switch (actionType) {
      // All six unsubscribe variants share the unfollow icon, whatever the target type.
      case UNSUBSCRIBE:
      case UNSUBSCRIBE_ATTACHED_STORY_ACTOR:
      case UNSUBSCRIBE_DIRECTED_TARGET:
      case UNSUBSCRIBE_OWNER:
      case UNSUBSCRIBE_PAGE:
      case UNSUBSCRIBE_RESHARER:
        retVal = resources.getDrawable(R.drawable.feed_hide_unfollow);
        break;
      case HIDE_TOPIC:
        retVal = resources.getDrawable(R.drawable.feed_hide_tag);
        break;
      case NEWSFEED_SETTINGS:
        retVal = resources.getDrawable(R.drawable.feed_hide_settings);
        break;
      case RESOLVE_PROBLEM:
        retVal = resources.getDrawable(R.drawable.feed_hide_report);
        break;
      // Every action type not listed above is decided by its target. For example, any other action
      // type whose target is GROUP gets feed_hide_groups.
      default:
        GraphQLNegativeFeedbackTargetType targetType = actionsModel.getTargetEntityType();
        // This inner switch also throws on a null target type, but only for action types that
        // reach it.
        switch (targetType) {
          case APP:
            retVal = resources.getDrawable(R.drawable.feed_hide_apps);
          break;
          case EVENT:
            retVal = resources.getDrawable(R.drawable.feed_hide_events);
          break;
          case GROUP:
            retVal = resources.getDrawable(R.drawable.feed_hide_groups);
          break;
          case PAGE:
            retVal = resources.getDrawable(R.drawable.feed_hide_pages);
          break;
          case PEOPLE:
            retVal = resources.getDrawable(R.drawable.feed_hide_people);
          break;
          // Callers must handle a null drawable for unrecognized target types.
          default:
            // No icon for unrecognized target type
            retVal = null;
        }
    }

    return retVal;
  }
}
