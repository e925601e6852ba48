/*
 * Shared base for the widget page delegates: it wires click targets into the controller's
 * RemoteViews and pushes those views to every widget id. The type parameter lets the click setters
 * return the subclass type, so chained calls keep their subclass methods.
 */
package com.facebook.composer.minutiae.widget;

import android.app.PendingIntent;
import android.content.Intent;

import com.facebook.content.SecurePendingIntent;

abstract class RidgeWidgetController$RidgeViewDelegate<T extends RidgeWidgetController$RidgeViewDelegate>
{
  final RidgeWidgetController controller;

  RidgeWidgetController$RidgeViewDelegate(RidgeWidgetController controller)
  {
    this.controller = controller;
  }
  
  public T setOnClickActivity(int paramViewId, Intent intent)
  {
    // Request code 0 with FLAG_UPDATE_CURRENT means an existing matching pending intent is reused
    // and its extras are replaced.
    PendingIntent pendingIntent = SecurePendingIntent.getActivity(controller.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    controller.remoteViews.setOnClickPendingIntent(paramViewId, pendingIntent);
    return (T) this;
  }
  
  public T setOnClickBroadcast(int paramViewId, Intent intent)
  {
    PendingIntent pendingIntent = SecurePendingIntent.getBroadcast(controller.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    controller.remoteViews.setOnClickPendingIntent(paramViewId, pendingIntent);
    return (T) this;
  }
  
  public void updateWidget()
  {
    controller.appWidgetManager.updateAppWidget(controller.appWidgetIds, controller.remoteViews);
    // Once the views are cleared, any later change needs createViews on the controller first.
    controller.remoteViews = null;
  }
}
