/*
 * Builds analytics events about promoting posts as HoneyClientEvent records and hands each one to
 * the injected InteractionLogger, tagging every event with the module pma_boosted_post. The
 * methods fall into three groups. Events built inline call status.name() directly and so need a
 * non-null status. Story events built by storyEvent also carry mode and the current uiVersion.
 * Flow events built by promotionEvent carry the promotion id but no mode. The singleton holds one
 * piece of mutable state, uiVersion, so setUiVersion must run before the events that should report
 * the new value.
 */
package com.facebook.pages.promotion.analytics;

import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.graphql.enums.GraphQLBoostedPostStatus;
import com.facebook.graphql.model.GraphQLAdAccount;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.promotion.ui.StoryPromotionView;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Marked as a singleton, so screens that inject it share one instance and therefore one uiVersion.
 */
@Singleton
public class PagesPromotionAnalyticsLogger {
    private final InteractionLogger interactionLogger;
    /**
     * Starts as OLD_UI and is read each time a story, first_shown or first_clicked event is built,
     * so an event reports whatever value was set before its log call. Events built by the other
     * methods ignore it.
     */
    private PagesPromotionAnalyticsLogger$UI_VERSION uiVersion = PagesPromotionAnalyticsLogger$UI_VERSION.OLD_UI;

    @Inject
    public PagesPromotionAnalyticsLogger(InteractionLogger interactionLogger) {
        this.interactionLogger = interactionLogger;
    }

    /**
     * Resolves the logger through the given injector instead of constructing it, so code without
     * field injection still gets the injector's instance and its current uiVersion.
     */
    public static PagesPromotionAnalyticsLogger getInstance(InjectorLike injector) {
        return injector.getInstance(PagesPromotionAnalyticsLogger.class);
    }

    /**
     * Which promotion screens the events below come from; the ad-interfaces story events carry it
     * as "ui_version".
     */
    public void setUiVersion(PagesPromotionAnalyticsLogger$UI_VERSION uiVersion) {
        this.uiVersion = uiVersion;
    }

    /**
     * Logs the flyout with the budget bounds as plain ints. The status must not be null because
     * its name() is taken directly, and the same holds for every inline event below that takes a
     * status.
     */
    public void logViewFlyout(String mode, String postId, GraphQLBoostedPostStatus status, String currency, int budgetMin, int budgetMax) {
        this.interactionLogger.logEvent(new HoneyClientEvent("view_flyout").setModule("pma_boosted_post").addParameter("mode", mode).addParameter("post_id", postId).addParameter("status", status.name()).addParameter("currency", currency).addParameter("budget_min", budgetMin).addParameter("budget_max", budgetMax));
    }

    public void logLoadingFailure(String postId, GraphQLBoostedPostStatus status) {
        // The mode is not a parameter here: it is always the name of the STORY promotion mode, so
        // callers cannot report another mode for a loading failure.
        this.interactionLogger.logEvent(new HoneyClientEvent("loading_failure").setModule("pma_boosted_post").addParameter("mode", StoryPromotionView.PromotionMode.STORY.name()).addParameter("post_id", postId).addParameter("status", status.name()));
    }

    public void logChangePromotionBudget(String mode, String postId, GraphQLBoostedPostStatus status, String currency, int budgetFrom, int budgetTo) {
        // Sends the two budgets as budget_from and budget_to exactly as passed. Nothing checks
        // their order, so 800 to 500 is logged just as 500 to 800 is.
        this.interactionLogger.logEvent(new HoneyClientEvent("change_promotion_budget").setModule("pma_boosted_post").addParameter("mode", mode).addParameter("post_id", postId).addParameter("status", status.name()).addParameter("currency", currency).addParameter("budget_from", budgetFrom).addParameter("budget_to", budgetTo));
    }

    public void logAccountSelectorSuccess(String mode, String postId, GraphQLBoostedPostStatus status) {
        this.interactionLogger.logEvent(new HoneyClientEvent("client_ad_account_selector_success").setModule("pma_boosted_post").addParameter("mode", mode).addParameter("post_id", postId).addParameter("status", status.name()));
    }

    public void logAccountSelectorFail(String mode, String postId, GraphQLBoostedPostStatus status) {
        this.interactionLogger.logEvent(new HoneyClientEvent("client_ad_account_selector_fail").setModule("pma_boosted_post").addParameter("mode", mode).addParameter("post_id", postId).addParameter("status", status.name()));
    }

