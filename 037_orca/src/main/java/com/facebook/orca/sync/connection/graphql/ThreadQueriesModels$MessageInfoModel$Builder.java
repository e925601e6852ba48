/*
 * Collects publicly writable values for one message and its thread: the message, sender,
 * participant lists, thread details, tags and attachments. Every field except hasUnread may be
 * left null.
 */
package com.facebook.orca.sync.connection.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$MessageInfoModel$Builder
{
	@Nullable
	public GraphQLObjectType graphqlObjectType;
	@Nullable
	public ImmutableList<ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel> attachments;
	@Nullable
	public ImmutableList<String> mentionedUserIds;
	@Nullable
	public ThreadQueriesModels$MessageInfoModel$LocationModel location;
	@Nullable
	public ThreadQueriesModels$MessageInfoModel$MessageModel message;
	@Nullable
	public ImmutableList<ThreadQueriesModels$ParticipantInfoModel> participants;
	@Nullable
	public ImmutableList<ThreadQueriesModels$ParticipantInfoModel> otherParticipants;
	@Nullable
	public ThreadQueriesModels$ParticipantInfoModel sender;
	@Nullable
	public String actionId;
	@Nullable
	public String messageId;
	@Nullable
	public String snippet;
	@Nullable
	public String timestamp;
	@Nullable
	public String threadId;
	/**
	 * The only primitive field, so it can't signal absence; an untouched builder reads false.
	 */
	public boolean hasUnread;
	@Nullable
	public String threadName;
	@Nullable
	public String threadPicUrl;
	@Nullable
	public String offlineThreadingId;
	/**
	 * Lists are Guava ImmutableList, so their contents can't be changed through them, though each
	 * field can still be reassigned.
	 */
	@Nullable
	public ImmutableList<String> tagsList;
	@Nullable
	public ImmutableList<ThreadQueriesModels$ParticipantInfoModel> participantsRemoved;
	@Nullable
	public ImmutableList<ThreadQueriesModels$ParticipantInfoModel> participantsAdded;
}
