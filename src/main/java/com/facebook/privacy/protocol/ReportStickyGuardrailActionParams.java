package com.facebook.privacy.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * What the user did with the sticky guardrail dialog, which suggested a new audience in place of
 * the sticky one: the event, when it happened and when the suggestion was made (seconds), and the
 * ids of the current and the suggested privacy option.
 */
public class ReportStickyGuardrailActionParams implements Parcelable {
  public enum StickyGuardrailEvent {
    ACCEPTED,
    DECLINED,
    DISMISSED,
  }

  public static final Parcelable.Creator<ReportStickyGuardrailActionParams> CREATOR =
      new Parcelable.Creator<ReportStickyGuardrailActionParams>() {
        @Override
        public ReportStickyGuardrailActionParams createFromParcel(Parcel parcel) {
          return new ReportStickyGuardrailActionParams(parcel);
        }

        @Override
        public ReportStickyGuardrailActionParams[] newArray(int size) {
          return new ReportStickyGuardrailActionParams[size];
        }
      };

  public final StickyGuardrailEvent event;
  public final long eventTime;
  public final long suggestionTime;
  @Nullable public final String currentPrivacyId;
  @Nullable public final String suggestedPrivacyId;

  public ReportStickyGuardrailActionParams(
      StickyGuardrailEvent event,
      long eventTime,
      long suggestionTime,
      @Nullable String currentPrivacyId,
      @Nullable String suggestedPrivacyId) {
    this.event = event;
    this.eventTime = eventTime;
    this.suggestionTime = suggestionTime;
    this.currentPrivacyId = currentPrivacyId;
    this.suggestedPrivacyId = suggestedPrivacyId;
  }

  ReportStickyGuardrailActionParams(Parcel parcel) {
    this.event = StickyGuardrailEvent.valueOf(parcel.readString());
    this.eventTime = parcel.readLong();
    this.suggestionTime = parcel.readLong();
    this.currentPrivacyId = parcel.readString();
    this.suggestedPrivacyId = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(event.name());
    parcel.writeLong(eventTime);
    parcel.writeLong(suggestionTime);
    parcel.writeString(currentPrivacyId);
    parcel.writeString(suggestedPrivacyId);
  }
}
