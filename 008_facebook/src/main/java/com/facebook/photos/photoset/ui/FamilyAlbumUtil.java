/*
 * Fetches the family albums of a profile's non-user members through a GraphQL query, and reports
 * whether the family tagging gatekeeper is on. fetchNonUserMemberAlbums builds the query with the
 * target id and image size and runs it on the lazily obtained executor. It then maps the raw
 * result to an albums connection with FamilyAlbumUtil$1 and attaches FamilyAlbumUtil$2 to report
 * failures. The error reporter and logged-in user id fields are package-visible because those two
 * helpers read them through the instance they hold.
 */
package com.facebook.photos.photoset.ui;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLAlbumsConnection;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.photos.albums.protocols.AlbumListQuery;
import com.facebook.photos.albums.protocols.AlbumListQuery$FBFamilyNonUserMemberAlbumsQueryString;
import com.facebook.photos.albums.protocols.AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel;
import com.facebook.photos.data.protocol.SizeAwareImageUtil;
import com.facebook.photos.photoset.gatekeeper.Boolean_IsInFamilyTaggingAndroidGatekeeperAutoProvider;
import com.facebook.photos.photoset.gatekeeper.IsInFamilyTaggingAndroid;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;
import javax.inject.Provider;

import com.google.common.util.concurrent.MoreExecutors;
/**
 * Helper functions for fetching family albums.
 */
public class FamilyAlbumUtil {

  // Dependencies
  private Lazy<GraphQLQueryExecutor> queryExecutor;

  // Collaborators
  private final SizeAwareImageUtil imageUtil;
  Lazy<FbErrorReporter> errorReporter;

  private final Provider<Boolean> familyTaggingGatekeeper;
  final Provider<String> loggedInUserId;

  private static FamilyAlbumUtil createInstance(InjectorLike injector) {
    return new FamilyAlbumUtil(
        GraphQLQueryExecutor.getLazy(injector),
        SizeAwareImageUtil.getInstance(injector),
        (Lazy) FbErrorReporterImpl.getLazy(injector),
        Boolean_IsInFamilyTaggingAndroidGatekeeperAutoProvider.getProvider(injector),
        String_LoggedInUserIdMethodAutoProvider.getProvider(injector));
  }

  /**
   * Builds a new instance on every call; nothing here caches it.
   */
  public static FamilyAlbumUtil getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public FamilyAlbumUtil(
      Lazy<GraphQLQueryExecutor> queryExecutor,
      SizeAwareImageUtil imageUtil,
      Lazy<FbErrorReporter> errorReporter,
      @IsInFamilyTaggingAndroid Provider<Boolean> familyTaggingGatekeeper,
      @LoggedInUserId Provider<String> loggedInUserId) {
    this.queryExecutor = queryExecutor;
    this.imageUtil = imageUtil;
    this.errorReporter = errorReporter;
    this.familyTaggingGatekeeper = familyTaggingGatekeeper;
    this.loggedInUserId = loggedInUserId;
  }

  /**
   * Queries the gatekeeper provider on each call rather than storing the value.
   */
  public final boolean isInFamilyTagging() {
    return familyTaggingGatekeeper.get();
  }

  public final ListenableFuture<GraphQLAlbumsConnection> fetchNonUserMemberAlbums(
      int width, int height, GraphQLCachePolicy cachePolicy, final Long targetId) {
    final AlbumListQuery$FBFamilyNonUserMemberAlbumsQueryString query =
        AlbumListQuery.createFamilyNonUserMemberAlbumsQuery();
    // The target id and size are sent as decimal strings; targetId must be non-null because
    // Long.toString unboxes it.
    query.setParam("targetId", Long.toString(targetId))
         .setParam("image_width", Integer.toString(width))
         .setParam("image_height", Integer.toString(height));
    // Extra image size parameters go into the same parameter set after the explicit ones.
    imageUtil.addImageSizeParams(query.getParamSet());

    GraphQLRequest<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel> request =
        GraphQLRequest.create(query).setCachePolicy(cachePolicy);

    ListenableFuture<GraphQLResult<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel>> future =
        queryExecutor.get().execute(request);
    // The transform and the callback both use a direct executor, so they run on whichever thread
    // completes the query future.
    ListenableFuture<GraphQLAlbumsConnection> albumFuture =
        Futures.transform(future, new FamilyAlbumUtil$1(this, targetId), MoreExecutors.directExecutor());

    // The returned future is the transformed one, so the caller still sees any failure itself; the
    // callback only adds a soft report.
    Futures.addCallback(albumFuture, new FamilyAlbumUtil$2(this), MoreExecutors.directExecutor());

    return albumFuture;
  }
}
