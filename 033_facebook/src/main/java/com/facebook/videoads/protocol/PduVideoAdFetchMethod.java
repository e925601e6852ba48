/*
 * Defines the GraphQL API method that fetches the list of video ads to predownload. The query
 * comes from FetchPduVideoAdGraphQL and the parameter set is always empty. parseResult reads the
 * "predownload_video_items" field of the response into a PduVideoAdsList and wraps it as a
 * server-fresh result stamped with the current wall-clock time. Any parse failure, including a
 * null list, is rethrown unchecked to the caller that runs the method.
 */
package com.facebook.videoads.protocol;

import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;
import com.facebook.videoads.api.FetchPduVideoAdGraphQL;
import com.facebook.videoads.graphql.PduVideoAdsList;
import com.fasterxml.jackson.core.JsonParser;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PduVideoAdFetchMethod extends AbstractPersistedGraphQlApiMethod<PduVideoAdFetchParams, PduVideoAdFetchResult>
{
    /**
     * Takes the parameters as an untyped Object and casts them to PduVideoAdFetchParams, so any
     * other type fails with a ClassCastException.
     */
    public int getResultCount(Object params, ApiResponse apiresponse) {
        return getExpectedCount((PduVideoAdFetchParams)params, apiresponse);
    }

    public GraphQlQueryParamSet getParamSet(PduVideoAdFetchParams params) {
        return getDefaultParams(params);
    }

    private static PduVideoAdFetchMethod createInstance(InjectorLike injectorlike) {
        return new PduVideoAdFetchMethod(GraphQLProtocolHelper.getInstance(injectorlike), GraphQlDisablePersistedQuery.getInstance(injectorlike));
    }

    public static PduVideoAdFetchMethod getInstance(InjectorLike injectorlike) {
        return createInstance(injectorlike);
    }

    @Inject
    public PduVideoAdFetchMethod(GraphQLProtocolHelper graphqlprotocolhelper, GraphQlDisablePersistedQuery graphqldisablepersistedquery) {
        super(graphqlprotocolhelper, graphqldisablepersistedquery);
    }

    /**
     * Ignores its argument, so null and non-null parameters both yield the shared EMPTY set.
     */
    public GraphQlQueryParamSet getDefaultParams(@Nullable PduVideoAdFetchParams pduvideoadfetchparams) {
        return GraphQlQueryParamSet.EMPTY;
    }

    @Override
    public GraphQlQueryString getQueryString(PduVideoAdFetchParams pduvideoadfetchparams) {
        return FetchPduVideoAdGraphQL.createQuery();
    }

    @Override
    public PduVideoAdFetchResult parseResult(PduVideoAdFetchParams pduvideoadfetchparams, ApiResponse apiresponse, JsonParser jsonparser) {
        PduVideoAdsList pduvideoadslist;
        try {
            // The whole response is read as a tree first, and only the "predownload_video_items"
            // child is bound to PduVideoAdsList.
            pduvideoadslist = jsonparser.getCodec().treeToValue(jsonparser.readValueAsTree().get("predownload_video_items"), PduVideoAdsList.class);
            // A JSON null list yields null, which is treated as a parse failure.
            if(pduvideoadslist == null)
                throw new Exception("Invalid JSON for video ads");
        }
        catch (Throwable throwable)
        {
            // rethrowUnchecked never returns, because it throws the original throwable. The throw
            // here only satisfies the compiler's flow analysis.
            throw rethrowUnchecked(throwable);
        }
        // The timestamp comes from System.currentTimeMillis, not from an injected clock.
        return new PduVideoAdFetchResult(pduvideoadslist, DataFreshnessResult.FROM_SERVER, System.currentTimeMillis());
    }

    /**
     * Returns the constant 2 whatever the parameters or response.
     */
    public int getExpectedCount(PduVideoAdFetchParams pduvideoadfetchparams, ApiResponse apiresponse) {
        return 2;
    }

    // Throws the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs, and a checked
        // exception propagates without being declared.
        throw (T) thrown;
    }
}
