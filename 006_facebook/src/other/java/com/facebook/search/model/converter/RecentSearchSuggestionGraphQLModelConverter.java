/*
 * Maps between recent-search GraphQL edge models and RecentSearchSuggestion in both directions,
 * choosing where the image URI lives by object type id. fromEdgesModel reads the page and icon
 * URIs, the group dark icon or the profile picture into the suggestion. toEdgesModel writes the
 * suggestion's image URI back into the same slot for the same type id, so a suggestion survives a
 * round trip through the model. toTypeaheadSuggestions is the only instance method: it converts a
 * list and sends conversion errors to the injected error reporter instead of failing.
 */
package com.facebook.search.model.converter;

import android.net.Uri;

import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel$Builder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.model.RecentSearchSuggestion;
import com.facebook.search.model.RecentSearchSuggestion$Builder;
import com.facebook.search.model.TypeaheadSuggestion;
import com.facebook.search.protocol.FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel;
import com.facebook.search.protocol.FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$Builder;
import com.facebook.search.protocol.FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$Builder;
import com.facebook.search.protocol.FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$Builder;
import com.facebook.search.protocol.FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel$Builder;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RecentSearchSuggestionGraphQLModelConverter {
  private static volatile RecentSearchSuggestionGraphQLModelConverter INSTANCE;
  /**
   * Receives each GraphSearchException raised while a list is converted, so skipped edges are
   * still recorded.
   */
  private final GraphSearchErrorReporter errorReporter;

  @Inject
  public RecentSearchSuggestionGraphQLModelConverter(
      GraphSearchErrorReporter errorReporter) {
    this.errorReporter = errorReporter;
  }

  public static RecentSearchSuggestionGraphQLModelConverter getInstance(
      @Nullable InjectorLike injector) {
    // Double-checked: the unlocked test skips the lock once the instance is built, and the locked
    // test keeps concurrent first callers from creating two instances.
    if (INSTANCE == null) {
      synchronized (RecentSearchSuggestionGraphQLModelConverter.class) {
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte savedState = scopeSet.getScope();
          try {
            SingletonScope singletonScope =
                (SingletonScope) injector.getInstance(SingletonScope.class);
            InjectorThreadStack enterScope = singletonScope.enterScope();
            try {
              INSTANCE = createInstance(injector.getInjector());
            } finally {
              SingletonScope.exitScope(enterScope);
            }
          } finally {
            scopeSet.exitScope(savedState);
          }
        }
      }
    }
    return INSTANCE;
  }

  /**
   * The error reporter comes from its own getInstance with the same injector, inside the singleton
   * scope that getInstance entered.
   */
  private static RecentSearchSuggestionGraphQLModelConverter createInstance(InjectorLike injector) {
    return new RecentSearchSuggestionGraphQLModelConverter(
        GraphSearchErrorReporter.getInstance(injector));
  }

  private static RecentSearchSuggestion fromEdgesModel(
      FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel edgesModel) {
    // Only the edge and its node are checked here. The node's object type is read next, and its
    // name goes into the missing-id message: an empty id on a type named T gives "Missing id for
    // recent search of type T".
    Preconditions.checkNotNull(edgesModel);
    Preconditions.checkNotNull(edgesModel.getNode());

    String id = edgesModel.getNode().getId();
    String name = edgesModel.getNode().getObjectType().getName();

    if (Strings.isNullOrEmpty(id)) {
      throw new GraphSearchException(GraphSearchError.BAD_SUGGESTION,
          "Missing id for recent search of type " + name);
    }

    RecentSearchSuggestion$Builder builder = new RecentSearchSuggestion$Builder()
        .setId(id)
        .setName(edgesModel.getNode().getName())
        .setObjectType(edgesModel.getNode().getObjectType());

    // Type 892 carries two URIs, type 386 a group icon, the rest a profile picture.
    if (edgesModel.getNode().getObjectType().getTypeId() == 892) {
      builder.setPageUri(Uri.parse(edgesModel.getNode().getPageUri()));
      builder.setImageUri(Uri.parse(edgesModel.getNode().getIconUri()));
    } else if (edgesModel.getNode().getObjectType().getTypeId() == 386) {
      // This branch reads the group icon and then its dark icon, so both must be present in the
      // model.
      builder.setImageUri(Uri.parse(edgesModel.getNode().getGroupIcon().getDarkIcon().getUri()));
    } else {
      builder.setImageUri(Uri.parse(edgesModel.getNode().getProfilePicture().getUri()));
    }
    return builder.build();
  }

  public static FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel toEdgesModel(
      RecentSearchSuggestion suggestion) {
    // The suggestion must carry an image URI. The type id read next picks the model slot that
    // fromEdgesModel later reads back.
    String profileUri = suggestion.getImageUri().toString();
    int graphQLObjectId = suggestion.getObjectType().getTypeId();

    FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$Builder nodeModelBuilder =
        new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$Builder()
            .setId(suggestion.getId())
            .setName(suggestion.getName())
            .setGraphqlObjectType(suggestion.getObjectType());

    if (graphQLObjectId == 892) {
      nodeModelBuilder.setIconUri(profileUri);
      // The page URI is optional when writing, so a type-892 suggestion without one produces a
      // node with no page URI.
      if (suggestion.getPageUri() != null) {
        nodeModelBuilder.setPageUri(suggestion.getPageUri().toString());
      }
    } else if (graphQLObjectId == 386) {
      nodeModelBuilder.setGroupIcon(
          new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$Builder()
              .setDarkIcon(
                  new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel$Builder()
                      .setUri(profileUri)
                      .build())
              .build());
    } else {
      // Every other type stores the image as a default image-fields profile picture.
      nodeModelBuilder.setProfilePicture(new CommonGraphQLModels$DefaultImageFieldsModel$Builder()
          .setUri(profileUri)
          .build());
    }

    return new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$Builder()
        .setNode(nodeModelBuilder.build())
        .build();
  }

  public final ImmutableList<TypeaheadSuggestion> toTypeaheadSuggestions(
      ImmutableList<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel> edges) {
    ImmutableList.Builder<TypeaheadSuggestion> builder =
        ImmutableList.builder();
    // Edges are converted in order, and one that throws GraphSearchException is reported and left
    // out, so three edges with one missing id give a two-item list. Other exceptions, such as a
    // NullPointerException from the checks, are not caught and end the whole call.
    for (FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel edgesModel : edges) {
      try {
        builder.add(fromEdgesModel(edgesModel));
      } catch (GraphSearchException e) {
        errorReporter.report(e);
      }
    }
    return builder.build();
  }

}
