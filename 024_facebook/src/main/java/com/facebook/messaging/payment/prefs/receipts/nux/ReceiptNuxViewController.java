/*
 * Shows, animates or hides a receipt's recipient setup panel for one payment transaction, and
 * reports back when the user finishes it. Callers must call setViews before setPaymentTransaction,
 * because both the hide path and the animate path touch the stored header, content and police
 * views. setPaymentTransaction hides the panel at once, or asks for the unverified cards and, on
 * success, stores them and animates the panel visible on the UI executor. onNuxCompleted animates
 * the panel away and passes the listener a copy of the transaction in the recipient processing
 * status. getInstance keeps one controller per Android context, so every caller in that context
 * shares this state.
 */
package com.facebook.messaging.payment.prefs.receipts.nux;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.debug.log.BLog;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.payment.config.Boolean_IsP2pPaymentsSyncProtocolEnabledMethodAutoProvider;
import com.facebook.messaging.payment.config.IsP2pPaymentsSyncProtocolEnabled;
import com.facebook.messaging.payment.dialog.PaymentDialogsHelper;
import com.facebook.messaging.payment.method.verification.PaymentMethodVerificationController;
import com.facebook.messaging.payment.method.verification.VerifiedPaymentMethodFetcher;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.facebook.messaging.payment.nux.PaymentCardAddedPinNuxDialogsHelper;
import com.facebook.messaging.payment.prefs.receipts.animation.ReceiptAnimationController;
import com.facebook.messaging.payment.prefs.receipts.body.ReceiptAmountViewController;
import com.facebook.messaging.payment.prefs.receipts.footer.ReceiptSentTimeViewController;
import com.facebook.messaging.payment.utils.PaymentTransactionUtil;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.text.BetterButton;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Controls the small receipt nux view, including all animation and logic, where applicable.
 */
@ContextScoped
public class ReceiptNuxViewController {
  /**
   * Log tag for the card fetch failure message.
   */
  static final Class<?> TAG = ReceiptNuxViewController.class;
  // Key under which the context-scoped instance is stored in the context's property bag.
  private static volatile Object sInstanceKey;
  // Instance used when the context has no property bag.
  private static ReceiptNuxViewController sInstance;

  final FbErrorReporter errorReporter;
  final Provider<Boolean> syncProtocolEnabledProvider;
  private final PaymentTransactionUtil transactionUtil;
  private final Lazy<PaymentDialogsHelper> paymentDialogsHelper;
  final PaymentMethodVerificationController verificationController;
  private final VerifiedPaymentMethodFetcher paymentMethodFetcher;
  final PaymentCardAddedPinNuxDialogsHelper cardAddedPinNuxDialogsHelper;
  private final ReceiptAnimationController animationController;
  final ReceiptAmountViewController amountViewController;
  final ReceiptSentTimeViewController sentTimeViewController;
  private final Context context;
  private final Executor uiExecutor;

  private FbTextView headerView;
  private LinearLayout contentView;
  private BetterButton cta;
  private FbTextView skip;
  private FbTextView police;

  /**
   * Set through setListener and cleared in onDestroy, so onNuxCompleted must check it for null
   * before use.
   */
  ReceiptNuxViewController$Listener listener;
  /**
   * Assigned only by setPaymentTransaction; showPaymentDialog and copyWithStatus dereference it,
   * so they fail with a NullPointerException if it was never set.
   */
  PaymentTransaction paymentTransaction;
  /**
   * Stays null until a card fetch succeeds; it is assigned just before the show animation starts.
   */
  ImmutableList<PaymentCard> paymentCards;
  /**
   * Held so that onDestroy can cancel an in-flight fetch.
   */
  private ListenableFuture<ImmutableList<PaymentCard>> cardsFuture;

