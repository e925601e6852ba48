/*
 * Shows one filtered page of payment transactions in a list that loads page by page. Creation
 * injects dependencies, reads the query type from the arguments and builds a loader for it. Once
 * the activity exists, the list, scroll listener, loader callback and click listener are wired and
 * the first load starts. Local broadcasts about transfers are received only between resume and
 * pause, and a load in progress is cancelled on pause. When a receipt reports a changed payment,
 * the list reloads and the fragment remembers the change for the host activity to read.
 */
package com.facebook.messaging.payment.prefs.transactions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.base.fragment.FbListFragment;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.debug.log.BLog;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.payment.dialog.PaymentDialogsBuilder;
import com.facebook.messaging.payment.enums.PaymentTransactionQueryType;
import com.facebook.messaging.payment.protocol.transactions.FetchPaymentTransactionsResult;
import com.facebook.messaging.payment.utils.PaymentsLearnMoreLinkHelper;
import com.facebook.resources.ui.FbTextView;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class PaymentTransactionHistoryListFragment extends FbListFragment {
    /**
     * Used both as the log tag and, through its name, as the category of soft error reports.
     */
    static final Class<?> TAG = PaymentTransactionHistoryListFragment.class;
    PaymentTransactionListAdapter adapter;
    Lazy<PaymentDialogsBuilder> dialogsBuilder;
    FbErrorReporter errorReporter;
    private FbTextView emptyTextView;
    /**
     * Set after a failed load that was not an API error, and cleared on success or cancel; while
     * it is set, loadMore requests nothing.
     */
    boolean errorDialogShown;
    ListView listView;
    View loadingView;
    private PaymentTransactionListLoader loader;
    private LocalFbBroadcastManager localBroadcastManager;
    private PaymentsLearnMoreLinkHelper learnMoreLinkHelper;
    /**
     * Only ever set to true, after a receipt reports a changed state; the history activity reads
     * it on exit.
     */
    private boolean paymentStateChanged;
    SecureContextHelper secureContextHelper;
    /**
     * Latest successful fetch, null until the first load succeeds; the click listener reads
     * transactions from it by position.
     */
    FetchPaymentTransactionsResult result;
    private FbBroadcastManager.SelfRegistrableReceiver selfRegistrableReceiver;
    private PaymentTransactionQueryType queryType;

    /**
     * The query type is stored in the arguments under the key injectDependencies reads, so it
     * survives fragment recreation.
     */
    public static PaymentTransactionHistoryListFragment newInstance(@Nonnull PaymentTransactionQueryType queryType) {
        PaymentTransactionHistoryListFragment fragment = new PaymentTransactionHistoryListFragment();
        Bundle args = new Bundle();
        args.putSerializable("fetch_transactions_query_type", queryType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens after super.onCreate because it reads getArguments and the context.
        // The receiver is built next because it needs the injected broadcast manager.
        injectContext(this);
        registerReceiver();
    }

    @Inject
    private void injectDependencies(SecureContextHelper secureContextHelper, @LocalBroadcast LocalFbBroadcastManager localBroadcastManager, PaymentTransactionListAdapter adapter, PaymentTransactionListLoaderProvider paymentTransactionListLoaderProvider, Lazy<PaymentDialogsBuilder> dialogsBuilderLazy, FbErrorReporter errorReporter, PaymentsLearnMoreLinkHelper learnMoreLinkHelper) {
        this.secureContextHelper = secureContextHelper;
        this.localBroadcastManager = localBroadcastManager;
        this.adapter = adapter;
        this.dialogsBuilder = dialogsBuilderLazy;
        this.errorReporter = errorReporter;
        this.queryType = (PaymentTransactionQueryType) getArguments().get("fetch_transactions_query_type");
        // The loader is created once per fragment for this query type, and every later load uses
        // it.
        this.loader = paymentTransactionListLoaderProvider.createLoader(this.queryType);
        this.learnMoreLinkHelper = learnMoreLinkHelper;
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_transaction_list, container, false);
        this.listView = (ListView) view.findViewById(android.R.id.list);
        this.emptyTextView = (FbTextView) view.findViewById(R.id.payment_transaction_list_empty);
        // Inflated with no parent because it is attached later as a list footer, not placed in the
        // layout.
        this.loadingView = inflater.inflate(R.layout.payment_transaction_loading_view, null);
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        boolean hasItems = true;
        super.onActivityCreated(savedInstanceState);
        setupListView();
        this.listView.setOnScrollListener(new PaymentTransactionHistoryListFragment$TransactionsOnScrollListener(this, (byte) 0));
        this.loader.setCallback(new PaymentTransactionHistoryListFragment$1(this));
        this.listView.setOnItemClickListener(new PaymentTransactionHistoryListFragment$2(this));
        loadTransactions();
        // When the loader reports a reload request right after startLoad, the footer just added is
        // taken down at once and visibility follows the adapter's current count, e.g. zero items
        // shows the empty message.
        if (this.loader.isReloadRequested()) {
            this.listView.removeFooterView(this.loadingView);
            if (this.adapter.getCount() == 0) {
                hasItems = false;
            }
            updateEmptyState(hasItems);
        }
    }

    private void registerReceiver() {
        PaymentTransactionHistoryListFragment$3 receiver = new PaymentTransactionHistoryListFragment$3(this);
        // Status updates and new transfers go to the same receiver. It is only built here; it
        // listens only between register in onResume and unregister in onPause.
        this.selfRegistrableReceiver = this.localBroadcastManager.obtainReceiverBuilder().addActionReceiver("com.facebook.messaging.payment.ACTION_TRANSFER_STATUS_UPDATED", receiver).addActionReceiver("com.facebook.messaging.payment.ACTION_NEW_TRANSFER", receiver).build();
    }

    private void setupListView() {
        // The loading footer is not a transaction, so it must not receive item clicks.
        this.listView.addFooterView(this.loadingView, null, false);
        this.listView.setAdapter(this.adapter);
    }

    void updateEmptyState(boolean hasItems) {
        if (hasItems) {
            // Exactly one of the list and the empty text
            // is shown.
            this.listView.setVisibility(View.VISIBLE);
            this.emptyTextView.setVisibility(View.GONE);
            return;
        }
        showEmptyMessage();
        this.listView.setVisibility(View.GONE);
        this.emptyTextView.setVisibility(View.VISIBLE);
    }

    private void showEmptyMessage() {
        // Only incoming and outgoing pages set a message with a learn-more link; for any other
        // type the text view is left unchanged.
        switch (this.queryType) {
            case INCOMING:
                this.learnMoreLinkHelper.setTextWithLearnMoreLink(R.string.incoming_transactions_empty, getString(R.string.transactions_empty_info_learn_more), this.emptyTextView, "https://www.social.example/groups/payments.beta");
                return;
            case OUTGOING:
                this.learnMoreLinkHelper.setTextWithLearnMoreLink(R.string.outgoing_transactions_empty, getString(R.string.transactions_empty_info_learn_more), this.emptyTextView, "https://www.social.example/groups/payments.beta");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so broadcasts are handled only while registered.
        this.selfRegistrableReceiver.register();
        BLog.debug(TAG, "PaymentTransactionHistoryListFragment.onResume");
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.loader != null) {
            this.loader.cancel();
        }
        this.selfRegistrableReceiver.unregister();
    }

    public final boolean isPaymentStateChanged() {
        return this.paymentStateChanged;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the receipt launched by the item click listener; only an OK result
        // carrying the receipt's changed flag marks the change and reloads.
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("payment_state_changed_in_receipt", false)) {
                    markPaymentStateChanged();
                    reloadTransactions();
                    return;
                }
                return;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                return;
        }
    }

    private void markPaymentStateChanged() {
        this.paymentStateChanged = true;
    }

    final void reloadTransactions() {
        // Cancelling first leaves only the fresh initial load running on the loader.
        this.loader.cancel();
        loadTransactions();
    }

    final void showLoadingFooter() {
        // Adding the footer only when none is present keeps a single loading row, e.g. a second
        // onLoadStarted while the footer is shown does nothing. The adapter is notified so the
        // list redraws with the new footer.
        if (this.listView.getFooterViewsCount() == 0) {
            this.listView.addFooterView(this.loadingView, null, false);
            this.adapter.notifyDataSetChanged();
        }
    }

    private void loadTransactions() {
        // Starts from the first page; loadMore asks the same loader for the next one.
        this.loader.startLoad(PaymentTransactionListLoader$Params.forInitialLoad());
    }

    final void loadMore() {
        // While a no-internet dialog has been shown, scrolling requests no more pages until a load
        // succeeds or is cancelled.
        if (!this.errorDialogShown) {
            this.loader.startLoad(PaymentTransactionListLoader$Params.forNextPage());
        }
    }

    /**
     * Uses the fragment's context to find the injector, so the fragment must be attached.
     */
    private static <T extends InjectableComponentWithContext> void injectContext(T target) {
        injectMembers(target, target.getContext());
    }

    /**
     * Passes every dependency to injectDependencies in its parameter order; the loader provider is
     * fetched by class.
     */
    private static void injectMembers(Object instance, Context ctx) {
        InjectorLike injector = FbInjector.get(ctx);
        PaymentTransactionHistoryListFragment tar = (PaymentTransactionHistoryListFragment) instance;
        tar.injectDependencies(DefaultSecureContextHelper.getInstance(injector), LocalFbBroadcastManager.getInstance(injector), PaymentTransactionListAdapter.getInstance(injector), injector.getInstance(PaymentTransactionListLoaderProvider.class), PaymentDialogsBuilder.getLazy(injector), FbErrorReporterImpl.getInstance(injector), PaymentsLearnMoreLinkHelper.getInstance(injector));
    }
}
