/*
 * Immutable Parcelable request to change a thread's name, picture or notification setting. Each
 * change pairs a boolean flag with its new value, and nothing here ties the two together, so a
 * flag can be set while its value is null. ModifyThreadParamsBuilder gathers the fields, and its
 * build calls the package constructor, which requires a thread key or a reference query. The
 * parcel constructor reads the eight fields in the exact order writeToParcel writes them.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.NotificationSetting;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Preconditions;

import javax.annotation.concurrent.Immutable;

@Immutable
public class ModifyThreadParams implements Parcelable {
   public static final Creator<ModifyThreadParams> CREATOR = new Creator<ModifyThreadParams>() {
      public ModifyThreadParams createFromParcel(Parcel parcel) {
         return new ModifyThreadParams(parcel);
      }
      public ModifyThreadParams[] newArray(int size) {
         return new ModifyThreadParams[size];
      }
   };
   private final ThreadKey threadKey;
   private final String threadIdRefQuery;
   private final boolean modifyName;
   private final String name;
   private final boolean modifyPicture;
   private final MediaResource picture;
   private final boolean modifyNotificationSetting;
   private final NotificationSetting notificationSetting;

   private ModifyThreadParams(Parcel source) {
      this.threadKey = (ThreadKey)source.readParcelable(ThreadKey.class.getClassLoader());
      this.threadIdRefQuery = source.readString();
      // Booleans are stored as ints: any nonzero int reads as true, matching the 1 or 0 that
      // writeToParcel writes.
      this.modifyName = (source.readInt() != 0);
      this.name = source.readString();
      this.modifyPicture = (source.readInt() != 0);
      this.picture = (MediaResource)source.readParcelable(MediaResource.class.getClassLoader());
      this.modifyNotificationSetting = (source.readInt() != 0);
      this.notificationSetting = (NotificationSetting)source.readParcelable(NotificationSetting.class.getClassLoader());
   }

   ModifyThreadParams(ModifyThreadParamsBuilder builder) {
      // Throws IllegalStateException when both the key and the reference query are null; either
      // one alone is enough.
      Preconditions.checkState(builder.getThreadKey() != null || builder.getThreadIdRefQuery() != null,
            "thread id/key/idRefQuery must be specified");
      this.threadKey = builder.getThreadKey();
      this.threadIdRefQuery = builder.getThreadIdRefQuery();
      this.modifyName = builder.shouldModifyName();
      this.name = builder.getName();
      this.modifyPicture = builder.shouldModifyPicture();
      this.picture = builder.getPicture();
      this.modifyNotificationSetting = builder.shouldModifyNotificationSetting();
      this.notificationSetting = builder.getNotificationSetting();
   }

   public final ThreadKey getThreadKey() {
      return this.threadKey;
   }

   public final String getThreadIdRefQuery() {
      return this.threadIdRefQuery;
   }

   public final boolean shouldModifyName() {
      return this.modifyName;
   }

   public final String getName() {
      return this.name;
   }

   public final boolean shouldModifyPicture() {
      return this.modifyPicture;
   }

   public final MediaResource getPicture() {
      return this.picture;
   }

   public final boolean shouldModifyNotificationSetting() {
      return this.modifyNotificationSetting;
   }

   public final NotificationSetting getNotificationSetting() {
      return this.notificationSetting;
   }

   public final String getThreadRef() {
      String result;
      // The key wins when both are set. With a key the result is the bare thread id as a string,
      // with no prefix (id 123 gives "123"); otherwise the reference query is returned.
      if(this.threadKey == null) {
         result = this.threadIdRefQuery;
      } else {
         result = String.valueOf(this.threadKey.getThreadId());
      }

      return result;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      // Write order is the key, then the query, then the flag and value for name, picture and
      // notification setting; reordering these writes breaks the parcel constructor.
      dest.writeParcelable(this.threadKey, flags);
      dest.writeString(this.threadIdRefQuery);
      // i is reused for all three flags, each time set to 1 for true and 0 for false.
      int i;
      if(this.modifyName) {
         i = 1;
      } else {
         i = 0;
      }

      dest.writeInt(i);
      dest.writeString(this.name);
      if(this.modifyPicture) {
         i = 1;
      } else {
         i = 0;
      }

      dest.writeInt(i);
      dest.writeParcelable(this.picture, flags);
      if(!this.modifyNotificationSetting) {
         i = 0;
      } else {
         i = 1;
      }

      dest.writeInt(i);
      dest.writeParcelable(this.notificationSetting, flags);
   }
}
