package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages to delete, by id, and whether the server must be told (a delete the user asked for)
 * or only the local copy goes (a delete the server already made, such as one from sync).
 */
public class DeleteMessagesParams implements Parcelable {
  public enum ServerParam {
    CLIENT_ONLY,
    MUST_UPDATE_SERVER
  }

  public final ImmutableSet<String> messageIds;
  public final ServerParam serverParam;

  public DeleteMessagesParams(ImmutableSet<String> messageIds, ServerParam serverParam) {
    this.messageIds = messageIds;
    this.serverParam = serverParam;
  }

  private DeleteMessagesParams(Parcel in) {
    List<String> ids = new ArrayList<String>();
    in.readStringList(ids);
    this.messageIds = ImmutableSet.copyOf(ids);
    this.serverParam = ServerParam.valueOf(in.readString());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeStringList(new ArrayList<String>(messageIds));
    dest.writeString(serverParam.name());
  }

  public static final Parcelable.Creator<DeleteMessagesParams> CREATOR =
      new Parcelable.Creator<DeleteMessagesParams>() {
        @Override
        public DeleteMessagesParams createFromParcel(Parcel in) {
          return new DeleteMessagesParams(in);
        }

        @Override
        public DeleteMessagesParams[] newArray(int size) {
          return new DeleteMessagesParams[size];
        }
      };
}
