/*
 * Maps where a story is shown to a fullscreen gallery source constant, and reads a story
 * attachment's link URL, title, description and display text. The three text getters prefer a
 * non-empty value on the attachment's action link and otherwise fall back to the attachment's own
 * field. One process-wide instance is built lazily in getInstance under the class lock, inside the
 * injector's singleton scope.
 */
package com.facebook.feed.util;

import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.graphql.model.GraphQLLinkOpenActionLink;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants.FullscreenGallerySource;
import com.google.common.base.Strings;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StoryAttachmentUtil {
  @Inject
  public StoryAttachmentUtil() {
  }

  /**
   * A null context gives UNKNOWN rather than OTHER. For example, NEWSFEED gives NEWSFEED, TIMELINE
   * gives TIMELINE_WALL, and any other context gives OTHER.
   */
  public FullscreenGallerySource toGallerySource(StoryRenderContext context) {
    if (context == null) {
      return FullscreenGallerySource.UNKNOWN;
    }
    switch (context) {
      case NEWSFEED:
        return FullscreenGallerySource.NEWSFEED;
      case TIMELINE:
        return FullscreenGallerySource.TIMELINE_WALL;
      default:
        return FullscreenGallerySource.OTHER;
    }
  }
  
  public FullscreenGallerySource toGallerySource(FeedListType feedListType) {
    if (feedListType == null) {
      return FullscreenGallerySource.UNKNOWN;
    }
    // The switch is on the list's name. MY_TIMELINE and OTHER_PERSON_TIMELINE both fold into
    // TIMELINE_WALL, and a null list type gives UNKNOWN.
    switch (feedListType.getFeedListName()) {
      case FEED:
        return FullscreenGallerySource.NEWSFEED;
      case MY_TIMELINE:
      case OTHER_PERSON_TIMELINE:
        return FullscreenGallerySource.TIMELINE_WALL;
      default:
        return FullscreenGallerySource.OTHER;
    }
  }

  /**
   * Returns the URL of the first action link, in list order, that has a link-open action. Null
   * links and links without that action are skipped. Null is returned when nothing matches or the
   * attachment is null.
   */
  public String getActionLinkUrl(GraphQLStoryAttachment attachment) {
    if (attachment == null) {
      return null;
    }
    for (GraphQLStoryActionLink actionLink : attachment.actionLinks) {
      if (actionLink != null) {
        GraphQLLinkOpenActionLink openActionLink = actionLink.getLinkOpenActionLink();
        if (openActionLink != null) {
          return openActionLink.urlString;
        }
      }
    }
    return null;
  }

  /**
   * An empty link title counts as missing, so the attachment's own title is used instead. The
   * attachment must not be null here.
   */
  public String getTitle(GraphQLStoryAttachment attachment) {
    GraphQLStoryActionLink actionLink = attachment.getActionLink();
    return (actionLink != null && !Strings.isNullOrEmpty(actionLink.linkTitle))
        ? actionLink.linkTitle
        : attachment.title;
  }

  /**
   * The chain is: the link description if it is non-empty, else the text of the attachment's
   * description, else null.
   */
  public String getDescription(GraphQLStoryAttachment attachment) {
    GraphQLStoryActionLink actionLink = attachment.getActionLink();
    return (actionLink != null && !Strings.isNullOrEmpty(actionLink.linkDescription))
        ? actionLink.linkDescription
        : attachment.getDescription() != null
            ? attachment.getDescription().text
            : null;
  }

  /**
   * Same chain as getDescription, using the link's display value and the attachment's display
   * text.
   */
  public String getDisplayText(GraphQLStoryAttachment attachment) {
    GraphQLStoryActionLink actionLink = attachment.getActionLink();
    return (actionLink != null && !Strings.isNullOrEmpty(actionLink.linkDisplay))
        ? actionLink.linkDisplay
        : attachment.getDisplay() != null
            ? attachment.getDisplay().text
            : null;
  }

  private static StoryAttachmentUtil instance;
  public static StoryAttachmentUtil getInstance(@Nullable InjectorLike injector) {
    synchronized (StoryAttachmentUtil.class) {
      // Before an instance exists, a null injector makes this return null. Once the instance is
      // set, the injector argument is ignored.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The current scope is saved so the outer finally restores it, even if creating the
        // instance throws.
        byte savedScope = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          // The scope entered here is exited in the inner finally, before the outer scope is
          // restored. The exits run in the reverse order of entry.
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            // The instance is built from the application injector, not the one the caller passed
            // in.
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedScope);
        }
      }
    }
    return instance;
  }
  private static StoryAttachmentUtil createInstance(com.facebook.inject.InjectorLike injector) {
    return new StoryAttachmentUtil();
  }
}
