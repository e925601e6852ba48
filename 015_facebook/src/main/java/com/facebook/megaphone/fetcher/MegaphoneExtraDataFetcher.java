package com.facebook.megaphone.fetcher;

import com.facebook.inject.Lazy;
import com.facebook.inject.InjectorLike;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.identitygrowth.profilequestion.data.ProfileQuestionFetcher;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLModels$ProfileQuestionQueryModel;
import com.facebook.megaphone.data.IdentityGrowthMegaphoneStoryData;
import com.google.common.base.Objects;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

/**
 * Fetches additional area-specific information for specific megaphones (e.g. profile question)
 */
public class MegaphoneExtraDataFetcher {
    private ProfileQuestionFetcher profileQuestionFetcher;
    /**
     * Shared singleton story data. onFetchResult writes fetched questions into it, and
     * shouldFetchExtraData reads from it.
     */
    private IdentityGrowthMegaphoneStoryData storyData;

    public static Lazy<MegaphoneExtraDataFetcher> getLazy(InjectorLike injector) {
      return injector.getLazy(MegaphoneExtraDataFetcher.class);
    }

    @Inject
    public MegaphoneExtraDataFetcher(
            ProfileQuestionFetcher profileQuestionFetcher,
            IdentityGrowthMegaphoneStoryData storyData) {
        this.profileQuestionFetcher = profileQuestionFetcher;
        this.storyData = storyData;
    }

    /**
     * Creates a {@link ListenableFuture} to fetch any additional area-specific information necessary for a megaphone
     * @param megaphoneId the ID of the megaphone
     * @return a future that will eventually resolve with the additional data, or null if there is none to fetch
     */
    public ListenableFuture createFetchFuture(String megaphoneId) {
        ListenableFuture future = null;

        // Only this ID has extra data, and every other ID gets null back. A null megaphoneId
        // throws NullPointerException here.
        if(megaphoneId.equals("2322")) {
            future = profileQuestionFetcher.fetchQuestion("android_feed_megaphone", "native_megaphone");
        }

        return future;
    }

    /**
     * Called once the {@link ListenableFuture} created by {@link #createFetchFuture} resolves
     * with the additional data
     * @param megaphoneId the ID of the megaphone
     * @param data the additional data
     */
    @SuppressWarnings("unchecked")
    public void onFetchResult(String megaphoneId, Object data) {
        if(megaphoneId.equals("2322")) {
            // Unchecked cast. data must be the value from the future that createFetchFuture built
            // for the same ID, or this throws ClassCastException.
            GraphQLResult<ProfileQuestionGraphQLModels$ProfileQuestionQueryModel> result = (GraphQLResult<ProfileQuestionGraphQLModels$ProfileQuestionQueryModel>) data;
            storyData.setProfileQuestion(result.getData().getProfileQuestions());
        }
    }

    /**
     * Checks whether this area-specific information should be fetched
     * @param megaphoneId the ID of the megaphone
     * @return true if the data should be fetched, false otherwise
     */
    public boolean shouldFetchExtraData(String megaphoneId) {
        // Objects.equal accepts a null ID, unlike the equals calls above. A fetch happens only
        // when both this ID matches and the stored question set should still be shown.
        if(Objects.equal(megaphoneId, "2322")) {
            if(storyData.shouldShowProfileQuestion()) {
                return true;
            }
        }

        return false;
    }
}
