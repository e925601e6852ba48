/*
 * Parcelable, visitable photo view that exposes only one nullable image, typed by the shared
 * DefaultImageFields interface so that any model meeting it fits.
 */
package com.facebook.topicconversations.api;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.common.CommonGraphQLInterfaces$DefaultImageFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface TopicConversationsQueryFragmentsInterfaces$TopicConversationFields$Topic$CoverPhoto$Photo extends Parcelable, GraphQLVisitableModel {
    @Nullable
    CommonGraphQLInterfaces$DefaultImageFields getImage();
}
