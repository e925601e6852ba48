package com.facebook.composer.minutiae.widget;

import android.annotation.TargetApi;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

/**
 * The Ridge home screen widget. It shows the listening prompt with the microphone; a tap on it
 * opens the app. {@link com.facebook.composer.minutiae.util.RidgeOptInController} enables this
 * component only for users who opted in, where the widget gatekeeper allows it.
 */
public class RidgeWidgetProvider extends AppWidgetProvider {
  /** The text flipper child that holds the listening prompt. */
  static final RidgeWidgetController$RidgePrompt LISTEN_PROMPT =
      new RidgeWidgetController$RidgePrompt(0);

  @Override
  @TargetApi(14)
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    RidgeWidgetController$RidgePromptViewDelegate prompt =
        new RidgeWidgetController(appWidgetIds, context)
            .createViews()
            .showPrompt()
            .showMicrophone()
            .setPrompt(LISTEN_PROMPT);
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    if (launch != null) {
      prompt.setOnClickActivity(RidgeWidgetController.FRAME, launch);
    }
    prompt.updateWidget();
  }
}
