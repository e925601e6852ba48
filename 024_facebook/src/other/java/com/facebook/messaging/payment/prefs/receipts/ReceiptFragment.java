/*
 * Shows the receipt for one payment transaction passed in the fragment arguments. Rendering is
 * split across header, body, footer and nux view controllers that bind the same transaction
 * object. onViewCreated reads the transaction, builds one local broadcast receiver for card
 * updates, transfer status changes and connectivity changes, binds the controllers, and sets the
 * action controls from the connection monitor. Receivers and listeners reach the private methods
 * through the static access methods, mostly ending in updateTransaction, which replaces the held
 * transaction and rebinds every controller. The receiver is registered in onResume and
 * unregistered in onDestroy, while the connectivity banner runs only between onResume and onPause.
 */
package com.facebook.messaging.payment.prefs.receipts;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.R;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.banner.BannerNotificationController;
import com.facebook.common.banner.BannerNotificationPrioritizer;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbui.widget.layout.ImageBlockLayout;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.Lazy;
import com.facebook.messaging.connectivity.ConnectionStatusMonitor;
import com.facebook.messaging.connectivity.ConnectionStatusNotification;
import com.facebook.messaging.payment.config.ForPaymentsBannerNotification;
import com.facebook.messaging.payment.config.PaymentsBannerNotificationPrioritizer;
import com.facebook.messaging.payment.dialog.PaymentDialogsBuilder;
import com.facebook.messaging.payment.dialog.PaymentsConfirmDialogFragment;
import com.facebook.messaging.payment.dialog.PaymentsConfirmDialogFragment$Listener;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.facebook.messaging.payment.prefs.receipts.body.ReceiptBodyViewController;
import com.facebook.messaging.payment.prefs.receipts.footer.ReceiptFooterViewController;
import com.facebook.messaging.payment.prefs.receipts.header.ReceiptHeaderViewController;
import com.facebook.messaging.payment.prefs.receipts.nux.ReceiptNuxViewController;
import com.facebook.messaging.payment.value.input.DollarIconEditText;
import com.facebook.resources.ui.FbTextView;
import com.facebook.user.tiles.UserTileView;
import com.facebook.widget.text.BetterButton;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class ReceiptFragment extends FbFragment {
    private BannerNotificationPrioritizer bannerPrioritizer;
    private ConnectionStatusNotification connectionStatusNotification;
    /**
     * Package-visible so the receiver and listener classes can read and replace it. It is set from
     * the arguments in onViewCreated and replaced by updateTransaction.
     */
    PaymentTransaction paymentTransaction;
    SecureContextHelper secureContextHelper;
    ConnectionStatusMonitor connectionStatusMonitor;
    private BannerNotificationController bannerController;
    /**
     * Becomes true on the first updateTransaction call, not when the argument transaction is first
     * bound.
     */
    private boolean transactionLoaded;
    private LocalFbBroadcastManager localBroadcastManager;
    /**
     * Built in registerReceivers and null until onViewCreated has run.
     */
    private FbBroadcastManager.SelfRegistrableReceiver broadcastReceiver;
    private FbTextView otherUserName;
    private DollarIconEditText amountInput;
    private FbTextView statusText;
    private FbTextView statusReasonText;
    private FbTextView paymentCardUsedText;
    private FbTextView paymentDaysText;
    private FbTextView sentTimeText;
    private FbTextView supplementaryTimeText;
    private FbTextView addDebitCardText;
    private LinearLayout recipientNuxButtons;
    private FbTextView statusForNuxText;
    private UserTileView tileImage;
    private FbTextView paymentsHelpText;
    private FbTextView statusHelpText;
    private ImageBlockLayout paymentCardLayout;
    private ProgressBar paymentCardProgressBar;
    private BetterButton riskFlowEnterButton;
    private BetterButton updateCardInfoButton;
    private FbTextView headerTitle;
    private BetterButton addCardButton;
    private FbTextView declineActionText;
    /**
     * Resolved through get() only when the nux listener shows the payment dialog.
     */
    Lazy<PaymentDialogsBuilder> dialogsBuilder;
    ReceiptNuxViewController nuxViewController;
    private ReceiptHeaderViewController headerViewController;
    private ReceiptBodyViewController bodyViewController;
    private ReceiptFooterViewController footerViewController;
    /**
     * Created in bindViewControllers. It is given to the decline dialog both when the dialog is
     * shown and when reattachDeclineDialog finds it again.
     */
    PaymentsConfirmDialogFragment$Listener confirmDialogListener;

    // Accessors for the receiver and listener classes of this fragment.
    static PaymentTransaction access$1500(ReceiptFragment fragment, PaymentTransaction$TransferStatus status) {
        return fragment.withTransferStatus(status);
    }

    /**
     * Used by the card-update and transfer-status receivers and by the nux listener to push a
     * transaction into every view controller.
     */
    static void access$1600(ReceiptFragment fragment, PaymentTransaction transaction) {
        fragment.updateTransaction(transaction);
    }

    /**
     * Used by the connectivity receiver.
     */
    static void access$1700(ReceiptFragment fragment, boolean enabled) {
        fragment.setActionsEnabled(enabled);
    }

    /**
     * The transaction travels as a Parcelable under the key that onViewCreated reads back.
     * onViewCreated has no other source for it, so the fragment depends on being created here.
     */
    public static ReceiptFragment newInstance(PaymentTransaction paymentTransaction) {
        ReceiptFragment fragment = new ReceiptFragment();
        Bundle args = new Bundle();
        args.putParcelable("payment_transaction_for_receipt", paymentTransaction);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because the next line already uses the injected banner
        // controller.
        injectFromContext(this);
        // The connection status notification is the only banner, ranked by the payments
        // prioritizer. Its container is supplied in onViewCreated, and start() waits for onResume.
        this.bannerController.setBannerNotifications(ImmutableSet.of(this.connectionStatusNotification), this.bannerPrioritizer);
    }

    /**
     * Stores each injected dependency. It is called from injectMembers during onCreate, so all
     * these fields are set before any view method runs.
     */
    @Inject
    private void injectDependencies(@LocalBroadcast LocalFbBroadcastManager localBroadcastManager, SecureContextHelper secureContextHelper, ConnectionStatusMonitor connectionStatusMonitor, BannerNotificationController bannerNotificationController, @ForPaymentsBannerNotification BannerNotificationPrioritizer bannerNotificationPrioritizer, ConnectionStatusNotification connectionStatusNotification, Lazy<PaymentDialogsBuilder> dialogsBuilderLazy, ReceiptNuxViewController receiptNuxViewController, ReceiptHeaderViewController receiptHeaderViewController, ReceiptBodyViewController receiptBodyViewController, ReceiptFooterViewController receiptFooterViewController) {
        this.localBroadcastManager = localBroadcastManager;
        this.secureContextHelper = secureContextHelper;
        this.connectionStatusMonitor = connectionStatusMonitor;
        this.bannerController = bannerNotificationController;
        this.bannerPrioritizer = bannerNotificationPrioritizer;
        this.connectionStatusNotification = connectionStatusNotification;
        this.dialogsBuilder = dialogsBuilderLazy;
        this.nuxViewController = receiptNuxViewController;
        this.headerViewController = receiptHeaderViewController;
        this.bodyViewController = receiptBodyViewController;
        this.footerViewController = receiptFooterViewController;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.receipt_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.tileImage = (UserTileView) (Object) findViewById(R.id.receipt_tile_image);
        this.headerTitle = (FbTextView) findViewById(R.id.receipt_header_title);
        this.otherUserName = (FbTextView) findViewById(R.id.receipt_other_user_name);
        this.amountInput = (DollarIconEditText) findViewById(R.id.receipt_amount);
        this.statusText = (FbTextView) findViewById(R.id.receipt_status);
        this.statusReasonText = (FbTextView) findViewById(R.id.receipt_status_reason);
        this.paymentCardUsedText = (FbTextView) findViewById(R.id.receipt_payment_card_used);
        this.paymentDaysText = (FbTextView) findViewById(R.id.receipt_payment_days);
        this.sentTimeText = (FbTextView) findViewById(R.id.receipt_sent_time);
        this.supplementaryTimeText = (FbTextView) findViewById(R.id.receipt_supplementary_time);
        this.addDebitCardText = (FbTextView) findViewById(R.id.receipt_add_debit_card_text);
        this.recipientNuxButtons = (LinearLayout) findViewById(R.id.receipt_recipient_nux_buttons);
        this.statusForNuxText = (FbTextView) findViewById(R.id.receipt_status_for_nux);
        this.addCardButton = (BetterButton) (Object) findViewById(R.id.receipt_add_card_button);
        this.declineActionText = (FbTextView) findViewById(R.id.receipt_decline_action_text);
        this.paymentsHelpText = (FbTextView) findViewById(R.id.receipt_payments_help);
        this.statusHelpText = (FbTextView) findViewById(R.id.receipt_status_help);
        this.paymentCardLayout = (ImageBlockLayout) findViewById(R.id.payment_card_layout);
        this.paymentCardProgressBar = (ProgressBar) findViewById(R.id.payment_card_progress_bar);
        this.riskFlowEnterButton = (BetterButton) (Object) findViewById(R.id.risk_flow_enter_button);
        this.updateCardInfoButton = (BetterButton) (Object) findViewById(R.id.update_card_info_button);
        ViewGroup contentContainer = (ViewGroup) findViewById(R.id.content_container);
        // The banner controller places its banners inside this container.
        this.bannerController.setContainer(contentContainer);
        // This is read on every view creation, so a recreated view starts again from the argument
        // transaction rather than from any later update.
        this.paymentTransaction = (PaymentTransaction) getArguments().get("payment_transaction_for_receipt");
        // Only builds the receiver. It is registered in onResume() and unregistered in onDestroy(), so this must
        // run before onResume() is first called.
        registerReceivers();
        // Creates confirmDialogListener, so it must precede reattachDeclineDialog, which hands
        // that listener to a surviving dialog.
        bindViewControllers();
        // Sets the controls from the current state, because the connectivity receiver only reacts
        // to later changes and is not registered until onResume.
        setActionsEnabled(this.connectionStatusMonitor.isConnected());
        bindPaymentId();
        reattachDeclineDialog();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activities started by the nux listener target this fragment, so their results arrive
        // here and are forwarded to the nux controller.
        this.nuxViewController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Starts delivery of the three broadcasts built in registerReceivers. Their handlers touch
        // views that exist by now.
        this.broadcastReceiver.register();
        // Banners are shown only while resumed.
        this.bannerController.start();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops what onResume() started on bannerController.
        this.bannerController.stop();
    }

    /**
     * Unregistering waits until here rather than onPause. Broadcasts therefore keep updating the
     * views while the fragment is paused.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both controllers are released before the receiver stops, but a release has no effect on
        // what the receiver does.
        this.footerViewController.release();
        this.nuxViewController.release();
        // Balances the register() call in onResume().
        this.broadcastReceiver.unregister();
    }

    /**
     * Maps each action to one handler. Card updates re-render the held transaction unchanged.
     * Status updates rebuild it with the new status when the transfer id matches. Connectivity
     * changes toggle the action controls. Building alone delivers nothing until register() runs in
     * onResume.
     */
    private void registerReceivers() {
        ReceiptFragment$1 transactionUpdatedReceiver = new ReceiptFragment$1(this);
        ReceiptFragment$2 transferStatusReceiver = new ReceiptFragment$2(this);
        ReceiptFragment$3 connectionStatusReceiver = new ReceiptFragment$3(this);
        this.broadcastReceiver = this.localBroadcastManager.newReceiverBuilder().addActionReceiver("com.facebook.messaging.payment.ACTION_PAYMENT_CARD_UPDATED", transactionUpdatedReceiver).addActionReceiver("com.facebook.messaging.payment.ACTION_TRANSFER_STATUS_UPDATED", transferStatusReceiver).addActionReceiver("com.facebook.orca.CONNECTIVITY_CHANGED", connectionStatusReceiver).build();
    }

    /**
     * Each controller receives its views before it binds the transaction. The nux controller gets
     * its listener before binding, so anything it triggers while binding can already call back
     * into the fragment.
     */
    private void bindViewControllers() {
        this.headerViewController.setViews(this.tileImage, this.headerTitle, this.otherUserName);
        this.headerViewController.bind(this.paymentTransaction);
        this.bodyViewController.setViews(this.amountInput, this.statusText, this.statusReasonText, this.statusHelpText, this.updateCardInfoButton, this.riskFlowEnterButton);
        this.bodyViewController.bind(this.paymentTransaction);
        this.footerViewController.setViews(this.paymentCardLayout, this.paymentCardProgressBar, this.paymentCardUsedText, this.paymentDaysText, this.sentTimeText, this.supplementaryTimeText, this.paymentsHelpText);
        this.footerViewController.bind(this.paymentTransaction);
        this.nuxViewController.setViews(this.addDebitCardText, this.recipientNuxButtons, this.addCardButton, this.declineActionText, this.statusForNuxText);
        // Made before the nux listener, which passes it to the decline dialog it shows.
        this.confirmDialogListener = new ReceiptFragment$4(this);
        this.nuxViewController.setListener(new ReceiptFragment$5(this));
        this.nuxViewController.bind(this.paymentTransaction);
    }

    /**
     * Replaces the held transaction, marks it loaded, and rebinds all four controllers.
     * onTransactionUpdated is called on the footer and body only after all four binds, and never
     * during the first binding in bindViewControllers.
     */
    private void updateTransaction(PaymentTransaction transaction) {
        this.paymentTransaction = transaction;
        this.transactionLoaded = true;
        this.headerViewController.bind(transaction);
        this.bodyViewController.bind(transaction);
        this.footerViewController.bind(transaction);
        this.nuxViewController.bind(transaction);
        this.footerViewController.onTransactionUpdated();
        this.bodyViewController.onTransactionUpdated();
    }

    /**
     * Shows the id through a format string. Below API 11 the text view is registered for a context
     * menu, and populateContextMenu uses that menu to copy the id.
     */
    private void bindPaymentId() {
        FbTextView paymentIdText = (FbTextView) findViewById(R.id.receipt_payment_id);
        paymentIdText.setText(getString(R.string.receipt_payment_id, this.paymentTransaction.getId()));
        if (Build.VERSION.SDK_INT < 11) {
            registerForContextMenu(paymentIdText);
        }
    }

    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The menu is built from the view it was opened on.
        populateContextMenu(menu, v);
    }

    /**
     * Stays false while only the argument transaction is shown, until a broadcast or the nux
     * listener supplies one.
     */
    protected final boolean isTransactionLoaded() {
        return this.transactionLoaded;
    }

    // Before API 11 the payment id is copied through a context menu entry.
    private void populateContextMenu(ContextMenu menu, View v) {
        if (Build.VERSION.SDK_INT < 11) {
            // Adds a single copy entry whose item id is the id of the view.
            menu.add(0, v.getId(), 0, getString(R.string.copy_text_message));
            // For the payment id view, the id goes to the clipboard while the menu is being built,
            // before any entry is chosen.
            if (v.getId() == R.id.receipt_payment_id) {
                ((ClipboardManager) getActivity().getSystemService("clipboard")).setText(this.paymentTransaction.getId());
            }
            return;
        }
        // From API 11 on, bindPaymentId registers no view, and any menu that reaches here is
        // emptied.
        menu.clear();
    }

    /**
     * Builds a new transaction that copies every field of the held one except the transfer status,
     * which comes from the broadcast. The held object is not changed; the caller assigns the
     * result. A broadcast without the status extra passes null here.
     */
    private PaymentTransaction withTransferStatus(PaymentTransaction$TransferStatus transferStatus) {
        return new PaymentTransaction(this.paymentTransaction.getId(), this.paymentTransaction.getSender(), this.paymentTransaction.getReceiver(), this.paymentTransaction.getCreationTime(), transferStatus, this.paymentTransaction.getCompletedTime(), this.paymentTransaction.getAmount(), this.paymentTransaction.getPaymentCardId());
    }

    /**
     * Looks in the fragment manager for a decline dialog under the tag used when it was shown. If
     * one is found, it gets the listener created in this view's bindViewControllers; otherwise
     * nothing changes.
     */
    private void reattachDeclineDialog() {
        PaymentsConfirmDialogFragment dialog = (PaymentsConfirmDialogFragment) aZ_().findFragmentByTag("decline_payment_confirm_dialog");
        if (dialog != null) {
            dialog.setListener(this.confirmDialogListener);
        }
    }

    /**
     * Toggles only the add-card button, decline text, risk-flow button and update-card button;
     * other views keep their state. It runs with the monitor's state at view creation and on each
     * connectivity broadcast.
     */
    private void setActionsEnabled(boolean enabled) {
        this.addCardButton.setEnabled(enabled);
        this.declineActionText.setEnabled(enabled);
        this.riskFlowEnterButton.setEnabled(enabled);
        this.updateCardInfoButton.setEnabled(enabled);
    }

    private static <T extends InjectableComponentWithContext> void injectFromContext(T t) {
        // The injector is found through the component's context, so this needs an attached
        // context, as during onCreate.
        injectMembers(t, t.getContext());
    }

    private static void injectMembers(Object object, Context context) {
        FbInjector injector = FbInjector.get(context);
        // Any object other than a ReceiptFragment throws ClassCastException here.
        ReceiptFragment receiptFragment = (ReceiptFragment) object;
        // Fetches each dependency from the injector and passes them all to injectDependencies in
        // one call. The dialog builder is passed as a Lazy handle instead of an instance.
        receiptFragment.injectDependencies((LocalFbBroadcastManager) LocalFbBroadcastManager.getInstance(injector), (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector), (ConnectionStatusMonitor) ConnectionStatusMonitor.getInstance(injector), (BannerNotificationController) BannerNotificationController.getInstance(injector), (BannerNotificationPrioritizer) PaymentsBannerNotificationPrioritizer.getInstance(injector), (ConnectionStatusNotification) ConnectionStatusNotification.getInstance(injector), PaymentDialogsBuilder.getLazy(injector), (ReceiptNuxViewController) ReceiptNuxViewController.getInstance(injector), (ReceiptHeaderViewController) ReceiptHeaderViewController.getInstance(injector), (ReceiptBodyViewController) ReceiptBodyViewController.getInstance(injector), (ReceiptFooterViewController) ReceiptFooterViewController.getInstance(injector));
    }
}
