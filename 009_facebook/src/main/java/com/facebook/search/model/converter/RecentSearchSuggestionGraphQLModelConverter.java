/*
 * Converts recent-search edges into RecentSearchTypeaheadUnit values and converts units back into
 * edge models. Where the image URI lives depends on the object type id. Type 1172 uses the icon
 * URI plus an optional page URI, type 480 uses the group icon's dark icon, and other types use the
 * profile picture. toEdgesModel writes the image into the same field that
 * toRecentSearchTypeaheadUnit reads for that type. toTypeaheadUnits converts a list edge by edge,
 * reports each rejected edge to the error reporter and keeps the rest. getInstance builds one
 * shared instance inside the injector's singleton scope.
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
import com.facebook.search.model.RecentSearchTypeaheadUnit;
import com.facebook.search.model.RecentSearchTypeaheadUnit$Builder;
import com.facebook.search.model.TypeaheadUnit;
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

/**
 * Converts recent search edges to and from RecentSearchTypeaheadUnits.
 */
@Singleton
public class RecentSearchSuggestionGraphQLModelConverter {
  /**
   * Receives the GraphSearchException for each edge that toTypeaheadUnits skips.
   */
  private final GraphSearchErrorReporter errorReporter;

  @Inject
  public RecentSearchSuggestionGraphQLModelConverter(GraphSearchErrorReporter errorReporter) {
    this.errorReporter = errorReporter;
  }

  private static RecentSearchTypeaheadUnit toRecentSearchTypeaheadUnit(
      FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel edge) {
    Preconditions.checkNotNull(edge);
    // The object type is dereferenced without a check, so the node is expected to carry one.
    Preconditions.checkNotNull(edge.getNode());
    String id = edge.getNode().getId();
    int objectType = edge.getNode().getGraphqlObjectType().getTypeId();

    // A missing id is allowed only for types that isIdOptionalType accepts. For example, type 454
    // with an empty id passes through, while type 480 with an empty id throws.
    if (Strings.isNullOrEmpty(id) && !isIdOptionalType(objectType)) {
      throw new GraphSearchException(
          GraphSearchError.BAD_SUGGESTION, "Missing id for recent search of type " + objectType);
    }

    // For id-optional types the id given to the builder may be null or empty.
    RecentSearchTypeaheadUnit$Builder typeaheadUnitBuilder = new RecentSearchTypeaheadUnit$Builder()
        .setText(edge.getNode().getName())
        .setId(id)
        .setObjectType(edge.getNode().getGraphqlObjectType());

    // For type 1172 the page URI becomes the thumbnail only when present, while the icon URI is
    // always parsed as the image.
    if (objectType == 1172) {
      if (edge.getNode().getPageUri() != null) {
        typeaheadUnitBuilder.setThumbnailUri(Uri.parse(edge.getNode().getPageUri()));
      }
      typeaheadUnitBuilder.setImageUri(Uri.parse(edge.getNode().getIconUri()));
    } else if (objectType == 480) {
      // Both the group icon and its dark icon must be non-null. Otherwise a type 480 unit gets no
      // image, and there is no profile-picture fallback for this type.
      if (edge.getNode().getGroupIcon() != null && edge.getNode().getGroupIcon().getDarkIcon() != null) {
        typeaheadUnitBuilder.setImageUri(Uri.parse(edge.getNode().getGroupIcon().getDarkIcon().getUri()));
      }
    } else if (edge.getNode().getProfilePicture() != null) {
      typeaheadUnitBuilder.setImageUri(Uri.parse(edge.getNode().getProfilePicture().getUri()));
    }

    return typeaheadUnitBuilder.build();
  }

  /**
   * Only type ids 454 and 628 may lack an id.
   */
  private static boolean isIdOptionalType(int objectType) {
    return objectType == 454 ||
        objectType == 628;
  }

  /**
   * Reverse of toRecentSearchTypeaheadUnit. For example, a type 480 unit with image "x" becomes
   * groupIcon.darkIcon.uri "x", and reading that edge back gives image "x" again.
   */
  public static FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel toEdgesModel(
      RecentSearchTypeaheadUnit recentSearchTypeaheadUnit) {
    int objectType = recentSearchTypeaheadUnit.getObjectType().getTypeId();

    FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$Builder nodeModelBuilder =
            new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$Builder()
            .setId(recentSearchTypeaheadUnit.getId())
            .setName(recentSearchTypeaheadUnit.getText())
            .setGraphqlObjectType(recentSearchTypeaheadUnit.getObjectType());

    String imageUri = recentSearchTypeaheadUnit.getImageUri() == null
        ? null
        : recentSearchTypeaheadUnit.getImageUri().toString();

    // When the unit has no image, every image field stays unset. For type 1172 this also drops the
    // thumbnail, because the page URI is written only inside this branch.
    if (imageUri != null) {
      if (objectType == 1172) {
        nodeModelBuilder.setIconUri(imageUri);
        if (recentSearchTypeaheadUnit.getThumbnailUri() != null) {
          nodeModelBuilder.setPageUri(recentSearchTypeaheadUnit.getThumbnailUri().toString());
        }
      } else if (objectType == 480) {
        nodeModelBuilder.setGroupIcon(new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$Builder()
            .setDarkIcon(new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel$Builder()
                .setUri(imageUri)
                .build())
            .build());
      } else {
        nodeModelBuilder.setProfilePicture(
            new CommonGraphQLModels$DefaultImageFieldsModel$Builder().setUri(imageUri).build());
      }
    }

    FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$Builder edgesModelBuilder =
            new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$Builder()
            .setNode(nodeModelBuilder.build());

    return edgesModelBuilder.build();
  }

  /**
   * Each edge is converted on its own and output order follows input order. An edge that throws
   * GraphSearchException is reported and left out. Other exceptions, such as NullPointerException
   * from the preconditions, stop the whole call. An empty list gives an empty list.
   */
  public final ImmutableList<TypeaheadUnit> toTypeaheadUnits(
      ImmutableList<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel> edges) {
    ImmutableList.Builder<TypeaheadUnit> unitBuilder = ImmutableList.builder();
    for (FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel edge : edges) {
      try {
        unitBuilder.add(toRecentSearchTypeaheadUnit(edge));
      } catch (GraphSearchException e) {
        errorReporter.report(e);
      }
    }

    return unitBuilder.build();
  }

  /** Lazily created singleton, built inside the singleton scope. */
  private static volatile RecentSearchSuggestionGraphQLModelConverter INSTANCE = null;

  private static RecentSearchSuggestionGraphQLModelConverter createInstance(
      InjectorLike injector) {
    return new RecentSearchSuggestionGraphQLModelConverter(
        GraphSearchErrorReporter.getInstance(injector));
  }

  /**
   * Same double-checked pattern as the other converters: it returns null while no instance exists
   * and the injector is null.
   */
  public static RecentSearchSuggestionGraphQLModelConverter getInstance(
      @Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (RecentSearchSuggestionGraphQLModelConverter.class) {
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte savedScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack stack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              // The error reporter is resolved from the application injector while the singleton
              // scope is entered. The scope is exited in reverse order in the finally blocks.
              INSTANCE = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(savedScope);
          }
        }
      }
    }
    return INSTANCE;
  }
}
