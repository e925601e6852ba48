/*
 * Static helpers for GraphQL albums: making a copy without media and preview data, and checking
 * whether a user contributes to or owns an album. getInstance lazily creates one shared instance
 * with double-checked locking inside the singleton scope.
 */
package com.facebook.photos.photoset.ui.permalink;

import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.graphql.model.GraphQLAlbum$Builder;
import com.facebook.graphql.model.GraphQLMediaSetMediaConnection;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.Iterator;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GraphQLAlbumUtils
{
  private static volatile GraphQLAlbumUtils sharedInstance;

  private static GraphQLAlbumUtils newInstance()
  {
    return new GraphQLAlbumUtils();
  }

  @Inject
  public GraphQLAlbumUtils()
  {
  }

  /**
   * Rebuilds the album through its builder, dropping the media, the cover photo and the cached
   * preview, media, photo, count and text fields.
   */
  public static GraphQLAlbum stripPreviewAndMedia(GraphQLAlbum album)
  {
    return GraphQLAlbum$Builder.from(album).setMedia((GraphQLMediaSetMediaConnection) null).setCoverPhoto((GraphQLPhoto) null)
        .clearCachedPreview().clearCachedMedia().clearCachedPhotos().clearCachedCounts().clearCachedText().build();
  }

  public static GraphQLAlbumUtils getInstance(@Nullable InjectorLike injector)
  {
    // If no instance exists yet and the injector is null, nothing is created and null is returned.
    if (sharedInstance == null)
    {
      synchronized (GraphQLAlbumUtils.class)
      {
        if (sharedInstance == null && injector != null)
        {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.enterSingletonScope();
          try
          {
            InjectorThreadStack stack = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try
            {
              injector.getApplicationInjector();
              sharedInstance = newInstance();
            }
            finally
            {
              SingletonScope.exitScope(stack);
            }
          }
          finally
          {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return sharedInstance;
  }

  /**
   * Throws NullPointerException for a null album and IllegalArgumentException for a null or empty
   * userId. A null or empty contributor list gives false; otherwise contributors are scanned in
   * order until one id matches.
   */
  public static boolean hasContributor(GraphQLAlbum album, String userId)
  {
    Preconditions.checkNotNull(album);
    Preconditions.checkArgument(!Strings.isNullOrEmpty(userId));
    if ((album.getContributors() == null) || (album.getContributors().isEmpty()))
      return false;
    Iterator iterator = album.getContributors().iterator();
    while (iterator.hasNext())
      if (userId.equals(((GraphQLActor)iterator.next()).getId()))
        return true;
    return false;
  }

  public static boolean isOwnedBy(GraphQLAlbum album, String userId)
  {
    Preconditions.checkNotNull(album);
    Preconditions.checkArgument(!Strings.isNullOrEmpty(userId));
    // A missing owner or owner id yields false instead of throwing.
    return (album.getOwner() != null) && (album.getOwner().getId() != null) && (album.getOwner().getId().equals(userId));
  }
}
