/*
 * Recognizes a location message by asking XMAStyleDetector whether the XMA model has the
 * MESSAGE_LOCATION style, which every attachment from LocationMessageAttachmentCreator sets.
 */
package com.facebook.messaging.location.sending;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.messaging.graphql.threads.ThreadQueriesModels$XMAModel;
import com.facebook.messaging.xma.XMAStyleDetector;

public class LocationMessageUtil {
    public static boolean isLocationMessage(ThreadQueriesModels$XMAModel xmaModel) {
        return XMAStyleDetector.hasStyle(xmaModel, GraphQLStoryAttachmentStyle.MESSAGE_LOCATION);
    }
}
