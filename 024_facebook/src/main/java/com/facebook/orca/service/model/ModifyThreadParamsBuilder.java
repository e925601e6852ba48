/*
 * Mutable, chainable builder for ModifyThreadParams: each setter returns this. build passes the
 * builder to the ModifyThreadParams constructor, which reads every field through these getters. A
 * thread key or a reference query must be set before build, or that constructor throws
 * IllegalStateException.
 */
package com.facebook.orca.service.model;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.NotificationSetting;
import com.facebook.ui.media.attachments.MediaResource;

public class ModifyThreadParamsBuilder {
   private ThreadKey threadKey;
   private String threadIdRefQuery;
   /**
    * The three modify flags start false and can only be turned on: their setters take no argument,
    * so a flag cannot be cleared once set.
    */
   private boolean modifyName;
   private String name;
   private MediaResource picture;
   private boolean modifyPicture;
   private boolean modifyNotificationSetting;
   private NotificationSetting notificationSetting;

   public final ThreadKey getThreadKey() {
      return this.threadKey;
   }

   public final ModifyThreadParamsBuilder setThreadKey(ThreadKey threadKey) {
      this.threadKey = threadKey;
      return this;
   }

   public final String getThreadIdRefQuery() {
      return this.threadIdRefQuery;
   }

   public final ModifyThreadParamsBuilder setThreadIdRefQuery(String threadIdRefQuery) {
      this.threadIdRefQuery = threadIdRefQuery;
      return this;
   }

   public final boolean shouldModifyName() {
      return this.modifyName;
   }

   public final ModifyThreadParamsBuilder setModifyName() {
      // Setting the flag does not check the name; setName is a separate call, and the order of the
      // two calls does not matter before build.
      this.modifyName = true;
      return this;
   }

   public final String getName() {
      return this.name;
   }

   public final ModifyThreadParamsBuilder setName(String name) {
      this.name = name;
      return this;
   }

   public final boolean shouldModifyPicture() {
      return this.modifyPicture;
   }

   public final ModifyThreadParamsBuilder setModifyPicture() {
      this.modifyPicture = true;
      return this;
   }

   public final MediaResource getPicture() {
      return this.picture;
   }

   public final ModifyThreadParamsBuilder setPicture(MediaResource picture) {
      this.picture = picture;
      return this;
   }

   public final boolean shouldModifyNotificationSetting() {
      return this.modifyNotificationSetting;
   }

   public final ModifyThreadParamsBuilder setModifyNotificationSetting() {
      this.modifyNotificationSetting = true;
      return this;
   }

   public final NotificationSetting getNotificationSetting() {
      return this.notificationSetting;
   }

   public final ModifyThreadParamsBuilder setNotificationSetting(NotificationSetting notificationSetting) {
      this.notificationSetting = notificationSetting;
      return this;
   }

   /**
    * Each call creates a new instance from the current fields, so one builder can produce several
    * requests.
    */
   public final ModifyThreadParams build() {
      return new ModifyThreadParams(this);
   }
}