  /**
   * The constructor only stores dependencies; the views arrive later through setViews.
   */
  @Inject
  public ReceiptNuxViewController(
    Context context,
    @IsP2pPaymentsSyncProtocolEnabled Provider<Boolean> syncProtocolEnabledProvider,
    PaymentTransactionUtil transactionUtil,
    Lazy<PaymentDialogsHelper> paymentDialogsHelper,
    ReceiptAnimationController animationController,
    ReceiptAmountViewController amountViewController,
    ReceiptSentTimeViewController sentTimeViewController,
    VerifiedPaymentMethodFetcher paymentMethodFetcher,
    PaymentMethodVerificationController verificationController,
    PaymentCardAddedPinNuxDialogsHelper cardAddedPinNuxDialogsHelper,
    FbErrorReporter errorReporter,
    @ForUiThread Executor uiExecutor) {
    this.context = context;
    this.syncProtocolEnabledProvider = syncProtocolEnabledProvider;
    this.transactionUtil = transactionUtil;
    this.paymentDialogsHelper = paymentDialogsHelper;
    this.animationController = animationController;
    this.amountViewController = amountViewController;
    this.sentTimeViewController = sentTimeViewController;
    this.paymentMethodFetcher = paymentMethodFetcher;
    this.verificationController = verificationController;
    this.cardAddedPinNuxDialogsHelper = cardAddedPinNuxDialogsHelper;
    this.errorReporter = errorReporter;
    this.uiExecutor = uiExecutor;
  }

  public final void setListener(ReceiptNuxViewController$Listener listener) {
    this.listener = listener;
  }

  /**
   * Forwards results of activities that the verification controller started, so its flow can
   * continue after returning to this screen.
   */
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    this.verificationController.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * The fetch is cancelled with interruption allowed, and the field is cleared so a second call
   * does nothing; dropping the listener makes any later onNuxCompleted skip the update.
   */
  public final void onDestroy() {
    if (this.cardsFuture != null) {
      this.cardsFuture.cancel(true);
      this.cardsFuture = null;
    }
    this.listener = null;
  }

  /**
   * Each call stores the views, replaces the verification controller's listener and installs fresh
   * click handlers on cta and skip.
   */
  public final void setViews(
      FbTextView headerView,
      LinearLayout contentView,
      BetterButton cta,
      FbTextView skip,
      FbTextView police) {
    this.headerView = headerView;
    this.contentView = contentView;
    this.cta = cta;
    this.skip = skip;
    this.police = police;

    this.verificationController.setListener(new ReceiptNuxViewController$1(this));

    this.cta.setOnClickListener(createClickListener());
    this.skip.setOnClickListener(new ReceiptNuxViewController$2(this));
  }

  public final void showPaymentDialog() {
    ListenableFuture<?> show = paymentDialogsHelper.get().showDialog(context,
        paymentTransaction.getSender().getId(),
        paymentTransaction.getId());

    // The dialog result is handled on the UI executor, so its callback may touch views.
    Futures.addCallback(show, new ReceiptNuxViewController$3(this), uiExecutor);
  }

  /**
   * Example: a transaction that transactionUtil reports as sent by the logged-in user is hidden
   * whatever its status; a received one whose status is anything other than PENDING_RECIPIENT_NUX
   * is hidden; only a received PENDING_RECIPIENT_NUX transaction triggers the card fetch.
   */
  public final void setPaymentTransaction(PaymentTransaction transaction) {
    this.paymentTransaction = transaction;
    if (this.transactionUtil.isFromLoggedInUser(this.paymentTransaction)) {
      hideViews();
    } else if (this.paymentTransaction.getTransferStatus()
        != PaymentTransaction$TransferStatus.PENDING_RECIPIENT_NUX) {
      hideViews();
    } else {
      fetchPaymentCards();
    }
  }

  private void fetchPaymentCards() {
    cardsFuture = paymentMethodFetcher.getUnverifiedCards();
    // Callbacks run on uiExecutor because the success path starts view animations. On failure the
    // panel is left in whatever state it already had.
    Futures.addCallback(cardsFuture, new FutureCallback<ImmutableList<PaymentCard>>() {
      @Override
      public void onSuccess(ImmutableList<PaymentCard> result) {
        onCardsFetched(result);
      }

      @Override
      public void onFailure(Throwable t) {
        BLog.error(TAG, "Payment cards failed to fetch");
      }

      private void onCardsFetched(ImmutableList<PaymentCard> result) {
        paymentCards = result;
        animateViews(View.VISIBLE);
      }
    }, uiExecutor);
  }

  private View.OnClickListener createClickListener() {
    // The completion object is built first because the cta click listener needs it as an argument.
    ReceiptNuxViewController$5 completion = new ReceiptNuxViewController$5(this);
    return new ReceiptNuxViewController$6(this, completion);
  }

