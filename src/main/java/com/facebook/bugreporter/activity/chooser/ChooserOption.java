/*
 * Passes a chooser row between components as a Parcel. writeToParcel writes three strings in the
 * order title, uri and event name, and the Parcel constructor reads them back in that same order.
 * The analytics event travels as its enum constant's name and is rebuilt with valueOf.
 */
package com.facebook.bugreporter.activity.chooser;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.bugreporter.analytics.BugReporterAnalyticsLogger;

/**
 * One row of the bug report chooser: its label, the URI it opens ("fb://bugreport" starts a bug
 * report) and the event logged when it is picked.
 */
public class ChooserOption implements Parcelable {
  public static final Parcelable.Creator<ChooserOption> CREATOR =
      new Parcelable.Creator<ChooserOption>() {
        @Override
        public ChooserOption createFromParcel(Parcel in) {
          return new ChooserOption(in);
        }

        @Override
        public ChooserOption[] newArray(int size) {
          return new ChooserOption[size];
        }
      };

  private final String title;
  private final String uri;
  private final BugReporterAnalyticsLogger.CoreEvent analyticsEvent;

  public ChooserOption(
      String title, String uri, BugReporterAnalyticsLogger.CoreEvent analyticsEvent) {
    this.title = title;
    this.uri = uri;
    this.analyticsEvent = analyticsEvent;
  }

  ChooserOption(Parcel in) {
    this.title = in.readString();
    this.uri = in.readString();
    // valueOf throws IllegalArgumentException when the string is not the name of a CoreEvent
    // constant, so the name written here must match the enum.
    this.analyticsEvent = BugReporterAnalyticsLogger.CoreEvent.valueOf(in.readString());
  }

  public String getTitle() {
    return title;
  }

  public String getUri() {
    return uri;
  }

  public BugReporterAnalyticsLogger.CoreEvent getAnalyticsEvent() {
    return analyticsEvent;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order must stay title, uri, then event name, to match the reads in the Parcel
    // constructor.
    dest.writeString(title);
    dest.writeString(uri);
    dest.writeString(analyticsEvent.name());
  }
}
