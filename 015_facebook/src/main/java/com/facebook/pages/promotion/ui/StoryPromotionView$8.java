/*
 * Ad-account spinner listener that switches the promotion view to another account. It acts on a
 * changed selection only while the spinner is enabled. Accounts with a funding source first fetch
 * budget recommendations under a loading dialog and let StoryPromotionView$8$1 finish the switch;
 * other accounts switch at once. selectedAccountIndex records the last accepted account and is
 * shared with that callback.
 */
package com.facebook.pages.promotion.ui;

import android.view.View;
import android.widget.AdapterView;

import com.facebook.R;
import com.facebook.fbservice.ops.DialogBasedProgressIndicator;
import com.facebook.graphql.model.GraphQLAdAccount;

class StoryPromotionView$8 implements AdapterView.OnItemSelectedListener {
    final StoryPromotionView storyPromotionView;
    /**
     * Index into adAccounts of the account last applied; it starts at 0, so the first account
     * counts as already selected.
     */
    int selectedAccountIndex;

    StoryPromotionView$8(StoryPromotionView storyPromotionView) {
        this.storyPromotionView = storyPromotionView;
        this.selectedAccountIndex = 0;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectAccount(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Nothing selected counts as choosing the first account, which does nothing while index 0
        // is current.
        selectAccount(0);
    }

    private void selectAccount(int position) {
        // Picking the current account again does nothing, and so does any pick after
        // StoryPromotionView$4$1 disables the spinner once a campaign is created.
        if (position != this.selectedAccountIndex && this.storyPromotionView.accountSpinner.isEnabled()) {
            GraphQLAdAccount account = this.storyPromotionView.adAccounts.get(position);
            GraphQLAdAccount oldAccount = this.storyPromotionView.adAccounts.get(this.selectedAccountIndex);
            this.storyPromotionView.logger.logAdAccountChanged(oldAccount, account);
            if (account.hasFundingSource) {
                DialogBasedProgressIndicator progressIndicator = new DialogBasedProgressIndicator(this.storyPromotionView.getContext(), R.string.loading);
                progressIndicator.beginShowingProgress();
                this.storyPromotionView.threadUtil.addUiThreadCallback(this.storyPromotionView.fetchBudgetRecommendation(this.storyPromotionView.pageId, account.legacyAccountId), new StoryPromotionView$8$1(this, progressIndicator, account, position));
                // Returns without changing selectedAccountIndex; the callback sets it only on
                // success.
                return;
            }
            // Without a funding source no budgets are fetched, so the budget list stays as it was
            // and only the payment info and the button change.
            this.storyPromotionView.setupPaymentInfo(account);
            this.storyPromotionView.setupCreateCampaignButton(account.legacyAccountId);
            this.selectedAccountIndex = position;
        }
    }
}
