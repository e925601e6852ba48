/*
 * Provides the client calls for profile questions: fetching one question by GraphQL, and starting
 * a combined save-and-fetch operation through the blue service framework. A single shared instance
 * is created lazily under the class lock, inside the singleton scope. After that, every call
 * reuses the GraphQL executor and operation factory it holds. Both calls return a ListenableFuture
 * at once, and the work runs through the executor or the started operation.
 */
package com.facebook.identitygrowth.profilequestion.data;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.querybuilder.common.GraphQlQueryDefaults;
import com.facebook.identitygrowth.profilequestion.service.ProfileQuestionServiceHandler;
import com.facebook.identitygrowth.protocol.FetchProfileQuestionParams;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQL;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQL$ProfileQuestionQueryString;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLModels$ProfileQuestionQueryModel;
import com.facebook.identitygrowth.protocol.SaveProfileQuestionParams;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProfileQuestionFetcher {
  /**
   * Guarded by the class lock in getInstance; stays null until an injector is supplied.
   */
  private static ProfileQuestionFetcher instance;

  private GraphQLQueryExecutor graphQLQueryExecutor;
  private BlueServiceOperationFactory operationFactory;

  public static ProfileQuestionFetcher getInstance(@Nullable InjectorLike injector) {
    synchronized (ProfileQuestionFetcher.class) {
      // With no instance yet and a null injector, getInstance returns null. Once the instance
      // exists, later calls return it whatever injector they pass.
      if (instance == null && injector != null) {
        // the singleton is created inside the singleton scope
        ScopeSet scopeSet = ScopeSet.get();
        // The current scope byte is saved so the outer finally block can restore it even if
        // creation throws.
        byte savedScopes = scopeSet.getScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            // Dependencies come from the application injector, so the shared instance is built the
            // same way whichever injector the caller passes.
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            // Scopes are exited in reverse order of entry: the singleton scope here, then the
            // saved scope set.
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(savedScopes);
        }
      }
      return instance;
    }
  }

  private static ProfileQuestionFetcher createInstance(InjectorLike injector) {
    return new ProfileQuestionFetcher(GraphQLQueryExecutor.getInstance(injector),
        DefaultBlueServiceOperationFactory.getInstance(injector));
  }

  @Inject
  public ProfileQuestionFetcher(GraphQLQueryExecutor graphQLQueryExecutor,
      BlueServiceOperationFactory operationFactory) {
    this.graphQLQueryExecutor = graphQLQueryExecutor;
    this.operationFactory = operationFactory;
  }

  public ListenableFuture<GraphQLResult<ProfileQuestionGraphQLModels$ProfileQuestionQueryModel>>
      fetchQuestion(@Nonnull String questionId, @Nonnull String locationType) {
        // Delegates with a null ref, which the three-argument overload sends as an empty string.
        return fetchQuestion(questionId, locationType,null);
  }

  public ListenableFuture<GraphQLResult<ProfileQuestionGraphQLModels$ProfileQuestionQueryModel>>
      fetchQuestion(@Nonnull String questionId, @Nonnull String locationType, @Nullable
      String ref) {
    ProfileQuestionGraphQL$ProfileQuestionQueryString queryString =
        ProfileQuestionGraphQL.profileQuestionQueryString();

    // questionId goes in as the session value and locationType as the surface; the default scale
    // is applied on every request.
    queryString.setScale(GraphQlQueryDefaults.getDefaultScale())
        .setSession(questionId)
        .setRef((ref == null) ? "" : ref)
        .setSurface(locationType);

    GraphQLRequest<ProfileQuestionGraphQLModels$ProfileQuestionQueryModel> request =
        GraphQLRequest.create(queryString);

    return graphQLQueryExecutor.execute(request);
  }

  /**
   * We can use this method for answering profile question combined with fetching the next profile
   * question.
   */
  public ListenableFuture<OperationResult> saveAndFetchProfileQuestion(@Nullable String answer,
      @Nonnull String questionId, @Nullable String question, @Nullable String candidateId, @Nonnull
      String questionType, @Nonnull String privacy, @Nonnull String currentProfileQuestionId,
      @Nonnull String locationType) {
    Bundle bundle = new Bundle();
    // answer, question and candidateId may be null. Note the constructor order: answer, privacy,
    // questionId, question, candidateId, questionType.
    bundle.putParcelable("saveProfileQuestionParams",
        new SaveProfileQuestionParams(answer, privacy, questionId, question, candidateId,
            questionType));
    // The fetch parameters carry currentProfileQuestionId, locationType and the questionId being
    // answered.
    bundle.putParcelable("fetchProfileQuestionParams",
        new FetchProfileQuestionParams(currentProfileQuestionId, locationType, questionId));
    // start() launches one operation of type saveAndFetchOperationType carrying both parameter
    // objects in the same bundle; the returned future yields that operation's OperationResult.
    ListenableFuture fetchFuture = operationFactory.newInstance(
        ProfileQuestionServiceHandler.saveAndFetchOperationType, bundle).start();
    return fetchFuture;
  }
}
