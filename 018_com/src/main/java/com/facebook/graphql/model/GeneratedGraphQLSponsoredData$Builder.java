/*
 * Collects field values in public mutable fields and turns them into a GraphQLSponsoredData
 * through build(). The constructor only accepts an instance of the GraphQLSponsoredData$Builder
 * subclass, which lets setUser and build cast this to that type. build hands the whole builder to
 * the model's builder constructor, which copies every field, and then runs the post-processing
 * hook when the model offers one.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLSponsoredData$Builder {
    @Nullable
    public String clientToken;
    @Nullable
    public String impressionLoggingUrlString;
    public boolean isDemoAd;
    public boolean isEligibleForInvalidation;
    public boolean isNonConnectedPagePost;
    public int minSponsoredGap;
    public boolean showAdPreferences;
    public boolean showSponsoredLabel;
    @Nullable
    public String thirdPartyClickTrackingUrlString;
    public boolean thirdPartyImpressionLoggingNeeded;
    @Nullable
    public GraphQLUser user;
    public boolean usesRemarketing;
    public int viewabilityDuration;
    public int viewabilityPercentage;

    /**
     * Creating this base class directly, or through any subclass other than
     * GraphQLSponsoredData$Builder, fails the state check here, before any field is used.
     */
    public GeneratedGraphQLSponsoredData$Builder() {
        boolean isExpectedSubclass;
        if (this instanceof GraphQLSponsoredData$Builder) {
            isExpectedSubclass = true;
        } else {
            isExpectedSubclass = false;
        }
        Preconditions.checkState(isExpectedSubclass);
    }

    public GraphQLSponsoredData$Builder setUser(@Nullable GraphQLUser val) {
        this.user = val;
        // The cast cannot fail because the constructor already required this subclass, and
        // returning it lets setter calls be chained.
        return (GraphQLSponsoredData$Builder) this;
    }

    public GraphQLSponsoredData build() {
        GraphQLSponsoredData model = new GraphQLSponsoredData((GraphQLSponsoredData$Builder) this);
        // The hook runs after all fields are copied, so postProcess sees the finished values.
        if (model instanceof Postprocessable) {
            ((Postprocessable) model).postProcess();
        }
        return model;
    }
}
