package com.facebook.pages.promotion.analytics;

import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.graphql.enums.GraphQLBoostedPostStatus;
import com.facebook.graphql.model.GraphQLAdAccount;
import com.facebook.pages.promotion.ui.StoryPromotionView;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance. Every event below is tagged with module "pma_boosted_post". Status must be
 * non-null, because status.name() is called on it. Other strings are passed through unchecked.
 */
@Singleton
public class PagesPromotionAnalyticsLogger {
    private final InteractionLogger interactionLogger;

    @Inject
    public PagesPromotionAnalyticsLogger(InteractionLogger interactionLogger) {
        this.interactionLogger = interactionLogger;
    }

    /**
     * budget_min and budget_max are logged as raw ints, paired with the currency string, so
     * readers need both to interpret the amounts.
     */
    public void logViewFlyout(String mode, String postId, GraphQLBoostedPostStatus status, String currency, int budgetMin, int budgetMax) {
        this.interactionLogger.logEvent(new HoneyClientEvent("view_flyout").setModule("pma_boosted_post").addParameter("mode", mode).addParameter("post_id", postId).addParameter("status", status.name()).addParameter("currency", currency).addParameter("budget_min", budgetMin).addParameter("budget_max", budgetMax));
    }

    /**
     * Mode is not a parameter here. Loading failures always report
     * StoryPromotionView.PromotionMode.STORY, whatever flow the caller was in.
     */
    public void logLoadingFailure(String postId, GraphQLBoostedPostStatus status) {
        this.interactionLogger.logEvent(new HoneyClientEvent("loading_failure").setModule("pma_boosted_post").addParameter("mode", StoryPromotionView.PromotionMode.STORY.name()).addParameter("post_id", postId).addParameter("status", status.name()));
    }

    public void logChangePromotionBudget(String mode, String postId, GraphQLBoostedPostStatus status, String currency, int budgetFrom, int budgetTo) {
        this.interactionLogger.logEvent(new HoneyClientEvent("change_promotion_budget").setModule("pma_boosted_post").addParameter("mode", mode).addParameter("post_id", postId).addParameter("status", status.name()).addParameter("currency", currency).addParameter("budget_from", budgetFrom).addParameter("budget_to", budgetTo));
    }

    public void logAccountSelectorSuccess(String mode, String postId, GraphQLBoostedPostStatus status) {
        this.interactionLogger.logEvent(new HoneyClientEvent("client_ad_account_selector_success").setModule("pma_boosted_post").addParameter("mode", mode).addParameter("post_id", postId).addParameter("status", status.name()));
    }

    public void logAccountSelectorFail(String mode, String postId, GraphQLBoostedPostStatus status) {
        this.interactionLogger.logEvent(new HoneyClientEvent("client_ad_account_selector_fail").setModule("pma_boosted_post").addParameter("mode", mode).addParameter("post_id", postId).addParameter("status", status.name()));
    }

    /**
     * Both accounts must be non-null, since legacyAccountId is read from each. The old and new ids
     * go under "old_value" and "new_value".
     */
    public void logAccountSelectorSubmit(String mode, String postId, GraphQLBoostedPostStatus status, GraphQLAdAccount oldAccount, GraphQLAdAccount newAccount) {
        this.interactionLogger.logEvent(new HoneyClientEvent("client_ad_account_selector_submit").setModule("pma_boosted_post").addParameter("mode", mode).addParameter("post_id", postId).addParameter("old_value", oldAccount.legacyAccountId).addParameter("new_value", newAccount.legacyAccountId).addParameter("status", status.name()));
    }

    public void logClickBoostButton(String mode, String postId, GraphQLBoostedPostStatus status, String currency, int budget) {
        this.interactionLogger.logEvent(new HoneyClientEvent("click_boost_button").setModule("pma_boosted_post").addParameter("mode", mode).addParameter("post_id", postId).addParameter("status", status.name()).addParameter("currency", currency).addParameter("budget", budget));
    }

    public void logBoostPostFailure(String mode, String postId, GraphQLBoostedPostStatus status, String currency, int budget) {
        this.interactionLogger.logEvent(new HoneyClientEvent("boost_post_failure").setModule("pma_boosted_post").addParameter("mode", mode).addParameter("post_id", postId).addParameter("status", status.name()).addParameter("currency", currency).addParameter("budget", budget));
    }

    public void logModifyCampaignFailure(String mode, String postId, GraphQLBoostedPostStatus status) {
        this.interactionLogger.logEvent(new HoneyClientEvent("modify_campaign_failure").setModule("pma_boosted_post").addParameter("mode", mode).addParameter("post_id", postId).addParameter("status", status.name()));
    }

    /**
     * Carries two amounts: the remaining budget before the save and the budget being saved, both
     * in the given currency.
     */
    public void logEditBudgetSave(String mode, String postId, GraphQLBoostedPostStatus status, String currency, int previousRemainingBudget, int budget) {
        this.interactionLogger.logEvent(new HoneyClientEvent("edit_budget_save").setModule("pma_boosted_post").addParameter("mode", mode).addParameter("post_id", postId).addParameter("status", status.name()).addParameter("currency", currency).addParameter("previous_remaining_budget", previousRemainingBudget).addParameter("budget", budget));
    }

    /**
     * These two event names carry a "timeline_" prefix, unlike the rest. Keep them exact so logged
     * data stays comparable.
     */
    public void logStopBoosting(String mode, String postId, GraphQLBoostedPostStatus status, String currency, int budget) {
        this.interactionLogger.logEvent(new HoneyClientEvent("timeline_stop_boosting").setModule("pma_boosted_post").addParameter("mode", mode).addParameter("post_id", postId).addParameter("status", status.name()).addParameter("currency", currency).addParameter("budget", budget));
    }

    public void logResumeBoosting(String mode, String postId, GraphQLBoostedPostStatus status, String currency, int budget) {
        this.interactionLogger.logEvent(new HoneyClientEvent("timeline_resume_boosting").setModule("pma_boosted_post").addParameter("mode", mode).addParameter("post_id", postId).addParameter("status", status.name()).addParameter("currency", currency).addParameter("budget", budget));
    }

    /**
     * Only the event name and module are sent; no post, mode or status is attached.
     */
    public void logClickAddPayment() {
        this.interactionLogger.logEvent(new HoneyClientEvent("click_add_payment").setModule("pma_boosted_post"));
    }

    public void logViewNoPayment() {
        this.interactionLogger.logEvent(new HoneyClientEvent("view_no_payment").setModule("pma_boosted_post"));
    }
}
