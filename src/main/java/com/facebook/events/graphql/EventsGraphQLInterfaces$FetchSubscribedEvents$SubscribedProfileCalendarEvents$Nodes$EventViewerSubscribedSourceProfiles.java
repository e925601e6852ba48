/*
 * Declares no getters of its own, so to callers it can only be present or null, along with the
 * inherited Parcelable and visitable-model contracts.
 */
package com.facebook.events.graphql;

import android.os.Parcelable;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$FetchSubscribedEvents$SubscribedProfileCalendarEvents$Nodes$EventViewerSubscribedSourceProfiles extends Parcelable, GraphQLVisitableModel {

}
