/*
 * Registers the row types of four live-feed part definitions with a list row controller and hands
 * out one shared instance of itself. registerRowTypes passes each row type to the controller, one
 * at a time, in list order. getInstance uses double-checked locking on a volatile field. It builds
 * the instance only when an injector is given, and does so inside a singleton scope set and an
 * injector scope, which finally blocks leave in reverse order. If the instance is still null and
 * no injector is passed, the method returns null.
 */
package com.facebook.search.results.livefeed.rows;

import com.facebook.feed.model.FeedRowSupportDeclaration;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.results.livefeed.rows.sections.LiveFeedAttachmentHeaderPartDefinition;
import com.facebook.search.results.livefeed.rows.sections.LiveFeedContentPartDefinition;
import com.facebook.search.results.livefeed.rows.sections.LiveFeedGapPartDefinition;
import com.facebook.search.results.livefeed.rows.sections.LiveFeedHeaderPartDefinition;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LiveFeedRowsDeclaration implements FeedRowSupportDeclaration {
  /**
   * Volatile so that a thread reading this outside the lock sees a fully built instance once
   * another thread has set it.
   */
  private static volatile LiveFeedRowsDeclaration instance;

  private static LiveFeedRowsDeclaration createInstance() {
    return new LiveFeedRowsDeclaration();
  }

  @Inject
  public LiveFeedRowsDeclaration() {
  }

  @Override
  public final void registerRowTypes(ListItemRowController listItemRowController) {
    // The list fixes the order in which the controller receives the types: attachment header,
    // header, content, then gap.
    ImmutableList listAttachments = ImmutableList.of(LiveFeedAttachmentHeaderPartDefinition.rowType, LiveFeedHeaderPartDefinition.rowType, LiveFeedContentPartDefinition.rowType, LiveFeedGapPartDefinition.rowType);
    int i = 0;
    int attachCount = listAttachments.size();
    while (i < attachCount) {
      FeedRowType rowType = (FeedRowType) listAttachments.get(i);
      listItemRowController.addRowType(rowType);
      i++;
    }
  }

  public static LiveFeedRowsDeclaration getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (LiveFeedRowsDeclaration.class) {
        // The second null check under the lock stops two threads that both passed the outer check
        // from building two instances.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              injector.getApplicationInjector();
              instance = createInstance();
            } finally {
              // The injector scope is left before the outer singleton scope because it was entered
              // after it.
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return instance;
  }
}
