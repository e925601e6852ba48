package com.facebook.composer.minutiae.interstitial;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.composer.minutiae.util.RidgeOptInController;

import javax.annotation.Nullable;

/**
 * The Ridge opt-in screen that {@link RidgeInterstitialController} opens. Turning Ridge on opts
 * the user in (which enables the widget where its gatekeeper allows) and enables the music
 * receiver; "not now" records the decline. Either way the intro counts as seen, and the result
 * (RESULT_OK for on, RESULT_CANCELED otherwise) goes back to the minutiae picker.
 */
public class RidgeInterstitialActivity extends FbFragmentActivity {
  private RidgeOptInController ridgeOptInController;

  @Override
  protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    ridgeOptInController = RidgeOptInController.fromInjector(getInjector());

    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    int padding = Math.round(16 * getResources().getDisplayMetrics().density);
    root.setPadding(padding, padding, padding, padding);

    TextView title = new TextView(this);
    title.setId(R.id.ridge_interstitial_title);
    title.setText(R.string.ridge_interstitial_title);
    root.addView(title);

    TextView body = new TextView(this);
    body.setText(R.string.ridge_interstitial_body);
    root.addView(body);

    Button turnOn = new Button(this);
    turnOn.setId(R.id.ridge_interstitial_turn_on);
    turnOn.setText(R.string.ridge_interstitial_turn_on);
    turnOn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        turnOn();
      }
    });
    root.addView(turnOn);

    Button notNow = new Button(this);
    notNow.setId(R.id.ridge_interstitial_not_now);
    notNow.setText(R.string.ridge_interstitial_not_now);
    notNow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        decline();
      }
    });
    root.addView(notNow);

    setContentView(root);
  }

  void turnOn() {
    ridgeOptInController.optIn();
    ridgeOptInController.enableMusicReceiver();
    ridgeOptInController.markIntroSeen();
    setResult(Activity.RESULT_OK);
    finish();
  }

  void decline() {
    ridgeOptInController.optOut();
    ridgeOptInController.disableMusicReceiver();
    ridgeOptInController.markIntroSeen();
    setResult(Activity.RESULT_CANCELED);
    finish();
  }
}
