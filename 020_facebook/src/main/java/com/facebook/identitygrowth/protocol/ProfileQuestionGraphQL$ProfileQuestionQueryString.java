/*
 * Describes a typed GraphQL query that asks for the viewer's profile questions, filtered by a
 * surface and a session, limited to unanswered ones and to the first one. It returns each edge's
 * node and session plus complete_percentage. The constructor fixes the query name, text and four
 * allowed parameter names. Chained setters fill paramSet before the request is made, and
 * getFragments supplies the fragment definitions that the text refers to, such as
 * @ProfileQuestionFragment.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2;
import com.facebook.privacy.protocol.FetchComposerPrivacyOptions;
import com.google.common.collect.ImmutableSet;

public class ProfileQuestionGraphQL$ProfileQuestionQueryString extends TypedGraphQlQueryString<ProfileQuestionGraphQLModels$ProfileQuestionQueryModel> {
    public ProfileQuestionGraphQL$ProfileQuestionQueryString() {
        // The placeholders <surface> and <session> in the text correspond to the first two names
        // in the trailing parameter array; scale and ref are listed there but do not appear as
        // placeholders in this text.
        super(ProfileQuestionGraphQLModels.getQueryModelType(), false, "ProfileQuestionQuery", "Query ProfileQuestionQuery {viewer(){profile_questions.surface(<surface>).from_session(<session>).unanswered().first(1){edges{node{@ProfileQuestionFragment},session},complete_percentage}}}", "2f3645616a90d0db36f8435618ab7a4d", "10153064601871729", ImmutableSet.of(), new String[]{"surface", "session", "scale", "ref"});
    }

    public ProfileQuestionGraphQL$ProfileQuestionQueryString setSurface(String surface) {
        // Stores under the same "surface" key the constructor lists, and returns this so that
        // calls can be chained.
        this.paramSet.set("surface", surface);
        return this;
    }

    public ProfileQuestionGraphQL$ProfileQuestionQueryString setSession(String session) {
        this.paramSet.set("session", session);
        return this;
    }

    public ProfileQuestionGraphQL$ProfileQuestionQueryString setScale(String scale) {
        this.paramSet.set("scale", scale);
        return this;
    }

    public ProfileQuestionGraphQL$ProfileQuestionQueryString setRef(String ref) {
        this.paramSet.set("ref", ref);
        return this;
    }

    protected GraphQlFragmentString[] getFragments() {
        // Returns seven fragments, built fresh on each call. The query text names
        // @ProfileQuestionFragment directly, and the other fragments are listed alongside it.
        return new GraphQlFragmentString[]{CommonGraphQL2.defaultTextWithEntitiesFields(), ProfileQuestionGraphQL.profileQuestionFragment(), ProfileQuestionGraphQL.profileQuestionOptionFragment(), FetchComposerPrivacyOptions.getPrivacyOptionFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyIconFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyScopeFieldsFragment(), ProfileQuestionGraphQL.inferenceWithExplanationFragment()};
    }
}
