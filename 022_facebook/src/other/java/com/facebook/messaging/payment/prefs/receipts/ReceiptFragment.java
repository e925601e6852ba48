/*
 * Shows the receipt for one payment transaction and keeps it current while the screen is visible.
 * The transaction arrives in the arguments built by newInstance, and onCreate injects the
 * broadcast manager, helpers and four view controllers. onViewCreated then finds the views, hands
 * each group to its header, body, footer or nux controller, and passes all of them the same
 * transaction. Later, a transfer-status broadcast or a transaction from the nux controller
 * replaces that shared transaction and pushes it to every controller. Nux callbacks become
 * dialogs: a decline confirmation, failure notices and a primary card choice.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.android.InputMethodManagerMethodAutoProvider;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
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

public class ReceiptFragment extends FbFragment {

  private LocalFbBroadcastManager localBroadcastManager;

  private InputMethodManager inputMethodManager;
  SecureContextHelper secureContextHelper;
  Lazy<PaymentDialogsBuilder> dialogsBuilder;
  ReceiptNuxViewController nuxViewController;

  private ReceiptHeaderViewController headerViewController;
  private ReceiptBodyViewController bodyViewController;
  private ReceiptFooterViewController footerViewController;

  private UserTileView tileImage;
  private FbTextView headerTitleText;
  private FbTextView otherUserNameText;
  private DollarIconEditText amountEditText;
  private FbTextView statusText;
  private FbTextView statusReasonText;
  private FbTextView paymentCardUsedText;
  private FbTextView paymentDaysText;
  private FbTextView sentTimeText;
  private FbTextView supplementaryTimeText;
  private FbTextView addDebitCardText;
  private LinearLayout recipientNuxButtons;
  private FbTextView statusForNuxText;
  private BetterButton addCardButton;
  private FbTextView declineActionText;
  private FbTextView paymentsHelpText;
  private FbTextView statusHelpText;

  PaymentTransaction paymentTransaction;

  private FbBroadcastManager.SelfRegistrableReceiver transferStatusReceiver;

  /**
   * Set to true by each updateTransaction call, and never set back to false here.
   */
  private boolean transactionUpdated;

  /**
   * The argument key must match the one onViewCreated reads, or the fragment ends up with a null
   * transaction.
   */
  public static ReceiptFragment newInstance(PaymentTransaction paymentTransaction) {
    ReceiptFragment fragment = new ReceiptFragment();
    Bundle args = new Bundle();
    args.putParcelable("payment_transaction_for_receipt", paymentTransaction);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Class<ReceiptFragment> clazz = ReceiptFragment.class;
    // Injection happens here so that every controller and the broadcast manager exist before
    // onViewCreated uses them.
    injectMembers(clazz, this);
  }

  @Inject
  public final void injectDependencies(
      @LocalBroadcast LocalFbBroadcastManager localBroadcastManager,
      InputMethodManager inputMethodManager,
      SecureContextHelper secureContextHelper,
      Lazy<PaymentDialogsBuilder> dialogsBuilder,
      ReceiptNuxViewController nuxViewController,
      ReceiptHeaderViewController headerViewController,
      ReceiptBodyViewController bodyViewController,
      ReceiptFooterViewController footerViewController) {
    this.localBroadcastManager = localBroadcastManager;
    this.inputMethodManager = inputMethodManager;
    this.secureContextHelper = secureContextHelper;
    this.dialogsBuilder = dialogsBuilder;
    this.nuxViewController = nuxViewController;
    this.headerViewController = headerViewController;
    this.bodyViewController = bodyViewController;
    this.footerViewController = footerViewController;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.receipt_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    tileImage = (UserTileView) findViewById(R.id.receipt_tile_image);
    headerTitleText = (FbTextView) findViewById(R.id.receipt_header_title);
    otherUserNameText = (FbTextView) findViewById(R.id.receipt_other_user_name);
    amountEditText = (DollarIconEditText) findViewById(R.id.receipt_amount);
    statusText = (FbTextView) findViewById(R.id.receipt_status);
    statusReasonText = (FbTextView) findViewById(R.id.receipt_status_reason);
    paymentCardUsedText = (FbTextView) findViewById(R.id.receipt_payment_card_used);
    paymentDaysText = (FbTextView) findViewById(R.id.receipt_payment_days);
    sentTimeText = (FbTextView) findViewById(R.id.receipt_sent_time);
    supplementaryTimeText = (FbTextView) findViewById(R.id.receipt_supplementary_time);
    addDebitCardText = (FbTextView) findViewById(R.id.receipt_add_debit_card_text);
    recipientNuxButtons = (LinearLayout) findViewById(R.id.receipt_recipient_nux_buttons);
    statusForNuxText = (FbTextView) findViewById(R.id.receipt_status_for_nux);
    addCardButton = (BetterButton) findViewById(R.id.receipt_add_card_button);
    declineActionText = (FbTextView) findViewById(R.id.receipt_decline_action_text);
    paymentsHelpText = (FbTextView) findViewById(R.id.receipt_payments_help);
    statusHelpText = (FbTextView) findViewById(R.id.receipt_status_help);

    // Read here rather than in onCreate, so the transaction is in place before the receiver and
    // controllers that read it are set up below.
    paymentTransaction = (PaymentTransaction) getArguments()
        .get("payment_transaction_for_receipt");

    // Order matters: bindControllers assigns declineDialogListener, and
    // restoreDeclineDialogListener must run after it or it would attach a null listener.
    registerTransferReceiver();
    bindControllers();
    showPaymentId();
    restoreDeclineDialogListener();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any result returning to this fragment hides the keyboard first. Then the nux controller gets
    // first claim on it, and only a result it reports as unhandled reaches the superclass.
    hideKeyboard();
    if(!nuxViewController.onActivityResult(requestCode, resultCode, data)) {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Paired with register in onResume, so status broadcasts are handled only while the fragment
    // is resumed. The receiver is built in onViewCreated, which runs before the first onResume.
    transferStatusReceiver.unregister();
  }

  @Override
  public void onResume() {
    super.onResume();
    transferStatusReceiver.register();
  }

  private void registerTransferReceiver() {
    ActionReceiver transferStatusActionReceiver = new ActionReceiver() {
      @Override
      public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiverLike) {
        // A broadcast without the extra yields 0. It then matches only a transaction whose id is
        // the string "0".
        long transferId = intent.getLongExtra("EXTRA_TRANSFER_ID", 0L);
        // Ids are compared as strings: a transaction with id "12345" matches a broadcast transfer
        // id of 12345L. Broadcasts for other transfers are ignored.
        if (paymentTransaction.getId().equals(String.valueOf(transferId))) {
          PaymentTransaction.TransferStatus
              transferStatus = (PaymentTransaction.TransferStatus)
              intent.getSerializableExtra("EXTRA_TRANSFER_STATUS");
          // Builds a copy with only the status changed, then updates the field and every
          // controller.
          paymentTransaction = copyWithStatus(transferStatus);
          updateTransaction(paymentTransaction);
        }
      }
    };
    transferStatusReceiver = localBroadcastManager.newReceiverBuilder()
        .addActionReceiver("com.facebook.messaging.payment.ACTION_TRANSFER_STATUS_UPDATED",
            transferStatusActionReceiver)
        .build();
  }

  /**
   * Each controller gets its views before its transaction. The nux controller also gets its
   * listener before its transaction, so callbacks triggered by setting the transaction can reach
   * nuxListener.
   */
  private void bindControllers() {
    headerViewController.bindViews(
        tileImage,
        headerTitleText,
        otherUserNameText);
    headerViewController.setPaymentTransaction(paymentTransaction);

    bodyViewController.bindViews(
        amountEditText,
        paymentsHelpText,
        statusText,
        statusReasonText,
        statusHelpText);
    bodyViewController.setPaymentTransaction(paymentTransaction);

    footerViewController.bindViews(
        paymentCardUsedText,
        paymentDaysText,
        sentTimeText,
        supplementaryTimeText);
    footerViewController.setPaymentTransaction(paymentTransaction);

    nuxViewController.bindViews(
        addDebitCardText,
        recipientNuxButtons,
        addCardButton,
        declineActionText,
        statusForNuxText);

    // Stored in a field so restoreDeclineDialogListener and onNuxDismissed can hand the same
    // listener to the confirm dialog.
    declineDialogListener = new PaymentsConfirmDialogFragment.Listener() {
      @Override
      public void onDeclineConfirmed() {
        nuxViewController.declinePayment();
      }
    };
    // nuxListener is a field initializer, so it already exists when this runs.
    nuxViewController.setListener(nuxListener);

    nuxViewController.setPaymentTransaction(paymentTransaction);
  }

  private void updateTransaction(PaymentTransaction newPaymentTransaction) {
    paymentTransaction = newPaymentTransaction;
    transactionUpdated = true;
    // All four controllers get the new transaction, but only the footer and body are told to
    // refresh here.
    headerViewController.setPaymentTransaction(newPaymentTransaction);
    bodyViewController.setPaymentTransaction(newPaymentTransaction);
    footerViewController.setPaymentTransaction(newPaymentTransaction);
    nuxViewController.setPaymentTransaction(newPaymentTransaction);
    footerViewController.refresh();
    bodyViewController.refresh();
  }

  protected void showPaymentId() {
    FbTextView paymentIdText = (FbTextView) findViewById(R.id.receipt_payment_id);
    paymentIdText.setText(getString(R.string.receipt_payment_id, paymentTransaction.getId()));
    // The payment id view gets a context menu only below API 11. On newer versions it is never
    // registered here.
    if (Build.VERSION.SDK_INT < 11) {
      registerForContextMenu(paymentIdText);
    }
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
    populateContextMenu(menu, view);
  }

  /**
   * Reports whether any status broadcast or nux transaction has replaced the one the fragment
   * started with.
   */
  protected boolean isTransactionUpdated() {
    return transactionUpdated;
  }

  /**
   * Below API 11, opening the menu adds a copy item and, for the payment id view, puts the id on
   * the clipboard right away. On newer versions the menu is emptied.
   */
  private void populateContextMenu(ContextMenu menu, View view) {
    // Below API 11 the payment id is copied to the clipboard as soon as the menu opens.
    if (Build.VERSION.SDK_INT < 11) {
      int selectedItemId = view.getId();
      menu.add(0, selectedItemId, 0, getString(R.string.copy_text_message));
      if (selectedItemId == R.id.receipt_payment_id) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(
            Context.CLIPBOARD_SERVICE);
        clipboard.setText(paymentTransaction.getId());
      }
    } else {
      menu.clear();
    }
  }

  private void hideKeyboard() {
    // Relies on getView() being non-null, so it needs the fragment's view to exist when a result
    // arrives.
    inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
  }

  private PaymentTransaction copyWithStatus(PaymentTransaction.TransferStatus transferStatus) {
    // Every field except the status is carried over from the current transaction, so the sender,
    // receiver, times and amounts stay the same.
    return new PaymentTransaction(paymentTransaction.getId(), paymentTransaction.getSender(),
        paymentTransaction.getReceiver(), paymentTransaction.getCreationTime(), transferStatus,
        paymentTransaction.getCompletedTime(), paymentTransaction.getAmount(),
        paymentTransaction.getDiscountAmount());
  }

  PaymentsConfirmDialogFragment.Listener declineDialogListener;

  /**
   * Receives every nux controller event and turns it into a dialog, an activity launch or a
   * transaction update.
   */
  private ReceiptNuxViewController.Listener nuxListener = new ReceiptNuxViewController.Listener() {
    @Override
    public void onNuxDismissed() {
      // The message names the sender of the current transaction. The tag must match the one
      // restoreDeclineDialogListener searches for.
      PaymentsConfirmDialogFragment declineConfirmDialog = PaymentsConfirmDialogFragment
          .newInstance(
              getResources().getString(R.string.receipt_recipient_nux_decline_dialog_title),
              getResources().getString(
                  R.string.receipt_recipient_nux_decline_dialog_message,
                  paymentTransaction.getSender().getName()),
              getResources().getString(R.string.receipt_recipient_nux_decline));
      declineConfirmDialog.setListener(declineDialogListener);
      declineConfirmDialog.show(getFragmentManager(), "decline_payment_confirm_dialog");
    }

    @Override
    public void onDeclineFailed() {
      // Both failure callbacks show a dialog whose click only dismisses it. They differ only in
      // the title string.
      dialogsBuilder.get()
          .buildFailureDialog(
              getContext(),
              R.string.nux_dialog_title_decline_payment_failed,
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              })
          .show();
    }

    @Override
    public void onSetPrimaryFailed() {
      dialogsBuilder.get()
          .buildFailureDialog(
              getContext(),
              R.string.nux_dialog_title_accept_payment_failed,
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              })
          .show();
    }

    @Override
    public void onTransactionReady(PaymentTransaction paymentTransaction) {
      // The parameter shadows the field, and updateTransaction assigns it to the field.
      updateTransaction(paymentTransaction);
    }

    @Override
    public void onStartActivityForResult(Intent intent, int requestCode) {
      // Passes this fragment as the caller, so the result can come back through onActivityResult,
      // which offers it to the nux controller first.
      secureContextHelper.startActivityForResult(intent, requestCode, ReceiptFragment.this);
    }

    @Override
    public void onPrimaryCardSelected(PaymentCard currentPrimaryCard) {
      // Of the two listeners, the first makes the controller act on the primary card and the
      // second starts adding a card. Keep their order in step with the parameters of
      // buildPrimaryCardDialog.
      dialogsBuilder.get()
          .buildPrimaryCardDialog(
              getContext(),
              currentPrimaryCard,
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  nuxViewController.onPrimaryCardClicked();
                }
              },
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  nuxViewController.launchAddCard();
                }
              })
          .show();
    }

    @Override
    public void onCardSetPrimary() {
      dialogsBuilder.get().buildCardSetPrimaryDialog(getContext(), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      }
      ).show();
    }
  };

  /**
   * When a decline dialog with this tag is still in the fragment manager, for instance after the
   * fragment is recreated, it gets the listener built by this instance. Otherwise nothing happens.
   */
  private void restoreDeclineDialogListener() {
    PaymentsConfirmDialogFragment declineDialogFragment =
        (PaymentsConfirmDialogFragment) getFragmentManager().findFragmentByTag("decline_payment_confirm_dialog");
    if (declineDialogFragment != null) {
      declineDialogFragment.setListener(declineDialogListener);
    }
  }

  private static <T extends InjectableComponentWithContext> void injectMembers(Class<T> clazz, T fragment) {
    // Resolves the dependencies from the injector of the fragment's own context.
    injectFromContext(clazz, fragment, fragment.getContext());
  }

  private static void injectFromContext(Class clazz, Object fragment, Context context) {
    // The cast holds only for a ReceiptFragment. The clazz argument is not used in resolving
    // anything.
    ReceiptFragment receiptFragment = (ReceiptFragment) fragment;
    FbInjector injector = FbInjector.get(context);
    // Each argument comes from the injector in the order injectDependencies declares its
    // parameters. PaymentDialogsBuilder is wrapped in a Lazy and fetched only on first use through
    // get().
    receiptFragment.injectDependencies(
        (LocalFbBroadcastManager) LocalFbBroadcastManager.getInstance(injector),
        (InputMethodManager) InputMethodManagerMethodAutoProvider.getInputMethodManager(injector),
        (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector),
        PaymentDialogsBuilder.getLazy(injector),
        (ReceiptNuxViewController) ReceiptNuxViewController.getInstance(injector),
        (ReceiptHeaderViewController) ReceiptHeaderViewController.getInstance(injector),
        (ReceiptBodyViewController) ReceiptBodyViewController.getInstance(injector),
        (ReceiptFooterViewController) ReceiptFooterViewController.getInstance(injector));
  }
}
