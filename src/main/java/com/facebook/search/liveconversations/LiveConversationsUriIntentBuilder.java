package com.facebook.search.liveconversations;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The see-more link of a keyword search live conversation module, which opens the topic's live
 * conversations screen with the topic and query function that the screen reads. A link without a
 * topic opens the screen under its generic title.
 */
@Singleton
public class LiveConversationsUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public LiveConversationsUriIntentBuilder() {
    registerUri(
        FBLinks.build(
            "search/live_conversations?lcm_topic={lcm_topic}"
                + "&lcm_query_function={lcm_query_function}"),
        FragmentChromeActivity.class,
        FragmentConstants.liveConversationsFragmentType);
    registerUri(
        FBLinks.build("search/live_conversations?lcm_query_function={lcm_query_function}"),
        FragmentChromeActivity.class,
        FragmentConstants.liveConversationsFragmentType);
  }

  public static LiveConversationsUriIntentBuilder createInstance(InjectorLike injector) {
    return new LiveConversationsUriIntentBuilder();
  }
}