  /**
   * The stored paymentTransaction keeps its old status; only the copy sent to the listener carries
   * the new one.
   */
  final void onNuxCompleted() {
    animateViews(View.GONE);

    PaymentTransaction completedTransaction =
        copyWithStatus(PaymentTransaction$TransferStatus.PENDING_RECIPIENT_PROCESSING);

    if (this.listener != null) {
      this.listener.updateTransaction(completedTransaction);
    }
  }

  /**
   * Builds a new transaction from the current id, sender, receiver, creation, completed and
   * updated times and amount, replacing only the transfer status.
   */
  private PaymentTransaction copyWithStatus(PaymentTransaction$TransferStatus status) {
    PaymentTransaction transaction = this.paymentTransaction;
    return new PaymentTransaction(
        transaction.getId(),
        transaction.getSender(),
        transaction.getReceiver(),
        transaction.getCreationTime(),
        status,
        transaction.getCompletedTime(),
        transaction.getUpdatedTime(),
        transaction.getAmount());
  }

  /**
   * Hides the panel at once with no animation; cta and skip keep their visibility.
   */
  private void hideViews() {
    headerView.setVisibility(View.GONE);
    contentView.setVisibility(View.GONE);
    police.setVisibility(View.GONE);
  }

  /**
   * Serves both showing (VISIBLE) and dismissing (GONE); the same target applies to all three
   * views after the sub-controllers are prepared.
   */
  private void animateViews(int targetVisibility) {
    prepareViewsForAnimation();
    this.animationController.animateToVisibility(headerView, targetVisibility);
    this.animationController.animateToVisibility(contentView, targetVisibility);
    this.animationController.animateToVisibility(police, targetVisibility);
  }

  private void prepareViewsForAnimation() {
    this.amountViewController.prepareForAnimation();
    this.sentTimeViewController.prepareForAnimation();

    // The pre-draw listener is added before the animations start, so it runs on the next draw
    // pass; it receives the observer it was registered on.
    ViewTreeObserver observer = contentView.getViewTreeObserver();
    observer.addOnPreDrawListener(new ReceiptNuxViewController$7(this, observer));
  }

  /**
   * Resolves each dependency from the injector it is given; getInstance passes one whose context
   * scope is already entered. The animation controller is the only one obtained without the
   * injector.
   */
  private static ReceiptNuxViewController createInstance(InjectorLike injector) {
    return new ReceiptNuxViewController(
        (Context) injector.getInstance(Context.class),
        Boolean_IsP2pPaymentsSyncProtocolEnabledMethodAutoProvider.getProvider(injector),
        PaymentTransactionUtil.getInstance(injector),
        PaymentDialogsHelper.getLazy(injector),
        ReceiptAnimationController.getInstance(),
        ReceiptAmountViewController.getInstance(injector),
        ReceiptSentTimeViewController.getInstance(injector),
        VerifiedPaymentMethodFetcher.getInstance(injector),
        PaymentMethodVerificationController.getInstance(injector),
        PaymentCardAddedPinNuxDialogsHelper.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  /**
   * Creates the key once through double-checked locking on the volatile field. It then enters the
   * context scope set, and throws if the injector has no context. While holding the key's lock, it
   * looks the controller up in the context's property bag, or in sInstance when the context has no
   * bag. If none exists, it builds one inside that context's scope and stores it in the same
   * place. Both scopes are exited in finally blocks, even when creation throws.
   */
  public static ReceiptNuxViewController getInstance(InjectorLike injector) {
    if (sInstanceKey == null) {
      synchronized (ReceiptNuxViewController.class) {
        if (sInstanceKey == null) {
          sInstanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScopes = scopeSet.enterScope((byte) 8);
    ReceiptNuxViewController controller;
    try {
      Context context = injector.getScopeAwareInjector().getInjector().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      synchronized (sInstanceKey) {
        if (propertyBag != null) {
          controller = (ReceiptNuxViewController) propertyBag.getProperty(sInstanceKey);
        } else {
          controller = sInstance;
        }
        if (controller == null) {
          InjectorThreadStack threadStack = injector.getScopeAwareInjector().getInjectorThreadStack();
          contextScope.enterScope(context, threadStack);
          try {
            controller = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(sInstanceKey, controller);
          } else {
            sInstance = controller;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScopes);
    }
    return controller;
  }
}
