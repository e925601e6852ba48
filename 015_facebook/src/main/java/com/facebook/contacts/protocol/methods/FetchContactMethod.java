/*
 * Fetches one contact over GraphQL, addressed by a profile id or a contact id according to the
 * UserKey's type. The key type picks three things that must match: the query string, the id
 * parameter name, and in parseResult the response shape. A FACEBOOK key gets a profile-id query
 * whose contact sits inside a wrapper, while a FACEBOOK_CONTACT key gets a bare contact model. Any
 * other key type is rejected by checkArgument when the query or the params are built. The parsed
 * node goes through the shared GraphQLContactDeserializer and is returned with a wall-clock fetch
 * time.
 */
package com.facebook.contacts.protocol.methods;

import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.graphql.ContactGraphQL;
import com.facebook.contacts.graphql.ContactGraphQLInterfaces$Contact;
import com.facebook.contacts.graphql.ContactGraphQLInterfaces$FetchContactByProfileIdQuery;
import com.facebook.contacts.graphql.ContactGraphQLModels;
import com.facebook.contacts.graphql.ContactGraphQLModels$ContactModel;
import com.facebook.contacts.graphql.ContactsGraphQlParams;
import com.facebook.contacts.graphql.GraphQLContactDeserializer;
import com.facebook.contacts.server.FetchContactParams;
import com.facebook.contacts.server.FetchContactResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryParamSet$Builder;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.fasterxml.jackson.core.JsonParser;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Keeps only injected collaborators; each request's state lives in its FetchContactParams.
 */
public class FetchContactMethod extends AbstractPersistedGraphQlApiMethod<FetchContactParams, FetchContactResult> {
    private final GraphQLContactDeserializer contactDeserializer;
    private final ContactsGraphQlParams graphQlParams;

    @Inject
    public FetchContactMethod(GraphQLContactDeserializer graphQLContactDeserializer, ContactsGraphQlParams contactsGraphQlParams, GraphQLProtocolHelper graphQLProtocolHelper, GraphQlDisablePersistedQuery graphQlDisablePersistedQuery) {
        super(graphQLProtocolHelper, graphQlDisablePersistedQuery);
        this.contactDeserializer = graphQLContactDeserializer;
        this.graphQlParams = contactsGraphQlParams;
    }

    /**
     * All work is done by createParamSetBuilder, including the key-type check.
     */
    public GraphQlQueryParamSet getParamSet(@Nullable FetchContactParams fetchContactParams) {
        return createParamSetBuilder(fetchContactParams.getUserKey()).build();
    }

    @Override
    public GraphQlQueryString getQueryString(FetchContactParams fetchContactParams) {
        return getQueryString(fetchContactParams.getUserKey());
    }

    @Override
    public FetchContactResult parseResult(FetchContactParams fetchContactParams, ApiResponse apiResponse, JsonParser jsonParser) throws Exception {
        Object contactNode;
        // Uses the same type test as getQueryString, so the response is read in the shape the
        // chosen query returns.
        if (fetchContactParams.getUserKey().getType() == User.Type.FACEBOOK) {
            ContactGraphQLInterfaces$FetchContactByProfileIdQuery fetchContactByProfileIdQuery = (ContactGraphQLInterfaces$FetchContactByProfileIdQuery) jsonParser.readValueAs(ContactGraphQLModels.getFetchContactByProfileIdQueryType());
            // A null wrapper leaves contactNode null, and that null is passed to the deserializer
            // as is.
            contactNode = null;
            if (fetchContactByProfileIdQuery != null) {
                contactNode = fetchContactByProfileIdQuery.getContact();
            }
        } else {
            // A FACEBOOK_CONTACT response is parsed directly as a ContactModel, with no wrapper
            // around it.
            contactNode = (ContactGraphQLModels$ContactModel) jsonParser.readValueAs(ContactGraphQLModels.getContactType());
        }
        // deserialize returns a builder; build() produces the Contact stored in the result.
        Contact contact = this.contactDeserializer.deserialize((ContactGraphQLInterfaces$Contact) contactNode).build();
        return new FetchContactResult(DataFreshnessResult.FROM_SERVER, System.currentTimeMillis(), contact);
    }

    /**
     * Bridges the untyped hook to getResultCount with a cast; params of another type throw
     * ClassCastException.
     */
    public int getResultCountForResponse(Object params, ApiResponse apiResponse) {
        return getResultCount((FetchContactParams) params, apiResponse);
    }

    /**
     * A response always counts as one result.
     */
    public int getResultCount(FetchContactParams fetchContactParams, ApiResponse apiResponse) {
        return 1;
    }

    /**
     * Only FACEBOOK and FACEBOOK_CONTACT keys pass the check; any other type throws
     * IllegalArgumentException. FACEBOOK selects the profile-id query, and FACEBOOK_CONTACT
     * selects the contact-id query.
     */
    private GraphQlQueryString getQueryString(UserKey userKey) {
        Preconditions.checkArgument(userKey.getType() == User.Type.FACEBOOK || userKey.getType() == User.Type.FACEBOOK_CONTACT);
        if (userKey.getType() == User.Type.FACEBOOK) {
            return ContactGraphQL.getProfileIdQueryString();
        }
        return ContactGraphQL.getContactIdQueryString();
    }

    private GraphQlQueryParamSet$Builder createParamSetBuilder(UserKey userKey) {
        // Repeats the key-type check, so building params alone also rejects other key types.
        Preconditions.checkArgument(userKey.getType() == User.Type.FACEBOOK || userKey.getType() == User.Type.FACEBOOK_CONTACT);
        GraphQlQueryParamSet$Builder builder = new GraphQlQueryParamSet$Builder();
        // The shared contact fields from ContactsGraphQlParams are added before the id parameter.
        this.graphQlParams.addParams(builder);
        // For example, a FACEBOOK key with id 4 yields profile_id=4, while a FACEBOOK_CONTACT key
        // with the same id yields contact_id=4.
        if (userKey.getType() == User.Type.FACEBOOK) {
            builder.putString("profile_id", userKey.getId());
        } else {
            builder.putString("contact_id", userKey.getId());
        }
        return builder;
    }

    /**
     * Bridges an untyped params object to getParamSet with a cast, so it must be a
     * FetchContactParams.
     */
    public GraphQlQueryParamSet buildParamSetFromObject(Object params) {
        return getParamSet((FetchContactParams) params);
    }
}
