/*
 * Loads the logged-in user's family members who are not users through a GraphQL album-list query
 * and turns them into typeahead tagging profiles, with one shared instance per user scope.
 * getTagSuggestions runs the query, converts the result through FamilyTagTypeaheadUtil$1 and
 * caches the future in pendingFuture, so repeated and prefetch calls share one request.
 * FamilyTagTypeaheadUtil$2 clears that cache on failure so the next call retries. While the
 * family-tagging gatekeeper is off, no query is sent and an empty list is returned at once.
 */
package com.facebook.photos.tagging.shared;

import android.content.Context;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.photos.albums.protocols.AlbumListQuery;
import com.facebook.photos.albums.protocols.AlbumListQuery$FBFamilyNonUserMemberAlbumsQueryString;
import com.facebook.photos.albums.protocols.AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel;
import com.facebook.photos.albums.protocols.AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel;
import com.facebook.photos.data.protocol.SizeAwareImageUtil;
import com.facebook.photos.photoset.gatekeeper.Boolean_IsInFamilyTaggingAndroidGatekeeperAutoProvider;
import com.facebook.photos.photoset.gatekeeper.IsInFamilyTaggingAndroid;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.user.model.Name;
import com.facebook.user.names.NameNormalizer;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

@UserScoped
public class FamilyTagTypeaheadUtil {
  /**
   * One shared list instance, handed back whenever family tagging is disabled; it is not stored in
   * pendingFuture.
   */
  private static final List<TaggingProfile> emptyProfiles = Lists.newArrayList();
  /**
   * Key for this class's entry in the user scope's instance map; getInstance creates it once,
   * lazily, with double-checked locking, hence volatile.
   */
  private static volatile Object lock;

  private final Provider<String> loggedInUserIdProvider;
  private Lazy<GraphQLQueryExecutor> queryExecutorLazy;
  private final SizeAwareImageUtil sizeAwareImageUtil;
  /**
   * Cached suggestions future: non-null from the first enabled getTagSuggestions call until that
   * future fails. prefetch reads it without the lock.
   */
  @Nullable
  ListenableFuture<List<TaggingProfile>> pendingFuture = null;
  private NameNormalizer nameNormalizer;
  private Provider<Boolean> familyTaggingEnabledProvider;

  @Inject
  public FamilyTagTypeaheadUtil(
      @LoggedInUserId Provider<String> loggedInUserIdProvider,
      Lazy<GraphQLQueryExecutor> queryExecutorLazy,
      SizeAwareImageUtil sizeAwareImageUtil,
      NameNormalizer nameNormalizer,
      @IsInFamilyTaggingAndroid Provider<Boolean> familyTaggingEnabledProvider) {
    this.loggedInUserIdProvider = loggedInUserIdProvider;
    this.queryExecutorLazy = queryExecutorLazy;
    this.sizeAwareImageUtil = sizeAwareImageUtil;
    this.nameNormalizer = nameNormalizer;
    this.familyTaggingEnabledProvider = familyTaggingEnabledProvider;
  }

