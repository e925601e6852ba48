/*
 * Builds a plain vertical layout in code: a header taken from the launching Intent, a masked
 * numeric PIN field, a message line and an OK button. Pressing OK checks only the PIN's length,
 * then starts the check operation with the PIN under the same Bundle key the creation screen uses.
 * The button stays disabled until the result arrives. The callbacks run on the UI-thread executor,
 * so they can change views and finish the activity directly.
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
 * Asks for the user's payment PIN before money goes out. The header says what is being confirmed
 * (who gets how much); the PIN is checked with the check_payment_pin operation, and once it
 * passes the screen ends with RESULT_OK and the PIN under "sender_pin".
 */
public class PaymentPinConfirmActivity extends FbFragmentActivity {
  /**
   * Read in onActivityCreate; createIntent is what puts it on the Intent.
   */
  static final String EXTRA_HEADER_TEXT = "header_text";

  private BlueServiceOperationFactory operationFactory;
  private Executor uiExecutor;
  private EditText pinView;
  private TextView messageView;
  private Button confirmButton;

  public static Intent createIntent(Context context, String headerText) {
    return new Intent(context, PaymentPinConfirmActivity.class)
        .putExtra(EXTRA_HEADER_TEXT, headerText);
  }

  @Override
  protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    FbInjector injector = FbInjector.get(this);
    operationFactory = DefaultBlueServiceOperationFactory.getInstance(injector);
    // The callbacks of the check operation run on this executor, because they change views.
    uiExecutor = FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);

    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    TextView headerView = new TextView(this);
    headerView.setText(getIntent().getStringExtra(EXTRA_HEADER_TEXT));
    pinView = new EditText(this);
    pinView.setHint(R.string.payment_pin_enter);
    // The number class with the password variation gives a numeric keypad and masks the typed
    // digits.
    pinView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    messageView = new TextView(this);
    confirmButton = new Button(this);
    confirmButton.setText(R.string.dialog_ok);
    confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onConfirmClicked();
      }
    });
    root.addView(headerView);
    root.addView(pinView);
    root.addView(messageView);
    root.addView(confirmButton);
    setContentView(root);
  }

  void onConfirmClicked() {
    final String pin = pinView.getText().toString();
    // Checked against the same PIN_LENGTH of 4 the creation screen uses; for example, "123" shows
    // the prompt again and starts no operation.
    if (pin.length() != PaymentPinCreationActivity.PIN_LENGTH) {
      messageView.setText(R.string.payment_pin_enter);
      return;
    }
    messageView.setText("");
    // Disabled so that a second tap cannot start another check while one is running; only
    // onFailure turns it back on, because success finishes the screen.
    confirmButton.setEnabled(false);
    Bundle params = new Bundle();
    params.putString(PaymentPinCreationActivity.PIN_PARAM, pin);
    Futures.addCallback(
        operationFactory.newInstance(PaymentOperationTypes.CHECK_PAYMENT_PIN, params).start(),
        new FutureCallback<OperationResult>() {
          @Override
          public void onSuccess(OperationResult result) {
            // The caller gets the checked PIN back in the result Intent under "sender_pin".
            setResult(RESULT_OK, new Intent().putExtra("sender_pin", pin));
            finish();
          }

          @Override
          public void onFailure(Throwable t) {
            confirmButton.setEnabled(true);
            // Clears the typed PIN, so after a failed check the user enters it again from the
            // start.
            pinView.setText("");
            messageView.setText(R.string.generic_error_message);
          }
        },
        uiExecutor);
  }
}
