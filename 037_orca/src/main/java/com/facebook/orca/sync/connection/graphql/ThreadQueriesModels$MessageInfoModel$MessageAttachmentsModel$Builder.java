/*
 * Mutable attachment fields copied one for one into the attachment model; the strings and the type
 * may stay null, and filesize defaults to 0.
 */
package com.facebook.orca.sync.connection.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$Builder
{
	@Nullable
	public String filename;
	public int filesize;
	@Nullable
	public String id;
	@Nullable
	public GraphQLObjectType graphqlObjectType;
	@Nullable
	public String url;
}