    public void logAccountSelectorSubmit(String mode, String postId, GraphQLBoostedPostStatus status, GraphQLAdAccount oldAccount, GraphQLAdAccount newAccount) {
        // Both accounts must be non-null, since their legacyAccountId is read directly.
        // logAccountChange further down is the variant that accepts null accounts and logs null
        // values instead.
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

    public void logEditBudgetSave(String mode, String postId, GraphQLBoostedPostStatus status, String currency, int previousRemainingBudget, int budget) {
        // Sends both the previous remaining budget and the newly saved budget, so one event shows
        // the size of the edit.
        this.interactionLogger.logEvent(new HoneyClientEvent("edit_budget_save").setModule("pma_boosted_post").addParameter("mode", mode).addParameter("post_id", postId).addParameter("status", status.name()).addParameter("currency", currency).addParameter("previous_remaining_budget", previousRemainingBudget).addParameter("budget", budget));
    }

    public void logStopBoosting(String mode, String postId, GraphQLBoostedPostStatus status, String currency, int budget) {
        // Stop and resume build the same parameters and differ only in the event name, both
        // prefixed timeline_.
        this.interactionLogger.logEvent(new HoneyClientEvent("timeline_stop_boosting").setModule("pma_boosted_post").addParameter("mode", mode).addParameter("post_id", postId).addParameter("status", status.name()).addParameter("currency", currency).addParameter("budget", budget));
    }

    public void logResumeBoosting(String mode, String postId, GraphQLBoostedPostStatus status, String currency, int budget) {
        this.interactionLogger.logEvent(new HoneyClientEvent("timeline_resume_boosting").setModule("pma_boosted_post").addParameter("mode", mode).addParameter("post_id", postId).addParameter("status", status.name()).addParameter("currency", currency).addParameter("budget", budget));
    }

    public void logClickAddPayment() {
        // Carries only the event name and module, with no post or status, so it cannot be tied to
        // a particular story; the same holds for view_no_payment.
        this.interactionLogger.logEvent(new HoneyClientEvent("click_add_payment").setModule("pma_boosted_post"));
    }

    public void logViewNoPayment() {
        this.interactionLogger.logEvent(new HoneyClientEvent("view_no_payment").setModule("pma_boosted_post"));
    }

    // The story events of the ad-interfaces screens. Their status may be null (a screen that
    // promotes no story), and so may the story and promotion ids.
    private HoneyClientEvent storyEvent(String name, String mode, String storyId, GraphQLBoostedPostStatus status) {
        // Worked example: with uiVersion left at OLD_UI, storyEvent("story_shown", "STORY", "42",
        // null) yields post_id 42, status null and ui_version OLD_UI. The event is returned
        // unsent, so callers can append their own parameters before logging.
        return new HoneyClientEvent(name).setModule("pma_boosted_post").addParameter("mode", mode).addParameter("post_id", storyId).addParameter("status", status == null ? null : status.name()).addParameter("ui_version", uiVersion.name());
    }

    /**
     * A story event that carries nothing beyond the story and its status.
     */
    public void logStoryEvent(String eventName, String mode, String storyId, GraphQLBoostedPostStatus status) {
        // The event name comes straight from the caller, so any string, including one of the fixed
        // names used below, can be sent with the story parameters.
        this.interactionLogger.logEvent(storyEvent(eventName, mode, storyId, status));
    }

    public void logStoryShown(String mode, String storyId, GraphQLBoostedPostStatus status) {
        this.interactionLogger.logEvent(storyEvent("story_shown", mode, storyId, status));
    }

    public void logStoryClicked(String mode, String storyId, GraphQLBoostedPostStatus status) {
        this.interactionLogger.logEvent(storyEvent("story_clicked", mode, storyId, status));
    }

    public void logStoryWithExtras(String mode, String storyId, GraphQLBoostedPostStatus status, String startPoint, String promotionStage) {
        // Logs under the fixed name story_flow, adding start_point and promotion_stage after the
        // shared story parameters.
        this.interactionLogger.logEvent(storyEvent("story_flow", mode, storyId, status).addParameter("start_point", startPoint).addParameter("promotion_stage", promotionStage));
    }

    public void logStoryCancelled(String mode, String storyId, GraphQLBoostedPostStatus status) {
        this.interactionLogger.logEvent(storyEvent("story_cancelled", mode, storyId, status));
    }

    public void logStoryFinished(String mode, String storyId, GraphQLBoostedPostStatus status) {
        this.interactionLogger.logEvent(storyEvent("story_finished", mode, storyId, status));
    }

    public void logStoryDismissed(String mode, String storyId, GraphQLBoostedPostStatus status) {
        this.interactionLogger.logEvent(storyEvent("story_dismissed", mode, storyId, status));
    }

    public void logStoryEdited(String mode, String storyId, GraphQLBoostedPostStatus status) {
        this.interactionLogger.logEvent(storyEvent("story_edited", mode, storyId, status));
    }

    /**
     * Two amounts in the currency's smallest unit: a recommended range (lower, upper), or a budget
     * and a duration in days.
     */
    public void logStoryBudgetValues(String mode, String storyId, GraphQLBoostedPostStatus status, String promotionId, long first, long second) {
        // Both amounts are longs sent as first_value and second_value, so the event alone does not
        // say which of the two meanings the caller used.
        this.interactionLogger.logEvent(storyEvent("story_budget_values", mode, storyId, status).addParameter("promotion_id", promotionId).addParameter("first_value", first).addParameter("second_value", second));
    }

    public void logStoryBudgetSet(String mode, String storyId, GraphQLBoostedPostStatus status, String promotionId, long budget) {
        // logStoryPaymentSet, logStoryUpdated and logStoryBudget below build exactly these
        // parameters and differ only in the event name.
        this.interactionLogger.logEvent(storyEvent("story_budget_set", mode, storyId, status).addParameter("promotion_id", promotionId).addParameter("budget", budget));
    }

    public void logStoryRemainingBudget(String mode, String storyId, GraphQLBoostedPostStatus status, String promotionId, long remainingBudget, long selectedBudget) {
        // Sends the selected amount under budget and the remaining amount beside it, so both
        // appear in one event.
        this.interactionLogger.logEvent(storyEvent("story_remaining_budget", mode, storyId, status).addParameter("promotion_id", promotionId).addParameter("remaining_budget", remainingBudget).addParameter("budget", selectedBudget));
    }

    public void logStoryPaymentSet(String mode, String storyId, GraphQLBoostedPostStatus status, String promotionId, long budget) {
        this.interactionLogger.logEvent(storyEvent("story_payment_set", mode, storyId, status).addParameter("promotion_id", promotionId).addParameter("budget", budget));
    }

    public void logStoryUpdated(String mode, String storyId, GraphQLBoostedPostStatus status, String promotionId, long budget) {
        this.interactionLogger.logEvent(storyEvent("story_updated", mode, storyId, status).addParameter("promotion_id", promotionId).addParameter("budget", budget));
    }

    public void logStoryBudget(String mode, String storyId, GraphQLBoostedPostStatus status, String promotionId, long budget) {
        this.interactionLogger.logEvent(storyEvent("story_budget", mode, storyId, status).addParameter("promotion_id", promotionId).addParameter("budget", budget));
    }

    public void logFirstShown(String storyId) {
        // Carries post_id and ui_version but neither mode nor status, unlike the storyEvent
        // family; first_clicked has the same shape.
        this.interactionLogger.logEvent(new HoneyClientEvent("first_shown").setModule("pma_boosted_post").addParameter("post_id", storyId).addParameter("ui_version", uiVersion.name()));
    }

    public void logFirstClicked(String storyId) {
        this.interactionLogger.logEvent(new HoneyClientEvent("first_clicked").setModule("pma_boosted_post").addParameter("post_id", storyId).addParameter("ui_version", uiVersion.name()));
    }

    // The events of the promotion flow that StoryPromotionLogger reports: each carries the story,
    // its promotion and its status (which may be null before the status is known).
    private HoneyClientEvent promotionEvent(String name, String postId, String promotionId, GraphQLBoostedPostStatus status) {
        // Unlike storyEvent, it adds neither mode nor ui_version, so these flow events are
        // unaffected by setUiVersion.
        return new HoneyClientEvent(name).setModule("pma_boosted_post").addParameter("post_id", postId).addParameter("promotion_id", promotionId).addParameter("status", status == null ? null : status.name());
    }

    public void logBudgetRange(String postId, String promotionId, GraphQLBoostedPostStatus status, String currency, int budgetMin, int budgetMax) {
        // Has the same shape as logBudgetRangeChange below under a different event name. The
        // bounds are ints, unlike the long amounts of the story events.
        this.interactionLogger.logEvent(promotionEvent("budget_range", postId, promotionId, status).addParameter("currency", currency).addParameter("budget_min", budgetMin).addParameter("budget_max", budgetMax));
    }

    public void logStart(String postId, String promotionId, GraphQLBoostedPostStatus status) {
        this.interactionLogger.logEvent(promotionEvent("start", postId, promotionId, status));
    }

    public void logSubmit(String postId, String promotionId, GraphQLBoostedPostStatus status) {
        this.interactionLogger.logEvent(promotionEvent("submit", postId, promotionId, status));
    }

    public void logSuccess(String postId, String promotionId, GraphQLBoostedPostStatus status) {
        this.interactionLogger.logEvent(promotionEvent("success", postId, promotionId, status));
    }

    public void logFailure(String postId, String promotionId, GraphQLBoostedPostStatus status) {
        this.interactionLogger.logEvent(promotionEvent("failure", postId, promotionId, status));
    }

    public void logAccountChange(String postId, String promotionId, GraphQLBoostedPostStatus status, GraphQLAdAccount oldAccount, GraphQLAdAccount newAccount) {
        // Either account may be null, and that side is then sent as null; for example, a null old
        // account logs old_value null and the new account's legacy id.
        this.interactionLogger.logEvent(promotionEvent("account_change", postId, promotionId, status).addParameter("old_value", oldAccount == null ? null : oldAccount.legacyAccountId).addParameter("new_value", newAccount == null ? null : newAccount.legacyAccountId));
    }

    public void logCancel(String postId, String promotionId, GraphQLBoostedPostStatus status) {
        this.interactionLogger.logEvent(promotionEvent("cancel", postId, promotionId, status));
    }

    public void logDailyBudgetChange(String postId, String promotionId, GraphQLBoostedPostStatus status, String currency, int dailyBudget) {
        // Adds the currency beside the daily budget, which is sent as the int passed in.
        this.interactionLogger.logEvent(promotionEvent("daily_budget_change", postId, promotionId, status).addParameter("currency", currency).addParameter("daily_budget", dailyBudget));
    }

    public void logBudgetRangeChange(String postId, String promotionId, GraphQLBoostedPostStatus status, String currency, int budgetMin, int budgetMax) {
        this.interactionLogger.logEvent(promotionEvent("budget_range_change", postId, promotionId, status).addParameter("currency", currency).addParameter("budget_min", budgetMin).addParameter("budget_max", budgetMax));
    }

    public void logDurationChange(String postId, String promotionId, GraphQLBoostedPostStatus status, String currency, int days) {
        // The number of days goes out as duration. The currency is attached as well, matching the
        // layout of the other change events.
        this.interactionLogger.logEvent(promotionEvent("duration_change", postId, promotionId, status).addParameter("currency", currency).addParameter("duration", days));
    }

    public void logDurationRangeChange(String postId, String promotionId, GraphQLBoostedPostStatus status, String currency, int durationMin, int durationMax) {
        // Sends duration_min and duration_max with the currency, laid out the same way as the
        // budget range events.
        this.interactionLogger.logEvent(promotionEvent("duration_range_change", postId, promotionId, status).addParameter("currency", currency).addParameter("duration_min", durationMin).addParameter("duration_max", durationMax));
    }

    public void logAudienceSizeChange(String postId, String promotionId, GraphQLBoostedPostStatus status, String currency, int audienceSize) {
        // audience_size is logged with the currency, like the other change events.
        this.interactionLogger.logEvent(promotionEvent("audience_size_change", postId, promotionId, status).addParameter("currency", currency).addParameter("audience_size", audienceSize));
    }

    public void logExit() {
        // exit and preview carry only the name and module, with no post, promotion or status.
        this.interactionLogger.logEvent(new HoneyClientEvent("exit").setModule("pma_boosted_post"));
    }

    public void logPreview() {
        this.interactionLogger.logEvent(new HoneyClientEvent("preview").setModule("pma_boosted_post"));
    }
}
