/*
 * Shows a payment receipt for one PaymentTransaction passed in the fragment arguments. Header,
 * body, footer and nux view controllers are injected in onFragmentCreate, get their views in
 * onViewCreated and share the same transaction. Updates come from a local transfer-status
 * broadcast for this transaction's id and from the nux controller's onTransactionUpdated. Both go
 * through applyTransaction, which replaces the transaction field, pushes it to every controller
 * and sets the flag read by isTransactionUpdated. The broadcast receiver is registered only
 * between onResume and onPause, and the decline confirm dialog is found by tag so its listener can
 * be attached again after the view is recreated.
 */
package com.facebook.messaging.payment.prefs.receipts;

import android.content.Context;
import android.content.DialogInterface;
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
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbui.widget.layout.ImageBlockLayout;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.Lazy;
import com.facebook.messaging.payment.dialog.PaymentDialogsBuilder;
import com.facebook.messaging.payment.dialog.PaymentsConfirmDialogFragment;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.prefs.receipts.body.ReceiptBodyViewController;
import com.facebook.messaging.payment.prefs.receipts.footer.ReceiptFooterViewController;
import com.facebook.messaging.payment.prefs.receipts.header.ReceiptHeaderViewController;
import com.facebook.messaging.payment.prefs.receipts.nux.ReceiptNuxViewController;
import com.facebook.messaging.payment.value.input.DollarIconEditText;
import com.facebook.resources.ui.FbTextView;
import com.facebook.user.tiles.UserTileView;
import com.facebook.widget.text.BetterButton;

import javax.inject.Inject;

/**
 * The fragment for showing a payment receipt.
 */
public class ReceiptFragment extends FbFragment {
  /**
   * Bundle key for the Parcelable transaction; newInstance writes it and onViewCreated reads it
   * back.
   */
  private static final String ARG_PAYMENT_TRANSACTION = "payment_transaction_for_receipt";

  // standard views
  private UserTileView tileView;
  private FbTextView titleView;
  private FbTextView otherUserNameView;
  private DollarIconEditText amountInput;
  private FbTextView statusView;
  private FbTextView paymentCardUsedView;
  private FbTextView paymentDaysView;
  private FbTextView sentTimeView;
  private FbTextView supplementaryTimeView;
  private FbTextView statusReasonView;
  private FbTextView paymentsHelpView;
  private FbTextView statusHelpView;

  // payment card views used by the footer
  private ImageBlockLayout paymentCardLayout;
  private ProgressBar paymentCardProgressBar;

  // nux and risk flow views
  private FbTextView addDebitCardTextView;
  private LinearLayout recipientNuxButtons;
  private BetterButton addCardButton;
  private FbTextView declineActionTextView;
  private FbTextView statusForNuxView;
  private BetterButton riskFlowEnterButton;

  // controllers
  private ReceiptNuxViewController nuxViewController;
  private ReceiptHeaderViewController headerViewController;
  private ReceiptBodyViewController bodyViewController;
  private ReceiptFooterViewController footerViewController;

  // the main transaction we got for this receipt
  PaymentTransaction transaction;

  // listeners
  PaymentsConfirmDialogFragment.Listener confirmDialogListener;

  // broadcast receivers
  private FbBroadcastManager.SelfRegistrableReceiver transferStatusReceiver;

  // context helpers and utilities
  SecureContextHelper secureContextHelper;
  Lazy<PaymentDialogsBuilder> dialogsBuilder;
  private LocalFbBroadcastManager broadcastManager;

  // tracks whether a new transaction was applied
  private boolean transactionUpdated;

  public static ReceiptFragment newInstance(PaymentTransaction transaction) {
    ReceiptFragment fragment = new ReceiptFragment();
    Bundle args = new Bundle();
    // Stored in the arguments Bundle, so the transaction is available again when the fragment is
    // recreated from its arguments.
    args.putParcelable(ARG_PAYMENT_TRANSACTION, transaction);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Runs before onViewCreated, which uses the injected controllers and broadcast manager.
    inject(this);
  }

