package com.facebook.search.results.rows;

import com.facebook.feed.model.FeedRowSupportDeclaration;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.results.rows.sections.common.SearchResultsEmptyPartDefinition;
import com.facebook.search.results.rows.sections.common.SearchResultsGapPartDefinition;
import com.facebook.search.results.rows.sections.common.SearchResultsPostsHeaderPartDefinition;
import com.facebook.search.results.rows.sections.common.SearchResultsPostsSeeMorePartDefinition;
import com.facebook.search.results.rows.sections.common.SearchResultsTextFeedRowType;
import com.facebook.search.results.rows.sections.common.SeeMorePartDefinition;
import com.facebook.search.results.rows.sections.common.TitlePartDefinition;
import com.facebook.search.results.rows.sections.composer.SearchComposerSinglePartDefinition;
import com.facebook.search.results.rows.sections.liveconversation.LiveConversationModuleStoriesPartDefinition;
import com.facebook.search.results.rows.sections.news.aggregatedstories.AggregatedStoryBottomGapPartDefinition;
import com.facebook.search.results.rows.sections.news.aggregatedstories.AggregatedStoryGroupPartDefinition;
import com.facebook.search.results.rows.sections.news.slidingstories.attachments.SlidingStoriesFallbackAttachmentPartDefinition;
import com.facebook.search.results.rows.sections.newscontext.SearchResultsNewsContextFeedSwitcherPartDefinition;
import com.facebook.search.results.rows.sections.newscontext.SearchResultsNewsContextHeaderPhotoPartDefinition;
import com.facebook.search.results.rows.sections.newscontext.SearchResultsNewsContextHeaderTrendingPartDefinition;
import com.facebook.search.results.rows.sections.newscontext.SearchResultsNewsContextSummaryPartDefinition;
import com.facebook.search.results.rows.sections.newscontext.SearchResultsNewsContextTitlePartDefinition;
import com.facebook.search.results.rows.sections.nodes.SearchResultsArticlesItemPartDefinition;
import com.facebook.search.results.rows.sections.nodes.SearchResultsEyewitnessCollageAttachmentPartDefinition;
import com.facebook.search.results.rows.sections.nodes.SearchResultsNodeContentViewPartDefinition;
import com.facebook.search.results.rows.sections.nodes.SearchResultsNodeContentViewWithFacepilePartDefinition;
import com.facebook.search.results.rows.sections.nodes.SearchResultsPhotoGalleryPartDefinition;
import com.facebook.search.results.rows.sections.nodes.SearchResultsRelatedNewsContentPartDefinition;
import com.facebook.search.results.rows.sections.nodes.SearchResultsTitleSeeMorePartDefinition;
import com.facebook.search.results.rows.sections.noresults.SearchResultsEndOfPostsPartDefinition;
import com.facebook.search.results.rows.sections.noresults.SearchResultsNoFriendPostsPartDefinition;
import com.facebook.search.results.rows.sections.spellcorrection.SearchResultsSpellCorrectionEscapePartDefinition;
import com.facebook.search.results.rows.sections.sports.SportsDetailPartDefinition;
import com.facebook.search.results.rows.sections.sports.SportsLivePlaysPartDefinition;
import com.facebook.search.results.rows.sections.sports.SportsPhotoPartDefinition;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Declares every row type that search results can produce, so the list controller has them all
 * registered before rows are bound.
 */
@Singleton
public class SearchResultsRowsDeclaration implements FeedRowSupportDeclaration {
    private static volatile SearchResultsRowsDeclaration sInstance;
    /**
     * Every part that emits rows in search results needs its type listed here.
     * AggregatedStoryGroupPartDefinition contributes four separate types, one for each of its row
     * positions, so 33 types in all. The list is static and immutable, so every instance shares
     * it.
     */
    private static final ImmutableList<FeedRowType> ROW_TYPES = ImmutableList.of(TitlePartDefinition.ROW_TYPE, LiveConversationModuleStoriesPartDefinition.ROW_TYPE, SearchResultsGapPartDefinition.ROW_TYPE, SeeMorePartDefinition.ROW_TYPE, SlidingStoriesFallbackAttachmentPartDefinition.ROW_TYPE, SearchResultsTextFeedRowType.ROW_TYPE, SearchResultsEmptyPartDefinition.ROW_TYPE, SearchResultsEndOfPostsPartDefinition.ROW_TYPE, SearchResultsTitleSeeMorePartDefinition.ROW_TYPE, SearchResultsArticlesItemPartDefinition.ROW_TYPE, SearchResultsNodeContentViewPartDefinition.ROW_TYPE, SearchResultsNodeContentViewWithFacepilePartDefinition.ROW_TYPE, SearchResultsPhotoGalleryPartDefinition.ROW_TYPE, SearchResultsEyewitnessCollageAttachmentPartDefinition.ROW_TYPE, SearchResultsSpellCorrectionEscapePartDefinition.ROW_TYPE, SearchResultsPostsHeaderPartDefinition.ROW_TYPE, SearchResultsNoFriendPostsPartDefinition.ROW_TYPE, SearchResultsPostsSeeMorePartDefinition.ROW_TYPE, SearchResultsRelatedNewsContentPartDefinition.ROW_TYPE, SearchResultsNewsContextHeaderPhotoPartDefinition.ROW_TYPE, SearchResultsNewsContextHeaderTrendingPartDefinition.ROW_TYPE, SearchResultsNewsContextTitlePartDefinition.ROW_TYPE, SearchResultsNewsContextSummaryPartDefinition.ROW_TYPE, SearchResultsNewsContextFeedSwitcherPartDefinition.ROW_TYPE, SportsDetailPartDefinition.ROW_TYPE, SportsPhotoPartDefinition.ROW_TYPE, SportsLivePlaysPartDefinition.ROW_TYPE, SearchComposerSinglePartDefinition.ROW_TYPE, AggregatedStoryGroupPartDefinition.ROW_TYPE, AggregatedStoryGroupPartDefinition.SECOND_ROW_TYPE, AggregatedStoryGroupPartDefinition.THIRD_ROW_TYPE, AggregatedStoryGroupPartDefinition.FOURTH_ROW_TYPE, AggregatedStoryBottomGapPartDefinition.ROW_TYPE);

    private static SearchResultsRowsDeclaration createInstance() {
        return new SearchResultsRowsDeclaration();
    }

    /**
     * Same lazy singleton pattern as elsewhere. With a null injector and no instance yet, this
     * returns null and creates nothing.
     */
    public static SearchResultsRowsDeclaration getInstance(@Nullable InjectorLike injectorLike) {
        if (sInstance == null) {
            synchronized (SearchResultsRowsDeclaration.class) {
                if (sInstance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte oldScope = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack threadStack = ((SingletonScope) injectorLike.getInstance(SingletonScope.class)).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            sInstance = createInstance();
                        } finally {
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        scopeSet.exitScope(oldScope);
                    }
                }
            }
        }
        return sInstance;
    }

    @Inject
    public SearchResultsRowsDeclaration() {
    }

    @Override
    public final void registerRowTypes(ListItemRowController listItemRowController) {
        for (FeedRowType feedRowType : ROW_TYPES) {
            listItemRowController.addRowType(feedRowType);
        }
    }
}
