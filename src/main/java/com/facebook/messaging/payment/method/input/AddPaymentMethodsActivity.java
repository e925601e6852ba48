/*
 * Collects card details from four numeric fields, checks them locally, then sends them through
 * PaymentProtocolUtil.addPaymentCard and handles the answer on the UI executor. The view tree is
 * built in code in onActivityCreate. The card number and expiry fields reformat themselves as the
 * user types, so onSaveClicked strips non-digits again before using them.
 * EditPaymentMethodsActivity also uses newField and parseExpDate, so changing them changes both
 * screens. The save button is disabled while a request runs and re-enabled only on failure;
 * success ends the activity with RESULT_OK.
 */
package com.facebook.messaging.payment.method.input;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.payment.method.input.formatting.CardFormattingTextWatcher;
import com.facebook.messaging.payment.method.input.formatting.ExpDateFormattingTextWatcher;
import com.facebook.messaging.payment.method.input.validation.CardNumberInputValidator;
import com.facebook.messaging.payment.protocol.PaymentProtocolUtil;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * The screen where the user adds a debit card: number, expiry (MM/YY), security code and billing
 * zip go out with the add_payment_card operation. On success the result carries
 * "add_card_successfully" and the new card's "added_card_credential_id".
 */
public class AddPaymentMethodsActivity extends FbFragmentActivity {
  /**
   * Read back in onSaveClicked and passed to addPaymentCard unchanged; a missing transaction id
   * comes back from getStringExtra as null.
   */
  static final String EXTRA_PAYMENT_FLOW_NAME = "payment_flow_name";
  static final String EXTRA_TRANSACTION_ID = "transaction_id";

  private PaymentProtocolUtil paymentProtocolUtil;
  private CardNumberInputValidator cardNumberValidator;
  private Executor uiExecutor;
  private EditText cardNumberView;
  private EditText expDateView;
  private EditText securityCodeView;
  private EditText billingZipView;
  private TextView messageView;
  private Button saveButton;

  /**
   * @param paymentFlowName where the card is added from, e.g. "p2p_send"
   * @param transactionId the transaction the card is added for, or null
   */
  public static Intent createIntent(
      Context context, String paymentFlowName, @Nullable String transactionId) {
    return new Intent(context, AddPaymentMethodsActivity.class)
        .putExtra(EXTRA_PAYMENT_FLOW_NAME, paymentFlowName)
        .putExtra(EXTRA_TRANSACTION_ID, transactionId);
  }

  @Override
  protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    FbInjector injector = FbInjector.get(this);
    paymentProtocolUtil = PaymentProtocolUtil.getInstance(injector);
    cardNumberValidator = CardNumberInputValidator.getInstance(injector);
    // The add-card future's callbacks are delivered through this executor, and those callbacks
    // update views.
    uiExecutor = FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
    setTitle(R.string.add_payment_method_title);

    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    cardNumberView = newField(this, R.id.card_number, R.string.card_number_hint);
    cardNumberView.addTextChangedListener(CardFormattingTextWatcher.getInstance(injector));
    // An id of 0 makes newField leave the expiry field without a view id.
    expDateView = newField(this, 0, R.string.exp_date_hint);
    expDateView.addTextChangedListener(ExpDateFormattingTextWatcher.getInstance(injector));
    securityCodeView = newField(this, R.id.security_code, R.string.security_code_hint);
    billingZipView = newField(this, R.id.billing_zip, R.string.billing_zip_hint);
    messageView = new TextView(this);
    saveButton = new Button(this);
    saveButton.setText(R.string.payment_method_save);
    saveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onSaveClicked();
      }
    });
    root.addView(cardNumberView);
    root.addView(expDateView);
    root.addView(securityCodeView);
    root.addView(billingZipView);
    root.addView(messageView);
    root.addView(saveButton);
    setContentView(root);
  }

  /**
   * Builds an EditText with a numeric keyboard and the given hint; the view id is set only when it
   * is not 0.
   */
  static EditText newField(Context context, int id, int hintResId) {
    EditText field = new EditText(context);
    if (id != 0) {
      field.setId(id);
    }
    field.setHint(hintResId);
    field.setInputType(InputType.TYPE_CLASS_NUMBER);
    return field;
  }

  /**
   * The month and the four-digit year of an "MM/YY" expiry, or null when it is not a month
   * 01-12 followed by two year digits.
   */
  @Nullable
  static int[] parseExpDate(String text) {
    // Non-digits are dropped first, so "12/25", "1225" and "12-25" all become "1225" and give {12,
    // 2025}; "1/25" has three digits and gives null, and "13/25" fails the month check.
    String digits = text.replaceAll("[^0-9]", "");
    if (digits.length() != 4) {
      return null;
    }
    int month = Integer.parseInt(digits.substring(0, 2));
    if (month < 1 || month > 12) {
      return null;
    }
    // The year is 2000 plus the two digits, so "09/31" gives {9, 2031}.
    return new int[] {month, 2000 + Integer.parseInt(digits.substring(2))};
  }

  void onSaveClicked() {
    // The field holds dashes added by formatting; only the digits go to the validator and the
    // server.
    String cardNumber = cardNumberView.getText().toString().replaceAll("[^0-9]", "");
    int[] expDate = parseExpDate(expDateView.getText().toString());
    String securityCode = securityCodeView.getText().toString();
    String billingZip = billingZipView.getText().toString();
    // All checks are local and run before any request; the security code needs at least three
    // characters, and the zip only needs to be non-empty.
    if (!cardNumberValidator.isValidCardNumber(cardNumber)
        || expDate == null
        || securityCode.length() < 3
        || billingZip.length() == 0) {
      messageView.setText(R.string.payment_method_invalid_input);
      return;
    }
    // Clears an earlier error; disabling the button keeps a second tap from sending the card again
    // while this request runs.
    messageView.setText("");
    saveButton.setEnabled(false);
    // expDate[0] is the month and expDate[1] the four-digit year, in the order parseExpDate
    // returns them.
    Futures.addCallback(
        paymentProtocolUtil.addPaymentCard(
            cardNumber,
            expDate[0],
            expDate[1],
            securityCode,
            billingZip,
            getIntent().getStringExtra(EXTRA_PAYMENT_FLOW_NAME),
            getIntent().getStringExtra(EXTRA_TRANSACTION_ID)),
        new FutureCallback<String>() {
          @Override
          public void onSuccess(String credentialId) {
            Intent data = new Intent()
                .putExtra("add_card_successfully", true)
                .putExtra("added_card_credential_id", credentialId);
            setResult(RESULT_OK, data);
            finish();
          }

          @Override
          public void onFailure(Throwable t) {
            // Re-enabling lets the user correct the fields and retry; the typed values stay in
            // place.
            saveButton.setEnabled(true);
            messageView.setText(R.string.generic_error_message);
          }
        },
        uiExecutor);
  }
}
