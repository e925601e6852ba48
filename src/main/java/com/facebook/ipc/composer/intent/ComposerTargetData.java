package com.facebook.ipc.composer.intent;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.ipc.composer.model.TargetType;

import javax.annotation.Nullable;

/**
 * Where a composer post goes: the target's id and type (own timeline, a friend, a group, an
 * event, a page), its name and picture, the privacy that posts there get, and whether the viewer
 * posts as that target (a page admin posting as the page). Made by {@link Builder}.
 */
public class ComposerTargetData implements Parcelable {
  public static final Creator<ComposerTargetData> CREATOR = new Creator<ComposerTargetData>() {
    @Override
    public final ComposerTargetData createFromParcel(Parcel parcel) {
      return new ComposerTargetData(parcel);
    }

    @Override
    public final ComposerTargetData[] newArray(int size) {
      return new ComposerTargetData[size];
    }
  };

  public final long targetId;
  public final TargetType targetType;
  @Nullable public final String targetName;
  @Nullable public final String targetProfilePicUrl;
  @Nullable public final FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields targetPrivacy;
  public final boolean actsAsTarget;

  ComposerTargetData(Builder builder) {
    this.targetId = builder.targetId;
    this.targetType = builder.targetType;
    this.targetName = builder.targetName;
    this.targetProfilePicUrl = builder.targetProfilePicUrl;
    this.targetPrivacy = builder.targetPrivacy;
    this.actsAsTarget = builder.actsAsTarget;
  }

  private ComposerTargetData(Parcel parcel) {
    this.targetId = parcel.readLong();
    this.targetType = TargetType.fromString(parcel.readString(), TargetType.UNDIRECTED);
    this.targetName = parcel.readString();
    this.targetProfilePicUrl = parcel.readString();
    this.targetPrivacy = parcel.readParcelable(ComposerTargetData.class.getClassLoader());
    this.actsAsTarget = parcel.readInt() != 0;
  }

  /**
   * A post to anything but the viewer's own timeline.
   */
  public final boolean isTargetSpecified() {
    return targetType != TargetType.UNDIRECTED;
  }

  public final boolean isPageTarget() {
    return targetType == TargetType.PAGE;
  }

  /**
   * Publish modes (scheduled, draft) are offered only to an admin posting as the page.
   */
  public final boolean supportsPublishModeSelector() {
    return isPageTarget() && actsAsTarget;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeLong(targetId);
    parcel.writeString(targetType.toString());
    parcel.writeString(targetName);
    parcel.writeString(targetProfilePicUrl);
    parcel.writeParcelable(targetPrivacy, flags);
    parcel.writeInt(actsAsTarget ? 1 : 0);
  }

  /**
   * Builds a target; with no arguments an undirected one with no id, which the composer fills in
   * with the viewer's own id.
   */
  public static class Builder {
    long targetId;
    TargetType targetType;
    String targetName;
    String targetProfilePicUrl;
    FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields targetPrivacy;
    boolean actsAsTarget;

    public Builder() {
      this(-1L, TargetType.UNDIRECTED);
    }

    public Builder(long targetId, TargetType targetType) {
      this.targetId = targetId;
      this.targetType = targetType;
    }

    public Builder(ComposerTargetData data) {
      this.targetId = data.targetId;
      this.targetType = data.targetType;
      this.targetName = data.targetName;
      this.targetProfilePicUrl = data.targetProfilePicUrl;
      this.targetPrivacy = data.targetPrivacy;
      this.actsAsTarget = data.actsAsTarget;
    }

    public Builder setTargetId(long targetId) {
      this.targetId = targetId;
      return this;
    }

    public Builder setTargetType(TargetType targetType) {
      this.targetType = targetType;
      return this;
    }

    public Builder setTargetName(String targetName) {
      this.targetName = targetName;
      return this;
    }

    public Builder setTargetProfilePicUrl(String targetProfilePicUrl) {
      this.targetProfilePicUrl = targetProfilePicUrl;
      return this;
    }

    public Builder setTargetPrivacy(
        FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields targetPrivacy) {
      this.targetPrivacy = targetPrivacy;
      return this;
    }

    public Builder setActsAsTarget(boolean actsAsTarget) {
      this.actsAsTarget = actsAsTarget;
      return this;
    }

    public ComposerTargetData build() {
      return new ComposerTargetData(this);
    }
  }
}
