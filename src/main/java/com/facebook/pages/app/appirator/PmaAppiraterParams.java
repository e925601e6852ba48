package com.facebook.pages.app.appirator;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.facebook.appirater.AppiraterParams;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * The rating prompt's text and store link for this app, read from the installed package: its
 * label and its store page by package name.
 */
public class PmaAppiraterParams implements AppiraterParams {
  private static final String STORE_URL_PREFIX = "market://details?id=";

  private final Context context;

  @Inject
  public PmaAppiraterParams(Context context) {
    this.context = context;
  }

  public static PmaAppiraterParams getInstance(InjectorLike injector) {
    return new PmaAppiraterParams(
        injector.getApplicationInjector().getInstance(Context.class).getApplicationContext());
  }

  @Override
  public String getAppName() {
    ApplicationInfo info = context.getApplicationInfo();
    return String.valueOf(info.loadLabel(context.getPackageManager()));
  }

  @Override
  public String getRateUrl() {
    return STORE_URL_PREFIX + context.getPackageName();
  }
}
