/*
 * Reads multi-post story data from the action links of a GraphQL story. Each public method scans
 * those links for the first one of a fixed type. One type carries the privacy scope, and the other
 * carries the post channel used to build a multi-post story link. hasLink and getPrivacyScope use
 * the same privacy lookup, so hasLink is true exactly when getPrivacyScope finds a link, even if
 * that link's scope is null. All lookups are static, and the singleton only serves injection.
 */
package com.facebook.multipoststory.model;

import android.net.Uri;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.util.StringUtil;
import com.facebook.graphql.model.GraphQLPrivacyScope;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.util.Iterator;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MultiPostStoryGraphQLHelper {
  private static volatile MultiPostStoryGraphQLHelper instance;

  private static MultiPostStoryGraphQLHelper createInstance(InjectorLike injectorLike) {
    return new MultiPostStoryGraphQLHelper();
  }

  @Inject
  public MultiPostStoryGraphQLHelper() {
  }

  public static boolean hasLink(GraphQLStory story) {
    return findPrivacyActionLink(story) != null;
  }

  @Nullable
  public static GraphQLPrivacyScope getPrivacyScope(GraphQLStory story) {
    // Null when no link of the privacy type exists; otherwise it is whatever scope the link holds,
    // which may also be null.
    GraphQLStoryActionLink privacyActionLink = findPrivacyActionLink(story);
    return privacyActionLink == null ? null : privacyActionLink.getPrivacyScope();
  }

  @Nullable
  public static String getMultiPostUrl(GraphQLStory story) {
    // String.valueOf turns a null spannable header into the text "null" before encoding, and
    // Uri.encode percent-escapes characters such as spaces so the header can sit in the query.
    GraphQLStoryActionLink postActionLink = findPostActionLink(story);
    // Null when there is no post link or the link has no channel. The channel id and the encoded spannable
    // header fill the two %s in that order, e.g. id "123" and header "Trip" give the built link
    // ending in multi_post_story/123?name=Trip.
    return (postActionLink == null || postActionLink.getPostChannel() == null) ? null : StringUtil.format(FBLinks.build("multi_post_story/%s?name=%s"), new Object[]{postActionLink.getPostChannel().getId(), Uri.encode(String.valueOf(story.getSpannableHeader()))});
  }

  @Nullable
  private static GraphQLStoryActionLink findPrivacyActionLink(GraphQLStory story) {
    return findActionLinkByType(story, 51);
  }

  @Nullable
  private static GraphQLStoryActionLink findPostActionLink(GraphQLStory story) {
    return findActionLinkByType(story, 1433);
  }

  // Returns the first action link whose object type id matches, or null.
  @Nullable
  private static GraphQLStoryActionLink findActionLinkByType(GraphQLStory story, int objectType) {
    GraphQLStoryActionLink foundLink = null;
    // The scan stops at the first match, so when several links share a type, the earliest one in
    // the list wins.
    Iterator it = story.getActionLinks().iterator();
    while (it.hasNext()) {
      GraphQLStoryActionLink link = (GraphQLStoryActionLink) it.next();
      // Links without an object type are skipped rather than dereferenced.
      if (link.getObjectType() != null && link.getObjectType().getTypeId() == objectType) {
        foundLink = link;
        break;
      }
    }
    return foundLink;
  }

  /**
   * Returns null when it is called with a null injector before the instance exists; the static
   * helpers never need an instance.
   */
  public static MultiPostStoryGraphQLHelper getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (MultiPostStoryGraphQLHelper.class) {
        if (instance == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte savedState = scopeSet.getScope();
            try {
              InjectorThreadStack stack = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
              try {
                injector.getApplicationInjector();
                instance = createInstance(injector);
              } finally {
                SingletonScope.exitScope(stack);
              }
            } finally {
              scopeSet.exitScope(savedState);
            }
          }
        }
      }
    }
    return instance;
  }
}
