package com.facebook.feed.platformads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.facebook.graphql.model.GraphQLDigitalGoodFeedUnitItem;
import com.google.common.base.Strings;

import javax.annotation.Nullable;

/**
 * What a tap on a digital good item does: opens the item's app when it is installed (the intent
 * that its package, class and data URL name), else the item's store page, else its web fallback
 * page. The action text, when given, replaces the item's own on the item's button.
 */
public class DigitalGoodItemAction {
  public final GraphQLDigitalGoodFeedUnitItem item;
  @Nullable public final String actionText;
  private final Context context;

  public DigitalGoodItemAction(
      GraphQLDigitalGoodFeedUnitItem item, Context context, @Nullable String actionText) {
    this.item = item;
    this.context = context;
    this.actionText = actionText;
  }

  public void onClick(View view) {
    Intent intent = getIntent();
    if (intent == null) {
      return;
    }
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // Nothing on the device handles the link; the tap does nothing.
    }
  }

  /**
   * The intent the tap starts; null when the item names neither an installed app nor a page.
   */
  @Nullable
  public Intent getIntent() {
    String packageName = item.getAndroidIntentPackage();
    if (!Strings.isNullOrEmpty(packageName) && isInstalled(packageName)) {
      String dataUrl = item.getAndroidIntentDataUrlString();
      String className = item.getAndroidIntentClass();
      if (Strings.isNullOrEmpty(dataUrl) && Strings.isNullOrEmpty(className)) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
          return launchIntent;
        }
      }
      Intent intent = new Intent(Intent.ACTION_VIEW);
      if (!Strings.isNullOrEmpty(dataUrl)) {
        intent.setData(Uri.parse(dataUrl));
      }
      if (!Strings.isNullOrEmpty(className)) {
        intent.setClassName(packageName, className);
      } else {
        intent.setPackage(packageName);
      }
      return intent;
    }
    String url = !Strings.isNullOrEmpty(item.getStoreUrlString())
        ? item.getStoreUrlString()
        : item.getWebFallbackUrlString();
    return Strings.isNullOrEmpty(url) ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
  }

  private boolean isInstalled(String packageName) {
    try {
      context.getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
