/*
 * Exposes one primitive int count; the wrapping object may be null at its getter, but the count
 * itself cannot.
 */
package com.facebook.events.graphql;

import android.os.Parcelable;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventInvitees extends Parcelable, GraphQLVisitableModel {
  int getCount();
}