  /**
   * Returns the instance stored in the current user scope and creates it on first use; it must run
   * inside a context scope, otherwise a ProvisioningException is thrown.
   */
  public static FamilyTagTypeaheadUtil getInstance(InjectorLike injector) {
    if (lock == null) {
      synchronized (FamilyTagTypeaheadUtil.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    try {
      UserScope userScope = UserScopeMethodAutoProvider.getUserScope();
      Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called user scoped provider outside of context scope");
      }
      UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
      try {
        ConcurrentMap scopeMap = scopeInfo.getScopedInstances();
        Object object = scopeMap.get(lock);
        if (object == UserScope.NULL_MARKER) {
          // Marker value: no instance in this scope.
          return null;
        }
        // First request in this scope: the instance is built with the scope's own injector and
        // published with putIfAbsent; if another thread stored one meanwhile, that one is returned
        // and the new one is dropped.
        if (object == null) {
          byte newScopeAware = scopeSet.enterScope((byte) 4);
          try {
            InjectorThreadStack stack = userScope.enterScope(scopeInfo);
            FamilyTagTypeaheadUtil familyTagTypeaheadUtil;
            try {
              familyTagTypeaheadUtil = createFromInjector(stack.getCurrentInjector());
            } finally {
              UserScope.exitScope(stack);
            }
            object = scopeMap.putIfAbsent(lock, familyTagTypeaheadUtil);
            if (object == null) {
              object = familyTagTypeaheadUtil;
            }
          } finally {
            scopeSet.exitScope(newScopeAware);
          }
        }
        return (FamilyTagTypeaheadUtil) object;
      } finally {
        // Runs on every path, including the early null return and any exception.
        scopeInfo.release();
      }
    } catch (Throwable undeclared) {
      // Rethrows any throwable unchanged, checked ones included, instead of wrapping it.
      throw rethrow(undeclared);
    }
  }

  private static FamilyTagTypeaheadUtil createFromInjector(InjectorLike injector) {
    return new FamilyTagTypeaheadUtil(
        String_LoggedInUserIdMethodAutoProvider.getProvider(injector),
        GraphQLQueryExecutor.getLazy(injector),
        SizeAwareImageUtil.getInstance(injector),
        NameNormalizer.getInstance(injector),
        Boolean_IsInFamilyTaggingAndroidGatekeeperAutoProvider.getProvider(injector));
  }

  private boolean isFamilyTaggingEnabled() {
    return familyTaggingEnabledProvider.get().booleanValue();
  }

  private ListenableFuture<GraphQLResult<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel>>
      fetchNonUserMemberAlbums(String userId) {
    // Album and photo counts are requested as zero; toTaggingProfiles reads only the family
    // non-user member edges of the result.
    AlbumListQuery$FBFamilyNonUserMemberAlbumsQueryString squery =
        AlbumListQuery.createFamilyNonUserMemberAlbumsQuery()
            .setUserId(userId)
            .setAlbumCount(Integer.valueOf(0))
            .setPhotoCount(Integer.valueOf(0));
    sizeAwareImageUtil.addImageSizeParams(squery.getParamSet());
    GraphQLRequest request = GraphQLRequest.create(squery).setCachePolicy(GraphQLCachePolicy.FULLY_CACHED);
    return queryExecutorLazy.get().execute(request);
  }

  /**
   * Builds one profile per edge whose node has a name, in edge order, and skips nodes without a
   * name. It returns null rather than an empty list when the result, its data, the member
   * connection or the edge list is null, and FamilyTagTypeaheadUtil$1 maps that null to an empty
   * list.
   */
  List<TaggingProfile> toTaggingProfiles(
      GraphQLResult<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel> input) {
    List<TaggingProfile> profiles = null;
    if (input != null && input.getData() != null && input.getData().getFamilyNonUserMembers() != null &&
        input.getData().getFamilyNonUserMembers().getEdges() != null) {
      profiles = Lists.newArrayList();
      final int memberCount = input.getData().getFamilyNonUserMembers().getEdges().size();
      for (int i = 0; i < memberCount; ++i) {
        AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel node =
            input.getData().getFamilyNonUserMembers().getEdges().get(i).getNode();
        if (node.getName() == null) {
          continue;
        }
        Name name = new Name(null, node.getName().toString(), null);
        // Lower-cased with the device's default locale; this one string feeds both the lower-case
        // name and the normalizer.
        String nameString = node.getName().toLowerCase(Locale.getDefault());
        // The node id must parse as a long; a non-numeric id throws NumberFormatException, which
        // fails the transformed future and so clears pendingFuture.
        long userId = Long.valueOf(node.getId());
        TaggingProfile profile = new TaggingProfile.Builder()
            .setName(name)
            .setNormalizedName(nameNormalizer.normalize(nameString))
            .setLowerCaseName(nameString)
            .setId(userId)
            .setType(TaggingProfile.Type.FAMILY_NONUSER_MEMBER)
            .build();
        profiles.add(profile);
      }
    }
    return profiles;
  }

  /**
   * Starts loading suggestions ahead of use when none are pending and the gatekeeper allows it.
   * getTagSuggestions repeats the check under the lock, so losing a race only returns the existing
   * future.
   */
  public final void prefetch() {
    if (pendingFuture == null && isFamilyTaggingEnabled()) {
      getTagSuggestions();
    }
  }

  public final synchronized ListenableFuture<List<TaggingProfile>> getTagSuggestions() {
    if (!isFamilyTaggingEnabled()) {
      return Futures.immediateFuture(emptyProfiles);
    }

    if (pendingFuture != null) {
      return pendingFuture;
    }

    // The transform runs on the direct executor, on the thread that completes the GraphQL future.
    ListenableFuture<List<TaggingProfile>> future = Futures.transform(
      fetchNonUserMemberAlbums(
          loggedInUserIdProvider.get()
        ),
        new FamilyTagTypeaheadUtil$1(this),
        MoreExecutors.directExecutor());
    // Cached before the callback is added: if the future has already failed, the direct-executor
    // callback runs inside addCallback and clears this field, which would not happen if the
    // assignment came after it.
    pendingFuture = future;

    Futures.addCallback(future, new FamilyTagTypeaheadUtil$2(this), MoreExecutors.directExecutor());

    return future;
  }

  /**
   * Declares an unchecked generic throw so any Throwable passes through unchanged; the
   * RuntimeException return type only lets callers write throw rethrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
