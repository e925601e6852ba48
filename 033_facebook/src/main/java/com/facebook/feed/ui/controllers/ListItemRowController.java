/*
 * Maps feed list items to row types and numbers those row types for the list's view types. During
 * construction, every discovered row-support declaration registers its row types and per-class
 * controllers into this instance. Each row type's index is its position in rowTypes, so
 * getViewType, getRowTypeAt and getViewTypeCount agree. getRowType resolves an item in three
 * steps: first a hideable unit's visibility, then the controller registered for the item's exact
 * class, then the unknown-unit row type.
 */
package com.facebook.feed.ui.controllers;

import com.facebook.feed.model.FeedBaseRowTypes;
import com.facebook.feed.model.FeedRowSupportDeclaration;
import com.facebook.feed.model.STATICDI_MULTIBIND_PROVIDER$FeedRowSupportDeclaration;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ListItemRowController {
  private static ListItemRowController instance;

  private final List<FeedRowType> rowTypes = Lists.newArrayList();
  private final Map<Class, ListItemRowController$ListItemController> controllersByClass = Maps.newHashMap();
  private final FeedBaseRowTypes baseRowTypes;

  private static ListItemRowController createInstance(InjectorLike injector) {
    return new ListItemRowController(FeedBaseRowTypes.getInstance(injector),
        STATICDI_MULTIBIND_PROVIDER$FeedRowSupportDeclaration.getRowSupportDeclarations(injector));
  }

  /**
   * Builds the shared instance once under the class lock, inside the singleton scope and with the
   * application injector. Both scopes are exited in finally blocks even if creation throws. With a
   * null injector and no instance yet, it returns null.
   */
  public static ListItemRowController getInstance(@Nullable InjectorLike injector) {
    synchronized (ListItemRowController.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte savedScope = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(savedScope);
        }
      }
    }
    return instance;
  }

  @Inject
  public ListItemRowController(
      final FeedBaseRowTypes baseRowTypes,
      final Set<FeedRowSupportDeclaration> autoDiscoveredRowSupport) {
    this.baseRowTypes = baseRowTypes;

    // add all the custom types supported by this feed
    for (FeedRowSupportDeclaration declaration : autoDiscoveredRowSupport) {
      declaration.registerRowTypes(this);
    }
  }

  public static Provider<ListItemRowController> getProvider(InjectorLike injector) {
    return new Provider_ListItemRowController__com_facebook_feed_ui_controllers_ListItemRowController__INJECTED_BY_TemplateInjector(
        injector, false);
  }

  public static Lazy<ListItemRowController> getLazy(InjectorLike injector) {
    return new Provider_ListItemRowController__com_facebook_feed_ui_controllers_ListItemRowController__INJECTED_BY_TemplateInjector(
        injector, true);
  }

  /**
   * A later call for the same class replaces the earlier controller.
   */
  public void registerController(Class c, ListItemRowController$ListItemController controller) {
    controllersByClass.put(c, controller);
  }

  /** Add a new row type. */
  public void addRowType(FeedRowType rowType) {
    rowTypes.add(rowType);
    // Setting the index from the size after adding keeps index equal to position: the first row
    // type gets 0, the third gets 2, and getViewTypeCount then returns 3.
    rowType.setIndex(rowTypes.size() - 1);
  }

  public FeedRowType getRowType(Object object) {
    FeedRowType rowType = null;
    if (object instanceof HideableUnit) {
      HideableUnit feedEdge = (HideableUnit) object;
      rowType = getRowTypeForUnit(feedEdge);
    }
    if (rowType == null) {
      // Lookup uses the object's exact runtime class, so a controller registered for a superclass
      // or interface is not found.
      ListItemRowController$ListItemController controller = controllersByClass.get(object.getClass());
      if (controller != null) {
        rowType = controller.getRowType(object);
      }
    }
    // Items that neither step resolves fall back to the unknown-unit row type. This includes
    // visible hideable units with no class controller.
    if (rowType == null) {
      rowType = baseRowTypes.unknownFeedUnitRowType;
    }

    return rowType;
  }

  private FeedRowType getRowTypeForUnit(HideableUnit feedUnit) {
    FeedRowType rowType = null;

    // VISIBLE units return null so the class controller decides. GONE and DISAPPEARING map to
    // dummyRowType, and any other non-visible state maps to hiddenStoryRowType.
    if (feedUnit.getStoryVisibility() != HideableUnit$StoryVisibility.VISIBLE) {
      if (feedUnit.getStoryVisibility() != HideableUnit$StoryVisibility.GONE
          && feedUnit.getStoryVisibility() != HideableUnit$StoryVisibility.DISAPPEARING) {
        rowType = baseRowTypes.hiddenStoryRowType;
      } else {
        rowType = baseRowTypes.dummyRowType;
      }
    }

    return rowType;
  }

  public FeedRowType getRowTypeAt(int position) {
    return rowTypes.get(position);
  }

  /**
   * The list view type of the row type: its index among the registered row types.
   */
  public int getViewType(FeedRowType rowType) {
    return rowType.getIndex();
  }

  public int getViewTypeCount() {
    return rowTypes.size();
  }

  /**
   * The returned controller ignores the unit it is given and always answers with the captured row
   * type.
   */
  public static ListItemRowController$FeedUnitController createFeedUnitController(final FeedRowType rowType) {
    return new ListItemRowController$FeedUnitController() {
      @Override
      public FeedRowType getRowType(FeedUnit object) {
        return rowType;
      }
    };
  }
}
