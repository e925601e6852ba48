/*
 * Mutable holder for message text; it stays null when unset.
 */
package com.facebook.orca.sync.connection.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$MessageInfoModel$MessageModel$Builder
{
	@Nullable
	public String text;
}
