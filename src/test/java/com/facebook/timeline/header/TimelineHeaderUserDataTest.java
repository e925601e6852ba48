/*
 * Builds header user data, fills it from a fetched header model, then changes only the friendship
 * status and checks that the other fields are unchanged. The model carries block, report and
 * memorial-contact permissions and a secondary subscribe status. applyHeaderFields runs before
 * setFriendshipStatus, so the change lands on data that is already populated.
 */
package com.facebook.timeline.header;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.ParcelUuid;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLSecondarySubscribeStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.ipc.TimelineContext$TimelineType;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A fetched header keeps its block, report and memorial contact permissions and its secondary
 * subscribe status when the viewer changes the friendship status.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineHeaderUserDataTest {

  @Test
  public void aFriendshipChangeKeepsTheOtherActions() {
    // The two ids passed here differ, and the second one, 7, equals the header id "7" set below.
    TimelineHeaderUserData data = new TimelineHeaderUserData(new TimelineContext(
        42, 7, TimelineContext$TimelineType.USER, new ParcelUuid(UUID.randomUUID()), "session"));
    FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder header =
        new FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder()
            .setId("7")
            .setName("Ada Lane")
            .setFriendshipStatus(GraphQLFriendshipStatus.CAN_REQUEST)
            .setSubscribeStatus(GraphQLSubscribeStatus.IS_SUBSCRIBED);
    // All four fields are set directly on the builder and given non-default values. A reset caused
    // by the friendship change would therefore fail an assertion.
    header.canViewerBlock = true;
    header.canViewerReport = true;
    header.canViewerActAsMemorialContact = true;
    header.secondarySubscribeStatus = GraphQLSecondarySubscribeStatus.SEE_FIRST;
    data.applyHeaderFields(header.build());

    // The new status differs from the CAN_REQUEST value in the header, so the getter's result
    // shows the setter replaced it.
    data.setFriendshipStatus(GraphQLFriendshipStatus.OUTGOING_REQUEST);

    assertEquals(GraphQLFriendshipStatus.OUTGOING_REQUEST, data.getFriendshipStatus());
    assertTrue(data.canViewerBlock());
    assertTrue(data.canViewerReport());
    assertTrue(data.canViewerActAsMemorialContact());
    assertEquals(GraphQLSecondarySubscribeStatus.SEE_FIRST, data.getSecondarySubscribeStatus());
  }
}
