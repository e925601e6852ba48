package com.facebook.api.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.apache.http.NameValuePair;

/**
 * Deletes a story on the server: a DELETE of its legacy API id. The answer is true when the
 * server deleted it.
 */
public class DeleteStoryMethod implements ApiMethod<DeleteStoryMethod.Params, Boolean> {

  @Inject
  public DeleteStoryMethod() {
  }

  public static DeleteStoryMethod getInstance(@Nullable InjectorLike injector) {
    return new DeleteStoryMethod();
  }

  @Override
  public ApiRequest getRequest(Params params) {
    return new ApiRequest(
        "graphStoryDelete",
        "DELETE",
        params.legacyApiStoryId,
        new ArrayList<NameValuePair>(),
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(Params params, ApiResponse response) {
    response.checkResponse();
    // The server answers a bare true, or an object with "success" as the stand-in server does.
    JsonNode node = response.getResponseNode();
    return node.isBoolean() ? node.asBoolean() : node.path("success").asBoolean(false);
  }

  /**
   * The story to delete: its legacy API id for the server, its story ids and cache id for the
   * local copies, and whether the server copy goes too.
   */
  public static class Params implements Parcelable {
    /** Whether only the copies on this device are deleted, or the server's too. */
    public enum DeleteMode {
      LOCAL_ONLY,
      LOCAL_AND_SERVER
    }

    public static final Parcelable.Creator<Params> CREATOR = new Parcelable.Creator<Params>() {
      @Override
      public Params createFromParcel(Parcel parcel) {
        return new Params(parcel);
      }

      @Override
      public Params[] newArray(int size) {
        return new Params[size];
      }
    };

    public final String legacyApiStoryId;
    public final ImmutableList<String> storyIds;
    @Nullable public final String cacheId;
    public final DeleteMode deleteMode;

    public Params(String legacyApiStoryId, List<String> storyIds, @Nullable String cacheId, DeleteMode deleteMode) {
      this.legacyApiStoryId = legacyApiStoryId;
      this.storyIds = ImmutableList.copyOf(storyIds);
      this.cacheId = cacheId;
      this.deleteMode = deleteMode;
    }

    private Params(Parcel parcel) {
      this.legacyApiStoryId = parcel.readString();
      List<String> ids = new ArrayList<>();
      parcel.readStringList(ids);
      this.storyIds = ImmutableList.copyOf(ids);
      this.cacheId = parcel.readString();
      this.deleteMode = DeleteMode.valueOf(parcel.readString());
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(legacyApiStoryId);
      parcel.writeStringList(storyIds);
      parcel.writeString(cacheId);
      parcel.writeString(deleteMode.name());
    }
  }
}
