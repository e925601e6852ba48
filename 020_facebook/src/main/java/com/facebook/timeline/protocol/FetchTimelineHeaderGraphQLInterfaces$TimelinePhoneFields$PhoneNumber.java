/*
 * Gives a phone number in two nullable string forms, a display number and a plain number, and
 * either one may be absent.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneFields$PhoneNumber extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getDisplayNumber();

    @Nullable
    String getNumber();
}