  @Inject
  private void injectDependencies(@LocalBroadcast LocalFbBroadcastManager broadcastManager,
                                  SecureContextHelper secureContextHelper,
                                  Lazy<PaymentDialogsBuilder> dialogsBuilder,
                                  ReceiptNuxViewController receiptNuxViewController,
                                  ReceiptHeaderViewController receiptHeaderViewController,
                                  ReceiptBodyViewController receiptBodyViewController,
                                  ReceiptFooterViewController receiptFooterViewController) {
    this.broadcastManager = broadcastManager;
    this.secureContextHelper = secureContextHelper;
    this.dialogsBuilder = dialogsBuilder;
    this.nuxViewController = receiptNuxViewController;
    this.headerViewController = receiptHeaderViewController;
    this.bodyViewController = receiptBodyViewController;
    this.footerViewController = receiptFooterViewController;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.receipt_fragment, container, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    tileView = findView(R.id.receipt_tile_image);
    titleView = findView(R.id.receipt_header_title);
    otherUserNameView = findView(R.id.receipt_other_user_name);
    amountInput = findView(R.id.receipt_amount);
    statusView = findView(R.id.receipt_status);
    statusReasonView = findView(R.id.receipt_status_reason);
    paymentCardUsedView = findView(R.id.receipt_payment_card_used);
    paymentDaysView = findView(R.id.receipt_payment_days);

    sentTimeView = findView(R.id.receipt_sent_time);
    supplementaryTimeView = findView(R.id.receipt_supplementary_time);

    // nux controller
    addDebitCardTextView = findView(R.id.receipt_add_debit_card_text);
    recipientNuxButtons = findView(R.id.receipt_recipient_nux_buttons);
    statusForNuxView = findView(R.id.receipt_status_for_nux);
    addCardButton = findView(R.id.receipt_add_card_button);
    declineActionTextView = findView(R.id.receipt_decline_action_text);
    paymentsHelpView = findView(R.id.receipt_payments_help);
    statusHelpView = findView(R.id.receipt_status_help);
    paymentCardLayout = findView(R.id.payment_card_layout);
    paymentCardProgressBar = findView(R.id.payment_card_progress_bar);
    riskFlowEnterButton = findView(R.id.risk_flow_enter_button);

    // we expect a transaction parcel in our args
    transaction = (PaymentTransaction) getArguments().get(ARG_PAYMENT_TRANSACTION);

    // Order matters: restoreConfirmDialogListener must run after bindControllers, because
    // bindControllers creates confirmDialogListener; earlier, a restored dialog would get a null
    // listener.
    registerTransferReceiver();
    bindControllers();
    showPaymentId();
    restoreConfirmDialogListener();
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // allow nux controller to intercept add card activity results
    if (!nuxViewController.handleActivityResult(requestCode, data)) {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Paired with the unregister in onPause(), so each register has a matching unregister.
    transferStatusReceiver.register();
  }

  @Override
  public final void onPause() {
    super.onPause();

    // Both controllers are stopped on every pause, before the receiver stops listening.
    footerViewController.stop();
    nuxViewController.stop();
    transferStatusReceiver.unregister();
  }

  /**
   * Only builds the receiver; registering and unregistering happen in onResume() and onPause().
   */
  private void registerTransferReceiver() {
    ActionReceiver receiver = new ActionReceiver() {
      @Override
      public final void onReceive(Context context, Intent intent, BroadcastReceiverLike receiverLike) {
        // The extra is a long, compared as its decimal string with the String id; for example
        // 12345L becomes "12345". A missing extra gives 0, that is "0".
        String id = String.valueOf(intent.getLongExtra("EXTRA_TRANSFER_ID", 0));
        if (transaction.getId().equals(id)) {
          PaymentTransaction.TransferStatus
              status =
              (PaymentTransaction.TransferStatus) intent.getSerializableExtra("EXTRA_TRANSFER_STATUS");
          // A new object with only the status changed replaces the field before it is applied.
          transaction = copyWithStatus(status);
          applyTransaction(transaction);
        }
      }
    };
    transferStatusReceiver = broadcastManager.newReceiverBuilder()
        .addActionReceiver("com.facebook.messaging.payment.ACTION_TRANSFER_STATUS_UPDATED", receiver)
        .build();
  }

  private void bindControllers() {
    // Each controller gets its views before its transaction.
    headerViewController.setViews(tileView, titleView, otherUserNameView);
    headerViewController.setTransaction(transaction);
    bodyViewController.setViews(amountInput, paymentsHelpView, statusView, statusReasonView, statusHelpView, riskFlowEnterButton);
    bodyViewController.setTransaction(transaction);
    footerViewController.setViews(paymentCardLayout, paymentCardProgressBar, paymentCardUsedView, paymentDaysView, sentTimeView, supplementaryTimeView);
    footerViewController.setTransaction(transaction);
    nuxViewController.setViews(
        addDebitCardTextView,
        recipientNuxButtons,
        addCardButton,
        declineActionTextView,
        statusForNuxView);

    // Confirming the dialog means declining the payment through the nux controller.
    confirmDialogListener = new PaymentsConfirmDialogFragment.Listener() {
      @Override
      public final void onConfirm() {
        nuxViewController.declinePayment();
      }
    };

    // The listener is set before the nux controller gets its transaction below.
    nuxViewController.setListener(new ReceiptNuxViewController.Listener() {
      @Override
      public final void onDeclineClicked() {
        // show the confirm dialog
        String title = getResources().getString(R.string.receipt_recipient_nux_decline_dialog_title);
        // The sender's name fills the placeholder in the decline message.
        String message =
            getResources().getString(R.string.receipt_recipient_nux_decline_dialog_message,
                transaction.getSender().getName());
        String ok = getResources().getString(R.string.receipt_recipient_nux_decline);
        PaymentsConfirmDialogFragment dialogFragment = PaymentsConfirmDialogFragment.newInstance(title, message, ok);
        dialogFragment.setListener(confirmDialogListener);
        // This tag must match the one restoreConfirmDialogListener looks up.
        dialogFragment.show(getFragmentManager(), "decline_payment_confirm_dialog");
      }

      @Override
      public final void onNetworkError() {
        dialogsBuilder.get().showNoInternetDialog(getContext());
      }

      @Override
      public final void onCardNetworkError() {
        // A card network error shows the same no-internet dialog as a general network error.
        dialogsBuilder.get().showNoInternetDialog(getContext());
      }

      @Override
      public final void onTransactionUpdated(PaymentTransaction transaction) {
        // apply the newly updated transaction
        applyTransaction(transaction);
      }

      @Override
      public final void launchActivityForResult(Intent intent) {
        // start the requested activity for a result
        secureContextHelper.startActivityForResult(intent, 0, ReceiptFragment.this);
      }

      @Override
      public final void showExistingCardDialog(PaymentCard card) {
        // The first click listener reuses the existing card and the second starts adding a new
        // one.
        dialogsBuilder.get().createExistingCardDialog(
            getContext(),
            card,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                nuxViewController.useExistingCard();
              }
            },
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                nuxViewController.addNewCard();
              }
            }).show();
      }

