/*
 * Guides a P2P payment card through verification and reports the outcome to a ResultCallback.
 * setCallback must be called before startVerification, because startVerification does nothing
 * while callback is null. startVerification starts a PIN fetch, plus an email fetch when needed,
 * and checks the given card; with no card it offers a non-verified card or the add-card screen.
 * The card may then go through a CSC dialog, the edit screen or the add screen. Activity results
 * must be passed on to handleActivityResult. Each successful path ends in notifyCardAdded, which
 * waits for the PIN and email fetch before calling onCardReadyForVerification.
 */
package com.facebook.messaging.payment.method.verification;

import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.R;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.fbservice.ops.ResultFutureCallback;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.http.protocol.ApiErrorResult;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.config.Boolean_IsP2pPaymentCardVerificationEnabledMethodAutoProvider;
import com.facebook.messaging.payment.config.IsP2pPaymentCardVerificationEnabled;
import com.facebook.messaging.payment.dialog.PaymentDialogsBuilder;
import com.facebook.messaging.payment.method.input.AddPaymentMethodsActivity;
import com.facebook.messaging.payment.method.input.EditPaymentMethodsActivity;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.PaymentPin;
import com.facebook.messaging.payment.protocol.PaymentProtocolUtil;
import com.facebook.messaging.payment.protocol.cards.FetchPaymentCardsResult;
import com.facebook.resources.ui.FbEditText;
import com.facebook.resources.ui.FbTextView;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;
import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class PaymentMethodVerificationController {
	private final LayoutInflater layoutInflater;
	private final PaymentDialogsBuilder dialogsBuilder;
	private final Provider<Boolean> isVerificationEnabled;
	private final Context context;
	private final PaymentProtocolUtil paymentProtocolUtil;
	/**
	 * Package-private so the anonymous callbacks below can report errors.
	 */
	final FbErrorReporter errorReporter;
	private final Executor uiExecutor;
	/**
	 * In-flight search for a non-verified card; fetchUnverifiedCard reuses it until it completes.
	 */
	private ListenableFuture<PaymentCard> cardFuture;
	/**
	 * Holds the PaymentPin at index 0, and the email at index 1 only when startVerification asked
	 * for it.
	 */
	private ListenableFuture<List<Object>> emailAndPinFuture;
	/**
	 * Pending CSC verification request; while it is not done, submitCsc ignores new submissions.
	 */
	private ListenableFuture<String> addCardFuture;
	/**
	 * Non-null from startVerification until cancelPendingRequests; handleActivityResult ignores
	 * results while it is null.
	 */
	PaymentMethodVerificationController$ResultCallback resultCallback;
	private PaymentMethodVerificationController$Callback callback;
	/**
	 * Card sent to the edit screen; its credential id is reported if that screen returns a success
	 * result.
	 */
	private PaymentCard pendingEditCard;
	public final void setCallback(PaymentMethodVerificationController$Callback callback) {
	  this.callback = callback;
	}
	/**
	 * Cancels every pending request and drops both callbacks so that later results are not
	 * delivered; a new startVerification must follow before any further activity results are
	 * handled.
	 */
	public final void cancelPendingRequests() {
	  if(this.emailAndPinFuture != null) {
	      this.emailAndPinFuture.cancel(true);
	      this.emailAndPinFuture = null;
	   }
	  if(this.cardFuture != null) {
	      this.cardFuture.cancel(true);
	      this.cardFuture = null;
	   }
	  if(this.addCardFuture != null) {
	      this.addCardFuture.cancel(true);
	      this.addCardFuture = null;
	   }
	  this.callback = null;
	  this.resultCallback = null;
	}
	/**
	 * Returns true for request codes 1000 (add card) and 1001 (edit card) whenever a flow is
	 * active, even if the user cancelled. Only resultCode -1, Android's RESULT_OK, continues the
	 * flow. Any other request code, or a null resultCallback, returns false so the caller can
	 * handle the result itself.
	 */
	public final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
	  boolean handled = false;
	  if(this.resultCallback != null) {
	      switch(requestCode) {
	      case 1000:
		  if(resultCode == -1) {
		      // The add screen returns the new credential id as a string extra, so it is parsed to
		      // a long here; a missing or non-numeric extra would throw.
		      long addedCardId = Long.valueOf(data.getStringExtra("added_card_credential_id")).longValue();
		      this.notifyCardAdded(addedCardId);
		   }
		  handled = true;
		  break;
	      case 1001:
		  if(resultCode == -1) {
		      this.notifyCardAdded(this.pendingEditCard.getCredentialId());
		   }
		  handled = true;
		  break;
		   }
	   }
	  return handled;
	}
	/**
	* Starts the verification of a {@link PaymentCard}.
	*
	* @param card The PaymentCard to verify. If null and verification is enabled, the user's first
	*            non-verified card is offered for verification; otherwise a new card is added.
	* @param allCards all existing payment cards. If none of them has a verified CSC, the user's
	*           email is fetched as well.
	*/
	public final void startVerification(@Nullable PaymentCard card, ImmutableList<PaymentCard> allCards, PaymentMethodVerificationController$ResultCallback resultCallback) {
	  // Both callbacks are needed: callback starts activities, and resultCallback receives the
	  // outcome.
	  if(this.callback != null && resultCallback != null) {
	      this.resultCallback = resultCallback;
	      Iterator cardIterator = allCards.iterator();
	      // The email is fetched only when no card has a verified CSC. For example, cards [A
	      // unverified, B verified] stop the loop at B, so only the PIN is requested.
	      boolean noCardHasVerifiedCsc = true;
	      while(cardIterator.hasNext()) {
	          if(((PaymentCard)cardIterator.next()).isCscVerified()) {
	              noCardHasVerifiedCsc = false;
	              break;
	           }
	       }
	      ImmutableList.Builder futureBuilder = new ImmutableList.Builder();
	      // The PIN future is added first so that notifyCardAdded can read it at index 0.
	      futureBuilder.add(this.paymentProtocolUtil.fetchPaymentPin());
	      if(noCardHasVerifiedCsc) {
	          futureBuilder.add(this.paymentProtocolUtil.fetchEmail());
	       }
	      // allAsList fails as a whole if either fetch fails, and keeps the order in which the
	      // futures were added.
	      this.emailAndPinFuture = Futures.allAsList((Iterable)futureBuilder.build());
	      this.verifyCardOrPrompt(card);
	   }
	}
	private void verifyCardOrPrompt(@Nullable final PaymentCard card) {
	  if(card == null) {
	      this.verifyDefaultCard();
	   } else {
	      // When verification is disabled, an explicitly given card is accepted without any
	      // further checks.
	      if(!((Boolean)this.isVerificationEnabled.get()).booleanValue()) {
		  this.resultCallback.onVerificationSkipped();
		  return;
	       }
	      // An explicitly given card must already report isVerified(), or this throws
	      // IllegalArgumentException; verifyCard then checks its expiry, validity and CSC.
	      Preconditions.checkArgument(card.isVerified());
	      this.verifyCard(card);
	   }
	}
	private void verifyDefaultCard() {
	  if(!((Boolean)this.isVerificationEnabled.get()).booleanValue()) {
	      // With verification disabled there is no need to look for an unverified card, so the
	      // user goes straight to adding one.
	      this.startAddPaymentMethod();
	   } else {
	      // Results arrive on the UI thread because they may show a dialog or start an activity.
	      // On failure an error is reported and resultCallback, if still set, is told.
	      Futures.addCallback(this.fetchUnverifiedCard(), new FutureCallback<PaymentCard>() {
	      public final void onSuccess(PaymentCard result) {
		  this.onUnverifiedCardFetched(result);
	       }
	      public final void onFailure(Throwable t) {
		  if(PaymentMethodVerificationController.this.resultCallback != null) {
		      PaymentMethodVerificationController.this.resultCallback.onVerificationFailed();
		   }
		  PaymentMethodVerificationController.this.errorReporter.report(PaymentMethodVerificationController.this.getClass().getName(), "Failed to fetch a non-verified P2P PaymentCard for the user");
	       }
	      private void onUnverifiedCardFetched(@Nullable PaymentCard unverifiedCard) {
		  // A null result means every P2P card is already verified, so the user is sent to add a
		  // new card.
		  if(unverifiedCard == null) {
		      PaymentMethodVerificationController.this.startAddPaymentMethod();
		   } else {
		      PaymentMethodVerificationController.this.showVerificationPrompt(unverifiedCard);
		   }
	       }
	    }, this.uiExecutor);
	   }
	}
	/**
	 * Positive button verifies the offered card; negative button opens the add-card screen
	 * instead.
	 */
	private void showVerificationPrompt(final PaymentCard card) {
	  this.dialogsBuilder.buildCardVerificationDialog(this.context, card, new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialogInt, int which) {
		  PaymentMethodVerificationController.this.verifyCard(card);
	       }
	    }, new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialogInt, int which) {
		  PaymentMethodVerificationController.this.startAddPaymentMethod();
	       }
	    }).show();
	}
	/**
	 * Expired or invalid cards go to the edit screen. A usable card with a verified CSC ends as
	 * skipped, and any other usable card must have its CSC entered.
	 */
	final void verifyCard(final PaymentCard card) {
	  Calendar now = GregorianCalendar.getInstance();
	  boolean isCardExpired = card.isExpired(now);
	  boolean isCardValid = card.isValid();
	  if(!isCardExpired && isCardValid) {
	      if(card.isCscVerified()) {
		  this.resultCallback.onVerificationSkipped();
	       } else {
		  this.showCscDialog(card);
	       }
	   } else {
	      this.startEditPaymentMethod(card);
	   }
	}
	final void showCscDialog(final PaymentCard card) {
	  // Message is filled with the card type name and last four digits, so the user knows which
	  // card's code to enter.
	  String message = this.context.getString(R.string.csc_verification_dialog_message, new Object[]{card.getCardTypeName(), card.getLastFourDigits()});
	  View view = this.layoutInflater.inflate(R.layout.csc_verification_dialog_layout, null);
	  ((FbTextView)view.findViewById(R.id.csc_dialog_message)).setText(message);
	  final FbEditText text = (FbEditText)view.findViewById(R.id.enter_csc_dialog);
	  (new FbAlertDialogBuilder(this.context)).setTitle(R.string.csc_verification_dialog_title).setView(view).setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialog, int which) {
		  // The dialog is dismissed before submitting, so a retry after a wrong code opens a fresh
		  // dialog.
		  dialog.dismiss();
		  String csc = text.getText().toString();
		  PaymentMethodVerificationController.this.submitCsc(card, csc);
	       }
	    }).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialog, int which) {
		  dialog.dismiss();
		  PaymentMethodVerificationController.this.resultCallback.onVerificationFailed();
	       }
	    }).show();
	}
	private void submitCsc(final PaymentCard card, String csc) {
	  // Submits only if no earlier CSC request is still pending; otherwise the entered code is
	  // dropped.
	  if(this.addCardFuture == null || this.addCardFuture.isDone()) {
	      // Sends the card's stored expiry month and year and its billing postal code along with
	      // the entered CSC, keyed by the credential id as a string.
	      this.addCardFuture = this.paymentProtocolUtil.verifyCsc(String.valueOf(card.getCredentialId()), card.getExpiryMonth(), card.getExpiryYear(), csc, card.getBillingAddress().getPostalCode());
	      Futures.addCallback(this.addCardFuture, new ResultFutureCallback<String>() {
	      protected final void onSuccessfulResult(String s) {
		  this.onCardAddSucceeded();
	       }
	      protected final void onServiceException(ServiceException serviceException) {
		  PaymentMethodVerificationController.this.handleAddCardError(serviceException, card);
	       }
	      private void onCardAddSucceeded() {
		  PaymentMethodVerificationController.this.notifyCardAdded(card.getCredentialId());
	       }
	    }, this.uiExecutor);
	   }
	}
	/**
	 * Waits on the PIN and email fetch started by startVerification, on the UI executor. If that
	 * fetch fails, only an error is reported and resultCallback is not called.
	 */
	private void notifyCardAdded(final long cardId) {
	  Futures.addCallback(this.emailAndPinFuture, new FutureCallback<List<Object>>() {
	      public final void onSuccess(List<Object> result) {
		  this.onEmailAndPinFetched(result);
	       }
	      public final void onFailure(Throwable t) {
		  PaymentMethodVerificationController.this.errorReporter.report(PaymentMethodVerificationController.this.getClass().getName(), "Failed to fetch email and PaymentPin for the user.");
	       }
	      private void onEmailAndPinFetched(List<Object> result) {
		  // A PIN is required when the fetched PaymentPin has no pin id; an absent id gives
		  // requiresPin true.
		  boolean requiresPin = !((PaymentPin)result.get(0)).getPinId().isPresent();
		  Optional<String> email = Optional.absent();
		  // A list of size 2 means the email was requested in startVerification; a list of size 1
		  // leaves the email absent.
		  if(result.size() > 1) {
		      email = Optional.of((String)result.get(1));
		   }
		  PaymentMethodVerificationController.this.resultCallback.onCardReadyForVerification(cardId, requiresPin, email);
	       }
	    }, this.uiExecutor);
	}
	/**
	 * API_ERROR codes are handled below; any other error code ends the flow as failed.
	 */
	private void handleAddCardError(ServiceException serviceException, final PaymentCard card) {
	  PaymentMethodVerificationController$ResultCallback callback;
	  // Errors other than API_ERROR fail the flow without showing a dialog.
	  if(serviceException.getErrorCode() == ErrorCode.API_ERROR) {
	      ApiErrorResult errorResult = (ApiErrorResult)serviceException.getResult().getErrorData();
	      switch(errorResult.getErrorCode()) {
	      case 10054:
				  	// Code 10054 offers a retry: Try again reopens the CSC dialog for the same
				  	// card, and Cancel fails the flow.
				  	this.dialogsBuilder.createTwoButtonDialog(this.context, this.context.getString(R.string.add_card_fail_incorrect_csc_dialog_title), ApiErrorResult.formatErrorMessage(errorResult.getErrorMessage()), this.context.getString(R.string.try_again), new DialogInterface.OnClickListener() {
				      public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					PaymentMethodVerificationController.this.showCscDialog(card);
				     }
				  }, this.context.getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
				      public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					PaymentMethodVerificationController.this.resultCallback.onVerificationFailed();
				     }
				  }).show();
				  break;
				  	case 10059:
				  	 callback = this.resultCallback;
				  	 // Code 10059 shows a single-button dialog titled with the card-removed
				  	 // string; OK ends the flow as failed.
				  	 this.dialogsBuilder.createOneButtonDialog(this.context, this.context.getString(R.string.card_removed_dialog_title), ApiErrorResult.formatErrorMessage(errorResult.getErrorMessage()), this.context.getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
				  	     public void onClick(DialogInterface dialog, int which) {
				  		callback.onVerificationFailed();
				  	     }
				  	  }).show();
				  	break;
	      default:
		  // Any other API error code fails the flow at once and is reported along with its numeric
		  // code.
		  callback = this.resultCallback;
		  callback.onVerificationFailed();
		  this.errorReporter.reportError(PaymentMethodVerificationController.this.getClass().getName(), "Unknown API_ERROR code " + errorResult.getErrorCode() + " received from server.");
		   }
	   } else {
	      this.resultCallback.onVerificationFailed();
	   }
	}
	/**
	 * Request code 1000 routes the result back to handleActivityResult, which reads the new card's
	 * id from the returned intent.
	 */
	final void startAddPaymentMethod() {
	  Intent intent = AddPaymentMethodsActivity.createIntent(this.context, this.callback.getAddCardSource(), null);
	  this.callback.startActivityForResult(intent, 1000);
	}
	private void startEditPaymentMethod(PaymentCard paymentCard) {
	  // Stored before the activity starts, because the edit screen's result does not carry the
	  // card id.
	  this.pendingEditCard = paymentCard;
	  Intent intent = EditPaymentMethodsActivity.createIntent(this.context, paymentCard);
	  this.callback.startActivityForResult(intent, 1001);
	}
	/**
	 * Concurrent callers share one pending search; once it completes, the next call fetches the
	 * cards again.
	 */
	private ListenableFuture<PaymentCard> fetchUnverifiedCard() {
	  if(!this.isCardFutureIdle()) {
	      return this.cardFuture;
	   } else {
	      this.cardFuture = Futures.transform(this.paymentProtocolUtil.fetchPaymentCards(), new Function<FetchPaymentCardsResult, PaymentCard>() {
	      public PaymentCard apply(FetchPaymentCardsResult fetchPaymentCardsResult) {
		  return this.findFirstUnverifiedCard(fetchPaymentCardsResult);
	       }
	      @Nullable
	      private PaymentCard findFirstUnverifiedCard(FetchPaymentCardsResult fetchPaymentCardsResult) {
		  Iterator cardIterator = fetchPaymentCardsResult.getP2pCards().iterator();
		  PaymentCard card;
		  do {
		      if(!cardIterator.hasNext()) {
			  return null;
		       }
		      card = (PaymentCard)cardIterator.next();
		   } while(card.isVerified());
		  return card;
	       }
	    }, MoreExecutors.directExecutor());
	      return this.cardFuture;
	   }
	}
	private boolean isCardFutureIdle() {
	  return this.cardFuture == null || this.cardFuture.isDone();
	}
	private static PaymentMethodVerificationController create(InjectorLike injector) {
	  return new PaymentMethodVerificationController(FbErrorReporterImpl.getInstance(injector), PaymentProtocolUtil.getInstance(injector), (Context)injector.getInstance(Context.class), PaymentDialogsBuilder.getInstance(), LayoutInflaterMethodAutoProvider.getLayoutInflater(injector), Boolean_IsP2pPaymentCardVerificationEnabledMethodAutoProvider.getProvider(injector), FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
	}
	/**
	 * Builds a new controller on each call; instances are not shared, so each screen holds its own
	 * flow state.
	 */
	public static PaymentMethodVerificationController getInstance(InjectorLike injector) {
	  return create(injector);
	}
	@Inject
	public PaymentMethodVerificationController(FbErrorReporter errorReporter, PaymentProtocolUtil paymentProtocolUtil, Context context, PaymentDialogsBuilder dialogsBuilder, LayoutInflater layoutInflater, @IsP2pPaymentCardVerificationEnabled Provider<Boolean> isVerificationEnabled, @ForUiThread Executor uiExecutor) {
	  this.errorReporter = errorReporter;
	  this.paymentProtocolUtil = paymentProtocolUtil;
	  this.context = context;
	  this.dialogsBuilder = dialogsBuilder;
	  this.layoutInflater = layoutInflater;
	  this.isVerificationEnabled = isVerificationEnabled;
	  this.uiExecutor = uiExecutor;
	}
}
