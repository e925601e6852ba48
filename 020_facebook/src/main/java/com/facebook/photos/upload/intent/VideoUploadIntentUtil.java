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
     * The story id puts the second argument first. For example, str "5" and str2 "7" give "7_5".
     * The feedback uses the same id. A null argument throws NullPointerException.
     */
    public static ViewPermalinkParams createPermalinkParams(String str, String str2) {
        String storyId;
        Preconditions.checkNotNull(str);
        Preconditions.checkNotNull(str2);
        storyId = joinIds(str2, str);
        return new ViewPermalinkParams(new GraphQLStory$Builder().setId(storyId).setFeedback(GraphQLFeedback$Builder.buildFromId(storyId)).build());
    }

    private static String joinIds(String str, String str2) {
        return StringUtil.format("%s_%s", new Object[]{str, str2});
    }
}
