/*
 * Keeps one shared list of feed row types for keyword search results and hands it to a row
 * controller. getInstance lazily builds a single process-wide instance inside the injector's
 * singleton scope. registerRowTypes walks the fixed list in declaration order, adding each type to
 * the controller passed in. The list is static, so every instance registers the same types, and an
 * instance holds no state of its own.
 */
package com.facebook.search.keyword.rows;

import com.facebook.feed.model.FeedRowSupportDeclaration;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.keyword.rows.sections.centralentity.CentralEntityInfoModulePartDefinition;
import com.facebook.search.keyword.rows.sections.centralentity.CentralEntityPhotosModulePartDefinition;
import com.facebook.search.keyword.rows.sections.common.KeywordGapPartDefinition;
import com.facebook.search.keyword.rows.sections.common.KeywordSearchModuleEmptyPartDefinition;
import com.facebook.search.keyword.rows.sections.common.KeywordSearchModuleMarginalFeedRowType;
import com.facebook.search.keyword.rows.sections.common.KeywordSearchModuleTitleSeeMorePartDefinition;
import com.facebook.search.keyword.rows.sections.common.SeeMorePartDefinition;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinition;
import com.facebook.search.keyword.rows.sections.composer.SearchComposerSinglePartDefinition;
import com.facebook.search.keyword.rows.sections.entitycarousel.EntityCarouselPhotosPartDefinition;
import com.facebook.search.keyword.rows.sections.entitycarousel.EntityCarouselTitlePartDefinition;
import com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemPartDefinition;
import com.facebook.search.keyword.rows.sections.liveconversation.LiveConversationModuleStoriesPartDefinition;
import com.facebook.search.keyword.rows.sections.news.TopArticleCompactContentPartDefinition;
import com.facebook.search.keyword.rows.sections.photos.PhotosModulePhotosPartDefinition;
import com.facebook.search.keyword.rows.sections.sports.SportsDetailPartDefinition;
import com.facebook.search.keyword.rows.sections.sports.SportsLivePlaysPartDefinition;
import com.facebook.search.keyword.rows.sections.sports.SportsPhotoPartDefinition;
import com.facebook.search.keyword.rows.sections.unsupported.UnsupportedModuleEdgeSection;
import com.facebook.search.keyword.rows.sections.unsupported.UnsupportedModuleSection;
import com.facebook.search.news.aggregatedstories.AggregatedStoryBottomGapPartDefinition;
import com.facebook.search.news.aggregatedstories.AggregatedStoryGroupPartDefinition;
import com.facebook.search.news.eyewitness.EyewitnessCollageAttachmentPartDefinition;
import com.facebook.search.news.slidingstories.attachments.SlidingStoriesFallbackAttachmentPartDefinition;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The row types used within the keyword search rows.
 */
@Singleton
public class KeywordRowsDeclaration implements FeedRowSupportDeclaration {
  /**
   * Written once inside the synchronized block; volatile so that a thread seeing it non-null on
   * the unlocked first check also sees the finished object.
   */
  private static volatile KeywordRowsDeclaration INSTANCE;
  /**
   * Fixed at class load and immutable, so it can be read from any thread without locking. Only the
   * types listed here are registered by registerRowTypes, in exactly this order.
   */
  private static final ImmutableList<FeedRowType> ROW_TYPES = ImmutableList.<FeedRowType>of(
      TitlePartDefinition.ROW_TYPE,
      UnsupportedModuleSection.rowType,
      UnsupportedModuleEdgeSection.rowType,
      TopArticleCompactContentPartDefinition.rowType,
      LiveConversationModuleStoriesPartDefinition.storiesRowType,
      EyewitnessCollageAttachmentPartDefinition.rowType,
      EntityCarouselTitlePartDefinition.rowType,
      EntityCarouselPhotosPartDefinition.rowType,
      CentralEntityPhotosModulePartDefinition.ROW_TYPE,
      CentralEntityInfoModulePartDefinition.ROW_TYPE,
      PhotosModulePhotosPartDefinition.rowType,
      KeywordGapPartDefinition.rowType,
      SeeMorePartDefinition.ROW_TYPE,
      SlidingStoriesFallbackAttachmentPartDefinition.ROW_TYPE,
      KeywordSearchModuleMarginalFeedRowType.ROW_TYPE,
      KeywordSearchModuleTitleSeeMorePartDefinition.ROW_TYPE,
      KeywordSearchModuleItemPartDefinition.rowType,
      KeywordSearchModuleEmptyPartDefinition.ROW_TYPE,
      SportsDetailPartDefinition.sportsRowType,
      SportsPhotoPartDefinition.rowType,
      SportsLivePlaysPartDefinition.rowType,
      SearchComposerSinglePartDefinition.rowType,

      // Aggregated module specific sections
      AggregatedStoryGroupPartDefinition.messageRowType,
      AggregatedStoryGroupPartDefinition.headerRowType,
      AggregatedStoryGroupPartDefinition.titleRowType,
      AggregatedStoryGroupPartDefinition.blingBarRowType,
      AggregatedStoryBottomGapPartDefinition.ROW_TYPE
  );

  private static KeywordRowsDeclaration createInstance() {
    return new KeywordRowsDeclaration();
  }

  /**
   * Double-checked lazy creation: the unlocked test skips the lock once the instance exists, and
   * the locked test stops two threads from both building one.
   */
  public static KeywordRowsDeclaration getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (KeywordRowsDeclaration.class) {
        // With no injector and no instance yet, nothing is built and the method returns null; a
        // later call with an injector still creates it.
        if ((INSTANCE == null) && (injector != null)) {
          ScopeSet $scopeSet = ScopeSet.get();
          // The current scope byte is saved so the outer finally can restore it even if creation
          // throws.
          final byte $lastScopeEntered = $scopeSet.getScope();
          try {
            // Entering the singleton scope makes anything provided during creation
            // singleton-scoped. The inner finally leaves this scope before the outer finally
            // restores the earlier scope state, so the two are unwound in reverse order.
            InjectorThreadStack $previouslyEnteredScope =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              injector.getScopeAwareInjector();
              INSTANCE = createInstance();
            } finally {
              SingletonScope.exitScope($previouslyEnteredScope);
            }
          } finally {
            $scopeSet.exitScope($lastScopeEntered);
          }
        }
      }
    }
    return INSTANCE;
  }

  /**
   * The injector can also call this constructor directly; it does nothing, so an instance created
   * this way behaves the same as the cached one.
   */
  @Inject
  public KeywordRowsDeclaration() {
  }

  @Override
  public final void registerRowTypes(ListItemRowController rowController) {
    // Each call adds all listed types again; whether a repeated add is accepted is up to the
    // controller.
    for (FeedRowType feedRowType : ROW_TYPES) {
      rowController.addRowType(feedRowType);
    }
  }
}
