/*
 * Callback for the budget-recommendation fetch that StoryPromotionView$8 starts when an ad account
 * with a funding source is picked. On success it swaps in the fetched budgets and keeps the
 * previous slider choice when the currency matches. It then rebuilds the payment info and the
 * create-campaign button for the new account. On failure it shows an error and moves the spinner
 * back to the last accepted account. Only the success path stores position as the listener's
 * selectedAccountIndex, so a failed fetch leaves the old account in effect.
 */
package com.facebook.pages.promotion.ui;

import com.facebook.fbservice.ops.DialogBasedProgressIndicator;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLAdAccount;
import com.facebook.pages.promotion.model.StoryPromotionBudget;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

class StoryPromotionView$8$1 extends OperationResultFutureCallback {
    final StoryPromotionView$8 selectionListener;
    final DialogBasedProgressIndicator progressIndicator;
    final GraphQLAdAccount account;
    final int position;

    StoryPromotionView$8$1(StoryPromotionView$8 storyPromotionView$8, DialogBasedProgressIndicator dialogBasedProgressIndicator, GraphQLAdAccount graphQLAdAccount, int i) {
        this.selectionListener = storyPromotionView$8;
        this.progressIndicator = dialogBasedProgressIndicator;
        this.account = graphQLAdAccount;
        this.position = i;
    }


    protected void onServiceException(ServiceException error) {
        this.selectionListener.storyPromotionView.logger.logFetchBudgetsFailed();
        this.selectionListener.storyPromotionView.showError();
        // If this re-triggers onItemSelected, selectAccount ignores it, because the position then
        // equals selectedAccountIndex.
        this.selectionListener.storyPromotionView.accountSpinner.setSelection(this.selectionListener.selectedAccountIndex);
        this.progressIndicator.stopShowingProgress();
    }

    protected void onSuccessfulResult(OperationResult result) {
        this.selectionListener.storyPromotionView.logger.logFetchBudgetsSucceeded();
        ArrayList budgets = result.getResultData();
        StoryPromotionBudget selectedBudget = null;
        // The old selection is read before budgets is replaced; it is skipped when the index is
        // -1, budgets is null, or the index is past the end.
        if (!(this.selectionListener.storyPromotionView.selectedBudgetIndex == -1 || this.selectionListener.storyPromotionView.budgets == null || this.selectionListener.storyPromotionView.budgets.size() <= this.selectionListener.storyPromotionView.selectedBudgetIndex)) {
            selectedBudget = this.selectionListener.storyPromotionView.budgets.get(this.selectionListener.storyPromotionView.selectedBudgetIndex);
        }
        // budgets.get(0) below assumes the converted list is not empty.
        this.selectionListener.storyPromotionView.budgets = ImmutableList.copyOf(this.selectionListener.storyPromotionView.helper.toBudgetList(budgets));
        this.selectionListener.storyPromotionView.initBudgetCurrencyFormat();
        // Keep the previous selection only if the new budgets use the same currency
        if (selectedBudget == null || !selectedBudget.currency.equals(this.selectionListener.storyPromotionView.budgets.get(0).currency)) {
            this.selectionListener.storyPromotionView.refreshBudgetSelection();
        } else {
            // The slider is placed by value, not by index, because the same index may hold a
            // different amount in the new list; for example, a budget of 20 at index 1 before may
            // sit at index 3 after.
            this.selectionListener.storyPromotionView.updateBudgetSlider(selectedBudget.value);
        }
        this.selectionListener.storyPromotionView.setupPaymentInfo(this.account);
        this.selectionListener.storyPromotionView.setupCreateCampaignButton(this.account.legacyAccountId);
        this.progressIndicator.stopShowingProgress();
        // The account change is committed last, only after the UI for the new account is set up.
        this.selectionListener.selectedAccountIndex = this.position;
    }
}
