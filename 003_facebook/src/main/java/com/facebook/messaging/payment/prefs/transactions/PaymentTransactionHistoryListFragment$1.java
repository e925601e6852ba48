/*
 * Reacts to the transaction loader's events for one list fragment. A started load shows the
 * loading footer. A success stores the result, fills the adapter and updates the empty state. A
 * failure removes the footer, reports and logs the error, and may show a no-internet dialog. The
 * errorDialogShown flag set here is what the fragment's loadMore checks before asking for another
 * page.
 */
package com.facebook.messaging.payment.prefs.transactions;

import com.facebook.common.loader.FbLoader;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.messaging.payment.dialog.PaymentDialogsBuilder;
import com.google.common.util.concurrent.ListenableFuture;

class PaymentTransactionHistoryListFragment$1 implements FbLoader.Callback {
    final PaymentTransactionHistoryListFragment fragment;

    PaymentTransactionHistoryListFragment$1(PaymentTransactionHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadFailed(Object paramsObject, Object errorObject) {
        PaymentTransactionListLoader$Params params = (PaymentTransactionListLoader$Params) paramsObject;
        PaymentTransactionListLoader$Error error = (PaymentTransactionListLoader$Error) errorObject;
        // The footer is removed on failure too, so a later load can add it again through
        // showLoadingFooter, which adds it only when no footer is present.
        this.fragment.listView.removeFooterView(this.fragment.loadingView);
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.errorReporter.softReport(PaymentTransactionHistoryListFragment.TAG.getName(), error.toString());
        BLog.warn(PaymentTransactionHistoryListFragment.TAG, "Loading of transaction with params %s failed with %s", new Object[]{params, error.toString()});
        // API errors are only reported and logged; any other error code sets the flag that blocks
        // paging and shows the no-internet dialog.
        if (error.exception.getErrorCode() != ErrorCode.API_ERROR) {
            this.fragment.errorDialogShown = true;
            this.fragment.dialogsBuilder.get().showNoInternetDialog(this.fragment.getContext());
        }
    }

    @Override
    public final void onLoadSucceeded(Object paramsObject, Object resultObject) {
        PaymentTransactionListLoader$Result result = (PaymentTransactionListLoader$Result) resultObject;
        this.fragment.errorDialogShown = false;
        // The stored result is what the item click listener indexes by position when opening a
        // receipt.
        this.fragment.result = result.transactions;
        this.fragment.listView.removeFooterView(this.fragment.loadingView);
        this.fragment.adapter.setItems(this.fragment.result.getTransactions());
        // The empty state is computed after setItems so the count reflects the new data.
        this.fragment.updateEmptyState(this.fragment.adapter.getCount() != 0);
    }

    @Override
    public final void onLoadStarted(Object paramsObject, ListenableFuture listenableFuture) {
        this.fragment.showLoadingFooter();
    }

    public final void onLoadCanceled(Object paramsObject, Object resultObject) {
        // Cancelling clears the flag, so paging can resume.
        this.fragment.errorDialogShown = false;
    }
}
