/*
 * Builds and shows the rate-this-app dialog over an activity, in the Facebook theme, with the
 * short app name formatted into its title, message and rate button. Each way of closing it reports
 * to the callback: the rate button calls rate and then opens the store URL as an external
 * activity, the cancel button calls neverShow, and cancelling the dialog calls remindMeLater.
 * Construction goes through the injector, and getLazyInstance defers it until first use.
 */
package com.facebook.appirater;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.ContextThemeWrapper;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * Default implementation of {@code AppiraterDialogMaker} to generate a dialog prompting user
 * to rate the application
 */
public class DefaultAppiraterDialogMaker implements AppiraterDialogMaker {
  SecureContextHelper secureContextHelper;
  Resources resources;

  @Inject
  public DefaultAppiraterDialogMaker(
      SecureContextHelper secureContextHelper, Resources resources) {
    this.secureContextHelper = secureContextHelper;
    this.resources = resources;
  }

  @Override
  public final void showDialog(
      final Activity activity,
      final String shortAppName,
      final String googlePlayUrl,
      Callback callback) {
    // With no activity, or one already finishing, nothing is shown and no callback method runs.
    if (activity == null || activity.isFinishing()) {
      return;
    }

    // Anonymous listeners can only capture final locals, so the non-final parameter is copied
    // here.
    final Callback cb = callback;

    // Wrapping the activity applies the Facebook theme to the dialog whatever theme the activity
    // uses.
    Context context = new ContextThemeWrapper(activity, R.style.Theme_Facebook);
    AlertDialog.Builder builder = new AlertDialog.Builder(context);

    // Title, message and rate label each take shortAppName as a format argument; the cancel label
    // is a plain resource id.
    builder
      .setTitle(resources.getString(R.string.appirater_dialog_title, shortAppName))
      .setMessage(resources.getString(R.string.appirater_message, shortAppName))
      .setPositiveButton(
          resources.getString(R.string.appirater_rate_button, shortAppName),
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // rate is reported before the store page is opened, so it runs even if the launch
              // fails.
              cb.rate();

              // ACTION_VIEW on the parsed URL lets the system choose the app that opens the store
              // page.
              Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(googlePlayUrl));
              secureContextHelper.startExternalActivity(goToMarket, activity);
            }
          })
      .setNegativeButton(
          R.string.appirater_cancel_button,
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              cb.neverShow();
            }
          })
      .setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
          // Runs only when the dialog is cancelled rather than answered with a button.
          cb.remindMeLater();
        }
      });

    builder.show();
  }

  private static DefaultAppiraterDialogMaker createInstance(InjectorLike injector) {
    return new DefaultAppiraterDialogMaker(
        DefaultSecureContextHelper.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector));
  }

  /**
   * Creates a new maker on each call.
   */
  public static DefaultAppiraterDialogMaker getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  /**
   * The returned Lazy builds the maker only when get is first called.
   */
  public static Lazy<DefaultAppiraterDialogMaker> getLazyInstance(InjectorLike injector) {
    return new Lazy_DefaultAppiraterDialogMaker__com_facebook_appirater_DefaultAppiraterDialogMaker__INJECTED_BY_TemplateInjector(injector);
  }
}
