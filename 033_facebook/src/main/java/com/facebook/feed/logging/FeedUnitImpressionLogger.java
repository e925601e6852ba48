/*
 * Reports an analytics impression event for a feed unit, choosing the event by the unit's runtime
 * type. logImpression is the single entry point. It drops sponsored units, then hands the unit to
 * one per-type private method. That method builds an event with one of the two injected builders
 * and passes it to the analytics logger. Each per-type method records what it has logged with a
 * flag on the unit or on the item being shown, so repeated calls for the same view emit nothing
 * new.
 */
package com.facebook.feed.logging;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.feed.analytics.FriendsNearbyFeedUnitAnalyticsEventBuilder;
import com.facebook.feed.analytics.FriendsNearbyFeedUnitAnalyticsEventBuilder.FriendsNearbyEvent;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.FriendsLocationsFeedUnitItemViewModel;
import com.facebook.graphql.model.GraphQLArticleChainingFeedUnit;
import com.facebook.graphql.model.GraphQLAuraUpsellFeedUnit;
import com.facebook.graphql.model.GraphQLAuraUpsellFeedUnitItem;
import com.facebook.graphql.model.GraphQLCelebrationsFeedUnit;
import com.facebook.graphql.model.GraphQLCelebrationsFeedUnitItem;
import com.facebook.graphql.model.GraphQLFriendsLocationsFeedUnit;
import com.facebook.graphql.model.GraphQLFriendsNearbyFeedUnit;
import com.facebook.graphql.model.GraphQLFriendsNearbyFeedUnitItem;
import com.facebook.graphql.model.GraphQLGroupsYouShouldJoinFeedUnit;
import com.facebook.graphql.model.GraphQLGroupsYouShouldJoinFeedUnitItem;
import com.facebook.graphql.model.GraphQLHappyBirthdayFeedUnit;
import com.facebook.graphql.model.GraphQLInstagramPhotosFromFriendsFeedUnit;
import com.facebook.graphql.model.GraphQLMobileZeroUpsellFeedUnitItem;
import com.facebook.graphql.model.GraphQLNearbyFriendsFeedUnit;
import com.facebook.graphql.model.GraphQLNearbyFriendsFeedUnitItem;
import com.facebook.graphql.model.GraphQLPeopleYouMayKnowFeedUnit;
import com.facebook.graphql.model.GraphQLPeopleYouMayKnowFeedUnitItem;
import com.facebook.graphql.model.GraphQLQuickPromotionFeedUnit;
import com.facebook.graphql.model.GraphQLSocialWifiFeedUnit;
import com.facebook.graphql.model.GraphQLSocialWifiFeedUnitItem;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLStorySet;
import com.facebook.graphql.model.InstagramPhotosFromFriendsPhoto;
import com.facebook.graphql.model.MobileZeroUpsellFeedUnit;
import com.facebook.graphql.model.PageReviewSurveyFeedUnit;
import com.facebook.graphql.model.PageReviewSurveyFeedUnitItemViewModel;
import com.facebook.graphql.model.PagesYouMayLikeFeedUnit;
import com.facebook.graphql.model.PaginatedPeopleYouMayKnowFeedUnit;
import com.facebook.graphql.model.PeopleYouMayKnowFeedUnitItem;
import com.facebook.graphql.model.GraphQLSavedCollectionFeedUnit;
import com.facebook.graphql.model.SavedCollectionFeedUnitItemViewModel;
import com.facebook.graphql.model.Sponsorable;
import com.facebook.graphql.model.SponsoredImpression;
import com.facebook.graphql.model.SuggestedPageUnitItemViewModel;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.quickpromotion.logger.QuickPromotionLogger;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedUnitImpressionLogger {
    /**
     * Lazily created shared instance; it is only read and written while getInstance holds the
     * class lock.
     */
    private static FeedUnitImpressionLogger instance;
    /**
     * Every event built in this class is reported through this logger.
     */
    private final AnalyticsLogger analyticsLogger;
    /**
     * Builds the events for most unit types, each through its own create method.
     */
    private final NewsFeedAnalyticsEventBuilder newsFeedEventBuilder;
    /**
     * Builds the events for the friends-nearby, nearby-friends, upsell and friends-locations
     * units, keyed by a FriendsNearbyEvent constant.
     */
    private final FriendsNearbyFeedUnitAnalyticsEventBuilder friendsNearbyEventBuilder;

    /**
     * Resolves each dependency through its own getInstance with the given injector, so it is meant
     * to run inside the singleton scope that getInstance enters.
     */
    private static FeedUnitImpressionLogger createInstance(InjectorLike injector) {
        return new FeedUnitImpressionLogger((AnalyticsLogger) DefaultAnalyticsLogger.getInstance(injector), NewsFeedAnalyticsEventBuilder.getInstance(injector), FriendsNearbyFeedUnitAnalyticsEventBuilder.getInstance(injector));
    }

    /**
     * Creates the shared instance on the first call that supplies an injector, then returns that
     * same instance. The whole check runs under the class lock, so concurrent first calls build at
     * most one instance. If no instance exists yet and injector is null, nothing is built and null
     * is returned; a later call with an injector can still create it.
     */
    public static FeedUnitImpressionLogger getInstance(@Nullable InjectorLike injector) {
        synchronized (FeedUnitImpressionLogger.class) {
            if (instance == null) {
                if (injector != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // The current scope is saved first so the outer finally can restore it even
                    // when scope entry or creation throws.
                    byte previousScopes = scopeSet.getScope();
                    try {
                        SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                        // Entering the singleton scope puts the dependencies created during
                        // createInstance in that scope; the inner finally exits it before the
                        // outer finally restores the saved scope, so the two exits run in reverse
                        // order of entry.
                        InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
                        try {
                            // Builds from the injector returned by getInjector() rather than from
                            // the one passed in.
                            instance = createInstance(injector.getInjector());
                        } finally {
                            singletonScope.exitScope(injectorThreadStack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScopes);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Injection constructor; stores the three collaborators and does no other work.
     */
    @Inject
    public FeedUnitImpressionLogger(AnalyticsLogger analyticsLogger, NewsFeedAnalyticsEventBuilder builder, FriendsNearbyFeedUnitAnalyticsEventBuilder friendNearbyBuilder) {
        this.analyticsLogger = analyticsLogger;
        this.newsFeedEventBuilder = builder;
        this.friendsNearbyEventBuilder = friendNearbyBuilder;
    }

    /**
     * itemIndex is used only for page review survey and saved collection units; other types read
     * the visible position from the unit itself or log all of their items. The instanceof checks
     * run in order and the first match wins, so a unit that matches several types is logged only
     * by the earliest branch. A unit matching no branch is ignored.
     */
    public void logImpression(FeedUnit unit, int itemIndex) {
        // Units carrying a sponsored impression are not logged here.
        if (unit instanceof Sponsorable) {
            SponsoredImpression sponsoredImpression = ((Sponsorable) unit).getSponsoredImpression();
            // A null sponsored impression counts as not sponsored, so the unit goes on to
            // dispatch.
            if (sponsoredImpression != null && sponsoredImpression.isSponsored()) {
                return;
            }
        }
        if (unit instanceof PagesYouMayLikeFeedUnit) {
            logPagesYouMayLikeImpression((PagesYouMayLikeFeedUnit) unit);
        } else if (unit instanceof GraphQLPeopleYouMayKnowFeedUnit) {
            logPeopleYouMayKnowImpression((GraphQLPeopleYouMayKnowFeedUnit) unit);
        } else if (unit instanceof GraphQLInstagramPhotosFromFriendsFeedUnit) {
            logInstagramPhotosImpression((GraphQLInstagramPhotosFromFriendsFeedUnit) unit);
        } else if (unit instanceof GraphQLArticleChainingFeedUnit) {
            logArticleChainingImpression((GraphQLArticleChainingFeedUnit) unit);
        } else if ((unit instanceof GraphQLStorySet) && ((GraphQLStorySet) unit).shouldLogImpression()) {
            logStorySetImpression((GraphQLStorySet) unit);
        } else if (unit instanceof GraphQLCelebrationsFeedUnit) {
            logCelebrationsImpression((GraphQLCelebrationsFeedUnit) unit);
        } else if (unit instanceof PaginatedPeopleYouMayKnowFeedUnit) {
            logPaginatedPeopleYouMayKnowImpression((PaginatedPeopleYouMayKnowFeedUnit) unit);
        } else if (unit instanceof GraphQLFriendsNearbyFeedUnit) {
            logFriendsNearbyImpression((GraphQLFriendsNearbyFeedUnit) unit);
        } else if (unit instanceof GraphQLNearbyFriendsFeedUnit) {
            logNearbyFriendsImpression((GraphQLNearbyFriendsFeedUnit) unit);
        } else if (unit instanceof GraphQLAuraUpsellFeedUnit) {
            logAuraUpsellImpression((GraphQLAuraUpsellFeedUnit) unit);
        } else if (unit instanceof GraphQLGroupsYouShouldJoinFeedUnit) {
            logGroupsYouShouldJoinImpression((GraphQLGroupsYouShouldJoinFeedUnit) unit);
        } else if (unit instanceof MobileZeroUpsellFeedUnit) {
            logMobileZeroUpsellImpression((MobileZeroUpsellFeedUnit) unit);
        } else if (unit instanceof PageReviewSurveyFeedUnit) {
            logPageReviewSurveyImpression((PageReviewSurveyFeedUnit) unit, itemIndex);
        } else if (unit instanceof GraphQLSavedCollectionFeedUnit) {
            logSavedCollectionImpression((GraphQLSavedCollectionFeedUnit) unit, itemIndex);
        } else if (unit instanceof GraphQLSocialWifiFeedUnit) {
            logSocialWifiImpression((GraphQLSocialWifiFeedUnit) unit);
        } else if (unit instanceof GraphQLHappyBirthdayFeedUnit) {
            logHappyBirthdayImpression((GraphQLHappyBirthdayFeedUnit) unit);
        } else if (unit instanceof GraphQLFriendsLocationsFeedUnit) {
            logFriendsLocationsImpression((GraphQLFriendsLocationsFeedUnit) unit);
        } else if (unit instanceof GraphQLQuickPromotionFeedUnit) {
            logQuickPromotionImpression((GraphQLQuickPromotionFeedUnit) unit);
        }
    }

    /**
     * Logs only the item at the unit's visible position, and tracks it with isSeen/markSeen
     * instead of the impression flag. A null list or an out-of-range position logs nothing; for
     * example, with 3 items a position of 3 fails the size check and is skipped.
     */
    private void logFriendsLocationsImpression(GraphQLFriendsLocationsFeedUnit unit) {
        int itemIndex = unit.getVisibleItemPosition();
        List<FriendsLocationsFeedUnitItemViewModel> items = unit.getItemViewModels();
        if (items != null && itemIndex >= 0 && itemIndex < items.size()) {
            FriendsLocationsFeedUnitItemViewModel item = items.get(itemIndex);
            if (!item.isSeen()) {
                ArrayNode serializedMotifOnUnit = item.getTrackingNodes();
                this.analyticsLogger.reportEvent(this.friendsNearbyEventBuilder.createEvent(FriendsNearbyEvent.FRIENDS_LOCATIONS_FEEDSTORY_ITEM_IMPRESSION, serializedMotifOnUnit));
                item.markSeen();
            }
        }
    }

    /**
     * The flag is on the unit, not the item, so once the current item is logged no other item of
     * this unit is reported. The first builder argument is true when the current item has
     * sponsored data. If there is no current item the flag stays unset, so a later call can still
     * log.
     */
    private void logPagesYouMayLikeImpression(PagesYouMayLikeFeedUnit unit) {
        if (unit != null && !unit.isImpressionLogged()) {
            SuggestedPageUnitItemViewModel unitViewModel = unit.getCurrentItem();
            if (unitViewModel != null) {
                this.analyticsLogger.reportEvent(this.newsFeedEventBuilder.createPagesYouMayLikeImpressionEvent(unitViewModel.getSponsoredData() != null, unitViewModel.getTrackingCodes()));
                unit.markImpressionLogged();
            }
        }
    }

    /**
     * The position comes from the unit and is range-checked before get; the logged flag is kept
     * per item, so each person is reported at most once as the user pages through. For example, a
     * position of 2 with 2 items is skipped.
     */
    private void logPeopleYouMayKnowImpression(GraphQLPeopleYouMayKnowFeedUnit unit) {
        if (unit != null && unit.getCurrentPosition() >= 0 && unit.getCurrentPosition() < unit.getItems().size()) {
            GraphQLPeopleYouMayKnowFeedUnitItem unitItem = unit.getItems().get(unit.getCurrentPosition());
            if (!unitItem.isImpressionLogged()) {
                this.analyticsLogger.reportEvent(this.newsFeedEventBuilder.createPeopleYouMayKnowImpressionEvent((JsonNode) unitItem.getTrackingCodes()));
                unitItem.markImpressionLogged();
            }
        }
    }

    /**
     * Only the first photo's tracking codes are sent. The unit is marked even when the photo list
     * is empty, so an empty unit is never reported on a later call.
     */
    private void logInstagramPhotosImpression(GraphQLInstagramPhotosFromFriendsFeedUnit unit) {
        if (!unit.isImpressionLogged()) {
            List<InstagramPhotosFromFriendsPhoto> photos = unit.getPhotos();
            if (!photos.isEmpty()) {
                this.analyticsLogger.reportEvent(this.newsFeedEventBuilder.createInstagramPhotosImpressionEvent(photos.get(0).getTrackingCodes()));
            }
            unit.markImpressionLogged();
        }
    }

    /**
     * Same per-item pattern as the non-paginated variant, but it reads items through getItemCount
     * and getItem; the tracking codes are cast to JsonNode for the builder.
     */
    private void logPaginatedPeopleYouMayKnowImpression(PaginatedPeopleYouMayKnowFeedUnit unit) {
        int itemIndex = unit.getCurrentPosition();
        if (itemIndex >= 0 && itemIndex < unit.getItemCount()) {
            PeopleYouMayKnowFeedUnitItem unitItem = unit.getItem(itemIndex);
            if (!unitItem.isImpressionLogged()) {
                this.analyticsLogger.reportEvent(this.newsFeedEventBuilder.createPeopleYouMayKnowImpressionEvent((JsonNode) unitItem.getTrackingCodes()));
                unitItem.markImpressionLogged();
            }
        }
    }

    /**
     * Uses the caller's itemIndex rather than a position stored on the unit. The event carries
     * both the item's and the unit's tracking codes.
     */
    private void logPageReviewSurveyImpression(PageReviewSurveyFeedUnit<? extends PageReviewSurveyFeedUnitItemViewModel> unit, int itemIndex) {
        if (unit != null && itemIndex >= 0 && itemIndex < unit.getItems().size()) {
            PageReviewSurveyFeedUnitItemViewModel unitItem = (PageReviewSurveyFeedUnitItemViewModel) unit.getItems().get(itemIndex);
            if (!unitItem.isImpressionLogged()) {
                this.analyticsLogger.reportEvent(this.newsFeedEventBuilder.createPageReviewSurveyImpressionEvent(unitItem.getTrackingCodes(), unit.getTrackingCodes()));
                unitItem.markImpressionLogged();
            }
        }
    }

    /**
     * Emits one event per item in a single call, then marks the whole unit, so items are never
     * reported again. An empty list emits nothing but still marks the unit.
     */
    private void logSocialWifiImpression(GraphQLSocialWifiFeedUnit unit) {
        if (unit != null && unit.getItems2() != null && !unit.isImpressionLogged()) {
            for (int i = 0; i < unit.getItems2().size(); i++) {
                this.analyticsLogger.reportEvent(this.newsFeedEventBuilder.createSocialWifiImpressionEvent(unit.getItems2().get(i).getTrackingCodes()));
            }
            unit.markImpressionLogged();
        }
    }

    /**
     * When the unit has no tracking codes nothing is reported and the unit stays unmarked, so a
     * later call can still log it.
     */
    private void logHappyBirthdayImpression(GraphQLHappyBirthdayFeedUnit unit) {
        if (unit != null && !unit.isImpressionLogged() && unit.getTrackingCodes() != null) {
            this.analyticsLogger.reportEvent(this.newsFeedEventBuilder.createHappyBirthdayImpressionEvent(unit.getTrackingCodes()));
            unit.markImpressionLogged();
        }
    }

    /**
     * The saved collection must be present because its id goes into the event; the logged flag is
     * per item at the caller's index.
     */
    private void logSavedCollectionImpression(GraphQLSavedCollectionFeedUnit unit, int itemIndex) {
        if (unit != null && unit.getSavedCollection() != null && itemIndex >= 0 && itemIndex < unit.getItems().size()) {
            SavedCollectionFeedUnitItemViewModel unitItem = unit.getItems().get(itemIndex);
            if (!unitItem.isImpressionLogged()) {
                this.analyticsLogger.reportEvent(this.newsFeedEventBuilder.createSavedCollectionImpressionEvent(unitItem.getTrackingCodes(), unit.getSavedCollection().getId()));
                unitItem.markImpressionLogged();
            }
        }
    }

    /**
     * Emits one event per item, then marks the unit; an empty item list marks the unit without
     * emitting any event.
     */
    private void logCelebrationsImpression(GraphQLCelebrationsFeedUnit unit) {
        if (unit != null && unit.getItems() != null && !unit.isImpressionLogged()) {
            int size = unit.getItems().size();
            for (int i = 0; i < size; i++) {
                this.analyticsLogger.reportEvent(this.newsFeedEventBuilder.createCelebrationsImpressionEvent(unit.getItems().get(i).getTrackingCodes()));
            }
            unit.markImpressionLogged();
        }
    }

    /**
     * Same all-items pattern; the fixed string gysj_imp is passed as the builder's first argument
     * for every item.
     */
    private void logGroupsYouShouldJoinImpression(GraphQLGroupsYouShouldJoinFeedUnit unit) {
        if (unit != null && unit.getItems() != null && !unit.isImpressionLogged()) {
            int size = unit.getItems().size();
            for (int i = 0; i < size; i++) {
                this.analyticsLogger.reportEvent(this.newsFeedEventBuilder.createGroupsYouShouldJoinEvent("gysj_imp", unit.getItems().get(i).getTrackingCodes()));
            }
            unit.markImpressionLogged();
        }
    }

    /**
     * Same all-items pattern, but it sends each item's tracking array instead of tracking codes.
     */
    private void logMobileZeroUpsellImpression(MobileZeroUpsellFeedUnit unit) {
        if (unit != null && unit.getItems() != null && !unit.isImpressionLogged()) {
            int size = unit.getItems().size();
            for (int i = 0; i < size; i++) {
                this.analyticsLogger.reportEvent(this.newsFeedEventBuilder.createMobileZeroUpsellImpressionEvent(unit.getItems().get(i).getTrackingArray()));
            }
            unit.markImpressionLogged();
        }
    }

    /**
     * Unlike the celebrations case, an empty item list leaves the unit unmarked, because the
     * non-empty check sits in the same guard as the flag test.
     */
    private void logNearbyFriendsImpression(GraphQLNearbyFriendsFeedUnit unit) {
        if (unit.getItems() != null && !unit.getItems().isEmpty() && !unit.isImpressionLogged()) {
            int size = unit.getItems().size();
            for (int i = 0; i < size; i++) {
                this.analyticsLogger.reportEvent(this.friendsNearbyEventBuilder.createEvent(FriendsNearbyEvent.NEARBY_FRIENDS_IMPRESSION, unit.getItems().get(i).getTrackingCodes()));
            }
            unit.markImpressionLogged();
        }
    }

    /**
     * Same pattern as nearby friends, with the upsell impression event; an empty list also leaves
     * the unit unmarked.
     */
    private void logAuraUpsellImpression(GraphQLAuraUpsellFeedUnit unit) {
        if (unit.getItems() != null && !unit.getItems().isEmpty() && !unit.isImpressionLogged()) {
            int size = unit.getItems().size();
            for (int i = 0; i < size; i++) {
                this.analyticsLogger.reportEvent(this.friendsNearbyEventBuilder.createEvent(FriendsNearbyEvent.AURA_UPSELL_IMPRESSION, unit.getItems().get(i).getTrackingCodes()));
            }
            unit.markImpressionLogged();
        }
    }

    /**
     * The upsell branch reports a single event with no tracking data. The other branch reports
     * capped per-item events and then marks the unit.
     */
    private void logFriendsNearbyImpression(GraphQLFriendsNearbyFeedUnit unit) {
        if (unit != null && !unit.isImpressionLogged()) {
            if (unit.friendsNearbyIsUpsell) {
                this.analyticsLogger.reportEvent(this.friendsNearbyEventBuilder.createEvent(FriendsNearbyEvent.FRIENDS_NEARBY_UPSELL_IMPRESSION));
            } else {
                // Only the first maxStoryCount items are logged. The unit flag is set after this loop,
                // so items past the cap are never logged for this unit.
                int count = Math.min(unit.friendsNearbyItems.size(), GraphQLFriendsNearbyFeedUnit.maxStoryCount);
                // For example, with 5 items and a cap of 3, count is 3 and only indices 0 to 2 are
                // checked; items already marked are skipped without a new event.
                for (int i = 0; i < count; i++) {
                    GraphQLFriendsNearbyFeedUnitItem item = unit.friendsNearbyItems.get(i);
                    if (!item.isImpressionLogged()) {
                        this.analyticsLogger.reportEvent(this.friendsNearbyEventBuilder.createEvent(FriendsNearbyEvent.FRIENDS_NEARBY_IMPRESSION, item.getTrackingNodes()));
                        item.markImpressionLogged();
                    }
                }
                unit.markImpressionLogged();
            }
        }
    }

    /**
     * The position comes from the unit and each attachment keeps its own flag, so each article is
     * reported once; the event also carries the attachment's URL.
     */
    private void logArticleChainingImpression(GraphQLArticleChainingFeedUnit unit) {
        int itemIndex = unit.getVisibleItemPosition();
        if (itemIndex >= 0 && itemIndex < unit.getItems().size()) {
            GraphQLStoryAttachment nextArticle = unit.getItems().get(itemIndex);
            if (!nextArticle.isImpressionLogged()) {
                this.analyticsLogger.reportEvent(this.newsFeedEventBuilder.createArticleChainingImpressionEvent(nextArticle.getTrackingCodes(), nextArticle.getUrlString()));
                nextArticle.markImpressionLogged();
            }
        }
    }

    /**
     * Only the current story's tracking codes are sent, and the flag is on the set, so stories
     * shown later in the same set are not reported.
     */
    private void logStorySetImpression(GraphQLStorySet unit) {
        if (!unit.isImpressionLogged()) {
            this.analyticsLogger.reportEvent(this.newsFeedEventBuilder.createStorySetImpressionEvent(unit.getCurrentStory().getTrackingCodes()));
            unit.markImpressionLogged();
        }
    }

    /**
     * Both promotion and creative must be present. The unit is marked before the event is
     * reported, so if reporting throws the unit still counts as logged. The event is built by the
     * static QuickPromotionLogger helper from the promotion id, not by the news feed builder.
     */
    private void logQuickPromotionImpression(GraphQLQuickPromotionFeedUnit unit) {
        if (unit.getPromotion() != null && unit.getCreative() != null && !unit.isImpressionLogged()) {
            unit.markImpressionLogged();
            this.analyticsLogger.reportEvent(QuickPromotionLogger.createImpressionEvent(unit.getPromotion().getId()));
        }
    }
}
