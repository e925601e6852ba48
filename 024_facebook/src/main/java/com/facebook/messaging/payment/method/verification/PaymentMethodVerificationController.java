/*
 * Makes sure the user ends up with a usable payment card. verify stores the result listener and
 * starts fetching the user's cards, paired with a flag saying whether none of the given cards is
 * verified. It then uses the passed card or fetches the first verifiable one. An expired or
 * incomplete card goes to an edit screen, an unverified one to a CSC prompt sent to the server,
 * and a missing one to an add-card screen. Screen results come back through onActivityResult. Each
 * path ends in onCredentialAdded or a direct ResultCallback call. setCallback must come before
 * verify.
 */
package com.facebook.messaging.payment.method.verification;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.fbservice.ops.ResultFutureCallback;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.http.protocol.ApiErrorResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.payment.dialog.PaymentDialogsBuilder;
import com.facebook.messaging.payment.method.input.AddPaymentMethodsActivity;
import com.facebook.messaging.payment.method.input.EditPaymentMethodsActivity;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.protocol.PaymentProtocolUtil;
import com.facebook.messaging.payment.protocol.cards.FetchPaymentCardsResult;
import com.facebook.resources.ui.FbEditText;
import com.facebook.resources.ui.FbTextView;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Class that handles all the logic of fetching, adding, and verifying payment cards.
 */
public class PaymentMethodVerificationController {

  /**
   * Listener that is notified when verification of a payment card succeeds or fails.
   */
  public static interface ResultCallback {
    void onVerificationSucceeded();
    void onVerificationFailed();
  }

  /**
   * Provides the current activity and a method to start another activity for result
   * (onActivityResult in this class will get the result).
   */
  public static interface Callback {
    Activity getActivity();
    void startActivityForResult(Intent intent, int requestCode);
  }

  /**
   * Request codes handed to startActivityForResult and matched in onActivityResult to tell the add
   * screen's result from the edit screen's.
   */
  private static final int ADD_CARD_REQUEST_CODE = 1000;
  private static final int EDIT_CARD_REQUEST_CODE = 1001;

  private final Executor executor;
  private final Context context;
  private final LayoutInflater layoutInflater;
  private final PaymentProtocolUtil paymentProtocolUtil;
  private final PaymentDialogsBuilder dialogsBuilder;

  /**
   * Host that supplies the activity and launches screens; verify returns without doing anything
   * while this is null.
   */
  private PaymentMethodVerificationController.Callback callback;

  /**
   * Two-element result built by verify: index 0 is the FetchPaymentCardsResult, index 1 the
   * Boolean no-verified-cards flag. onCredentialAdded reads it by those positions.
   */
  private ListenableFuture<List<Object>> pendingCardsFuture;

  /**
   * Set by verify and cleared by cancelPending; while it is null, onActivityResult ignores
   * incoming results.
   */
  PaymentMethodVerificationController.ResultCallback resultCallback;
  final FbErrorReporter errorReporter;

  /** The card that is being edited; its result arrives in onActivityResult. */
  private PaymentCard pendingCard;
  /**
   * Kept so that repeated fetchCardFuture calls made while a fetch is still running share one
   * request.
   */
  private ListenableFuture<PaymentCard> cardFuture;
  /**
   * Lets submitCsc send a new verification only when no earlier one is still in flight.
   */
  private ListenableFuture<String> verificationFuture;

  @Inject
  public PaymentMethodVerificationController(
      FbErrorReporter errorReporter,
      PaymentProtocolUtil paymentProtocolUtil,
      Context context, PaymentDialogsBuilder dialogsBuilder,
      LayoutInflater layoutInflater,
      @ForUiThread Executor executor) {
    this.errorReporter = errorReporter;
    this.paymentProtocolUtil = paymentProtocolUtil;
    this.context = context;
    this.dialogsBuilder = dialogsBuilder;
    this.layoutInflater = layoutInflater;
    this.executor = executor;
  }

