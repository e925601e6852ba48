/*
 * Registers with a ListItemRowController the fixed set of row types that search result lists can
 * show. The 33 types are read once, from static fields of the part definitions, into an immutable
 * list when this class is initialized. registerRowTypes then adds each one to the controller in
 * list order. A single app-wide instance is kept through getInstance, which needs no dependencies
 * to build it.
 */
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
import com.facebook.search.keyword.rows.sections.common.SeeMorePartDefinition;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinition;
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

@Singleton
public class SearchResultsRowsDeclaration implements FeedRowSupportDeclaration {
    /**
     * Set once under the class lock and volatile so the unlocked check in getInstance sees a fully
     * built instance.
     */
    private static volatile SearchResultsRowsDeclaration sInstance;
    /**
     * Reading these non-constant static fields initializes each part definition class, if not yet
     * done, while this class is initialized. ImmutableList.of rejects null, so a row type field
     * that is still null at that moment makes class initialization fail. The four
     * AggregatedStoryGroupPartDefinition fields are four separate types; the posts header,
     * no-friend-posts and posts see-more types belong to parts that
     * SearchResultsRootPartDefinition routes to.
     */
    private static final ImmutableList<FeedRowType> ROW_TYPES = ImmutableList.of(TitlePartDefinition.ROW_TYPE, LiveConversationModuleStoriesPartDefinition.rowType, SearchResultsGapPartDefinition.ROW_TYPE, SeeMorePartDefinition.ROW_TYPE, SlidingStoriesFallbackAttachmentPartDefinition.rowType, SearchResultsTextFeedRowType.ROW_TYPE, SearchResultsEmptyPartDefinition.ROW_TYPE, SearchResultsEndOfPostsPartDefinition.rowType, SearchResultsTitleSeeMorePartDefinition.rowType, SearchResultsArticlesItemPartDefinition.rowType, SearchResultsNodeContentViewPartDefinition.ROW_TYPE, SearchResultsNodeContentViewWithFacepilePartDefinition.ROW_TYPE, SearchResultsPhotoGalleryPartDefinition.rowType, SearchResultsEyewitnessCollageAttachmentPartDefinition.rowType, SearchResultsSpellCorrectionEscapePartDefinition.rowType, SearchResultsPostsHeaderPartDefinition.ROW_TYPE, SearchResultsNoFriendPostsPartDefinition.rowType, SearchResultsPostsSeeMorePartDefinition.ROW_TYPE, SearchResultsRelatedNewsContentPartDefinition.rowType, SearchResultsNewsContextHeaderPhotoPartDefinition.ROW_TYPE, SearchResultsNewsContextHeaderTrendingPartDefinition.ROW_TYPE, SearchResultsNewsContextTitlePartDefinition.rowType, SearchResultsNewsContextSummaryPartDefinition.rowType, SearchResultsNewsContextFeedSwitcherPartDefinition.ROW_TYPE, SportsDetailPartDefinition.rowType, SportsPhotoPartDefinition.rowType, SportsLivePlaysPartDefinition.rowType, SearchComposerSinglePartDefinition.ROW_TYPE, AggregatedStoryGroupPartDefinition.textRowType, AggregatedStoryGroupPartDefinition.headerRowType, AggregatedStoryGroupPartDefinition.titleRowType, AggregatedStoryGroupPartDefinition.blingBarRowType, AggregatedStoryBottomGapPartDefinition.rowType);

    /**
     * The class has no dependencies, so the instance is built without an injector.
     */
    private static SearchResultsRowsDeclaration createInstance() {
        return new SearchResultsRowsDeclaration();
    }

    public static SearchResultsRowsDeclaration getInstance(@Nullable InjectorLike injectorLike) {
        // Double-checked as in the other singletons: with a null injector and no instance yet,
        // null is returned and nothing is cached, so a later call with an injector can still build
        // it.
        if (sInstance == null) {
            synchronized (SearchResultsRowsDeclaration.class) {
                if (sInstance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // Scope state is saved here and restored in the finally blocks, so an
                    // exception leaves the scopes as they were and sInstance still null.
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
        // Adds every type in list order on each call; a second call hands the same 33 types to the
        // controller again, and how repeats are treated depends on the controller.
        for (FeedRowType feedRowType : ROW_TYPES) {
            listItemRowController.addRowType(feedRowType);
        }
    }
}