      @Override
      public final void onCardAdded() {
        // The dialog's click listener sends the user on to adding a new card.
        dialogsBuilder.get().createCardAddedDialog(getContext(), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            nuxViewController.addNewCard();
          }
        }).show();
      }
    });

    nuxViewController.setTransaction(transaction);
  }

  /**
   * The same object goes to all four controllers, but only the footer and body get an explicit
   * refresh afterwards.
   */
  private void applyTransaction(PaymentTransaction applyTransaction) {
    this.transaction = applyTransaction;
    this.transactionUpdated = true;

    headerViewController.setTransaction(applyTransaction);
    bodyViewController.setTransaction(applyTransaction);
    footerViewController.setTransaction(applyTransaction);
    nuxViewController.setTransaction(applyTransaction);

    footerViewController.refresh();
    bodyViewController.refresh();
  }

  private void showPaymentId() {
    FbTextView paymentIdView = findView(R.id.receipt_payment_id);
    // The id is formatted into the string resource's placeholder.
    paymentIdView.setText(getString(R.string.receipt_payment_id, transaction.getId()));

    // Below API level 11 the id view gets a context menu; on newer versions none is registered
    // here.
    if (Build.VERSION.SDK_INT < 11) {
      registerForContextMenu(paymentIdView);
    }
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
    addContextMenuItems(menu, view);
  }

  protected final boolean isTransactionUpdated() {
    return transactionUpdated;
  }

  private void addContextMenuItems(ContextMenu menu, View view) {
    if (Build.VERSION.SDK_INT < 11) {
      // One copy item is added whatever view opened the menu, using that view's id as the item id.
      menu.add(0, view.getId(), 0, getString(R.string.copy_text_message));
      if (view.getId() == R.id.receipt_payment_id) {
        // For the payment id view the id is put on the clipboard while the menu is being built,
        // not when the item is chosen; this uses the older android.text ClipboardManager of the
        // pre-11 branch.
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(transaction.getId());
      }
    } else {
      // API level 11 and higher: show no context menu items
      menu.clear();
    }
  }

  /**
   * Keeps every other field of the current transaction, including its updated time, and changes
   * only the transfer status.
   */
  private PaymentTransaction copyWithStatus(PaymentTransaction.TransferStatus status) {
    return new PaymentTransaction(
            transaction.getId(),
            transaction.getSender(),
            transaction.getReceiver(),
            transaction.getCreationTime(),
            status,
            transaction.getUpdatedTime(),
            transaction.getAmount(),
            transaction.getPaymentCardId());
  }

  private void restoreConfirmDialogListener() {
    // A decline dialog still in the fragment manager under this tag gets the listener created for
    // the new view.
    PaymentsConfirmDialogFragment dialogFragment = (PaymentsConfirmDialogFragment) getFragmentManager().findFragmentByTag("decline_payment_confirm_dialog");
    if (dialogFragment != null) {
      dialogFragment.setListener(confirmDialogListener);
    }
  }

  private static <T extends InjectableComponentWithContext> void inject(T component) {
    // Uses the fragment's own context to find the injector.
    injectFromContext(component, component.getContext());
  }

  private static void injectFromContext(Object component, Context context) {
    // Each dependency is taken from the injector for the context; the cast expects the component
    // to be a ReceiptFragment.
    FbInjector injector = FbInjector.get(context);
    ((ReceiptFragment) component).injectDependencies(
        (LocalFbBroadcastManager) LocalFbBroadcastManager.getInstance(injector),
        (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector),
        PaymentDialogsBuilder.getLazy(injector),
        (ReceiptNuxViewController) ReceiptNuxViewController.getInstance(injector),
        (ReceiptHeaderViewController) ReceiptHeaderViewController.getInstance(injector),
        (ReceiptBodyViewController) ReceiptBodyViewController.getInstance(injector),
        (ReceiptFooterViewController) ReceiptFooterViewController.getInstance(injector));
  }
}
