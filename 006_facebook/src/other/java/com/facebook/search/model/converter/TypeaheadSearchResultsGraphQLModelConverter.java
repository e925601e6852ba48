/*
 * Converts typeahead search result edges into TypeaheadSuggestion values, either a
 * ShortcutSuggestion or an EntitySuggestion chosen by the edge's GraphQL type. convert sends each
 * edge through toSuggestion, which needs a non-empty name and id. A GraphSearchException from
 * toSuggestion or from the shortcut checks is reported and the edge is skipped. Entity suggestions
 * also carry normalized tokens built by NormalizedTokenHelper from the name, the search tokens and
 * the object type id.
 */
package com.facebook.search.model.converter;

import android.net.Uri;

import com.facebook.inject.InjectorLike;
import com.facebook.search.bootstrap.common.NormalizedTokenHelper;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.model.EntitySuggestion;
import com.facebook.search.model.EntitySuggestion$Builder;
import com.facebook.search.model.ShortcutSuggestion;
import com.facebook.search.model.ShortcutSuggestion$Builder;
import com.facebook.search.model.TypeaheadSuggestion;
import com.facebook.search.protocol.FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;

import javax.inject.Inject;

public class TypeaheadSearchResultsGraphQLModelConverter {
    private final GraphSearchErrorReporter errorReporter;
    private final NormalizedTokenHelper normalizedTokenHelper;

    private static TypeaheadSearchResultsGraphQLModelConverter createInstance(InjectorLike injectorLike) {
        return new TypeaheadSearchResultsGraphQLModelConverter(GraphSearchErrorReporter.getInstance(injectorLike), NormalizedTokenHelper.getInstance(injectorLike));
    }

    public static TypeaheadSearchResultsGraphQLModelConverter getInstance(InjectorLike injectorLike) {
        // Nothing is cached: each call builds a new converter with the injector's error reporter
        // and token helper.
        return createInstance(injectorLike);
    }

    @Inject
    public TypeaheadSearchResultsGraphQLModelConverter(GraphSearchErrorReporter graphSearchErrorReporter, NormalizedTokenHelper normalizedTokenHelper) {
        this.errorReporter = graphSearchErrorReporter;
        this.normalizedTokenHelper = normalizedTokenHelper;
    }

    private TypeaheadSuggestion toSuggestion(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel edgesModel) {
        Preconditions.checkNotNull(edgesModel);
        // A null edge or node throws NullPointerException, which convert does not catch, so the
        // whole call fails.
        Preconditions.checkNotNull(edgesModel.getNode());
        // The name is checked before the id; an edge lacking both is reported only for the missing
        // name.
        if (Strings.isNullOrEmpty(edgesModel.getNode().getName())) {
            throw new GraphSearchException(GraphSearchError.BAD_SUGGESTION, "Got search suggestion without a name");
        } else if (!Strings.isNullOrEmpty(edgesModel.getNode().getId())) {
            // GraphQL type 892 marks a shortcut result
            return edgesModel.getGraphQLType() == 892 ? toShortcutSuggestion(edgesModel) : toEntitySuggestion(edgesModel);
        } else {
            throw new GraphSearchException(GraphSearchError.BAD_SUGGESTION, "Got search suggestion without an id");
        }
    }

    public final ImmutableList<TypeaheadSuggestion> convert(ImmutableList<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel> immutableList) {
        // Fails fast on a null list; output keeps input order minus the skipped edges.
        Preconditions.checkNotNull(immutableList);
        ImmutableList.Builder<TypeaheadSuggestion> builder = ImmutableList.builder();
        Iterator<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel> it = immutableList.iterator();
        while (it.hasNext()) {
            FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel edgesModel = it.next();
            try {
                builder.add(toSuggestion(edgesModel));
            } catch (GraphSearchException e) {
                // Only GraphSearchException is caught here; the edge is reported and the rest of
                // the list is still converted.
                this.errorReporter.report(e);
            }
        }
        return builder.build();
    }

    private static ShortcutSuggestion toShortcutSuggestion(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel edgesModel) {
        // A profile picture is optional, but if present it must have a non-empty URI. A URL is
        // required.
        if (edgesModel.getNode().getProfilePicture() != null && Strings.isNullOrEmpty(edgesModel.getNode().getProfilePicture().getUri())) {
            throw new GraphSearchException(GraphSearchError.BAD_SUGGESTION, "Got shortcut suggestion profile picture with no uri!");
        } else if (Strings.isNullOrEmpty(edgesModel.getNode().getUrl())) {
            throw new GraphSearchException(GraphSearchError.BAD_SUGGESTION, "Got shortcut suggestion with no URL!");
        } else {
            // A missing picture becomes Uri.EMPTY rather than null, so shortcut suggestions always
            // hold a non-null picture Uri.
            return new ShortcutSuggestion$Builder().setId(edgesModel.getNode().getId()).setName(edgesModel.getNode().getName()).setObjectType(edgesModel.getNode().getObjectType()).setProfilePictureUri(edgesModel.getNode().getProfilePicture() == null ? Uri.EMPTY : Uri.parse(edgesModel.getNode().getProfilePicture().getUri())).setCategory(edgesModel.getCategory()).setTrackingInfo(edgesModel.getTrackingInfo()).setUrl(Uri.parse(edgesModel.getNode().getUrl())).build();
        }
    }

    private EntitySuggestion toEntitySuggestion(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel edgesModel) {
        String str;
        // objects of type 386 take their picture from the alternate picture when it has an image
        if (edgesModel.getNode().getObjectType().getTypeId() == 386 && edgesModel.getNode().getAlternatePicture().getImage() != null) {
            str = edgesModel.getNode().getAlternatePicture().getImage().getUri();
        } else if (edgesModel.getNode().getProfilePicture() == null || edgesModel.getNode().getProfilePicture().getUri() == null) {
            str = null;
        } else {
            str = edgesModel.getNode().getProfilePicture().getUri();
        }
        // Unlike shortcuts, a missing picture gives a null Uri here. Normalized tokens are derived
        // from the name, the node's search tokens and the object type id.
        return new EntitySuggestion$Builder().setName(edgesModel.getNode().getName()).setProfilePictureUri(str == null ? null : Uri.parse(str)).setId(edgesModel.getNode().getId()).setObjectType(edgesModel.getNode().getObjectType()).setCategory(edgesModel.getCategory()).setTrackingInfo(edgesModel.getTrackingInfo()).setSubtitle(edgesModel.getNode().getSubtitle()).setNormalizedTokens(this.normalizedTokenHelper.getNormalizedTokens(edgesModel.getNode().getName(), edgesModel.getNode().getSearchTokens(), edgesModel.getNode().getObjectType().getTypeId())).setContext(edgesModel.getNode().getContext()).build();
    }
}
