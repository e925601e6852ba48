/*
 * Collects one thread's fields: id, name, counts, flags, folder, and nested key, image,
 * participant, receipt, message and last-message models. Primitive fields start at 0 or false,
 * references start at null, and nothing is checked on assignment.
 */
package com.facebook.orca.graphql;

import com.facebook.graphql.enums.GraphQLMailboxFolder;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ThreadInfoModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public String name;
  public int unreadCount;
  public boolean canViewerReply;
  @Nullable
  public GraphQLMailboxFolder folder;
  /**
   * The update time is kept as a String, so no numeric conversion happens here.
   */
  @Nullable
  public String updatedTimePrecise;
  public boolean isViewerSubscribed;
  public boolean isGroupThread;
  /**
   * muteUntil is an int and reads 0 when it is never set.
   */
  public int muteUntil;
  @Nullable
  public ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel threadKey;
  @Nullable
  public ThreadQueriesModels$ThreadInfoModel$ImageModel image;
  @Nullable
  public ThreadQueriesModels$ThreadInfoModel$ParticipantsModel participants;
  @Nullable
  public ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel formerParticipants;
  @Nullable
  public ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel readReceipts;
  @Nullable
  public ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel deliveryReceipts;
  @Nullable
  public ThreadQueriesModels$MessagesModel messages;
  @Nullable
  public ThreadQueriesModels$ThreadInfoModel$LastMessageModel lastMessage;
}
