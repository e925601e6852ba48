/*
 * One page of cover media set items: the node list comes from
 * TimelineCoverMediaSetMediaNodesSetFields, and this interface adds the connection's page info.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertiblePageInfoFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaSetMediaConnectionFields extends Parcelable, GraphQLVisitableModel, FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaSetMediaNodesSetFields {
    @Nullable
    ConvertibleGraphQLInterfaces$ConvertiblePageInfoFields getPageInfo();
}
