package com.facebook.photos.upload.intent;

import com.facebook.common.util.StringUtil;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLFeedback$Builder;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.ipc.feed.ViewPermalinkParams;
import com.google.common.base.Preconditions;

public class VideoUploadIntentUtil {
    /**
     * The story id puts the second argument first. For example, postId "5" and ownerId "7" give "7_5".
     * The feedback uses the same id. A null argument throws NullPointerException.
     */
    public static ViewPermalinkParams createPermalinkParams(String postId, String ownerId) {
        String storyId;
        Preconditions.checkNotNull(postId);
        Preconditions.checkNotNull(ownerId);
        storyId = joinIds(ownerId, postId);
        return new ViewPermalinkParams(new GraphQLStory$Builder().setId(storyId).setFeedback(GraphQLFeedback$Builder.buildFromId(storyId)).build());
    }

    private static String joinIds(String first, String second) {
        return StringUtil.format("%s_%s", new Object[]{first, second});
    }
}
