/*
 * Collects one message's fields: ids, thread name and picture url, sender, text, location,
 * attachments, tags, participant changes and several snippet strings. All fields are public and
 * assigned directly, and references start null.
 */
package com.facebook.orca.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$MessageInfoModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public String messageId;
  @Nullable
  public String threadName;
  @Nullable
  public String threadPicUrl;
  /**
   * The timestamp is held as a String rather than a number, so no numeric range or conversion
   * applies here.
   */
  @Nullable
  public String timestampPrecise;
  @Nullable
  public String offlineThreadingId;
  @Nullable
  public ImmutableList<String> tagsList;
  /**
   * unread is primitive, so it can't be null and reads false when never assigned.
   */
  public boolean unread;
  /**
   * Removed and added participants are kept in separate ParticipantInfoModel lists, and either may
   * be null.
   */
  @Nullable
  public ImmutableList<ThreadQueriesModels$ParticipantInfoModel> participantsRemoved;
  @Nullable
  public ImmutableList<ThreadQueriesModels$ParticipantInfoModel> participantsAdded;
  @Nullable
  public ThreadQueriesModels$MessageInfoModel$MessageModel message;
  @Nullable
  public ThreadQueriesModels$MessageInfoModel$LocationModel location;
  @Nullable
  public ImmutableList<ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel> messageAttachments;
  @Nullable
  public ThreadQueriesModels$ParticipantInfoModel messageSender;
  @Nullable
  public String snippetUserLeft;
  @Nullable
  public String snippetUserAdded;
  @Nullable
  public String snippetThreadImage;
  @Nullable
  public String snippetThreadName;
  @Nullable
  public String snippetVideoCall;
  @Nullable
  public String snippetVoiceCall;
}
