/*
 * Immutable Parcelable request for a page of threads, holding data freshness, folder, timestamp,
 * page size and request priority. Callers fill the builder from newBuilder and pass it to the
 * package constructor, which copies each value once. writeToParcel and the parcel constructor move
 * the five fields in one fixed order.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.messaging.model.folders.FolderName;

import javax.annotation.concurrent.Immutable;

@Immutable
public class FetchThreadListParams implements Parcelable {
   public static final Creator<FetchThreadListParams> CREATOR = new Creator<FetchThreadListParams>() {
      public FetchThreadListParams createFromParcel(Parcel parcel) {
         return new FetchThreadListParams(parcel);
      }
      public FetchThreadListParams[] newArray(int size) {
         return new FetchThreadListParams[size];
      }
   };
   private final DataFreshnessParam dataFreshness;
   private final FolderName folder;
   private final long timestamp;
   private final int limit;
   private final RequestPriority requestPriority;

   FetchThreadListParams(FetchThreadListParamsBuilder builder) {
      this.dataFreshness = builder.getFreshness();
      this.folder = builder.getFolder();
      this.timestamp = builder.getTimestampMs();
      // The raw page size is stored and parceled unchanged, even when it is zero or negative; only
      // getLimit clamps it.
      this.limit = builder.getPageSize();
      this.requestPriority = builder.getRequestPriority();
   }

   public static FetchThreadListParamsBuilder newBuilder() {
      return new FetchThreadListParamsBuilder();
   }

   private FetchThreadListParams(Parcel p) {
      // Freshness travels as a string, so the round trip depends on toString producing a name that
      // valueOf accepts.
      this.dataFreshness = DataFreshnessParam.valueOf(p.readString());
      this.folder = (FolderName)p.readParcelable(FolderName.class.getClassLoader());
      this.timestamp = p.readLong();
      this.limit = p.readInt();
      this.requestPriority = (RequestPriority)p.readParcelable(RequestPriority.class.getClassLoader());
   }

   public final DataFreshnessParam getDataFreshness() {
      return this.dataFreshness;
   }

   public final FolderName getFolder() {
      return this.folder;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   // never less than one
   public final int getLimit() {
      // Math.max raises any stored value below one to one: a limit of 0 or -5 yields 1, while 20
      // stays 20.
      return Math.max(1, this.limit);
   }

   public final RequestPriority getRequestPriority() {
      return this.requestPriority;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      // Calls toString on dataFreshness, so that field must be non-null before parceling.
      dest.writeString(this.dataFreshness.toString());
      dest.writeParcelable(this.folder, flags);
      dest.writeLong(this.timestamp);
      dest.writeInt(this.limit);
      dest.writeParcelable(this.requestPriority, flags);
   }
}
