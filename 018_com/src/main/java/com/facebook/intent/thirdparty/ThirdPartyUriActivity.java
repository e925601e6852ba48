/*
 * Resolves the incoming URI into web, app and install intents and then takes one of three paths.
 * With a web intent and a native one, it shows a chooser; with only a web intent, it launches that
 * directly; with no web intent, it shows a dialog offering to open or install the native app.
 * Every path ends in finish(), either through launchIntent or through a cancel. launchIntent
 * strips the display-name extra, logs the launch with any logging params from the starting intent,
 * and starts the target as an external activity.
 */
package com.facebook.intent.thirdparty;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.inject.FbInjector;
import com.facebook.intent.thirdparty.NativeThirdPartyUriHelper.LoggingParams;
import com.facebook.intent.thirdparty.NativeThirdPartyUriHelper.NativeThirdPartyIntents;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Lets the user choose between the web and the native variant of a third-party URI, or offers
 * to open or install the native app when there is no web variant.
 */
public class ThirdPartyUriActivity extends FbFragmentActivity {
  /**
   * Set in onActivityCreate before any dialog is shown, so launchIntent can use it from every
   * button.
   */
  private SecureContextHelper secureContextHelper;

  @Override
  protected void onActivityCreate(Bundle savedInstanceState) {
    secureContextHelper =
        (SecureContextHelper) DefaultSecureContextHelper.getInstance(FbInjector.get(this));
    final NativeThirdPartyIntents intents =
        NativeThirdPartyUriHelper.getNativeThirdPartyIntents(this, getIntent().getData());
    List<String> displayNames = Lists.newArrayList();
    final List<Intent> targetIntents = Lists.newArrayList();

    // With no web intent there is nothing to choose between, so the direct-link dialog takes over
    // and the two lists stay unused.
    if (intents.getWebIntent() == null) {
      showDirectLinkDialog(intents);
    } else {
      displayNames.add(getString(R.string.native_chooser_open_in_web));
      targetIntents.add(intents.getWebIntent());
      // The app intent wins over the install intent, so at most one native entry is added and the
      // lists hold one or two items in matching order.
      if (intents.getAppIntent() != null) {
        String appDisplayName = getString(R.string.native_chooser_open_in_app);
        displayNames.add(formatAppName(
            intents.getAppIntent(),
            appDisplayName,
            getString(R.string.native_chooser_open_in_app_default)));
        targetIntents.add(intents.getAppIntent());
      } else if (intents.getInstallIntent() != null) {
        String appDisplayName = getString(R.string.native_chooser_install);
        displayNames.add(formatAppName(
            intents.getInstallIntent(),
            appDisplayName,
            getString(R.string.native_chooser_install_default)));
        targetIntents.add(intents.getInstallIntent());
      }

      if (displayNames.isEmpty()) {
        finish();
      } else if (targetIntents.size() == 1) {
        // Only the web intent was found, so it launches at once without asking.
        launchIntent(targetIntents.get(0));
      } else {
        showChooser(displayNames, targetIntents);
      }
    }
  }

  private String formatAppName(Intent nativeIntent, String formatString, String defaultAppName) {
    // The name comes from the "extra_app_name" extra; if it is missing or empty, the default
    // string is used as is, otherwise it fills the format, e.g. "Open in %s" with "Foo" gives
    // "Open in Foo".
    String appName = nativeIntent.getStringExtra("extra_app_name");
    return TextUtils.isEmpty(appName) ? defaultAppName : String.format(formatString, appName);
  }

  /**
   * displayNames and targetIntents are built index for index, so the clicked position 'which'
   * selects the matching intent.
   */
  private void showChooser(List<String> displayNames, final List<Intent> targetIntents) {
    new AlertDialog.Builder(this)
        .setTitle(R.string.native_chooser_title)
        .setItems(displayNames.toArray(new String[0]), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            launchIntent(targetIntents.get(which));
            finish();
          }
        })
        .setOnCancelListener(new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            // Cancelling the dialog without a choice finishes the activity.
            cancel();
          }
        })
        .create()
        .show();
  }

  /**
   * Builds a confirmation dialog that offers to open the app when an app intent exists and
   * otherwise to install it; both cancel and the negative button finish the activity.
   */
  private void showDirectLinkDialog(final NativeThirdPartyIntents intents) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this)
        .setOnCancelListener(new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            cancel();
          }
        })
        .setNegativeButton(R.string.native_direct_link_cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            cancel();
          }
        });

    if (intents.getAppIntent() != null) {
      String message = formatAppName(
          intents.getAppIntent(),
          getString(R.string.native_direct_link_open_message),
          getString(R.string.native_direct_link_open_message_default));
      builder.setTitle(R.string.native_direct_link_open_title)
          .setMessage(message)
          .setPositiveButton(R.string.native_direct_link_open_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // launchIntent finishes the activity after starting the app.
              launchIntent(intents.getAppIntent());
            }
          });
    } else if (intents.getInstallIntent() != null) {
      String message = formatAppName(
          intents.getInstallIntent(),
          getString(R.string.native_direct_link_install_message),
          getString(R.string.native_direct_link_install_message_default));
      builder.setTitle(R.string.native_direct_link_install_title)
          .setMessage(message)
          .setPositiveButton(R.string.native_direct_link_install_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              launchIntent(intents.getInstallIntent());
            }
          });
    } else {
      // Neither native intent exists, so the activity finishes without showing any dialog.
      finish();
      return;
    }

    builder.create().show();
  }

  private void launchIntent(Intent intent) {
    // The display name is removed from the intent before it is started, so the target does not
    // receive it.
    intent.removeExtra("extra_app_name");
    // The logging params come from the intent that started this activity; if they are absent, null
    // data is logged.
    LoggingParams loggingParams = getIntent().getParcelableExtra("extra_logging_params");
    NativeThirdPartyUriHelper.logLaunch(
        this, intent, loggingParams != null ? loggingParams.getData() : null);
    secureContextHelper.startExternalActivity(intent, this);
    finish();
  }

  /**
   * Shared exit for every cancel and negative-button path; it only finishes the activity.
   */
  final void cancel() {
    finish();
  }
}
