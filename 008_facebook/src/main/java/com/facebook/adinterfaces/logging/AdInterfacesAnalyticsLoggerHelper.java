/*
 * Forwards boost-post promotion events from the ad-interfaces flow to a
 * PagesPromotionAnalyticsLogger. Each event is tagged with the "STORY" type, the story id and the
 * boosted-post status read from the data model. Most public methods drop the event unless the
 * objective is BOOST_POST. logStoryFinished, logStoryDismissed, logSaveTargetingStarted,
 * logSaveTargetingFailed and logError log for every objective, and send a null id and status when
 * the objective is not BOOST_POST. The helper is cached in a static field after the first
 * getInstance call with an injector, so its two once-only flags are shared by every caller that
 * goes through getInstance.
 */
package com.facebook.adinterfaces.logging;

import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.ObjectiveType;
import com.facebook.adinterfaces.model.boostpost.AdInterfacesBoostPostDataModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$BudgetRecommendationModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel;
import com.facebook.graphql.enums.GraphQLBoostedPostStatus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.pages.promotion.analytics.PagesPromotionAnalyticsLogger;
import com.facebook.pages.promotion.analytics.PagesPromotionAnalyticsLogger$UI_VERSION;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdInterfacesAnalyticsLoggerHelper {

    private final PagesPromotionAnalyticsLogger logger;
    /**
     * Set by logFirstShown so the first-shown event goes out at most once per helper instance;
     * nothing here resets it.
     */
    private boolean startLogged = false;
    /**
     * Once-only guard for logFirstClicked, kept independent of startLogged.
     */
    private boolean finishLogged = false;
    /**
     * Volatile so the unsynchronised first check in getInstance sees a fully published helper.
     */
    private static volatile AdInterfacesAnalyticsLoggerHelper instance;

    private static AdInterfacesAnalyticsLoggerHelper create(InjectorLike injectorLike) {
        return new AdInterfacesAnalyticsLoggerHelper(PagesPromotionAnalyticsLogger.getInstance(injectorLike));
    }

    @Inject
    public AdInterfacesAnalyticsLoggerHelper(PagesPromotionAnalyticsLogger logger) {
        this.logger = logger;
        // Sets NEW_UI on the injected logger object during construction, so events logged through
        // this helper carry that UI version.
        logger.setUiVersion(PagesPromotionAnalyticsLogger$UI_VERSION.NEW_UI);
    }

    /**
     * Creates the helper lazily with double-checked locking. The first call with a non-null
     * injector builds it from the application injector. A null injector before that returns null,
     * and after that any argument returns the cached helper.
     */
    public static AdInterfacesAnalyticsLoggerHelper getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (AdInterfacesAnalyticsLoggerHelper.class) {
                if (instance == null) {
                    if (injector != null) {
                        ScopeSet scopeSet = ScopeSet.get();
                        byte savedState = scopeSet.getScope();
                        try {
                            // Creation runs inside the singleton scope, which is exited in finally
                            // even if create throws; the outer finally then restores the saved
                            // scope state.
                            InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
                            try {
                                instance = create(injector.getApplicationInjector());
                            } finally {
                                SingletonScope.exitScope(injectorThreadStack);
                            }
                        } finally {
                            scopeSet.exitScope(savedState);
                        }
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Logs the recommended budget range as the amounts of the first and last recommendation. Both
     * bounds stay 0 unless there are at least two recommendations: with 4 edges, lowerBound comes
     * from edge 0 and upperBound from edge 3, and with one edge both are 0. Relies on getCount
     * matching the size of the edge list.
     */
    public final void logBudgetRange(AdInterfacesDataModel adInterfacesData) {
        long lowerBound = 0;
        long upperBound = 0;
        if (adInterfacesData.getObjective() == ObjectiveType.BOOST_POST) {
            AdInterfacesQueryFragmentsModels$BudgetRecommendationModel budgetRecommendation = adInterfacesData.getAdminInfo().getBudgetRecommendations();
            if (budgetRecommendation != null && budgetRecommendation.getCount() > 1) {
                lowerBound = AdInterfacesDataHelper.getBudgetAmount(budgetRecommendation.getEdges().get(0).getNode().getBudget()).longValue();
                upperBound = AdInterfacesDataHelper.getBudgetAmount(budgetRecommendation.getEdges().get(budgetRecommendation.getCount() - 1).getNode().getBudget()).longValue();
            }
            // Unlike the other budget events, this one checks for a promotion id first and sends
            // null when the model has none.
            String promotionId = null;
            if (AdInterfacesDataHelper.hasPromotionId(adInterfacesData)) {
                promotionId = AdInterfacesDataHelper.getPromotionId(adInterfacesData);
            }
            this.logger.logStoryBudgetValues("STORY", getStoryId(adInterfacesData), getStoryStatus(adInterfacesData), promotionId, lowerBound, upperBound);
        }
    }

    public final void logStoryShown(AdInterfacesDataModel adInterfacesData) {
        if (adInterfacesData.getObjective() == ObjectiveType.BOOST_POST) {
            this.logger.logStoryShown("STORY", getStoryId(adInterfacesData), getStoryStatus(adInterfacesData));
        }
    }

    public final void logStoryClicked(AdInterfacesDataModel adInterfacesData) {
        if (adInterfacesData.getObjective() == ObjectiveType.BOOST_POST) {
            this.logger.logStoryClicked("STORY", getStoryId(adInterfacesData), getStoryStatus(adInterfacesData));
        }
    }

    public final void logStoryWithExtras(AdInterfacesDataModel adInterfacesData, String startPoint, String promotionStage) {
        if (adInterfacesData.getObjective() == ObjectiveType.BOOST_POST) {
            this.logger.logStoryWithExtras("STORY", getStoryId(adInterfacesData), getStoryStatus(adInterfacesData), startPoint, promotionStage);
        }
    }

    public final void logStoryCancelled(AdInterfacesDataModel adInterfacesData) {
        if (adInterfacesData.getObjective() == ObjectiveType.BOOST_POST) {
            this.logger.logStoryCancelled("STORY", getStoryId(adInterfacesData), getStoryStatus(adInterfacesData));
        }
    }

    public final void logStoryFinished(AdInterfacesDataModel adInterfacesData) {
        this.logger.logStoryFinished("STORY", getStoryId(adInterfacesData), getStoryStatus(adInterfacesData));
    }

    public final void logStoryDismissed(AdInterfacesDataModel adInterfacesData) {
        this.logger.logStoryDismissed("STORY", getStoryId(adInterfacesData), getStoryStatus(adInterfacesData));
    }

    public final void logStoryEdited(AdInterfacesDataModel adInterfacesData) {
        if (adInterfacesData.getObjective() == ObjectiveType.BOOST_POST) {
            this.logger.logStoryEdited("STORY", getStoryId(adInterfacesData), getStoryStatus(adInterfacesData));
        }
    }

    /**
     * Casts to AdInterfacesBoostPostDataModel, which the BOOST_POST check is taken to guarantee;
     * the logged amount is the promotion's stored budget, not the currently selected one.
     */
    public final void logStoryBudgetSet(AdInterfacesDataModel adInterfacesData) {
        if (adInterfacesData.getObjective() == ObjectiveType.BOOST_POST) {
            this.logger.logStoryBudgetSet("STORY", getStoryId(adInterfacesData), getStoryStatus(adInterfacesData), AdInterfacesDataHelper.getPromotionId(adInterfacesData), getBoostBudget((AdInterfacesBoostPostDataModel) adInterfacesData));
        }
    }

    /**
     * Sends two amounts. The first is the remaining budget, computed as promotion budget minus
     * spent (budget 5000 and spent 1200 give 3800). The second is the currently selected budget.
     */
    public final void logStoryRemainingBudget(AdInterfacesDataModel adInterfacesData) {
        if (adInterfacesData.getObjective() == ObjectiveType.BOOST_POST) {
            this.logger.logStoryRemainingBudget("STORY", getStoryId(adInterfacesData), getStoryStatus(adInterfacesData), AdInterfacesDataHelper.getPromotionId(adInterfacesData), AdInterfacesDataHelper.getBudgetAmount(((AdInterfacesBoostPostDataModel) adInterfacesData).getDataModelExtension().getPromotionInfo().getBudget()).longValue() - ((AdInterfacesBoostPostDataModel) adInterfacesData).getDataModelExtension().getPromotionInfo().getSpent(), AdInterfacesDataHelper.getBudgetAmount(adInterfacesData.getSelectedBudget()).longValue());
        }
    }

    public final void logStoryPaymentSet(AdInterfacesDataModel adInterfacesData) {
        if (adInterfacesData.getObjective() == ObjectiveType.BOOST_POST) {
            this.logger.logStoryPaymentSet("STORY", getStoryId(adInterfacesData), getStoryStatus(adInterfacesData), AdInterfacesDataHelper.getPromotionId(adInterfacesData), getBoostBudget((AdInterfacesBoostPostDataModel) adInterfacesData));
        }
    }

    public final void logStoryUpdated(AdInterfacesDataModel adInterfacesData) {
        if (adInterfacesData.getObjective() == ObjectiveType.BOOST_POST) {
            this.logger.logStoryUpdated("STORY", getStoryId(adInterfacesData), getStoryStatus(adInterfacesData), AdInterfacesDataHelper.getPromotionId(adInterfacesData), getBoostBudget((AdInterfacesBoostPostDataModel) adInterfacesData));
        }
    }

    /**
     * Reuses the budget-values event, but here its two numeric slots carry the selected budget and
     * the duration instead of the lower and upper bounds that logBudgetRange sends.
     */
    public final void logStoryBudgetSpent(AdInterfacesDataModel adInterfacesData) {
        if (adInterfacesData.getObjective() == ObjectiveType.BOOST_POST) {
            this.logger.logStoryBudgetValues("STORY", getStoryId(adInterfacesData), getStoryStatus(adInterfacesData), AdInterfacesDataHelper.getPromotionId(adInterfacesData), AdInterfacesDataHelper.getBudgetAmount(adInterfacesData.getSelectedBudget()).longValue(), adInterfacesData.getDuration());
        }
    }

    public final void logStoryBudget(AdInterfacesDataModel adInterfacesData) {
        if (adInterfacesData.getObjective() == ObjectiveType.BOOST_POST) {
            this.logger.logStoryBudget("STORY", getStoryId(adInterfacesData), getStoryStatus(adInterfacesData), AdInterfacesDataHelper.getPromotionId(adInterfacesData), AdInterfacesDataHelper.getBudgetAmount(adInterfacesData.getSelectedBudget()).longValue());
        }
    }

    /**
     * Only the first call on a BOOST_POST model logs; a call for another objective leaves the flag
     * unset, so a later BOOST_POST call can still log.
     */
    public final void logFirstShown(AdInterfacesDataModel adInterfacesData) {
        if (adInterfacesData.getObjective() == ObjectiveType.BOOST_POST && !this.startLogged) {
            this.logger.logFirstShown(getStoryId(adInterfacesData));
            this.startLogged = true;
        }
    }

    /**
     * Guarded by finishLogged rather than startLogged, so first-clicked can log even if
     * first-shown never did.
     */
    public final void logFirstClicked(AdInterfacesDataModel adInterfacesData) {
        if (adInterfacesData.getObjective() == ObjectiveType.BOOST_POST && !this.finishLogged) {
            this.logger.logFirstClicked(getStoryId(adInterfacesData));
            this.finishLogged = true;
        }
    }

    public final void logBudgetOptionClick(AdInterfacesDataModel adInterfacesData) {
        if (adInterfacesData.getObjective() == ObjectiveType.BOOST_POST) {
            this.logger.logStoryEvent("story_budget_option_clicked", "STORY", getStoryId(adInterfacesData), getStoryStatus(adInterfacesData));
        }
    }

    public final void logSaveTargetingStarted(AdInterfacesDataModel adInterfacesData) {
        this.logger.logStoryEvent("story_save_targeting_started", "STORY", getStoryId(adInterfacesData), getStoryStatus(adInterfacesData));
    }

    public final void logSaveTargetingFailed(AdInterfacesDataModel adInterfacesData) {
        this.logger.logStoryEvent("story_save_targeting_failed", "STORY", getStoryId(adInterfacesData), getStoryStatus(adInterfacesData));
    }

    public final void logError(AdInterfacesDataModel adInterfacesData) {
        this.logger.logStoryEvent("story_error", "STORY", getStoryId(adInterfacesData), getStoryStatus(adInterfacesData));
    }

    /**
     * Returns null for other objectives; for BOOST_POST it reads the id from the boost-post
     * extension, relying on every BOOST_POST model being an AdInterfacesBoostPostDataModel.
     */
    private static String getStoryId(AdInterfacesDataModel adInterfacesData) {
        if (adInterfacesData.getObjective() != ObjectiveType.BOOST_POST) {
            return null;
        }
        return ((AdInterfacesBoostPostDataModel) adInterfacesData).getDataModelExtension().getStoryId();
    }

    /**
     * Converts the model's AdInterfacesStatus to a GraphQLBoostedPostStatus through
     * AdInterfacesDataHelper; returns null for non-BOOST_POST objectives.
     */
    private static GraphQLBoostedPostStatus getStoryStatus(AdInterfacesDataModel adInterfacesData) {
        if (adInterfacesData.getObjective() != ObjectiveType.BOOST_POST) {
            return null;
        }
        return AdInterfacesDataHelper.getBoostedPostStatus(adInterfacesData.getStatus());
    }

    /**
     * Promotion budget converted to a long; shared by the budget-set, payment-set and updated
     * events.
     */
    private static long getBoostBudget(AdInterfacesBoostPostDataModel adInterfacesData) {
        return AdInterfacesDataHelper.getBudgetAmount(adInterfacesData.getDataModelExtension().getPromotionInfo().getBudget()).longValue();
    }
}
