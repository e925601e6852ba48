/*
 * Builds the asynchronous GraphQL request that loads an album's metadata. fetchAlbum fills an
 * AlbumQuery string with the album id, the media type from GraphQLImageHelper and a contributor
 * picture width. It wraps the query in a GraphQLRequest with a cache policy and returns the
 * ListenableFuture from GraphQLQueryExecutor. Dependencies are held as Lazy, so none is resolved
 * until fetchAlbum calls get(). One instance is shared per process through getInstance, created
 * once under a lock inside the injector's singleton scope.
 */
package com.facebook.photos.photoset.ui.permalink.futures;

import android.view.accessibility.AccessibilityManager;

import com.facebook.common.android.AccessibilityManagerMethodAutoProvider;
import com.facebook.graphql.calls.ScaleInputPixelRatio;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.graphql.util.GraphQLImageHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.photos.albums.protocols.AlbumQuery;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AlbumPermalinkFuturesGenerator {
  private static final ScaleInputPixelRatio PIXEL_RATIO = ScaleInputPixelRatio.NUMBER_3;

  private final Lazy<GraphQLQueryExecutor> queryExecutor;
  private final Lazy<GraphQLImageHelper> imageHelper;
  private final Lazy<AccessibilityManager> accessibilityManager;

  @Inject
  public AlbumPermalinkFuturesGenerator(Lazy<GraphQLQueryExecutor> queryExecutor,
                             Lazy<GraphQLImageHelper> imageHelper,
                             Lazy<AccessibilityManager> accessibilityManager) {
    this.queryExecutor = queryExecutor;
    this.imageHelper = imageHelper;
    this.accessibilityManager = accessibilityManager;
  }

  /**
   * Does not block; the caller reads the album from the returned future. albumId is passed through
   * unchanged as node_id.
   */
  public final ListenableFuture<GraphQLResult<GraphQLAlbum>> fetchAlbum(String albumId) {
    AlbumQuery.AlbumMetadataQueryString queryString = AlbumQuery.a();
    // The width returned by imageHelper.get().a(0, 0) is sent as its decimal string form.
    queryString.a("node_id", albumId)
        .a("media_type", imageHelper.get().getMediaType())
        .a("contributor_pic_width", String.valueOf(imageHelper.get().a(0, 0)));
    // The cache policy is set on the request before it is handed to the executor.
    return queryExecutor.get().a(GraphQLRequest.a(queryString).a(GraphQLCachePolicy.e));
  }

  public static Lazy<AlbumPermalinkFuturesGenerator> getLazy(InjectorLike injector) {
    return new Provider_AlbumPermalinkFuturesGenerator__com_facebook_photos_photoset_ui_permalink_futures_AlbumPermalinkFuturesGenerator__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * volatile so a thread that skips the lock in getInstance sees a fully constructed instance.
   */
  private static volatile AlbumPermalinkFuturesGenerator instance = null;

  /**
   * Same double-checked pattern as PrivacyMapping.getInstance5: a null injector only reads the
   * current value, which may still be null.
   */
  public static AlbumPermalinkFuturesGenerator getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (AlbumPermalinkFuturesGenerator.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The two scopes are exited in reverse order by the finally blocks, even if construction
          // throws.
          byte scopeSetId = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack threadTack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              instance = createFromInjector(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(threadTack);
            }
          } finally {
            scopeSet.exitScope(scopeSetId);
          }
        }
      }
    }

    return instance;
  }

  /**
   * Only Lazy handles are created here, so building the singleton resolves none of its three
   * dependencies.
   */
  private static AlbumPermalinkFuturesGenerator createFromInjector(InjectorLike injector) {
    return new AlbumPermalinkFuturesGenerator(
        GraphQLQueryExecutor.getLazy(injector),
        GraphQLImageHelper.getLazy(injector),
        AccessibilityManagerMethodAutoProvider.getLazy(injector));
  }
}
