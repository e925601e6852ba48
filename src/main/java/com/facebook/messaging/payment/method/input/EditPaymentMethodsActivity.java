/*
 * Updates an existing card. The PaymentCard comes from the launching intent; the screen shows its
 * network and last four digits and asks again for expiry, security code and billing zip. It uses
 * AddPaymentMethodsActivity's newField and parseExpDate, so the expiry rules match the add screen,
 * but the card number is not entered again. Saving follows the same steps: local checks, the
 * button disabled during the request, and callbacks on the UI executor. Success finishes with
 * RESULT_OK and no data intent.
 */
package com.facebook.messaging.payment.method.input;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.payment.method.input.formatting.ExpDateFormattingTextWatcher;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.protocol.PaymentProtocolUtil;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * The screen where the user brings an expired or incomplete card up to date: expiry, security
 * code and billing zip go out with the edit_payment_card operation, and the screen ends with
 * RESULT_OK once the card is updated.
 */
public class EditPaymentMethodsActivity extends FbFragmentActivity {
  static final String EXTRA_PAYMENT_CARD = "payment_card";

  private PaymentProtocolUtil paymentProtocolUtil;
  private Executor uiExecutor;
  private PaymentCard card;
  private EditText expDateView;
  private EditText securityCodeView;
  private EditText billingZipView;
  private TextView messageView;
  private Button saveButton;

  public static Intent createIntent(Context context, PaymentCard card) {
    // The card travels as a Parcelable extra and is read back with getParcelableExtra in
    // onActivityCreate.
    return new Intent(context, EditPaymentMethodsActivity.class).putExtra(EXTRA_PAYMENT_CARD, card);
  }

  @Override
  protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    FbInjector injector = FbInjector.get(this);
    paymentProtocolUtil = PaymentProtocolUtil.getInstance(injector);
    uiExecutor = FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
    // createIntent must have put the card here; the lines below call its methods without a null
    // check.
    card = getIntent().getParcelableExtra(EXTRA_PAYMENT_CARD);
    setTitle(R.string.edit_payment_method_title);

    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    TextView cardView = new TextView(this);
    cardView.setText(getString(
        R.string.settings_card_info, card.getCardTypeName(), card.getLastFourDigits()));
    expDateView = AddPaymentMethodsActivity.newField(this, 0, R.string.exp_date_hint);
    expDateView.addTextChangedListener(ExpDateFormattingTextWatcher.getInstance(injector));
    securityCodeView =
        AddPaymentMethodsActivity.newField(this, R.id.security_code, R.string.security_code_hint);
    billingZipView =
        AddPaymentMethodsActivity.newField(this, R.id.billing_zip, R.string.billing_zip_hint);
    // Pre-fills the zip from the stored billing address when the card has one.
    if (card.getBillingAddress() != null) {
      billingZipView.setText(card.getBillingAddress().getPostalCode());
    }
    messageView = new TextView(this);
    saveButton = new Button(this);
    saveButton.setText(R.string.payment_method_save);
    saveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onSaveClicked();
      }
    });
    root.addView(cardView);
    root.addView(expDateView);
    root.addView(securityCodeView);
    root.addView(billingZipView);
    root.addView(messageView);
    root.addView(saveButton);
    setContentView(root);
  }

  void onSaveClicked() {
    int[] expDate = AddPaymentMethodsActivity.parseExpDate(expDateView.getText().toString());
    String securityCode = securityCodeView.getText().toString();
    String billingZip = billingZipView.getText().toString();
    // There is no card-number check here, because the card is named by its credential id, not by
    // its number.
    if (expDate == null || securityCode.length() < 3 || billingZip.length() == 0) {
      messageView.setText(R.string.payment_method_invalid_input);
      return;
    }
    messageView.setText("");
    saveButton.setEnabled(false);
    Futures.addCallback(
        paymentProtocolUtil.editPaymentCard(
            String.valueOf(card.getCredentialId()), expDate[0], expDate[1], securityCode, billingZip),
        new FutureCallback<String>() {
          @Override
          public void onSuccess(String credentialId) {
            setResult(RESULT_OK);
            finish();
          }

          @Override
          public void onFailure(Throwable t) {
            // Re-enabling lets the user correct the fields and retry.
            saveButton.setEnabled(true);
            messageView.setText(R.string.generic_error_message);
          }
        },
        uiExecutor);
  }
}
