/*
 * Starts four independent background loads needed before sending money to one recipient: the
 * payment PIN, the verified cards, the sender's eligibility to send to that recipient, and the
 * recipient's contact. Each result goes to a single Callback on the UI-thread executor. The
 * recipient id and key fixed at construction drive the eligibility and contact requests. fetch
 * launches all four and keeps their futures, so a later fetch is ignored until every one has
 * finished. cancel stops them and drops the callback so that no further results are delivered.
 * Results arrive in no fixed order.
 */
package com.facebook.messaging.payment.value.input;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.util.StringUtil;
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.util.ContactFetchUtil;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.inject.Assisted;
import com.facebook.messaging.payment.method.verification.VerifiedPaymentMethodFetcher;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.PaymentPin;
import com.facebook.messaging.payment.protocol.PaymentProtocolUtil;
import com.facebook.messaging.payment.protocol.eligibility.FetchP2PSendEligibilityResult;
import com.facebook.user.model.Name;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class EnterPaymentValueFetchController {
  /**
   * Passed to the eligibility request and included in its failure report.
   */
  final String recipientId;
  /**
   * Identifies the contact to load; its id appears in the contact failure report.
   */
  final UserKey recipientKey;

  @Inject
  public EnterPaymentValueFetchController(
      @Assisted final String recipientId,
      @Assisted final UserKey recipientKey,
      @ForUiThread final Executor uiExecutor,
      final FbErrorReporter errorReporter,
      final ContactFetchUtil contactFetchUtil,
      final VerifiedPaymentMethodFetcher verifiedPaymentMethodFetcher,
      final PaymentProtocolUtil paymentProtocolUtil) {
    this.recipientId = recipientId;
    this.recipientKey = recipientKey;
    this.uiExecutor = uiExecutor;
    this.errorReporter = errorReporter;
    this.contactFetchUtil = contactFetchUtil;
    this.verifiedPaymentMethodFetcher = verifiedPaymentMethodFetcher;
    this.paymentProtocolUtil = paymentProtocolUtil;
  }

  private final Executor uiExecutor;
  final FbErrorReporter errorReporter;
  private final ContactFetchUtil contactFetchUtil;
  private final VerifiedPaymentMethodFetcher verifiedPaymentMethodFetcher;
  private final PaymentProtocolUtil paymentProtocolUtil;

  /**
   * Read at delivery time, not at fetch time, so a callback set or cleared while requests run
   * applies to their results; while it is null, results are dropped.
   */
  EnterPaymentValueFetchController.Callback callback;
  /**
   * Each future is null before the first fetch and after cancel, which the done checks below treat
   * as finished.
   */
  private ListenableFuture<PaymentPin> pinFuture;
  private ListenableFuture<ImmutableList<PaymentCard>> cardsFuture;
  private ListenableFuture<FetchP2PSendEligibilityResult> eligibilityFuture;
  private ListenableFuture<Contact> contactFuture;

  public final void setCallback(EnterPaymentValueFetchController.Callback callback) {
    this.callback = callback;
  }

  /**
   * Set the callback first: results that arrive while it is null are discarded, although failures
   * are still reported.
   */
  public final void fetch() {
    // A new fetch only starts once all previous fetches have finished.
    if (!isAllDone()) {
      // Returns silently, so a second call while any request is in flight neither restarts nor
      // duplicates the requests.
      return;
    }

    pinFuture = paymentProtocolUtil.fetchPaymentPin();
    cardsFuture = verifiedPaymentMethodFetcher.getVerifiedCards();
    eligibilityFuture = paymentProtocolUtil.fetchP2PSendEligibility(recipientId);
    // Cached contact data is accepted here, so this request may complete without a fresh load.
    contactFuture = contactFetchUtil.fetchContact(recipientKey, DataFreshnessParam.STALE_DATA_OKAY);

    // Callbacks are posted to uiExecutor, so Callback methods run there rather than on the thread
    // that completes the future.
    Futures.addCallback(pinFuture, new FutureCallback<PaymentPin>() {
      @Override
      public void onSuccess(PaymentPin paymentPin) { deliverPin(paymentPin); }
      private void deliverPin(PaymentPin paymentPin) {
        if (callback != null) {
          callback.onPaymentPinFetched(paymentPin);
        }
      }
      @Override
      public void onFailure(Throwable t) {
        errorReporter.softReport("EnterPaymentValueFetchController",
          "Failed to fetch PaymentPin to confirm the sending of money");
        if (callback != null) {
          // The pin, cards and eligibility failures each call onFetchFailed, so one fetch can
          // produce up to three such calls.
          callback.onFetchFailed();
        }
      }
    }, uiExecutor);

    Futures.addCallback(cardsFuture, new FutureCallback<ImmutableList<PaymentCard>>() {
      @Override
      public void onSuccess(ImmutableList<PaymentCard> paymentCards) {
        deliverCards(paymentCards);
      }
      private void deliverCards(ImmutableList<PaymentCard> paymentCards) {
        if (callback != null) {
          callback.onPaymentCardsFetched(paymentCards);
        }
      }
      @Override
      public void onFailure(Throwable t) {
        errorReporter.softReport("EnterPaymentValueFetchController",
          "Failed to fetch PaymentCards for sending money.");
        if (callback != null) {
          callback.onFetchFailed();
        }
      }
    }, uiExecutor);

    Futures.addCallback(eligibilityFuture, new FutureCallback<FetchP2PSendEligibilityResult>() {
      @Override
      public void onSuccess(
        FetchP2PSendEligibilityResult fetchP2PSendEligibilityResult) {
        deliverEligibility(fetchP2PSendEligibilityResult);
      }
      private void deliverEligibility(
        FetchP2PSendEligibilityResult fetchP2PSendEligibilityResult) {
        if (callback != null) {
          // Only the boolean from the eligibility result reaches the callback.
          callback.onSendEligibilityFetched(fetchP2PSendEligibilityResult.isEligible());
        }
      }
      @Override
      public void onFailure(Throwable t) {
        errorReporter.softReport("EnterPaymentValueFetchController",
          "Failed to fetch eligibility of the sender to send money to recipient " +
            recipientId);
        if (callback != null) {
          callback.onFetchFailed();
        }
      }
    }, uiExecutor);

    Futures.addCallback(contactFuture, new FutureCallback<Contact>() {
      @Override
      public void onSuccess(Contact contact) {
        deliverContact(contact);
      }
      private void deliverContact(Contact contact) {
        if (callback != null) {
          callback.onRecipientNameFetched(contact.getName());
        }
      }
      @Override
      public void onFailure(Throwable t) {
        // A contact failure is only reported: no Callback method is invoked, so the recipient name
        // simply never arrives.
        errorReporter.softReport("EnterPaymentValueFetchController", StringUtil.format(
          "Failed to fetch the Contact for recipient %s", recipientKey.getId())
        );
      }
    }, uiExecutor);
  }

  /**
   * Cancels with interruption allowed; a future that is already done is unaffected. Nulling each
   * field lets the next fetch start at once. Clearing the callback also stops delivery of results
   * already queued on uiExecutor, since every delivery path checks it first.
   */
  protected final void cancel() {
    if (pinFuture != null) {
      pinFuture.cancel(true);
      pinFuture = null;
    }

    if (cardsFuture != null) {
      cardsFuture.cancel(true);
      cardsFuture = null;
    }

    if (eligibilityFuture != null) {
      eligibilityFuture.cancel(true);
      eligibilityFuture = null;
    }

    if (contactFuture != null) {
      contactFuture.cancel(true);
      contactFuture = null;
    }
    callback = null;
  }

  /**
   * True when no request is pending, including before the first fetch, because null futures count
   * as done.
   */
  private boolean isAllDone() {
    return isPinFetchDone() && isEligibilityFetchDone() && isCardsFetchDone() &&
      isContactFetchDone();
  }

  private boolean isPinFetchDone() {
    return pinFuture == null || pinFuture.isDone();
  }

  private boolean isCardsFetchDone() {
    return cardsFuture == null || cardsFuture.isDone();
  }

  private boolean isEligibilityFetchDone() {
    return eligibilityFuture == null || eligibilityFuture.isDone();
  }

  private boolean isContactFetchDone() {
    return contactFuture == null || contactFuture.isDone();
  }

  /**
   * Receives fetch results on the UI executor; per fetch, each method except onFetchFailed is
   * called at most once.
   */
  public static interface Callback {

    void onPaymentPinFetched(PaymentPin pin);

    void onPaymentCardsFetched(ImmutableList<PaymentCard> cards);

    void onSendEligibilityFetched(boolean sendingToNonMessengerUserEligible);

    void onRecipientNameFetched(Name businessName);

    void onFetchFailed();
  }
}
