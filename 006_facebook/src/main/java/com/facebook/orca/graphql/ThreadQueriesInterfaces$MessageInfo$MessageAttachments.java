/*
 * Empty type that joins the sticker, story, image and video attachment types and the persistable
 * node type. One attachment value can therefore be passed wherever any of them is expected.
 */
package com.facebook.orca.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ThreadQueriesInterfaces$MessageInfo$MessageAttachments extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, ThreadQueriesInterfaces$AttachmentStickerFields, ThreadQueriesInterfaces$AttachmentStoryFields, ThreadQueriesInterfaces$MessageImageAttachment, ThreadQueriesInterfaces$MessageVideoAttachment {
}