  public final void setCallback(PaymentMethodVerificationController.Callback callback) {
    this.callback = callback;
  }

  /**
   * Method to cancel any pending work.
   */
  public final void cancelPending() {
    // Each pending future is cancelled with interruption and then dropped, so a later verify
    // starts from fresh futures.
    if (pendingCardsFuture != null) {
      pendingCardsFuture.cancel(true);
      pendingCardsFuture = null;
    }
    if (cardFuture != null) {
      cardFuture.cancel(true);
      cardFuture = null;
    }
    if (verificationFuture != null) {
      verificationFuture.cancel(true);
      verificationFuture = null;
    }

    callback = null;
    resultCallback = null;
  }

  /**
   * All the different activities we call from this class start for a result - handle their
   * results here.
   */
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results that arrive before verify or after cancelPending have no listener to notify, so they
    // are dropped.
    if (resultCallback == null) {
      return;
    }

    switch (requestCode) {
      case ADD_CARD_REQUEST_CODE:
        if (resultCode == Activity.RESULT_OK) {
          // The add screen returns the new card's id as a string extra, parsed here, e.g. "123"
          // becomes 123L. A non-numeric value makes Long.valueOf throw NumberFormatException.
          long addedCardId = Long.valueOf(data.getStringExtra("added_card_credential_id"));
          onCredentialAdded(addedCardId);
        }
        break;

      case EDIT_CARD_REQUEST_CODE:
        if (resultCode == Activity.RESULT_OK) {
          // The edit screen returns no id, so the card stored by launchEditCard supplies it.
          onCredentialAdded(pendingCard.getCredentialId());
        }
        break;
    }
  }

  /**
   * Method to verify a card - either prompts the user or notifies the result callback
   * accordingly.
   */
  public final void verify(
      @Nullable PaymentCard card,
      ImmutableList<PaymentCard> existingCards,
      PaymentMethodVerificationController.ResultCallback verificationResultCallback) {
    // Both the host callback and the listener are required; otherwise the call returns without
    // notifying anyone.
    if (callback == null || verificationResultCallback == null) {
      return;
    }
    resultCallback = verificationResultCallback;

    /**
     * Check if the user already has a verified card.
     */
    boolean hasNoVerifiedCards = true;
    // An empty existingCards list leaves hasNoVerifiedCards true.
    for (PaymentCard existingCard : existingCards) {
      if (existingCard.isVerified()) {
        hasNoVerifiedCards = false;
        break;
      }
    }

    ImmutableList.Builder<ListenableFuture<?>> pendingFutures = ImmutableList.builder();
    pendingFutures.add(paymentProtocolUtil.fetchPaymentCards());
    // The flag is wrapped in an already-completed future so allAsList yields exactly two entries
    // in this order. onCredentialAdded depends on that order.
    pendingFutures.add(Futures.immediateFuture(hasNoVerifiedCards));
    // allAsList fails if the card fetch fails, which sends onCredentialAdded to its onFailure
    // branch.
    pendingCardsFuture = Futures.allAsList(pendingFutures.build());

    verifyCard(card);
  }

  /**
   * Method to start verification of a card - if one wasn't passed in, fetch one lazily.
   */
  private void verifyCard(@Nullable PaymentCard card) {
    // A null card starts a lookup for the first verifiable card. A passed card must be verifiable,
    // or checkArgument throws IllegalArgumentException.
    if (card == null) {
      // No card was passed in - lazily fetch one.
      fetchUnverifiedCard();
    } else {
      // This is the card that needs to be verified.
      Preconditions.checkArgument(card.isVerifiable());
      handleCard(card);
    }
  }

  private void fetchUnverifiedCard() {
    // Runs on the injected executor, which create binds to the UI thread. A null result means no
    // verifiable card exists, so the add-card screen opens; otherwise the user confirms the found
    // card first.
    Futures.addCallback(
        fetchCardFuture(),
        new FutureCallback<PaymentCard>() {
          @Override
          public void onSuccess(@Nullable PaymentCard card) {
            if (card == null) {
              launchAddCard();
            } else {
              showConfirmDialog(card);
            }
          }

          @Override
          public void onFailure(Throwable throwable) {
            // The listener may already have been cleared by cancelPending, so it is checked before
            // use; the error is reported either way.
            if (resultCallback != null) {
              resultCallback.onVerificationFailed();
            }
            errorReporter.reportError(
                PaymentMethodVerificationController.this.getClass().getName(),
                "Failed to fetch a non-verified P2P PaymentCard for the user");
          }
        },
        executor);
  }

  /**
   * Show the confirm dialog for whether or not this is the card that the user wants to use.
   */
  private void showConfirmDialog(final PaymentCard card) {
    // The first listener continues with the shown card, and the second opens the add-card screen
    // instead. Either way the dialog is dismissed after the next step has started.
    AlertDialog dialog = dialogsBuilder.createExistingCardDialog(
        context,
        card,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // This user wants to use this card. Continue.
            handleCard(card);
            dialog.dismiss();
          }
        },
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            launchAddCard();
            dialog.dismiss();
          }
        });
    dialog.show();
  }

  /**
   * If the card is expired or incomplete, launch the edit flow, otherwise verify the card
   */
  private void handleCard(PaymentCard card) {
    // Expiry, checked against the current time, and completeness take priority over verification
    // status. For example, an expired card that is verified still goes to the edit screen. A
    // current, complete, verified card succeeds at once without any server call.
    if (!card.isExpired(GregorianCalendar.getInstance()) && card.isComplete()) {
      if (card.isVerified()) {
        // All tests pass. This card is ready for use.
        resultCallback.onVerificationSucceeded();
      } else {
        // Show CSC dialog
        showCscDialog(card);
      }
    } else {
      launchEditCard(card);
    }
  }

  final void showCscDialog(final PaymentCard card) {
    // The prompt names the card by type and last four digits so the user knows which card's CSC to
    // enter.
    String message = context.getString(
        R.string.csc_verification_dialog_message,
        card.getCardTypeName(),
        card.getLastFourDigits());
    // Inflated without a parent because the dialog supplies the container through setView.
    View dialogView = layoutInflater.inflate(R.layout.csc_verification_dialog_layout, null);
    FbTextView dialogMessage = (FbTextView) dialogView.findViewById(R.id.csc_dialog_message);
    dialogMessage.setText(message);

    final FbEditText cscEditText = (FbEditText) dialogView.findViewById(R.id.enter_csc_dialog);
    final AlertDialog dialog = new FbAlertDialogBuilder(context)
        .setTitle(R.string.csc_verification_dialog_title)
        .setView(dialogView)
        .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            onCscEntered(card, dialog, cscEditText);
          }
        })
        .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // User doesn't want to proceed.
            resultCallback.onVerificationFailed();
            dialog.dismiss();
          }
        })
        .show();
    // Attached after show so the dialog reference exists. Pressing Done on the keyboard submits
    // the CSC exactly as the OK button does.
    cscEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          onCscEntered(card, dialog, cscEditText);
        }
        return false;  // Don't consume event
      }
    });
  }

  /**
   * Helper method to handle semantics of user entering the text in editText and then hitting the
   * positive button on dialog.
   */
  private void onCscEntered(PaymentCard card, DialogInterface dialog, FbEditText editText) {
    // The dialog is dismissed before submitting, so it closes even when submitCsc skips a
    // duplicate request.
    dialog.dismiss();
    submitCsc(card, editText.getText().toString());
  }

  /**
   * Method to submit the csc to the server for validation.
   */
  private void submitCsc(final PaymentCard card, String csc) {
    // While a verification is pending, a newly entered CSC is dropped. This prevents two requests
    // when both OK and Done fire.
    if (verificationFuture == null || verificationFuture.isDone()) {
      // Sends the credential id as a string, the card's expiry month and year, the entered CSC,
      // and the billing postal code.
      verificationFuture = paymentProtocolUtil.verifyPaymentCard(
          context,
          String.valueOf(card.getCredentialId()),
          card.getExpirationMonth(),
          card.getExpirationYear(),
          csc,
          card.getBillingAddress().getPostalCode());
      Futures.addCallback(
          verificationFuture,
          new ResultFutureCallback<String>() {
            @Override
            protected final void onSuccessfulResult(String ignored) {
              notifyCredentialAdded();
            }

            private void notifyCredentialAdded() {
              onCredentialAdded(card.getCredentialId());
            }

            @Override
            protected final void onServiceException(ServiceException exception) {
              handleVerificationError(exception, card);
            }
          },
          executor);
    }
  }

  /**
   * Settles the final outcome once pendingCardsFuture completes, so verify must have run first. It
   * succeeds if credentialId appears in the fetched list; otherwise it succeeds only when the user
   * had no verified cards. Example: fetched ids 5 and 7, credentialId 9 and flag false gives
   * failed; the same with flag true gives succeeded.
   */
  private void onCredentialAdded(final long credentialId) {
    Futures.addCallback(
        pendingCardsFuture,
        new FutureCallback<List<Object>>() {
          @Override
          public void onSuccess(List<Object> pendingCardsFuture) {
            ImmutableList<PaymentCard> existingCards =
                ((FetchPaymentCardsResult) pendingCardsFuture.get(0)).getPaymentCards();
            // Index 1 holds the flag that verify added with immediateFuture, unboxed here.
            boolean hasNoVerifiedCards = (Boolean) pendingCardsFuture.get(1);

            Iterator<PaymentCard> iterator = existingCards.iterator();
            while (iterator.hasNext()) {
              PaymentCard existingCard = iterator.next();
              if (existingCard.getCredentialId() == credentialId) {
                resultCallback.onVerificationSucceeded();
                return;
              }

            }
            // The fetched list may not contain the newly added card yet.
            if (hasNoVerifiedCards) {
              resultCallback.onVerificationSucceeded();
            } else {
              resultCallback.onVerificationFailed();
            }
          }

          @Override
          public void onFailure(Throwable throwable) {
            if (resultCallback != null) {
              resultCallback.onVerificationFailed();
            }
            // A fetch failure is soft-reported with the throwable's message after the listener, if
            // still set, is told of the failure.
            errorReporter.softReport(
                PaymentMethodVerificationController.this.getClass().getName(),
                throwable.getMessage());
          }
        },
        executor);
  }

  private void handleVerificationError(ServiceException se, PaymentCard card) {
    // Only API_ERROR results are read as an ApiErrorResult to pick a response. Every other error
    // code simply fails verification.
    if (se.getErrorCode() == ErrorCode.API_ERROR) {
      ApiErrorResult apiErrorResult = (ApiErrorResult) se.getResult().getResultDataParcelable();
      switch (apiErrorResult.getErrorCode()) {
        // For this code, a two-button dialog shows the server's formatted message. Try again
        // reopens the CSC prompt for the same card, and cancel fails verification.
        case 10054:
          // User mis-typed CSC. Ask to try again
          AlertDialog dialog = dialogsBuilder.createTwoButtonDialog(
              context,
              context.getString(R.string.add_card_fail_incorrect_csc_dialog_title),
              ApiErrorResult.formatErrorMessage(apiErrorResult.getErrorMessage()),
              context.getString(R.string.try_again),
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  showCscDialog(card);
                  dialog.dismiss();
                }
              },
              context.getString(R.string.dialog_cancel),
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  resultCallback.onVerificationFailed();
                  dialog.dismiss();
                }
              });
          dialog.show();
          break;

        // The listener is told of the failure first; the dialog that follows only informs the
        // user, and its OK button just dismisses it.
        case 10059:
          resultCallback.onVerificationFailed();
          // The card was removed - notify the user
          dialog = dialogsBuilder.createSimpleDialog(
              context,
              context.getString(R.string.card_removed_dialog_title),
              ApiErrorResult.formatErrorMessage(apiErrorResult.getErrorMessage()),
              context.getString(R.string.dialog_ok),
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              });
          dialog.show();
          break;

        // Any other API error code fails verification and is soft-reported with the numeric code
        // included in the message.
        default:
          // All other errors are failing
          resultCallback.onVerificationFailed();
          errorReporter.softReport(
              getClass().getName(),
              "Unknown API_ERROR code "+apiErrorResult.getErrorCode()+" received from server.");
          break;
      }
    } else {
      resultCallback.onVerificationFailed();
    }
  }

  final void launchAddCard() {
    // The host's activity builds the intent, so callback must still be set. The result returns to
    // onActivityResult under ADD_CARD_REQUEST_CODE.
    Intent intent = AddPaymentMethodsActivity.createIntent(callback.getActivity(), "p2p_receive", null);
    callback.startActivityForResult(intent, ADD_CARD_REQUEST_CODE);
  }

  private void launchEditCard(PaymentCard card) {
    // Stored because the edit screen's OK result carries no card id; onActivityResult reads it
    // from here.
    pendingCard = card;
    Intent intent = EditPaymentMethodsActivity.createIntent(context, card);
    callback.startActivityForResult(intent, EDIT_CARD_REQUEST_CODE);
  }

  /**
   * A new fetch starts only when no earlier one is pending; otherwise the pending future is
   * returned as is. The transform runs on the completing thread and yields the first verifiable
   * card, or null when none exists.
   */
  private ListenableFuture<PaymentCard> fetchCardFuture() {
    if (isCardFetchDone()) {
      cardFuture = Futures.transform(
          paymentProtocolUtil.fetchPaymentCards(),
          new Function<FetchPaymentCardsResult, PaymentCard>() {
            @Override
            public PaymentCard apply(FetchPaymentCardsResult fetchPaymentCardsResult) {
              ImmutableList<PaymentCard> cards = fetchPaymentCardsResult.getPaymentCards();
              Iterator<PaymentCard> iterator = cards.iterator();
              while (iterator.hasNext()) {
                PaymentCard card = iterator.next();
                if (card.isVerifiable()) {
                  return card;
                }
              }
              return null;
            }
          },
          MoreExecutors.directExecutor());
    }
    return cardFuture;
  }

  private boolean isCardFetchDone() {
    // Also true before any fetch has been made, which is what lets the first call start one.
    return cardFuture == null || cardFuture.isDone();
  }

  /**
   * Builds a controller from the injector, with the executor bound to the UI thread.
   */
  private static PaymentMethodVerificationController create(InjectorLike injector) {
    return new PaymentMethodVerificationController(
        (FbErrorReporter) FbErrorReporterImpl.getInstance(injector),
        PaymentProtocolUtil.getInstance(injector),
        injector.getInstance(Context.class),
        PaymentDialogsBuilder.getInstance(),
        LayoutInflaterMethodAutoProvider.getLayoutInflater(injector),
        (Executor)ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

    /**
     * Creates a new controller on every call; nothing is cached here.
     */
    public static PaymentMethodVerificationController getInstance(final InjectorLike injector) {
        return (create(injector));
    }

    /**
     * Returns a holder that builds the controller on its first get.
     */
    public static Lazy<PaymentMethodVerificationController> getLazyInstance(final InjectorLike injector) {
        return ((Lazy<PaymentMethodVerificationController>)new Lazy_PaymentMethodVerificationController__com_facebook_messaging_payment_method_verification_PaymentMethodVerificationController__INJECTED_BY_TemplateInjector(injector));
    }
}
