package com.facebook.bugreporter;

import android.content.Context;
import android.content.Intent;

import com.facebook.inject.InjectorLike;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Starts a bug report: the state that each part of the app adds (its
 * BugReportExtraDataMapProvider) goes into a report that the user sends through the app they
 * pick.
 */
@Singleton
public class BugReporter {
  private final Set<BugReportExtraDataMapProvider> extraDataProviders;

  @Inject
  public BugReporter(Set<BugReportExtraDataMapProvider> extraDataProviders) {
    this.extraDataProviders = extraDataProviders;
  }

  public static BugReporter getInstance(InjectorLike injector) {
    return new BugReporter(injector.getSet(BugReportExtraDataMapProvider.class));
  }

  public static Provider<BugReporter> getProvider(final InjectorLike injector) {
    return new Provider<BugReporter>() {
      @Override
      public BugReporter get() {
        return getInstance(injector);
      }
    };
  }

  /** Opens the report, with the app's state in its text, for the user to send. */
  public void startBugReport(Context context) {
    Intent send = new Intent(Intent.ACTION_SEND);
    send.setType("text/plain");
    send.putExtra(Intent.EXTRA_SUBJECT, context.getString(com.facebook.R.string.bug_report_button_title));
    send.putExtra(Intent.EXTRA_TEXT, buildReportText());
    Intent chooser = Intent.createChooser(send, null);
    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(chooser);
  }

  private String buildReportText() {
    StringBuilder text = new StringBuilder();
    for (BugReportExtraDataMapProvider provider : extraDataProviders) {
      Map<String, String> extraData = provider.getExtraData();
      if (extraData == null) {
        continue;
      }
      for (Map.Entry<String, String> entry : extraData.entrySet()) {
        text.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
      }
    }
    return text.toString();
  }
}
