/*
 * Maps feed rendering contexts and feed list types to the photo gallery source used in analytics,
 * and picks the text and link to show for a GraphQL story attachment. Title and description prefer
 * the attachment's story action link when that link carries non-empty text, and fall back to the
 * attachment's own fields otherwise. A single shared instance is built lazily through getInstance
 * under a class lock, inside the injector's singleton scope.
 */
package com.facebook.feed.util;

import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.graphql.enums.GraphQLObjectType;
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

/**
 * Utility class for StoryAttachments. 
 */
@Singleton
public class StoryAttachmentUtil {

  @Inject
  public StoryAttachmentUtil() { }

  /**
   * Translate StoryRenderContext to a gallery source. 
   */
  public FullscreenGallerySource renderContextToGallerySource(StoryRenderContext context) {
    // Switching on a null enum throws NullPointerException, so null is mapped to UNKNOWN before
    // the switch.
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

  /**
   * Translate FeedListType to a gallery source. 
   */
  public FullscreenGallerySource feedListTypeToGallerySource(FeedListType feedListType) {
    // Null is caught here for the same reason, since the switch below would throw on it.
    if (feedListType == null) {
      return FullscreenGallerySource.UNKNOWN; 
    }
    // Both timeline list names fold into TIMELINE_WALL, and any name not listed falls to OTHER.
    switch (feedListType.getFeedListName()) {
    case FEED:
      return FullscreenGallerySource.NEWSFEED;
    case MY_TIMELINE:
      return FullscreenGallerySource.TIMELINE_WALL;
    case OTHER_PERSON_TIMELINE:
      return FullscreenGallerySource.TIMELINE_WALL;
    default:
      return FullscreenGallerySource.OTHER;
    }
  }

  /**
   * Returns the URL of the first open action link of the attachment. 
   */
  public String findOpenActionLinkUrl(GraphQLStoryAttachment storyAttachment) {
    if (storyAttachment == null) {
      return null;
    }
    // Links are scanned in order, skipping null entries and links without an open action. The
    // first open action's URL is returned even if that URL is itself null.
    for (GraphQLStoryActionLink actionLink : storyAttachment.getActionLinks()) {
      if (actionLink != null) {
        GraphQLLinkOpenActionLink linkOpenActionLink = actionLink.getLinkOpenActionLink();
        if (linkOpenActionLink != null) {
          return linkOpenActionLink.getUrl();
        }
      }
    }  
    // Reached when the attachment has no action link that carries an open action.
    return null;
  }

  public String getAttachmentTitle(GraphQLStoryAttachment storyAttachment) {
    GraphQLStoryActionLink storyActionLink = getStoryActionLink(storyAttachment);
    
    // The action link's title wins only when it is neither null nor empty; a link whose title is
    // null or empty yields the attachment's own title.
    return (storyActionLink != null && !Strings.isNullOrEmpty(storyActionLink.getTitle())) 
        ? storyActionLink.getTitle()
        : storyAttachment.getTitle();
  }
  
  public String getAttachmentDescription(GraphQLStoryAttachment storyAttachment) {
    GraphQLStoryActionLink storyActionLink = getStoryActionLink(storyAttachment);
    
    // Uses the same precedence as the title. On fallback, the attachment's description text is
    // returned, or null when the attachment has no description object.
    return (storyActionLink != null && !Strings.isNullOrEmpty(storyActionLink.getLinkDescription())) 
        ? storyActionLink.getLinkDescription()
        : storyAttachment.getDescription() != null ? storyAttachment.getDescription().getText() : null;
  }
  
  public String getAttachmentSubtitle(GraphQLStoryAttachment storyAttachment) {
    // A story action link carries no subtitle in this model, so the attachment's own is used.
    return storyAttachment.getSubtitle();
  }

  /** The attachment's story action link, the one whose title and description replace its own. */
  @Nullable
  private static GraphQLStoryActionLink getStoryActionLink(GraphQLStoryAttachment storyAttachment) {
    return storyAttachment.getActionLink(GraphQLObjectType.ObjectType.StoryActionLink);
  }
  
  /**
   * Shared instance, written only inside getInstance while the class lock is held.
   */
  private static StoryAttachmentUtil instance;
  
  /**
   * The injector is not used, because the constructor takes no dependencies.
   */
  private static StoryAttachmentUtil createInstance(InjectorLike injector) {
    return new StoryAttachmentUtil();
  }

  public static StoryAttachmentUtil getInstance(@Nullable InjectorLike injector) {
    synchronized (StoryAttachmentUtil.class) {
      // A null injector never creates the instance, so getInstance(null) returns null until some
      // caller has passed an injector.
      if (instance == null && injector != null) {
        // The current ScopeSet state is saved so the outer finally can restore it after the
        // singleton scope is left.
        final ScopeSet $scopeSet = ScopeSet.get();
        final byte $previousScopeState = $scopeSet.getScope();
        try {
          final SingletonScope $scope = injector.getInstance(com.facebook.inject.SingletonScope.class);
          // Creation runs inside SingletonScope. The nested finally blocks undo the two scope
          // changes in reverse order, even when an exception is thrown.
          final InjectorThreadStack $previousState = $scope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            $scope.exitScope($previousState);
          }
        } finally {
          $scopeSet.exitScope($previousScopeState);
        }
      }
      return instance;
    }
  }
}
