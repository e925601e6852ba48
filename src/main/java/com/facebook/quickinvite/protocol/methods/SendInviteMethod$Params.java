/*
 * Parcelable value for one invite: the product, the invitee's id, an optional name and a
 * string-to-string map of extra parameters. The builder's package-private constructor copies the
 * map into an immutable one. writeToParcel writes the product name, id, name and then the extras
 * as a Bundle, and the Parcel constructor reads them back in that same order, rebuilding the map
 * from the Bundle's keys.
 */
package com.facebook.quickinvite.protocol.methods;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * Who is invited to which product, with the extra parameters the invite carries (the thread it
 * comes from, ...). Made by SendInviteMethod$ParamsBuilder.
 */
public class SendInviteMethod$Params implements Parcelable {
  public final SendInviteMethod$Params$InvitationProduct invitationProduct;
  public final String inviteeId;
  @Nullable public final String inviteeName;
  public final ImmutableMap<String, String> extraParameters;

  SendInviteMethod$Params(
      SendInviteMethod$Params$InvitationProduct invitationProduct,
      String inviteeId,
      @Nullable String inviteeName,
      Map<String, String> extraParameters) {
    this.invitationProduct = invitationProduct;
    this.inviteeId = inviteeId;
    this.inviteeName = inviteeName;
    // copyOf takes a snapshot, so later changes to the builder's map don't reach this object; it
    // rejects null keys or values.
    this.extraParameters = ImmutableMap.copyOf(extraParameters);
  }

  private SendInviteMethod$Params(Parcel in) {
    // The product travels as its enum name; valueOf throws IllegalArgumentException for a name
    // that matches no constant.
    this.invitationProduct = SendInviteMethod$Params$InvitationProduct.valueOf(in.readString());
    this.inviteeId = in.readString();
    this.inviteeName = in.readString();
    Bundle extras = in.readBundle(SendInviteMethod$Params.class.getClassLoader());
    ImmutableMap.Builder<String, String> extraParameters = ImmutableMap.builder();
    // Extras come back in the Bundle's key-set order, which need not be the order they were added
    // in.
    for (String key : extras.keySet()) {
      extraParameters.put(key, extras.getString(key));
    }
    this.extraParameters = extraParameters.build();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This write order must match the read order in the Parcel constructor, or the fields shift.
    dest.writeString(invitationProduct.name());
    dest.writeString(inviteeId);
    dest.writeString(inviteeName);
    Bundle extras = new Bundle();
    for (Map.Entry<String, String> entry : extraParameters.entrySet()) {
      extras.putString(entry.getKey(), entry.getValue());
    }
    dest.writeBundle(extras);
  }

  public static final Parcelable.Creator<SendInviteMethod$Params> CREATOR =
      new Parcelable.Creator<SendInviteMethod$Params>() {
        @Override
        public SendInviteMethod$Params createFromParcel(Parcel source) {
          return new SendInviteMethod$Params(source);
        }

        @Override
        public SendInviteMethod$Params[] newArray(int size) {
          return new SendInviteMethod$Params[size];
        }
      };
}
