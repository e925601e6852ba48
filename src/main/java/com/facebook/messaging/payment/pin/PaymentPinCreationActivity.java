/*
 * Builds its form in code: two masked numeric fields, a message line and a create button.
 * onCreateClicked validates on the device first: the first entry must be exactly PIN_LENGTH digits
 * and the second must equal it. Only then does it start the set operation and disable the button.
 * The result callback runs on the UI-thread executor; success returns RESULT_OK with no data and
 * finishes, and failure re-enables the button and shows a generic error. The confirm screen also
 * reads PIN_LENGTH and PIN_PARAM.
 */
package com.facebook.messaging.payment.pin;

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
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.payment.protocol.PaymentOperationTypes;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * The screen where the user makes the PIN that guards payments: the PIN is typed twice, and when
 * both match it is sent with the set_payment_pin operation (parameter "pin"). The screen closes
 * once the PIN is set, and tells the user when it could not be set (on the UI thread).
 */
public class PaymentPinCreationActivity extends FbFragmentActivity {
  /** The Bundle key of the PIN in the set_payment_pin operation. */
  public static final String PIN_PARAM = "pin";
  /**
   * Package-visible so that the confirm screen checks the same length.
   */
  static final int PIN_LENGTH = 4;

  private BlueServiceOperationFactory operationFactory;
  private Executor uiExecutor;
  private EditText pinView;
  private EditText confirmPinView;
  private TextView messageView;
  private Button createButton;

  public static Intent createIntent(Context context) {
    return new Intent(context, PaymentPinCreationActivity.class);
  }

  @Override
  protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    FbInjector injector = FbInjector.get(this);
    operationFactory = DefaultBlueServiceOperationFactory.getInstance(injector);
    uiExecutor = FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
    // The same string serves as the window title and, below, as the button label.
    setTitle(R.string.payment_pin_create_title);

    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    pinView = newPinField(R.string.payment_pin_enter);
    confirmPinView = newPinField(R.string.payment_pin_confirm);
    messageView = new TextView(this);
    createButton = new Button(this);
    createButton.setText(R.string.payment_pin_create_title);
    createButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onCreateClicked();
      }
    });
    root.addView(pinView);
    root.addView(confirmPinView);
    root.addView(messageView);
    root.addView(createButton);
    setContentView(root);
  }

  /**
   * Both fields share this setup, so both get the numeric keypad and the masking.
   */
  private EditText newPinField(int hintResId) {
    EditText field = new EditText(this);
    field.setHint(hintResId);
    field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    return field;
  }

  void onCreateClicked() {
    String pin = pinView.getText().toString();
    String confirmPin = confirmPinView.getText().toString();
    // Only the first field is validated; the second is just compared with it. For example, "12a4"
    // fails isDigits and "123" fails the length, and both show the prompt without clearing either
    // field.
    if (pin.length() != PIN_LENGTH || !isDigits(pin)) {
      messageView.setText(R.string.payment_pin_enter);
      return;
    }
    if (!pin.equals(confirmPin)) {
      messageView.setText(R.string.payment_pin_mismatch);
      // Clears only the second field and keeps the first, so the user retypes just the
      // confirmation.
      confirmPinView.setText("");
      return;
    }
    messageView.setText("");
    // Stays disabled while the operation runs, so one tap sends one request; onFailure turns it
    // back on.
    createButton.setEnabled(false);
    Bundle params = new Bundle();
    params.putString(PIN_PARAM, pin);
    Futures.addCallback(
        operationFactory.newInstance(PaymentOperationTypes.SET_PAYMENT_PIN, params).start(),
        new FutureCallback<OperationResult>() {
          @Override
          public void onSuccess(OperationResult result) {
            // No PIN goes back to the caller, which learns only that the PIN was set.
            setResult(RESULT_OK);
            finish();
          }

          @Override
          public void onFailure(Throwable t) {
            createButton.setEnabled(true);
            messageView.setText(R.string.generic_error_message);
          }
        },
        uiExecutor);
  }

  /**
   * Character.isDigit also accepts non-ASCII decimal digits, such as Arabic-Indic ones. An empty
   * string returns true, but the length check in onCreateClicked runs first.
   */
  private static boolean isDigits(String text) {
    for (int i = 0; i < text.length(); i++) {
      if (!Character.isDigit(text.charAt(i))) {
        return false;
      }
    }
    return true;
  }
}
