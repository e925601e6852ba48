/*
 * Turns typeahead search result edges into typeahead units. Each edge first needs a non-empty name
 * and id. Type id 1172 then becomes a ShortcutTypeaheadUnit, and any other type becomes an
 * EntityTypeaheadUnit with normalized name tokens. toTypeaheadUnits reports each
 * GraphSearchException through the error reporter and keeps the other units in order. Unlike the
 * other converters, getInstance creates a fresh instance on every call and enters no scope.
 */
package com.facebook.search.model.converter;

import android.net.Uri;

import com.facebook.inject.InjectorLike;
import com.facebook.search.bootstrap.common.NormalizedTokenHelper;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.model.EntityTypeaheadUnit;
import com.facebook.search.model.EntityTypeaheadUnit$Builder;
import com.facebook.search.model.ShortcutTypeaheadUnit;
import com.facebook.search.model.ShortcutTypeaheadUnit$Builder;
import com.facebook.search.model.TypeaheadUnit;
import com.facebook.search.protocol.FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Converts FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel
 * into shortcut or entity typeahead units.
 */
public class TypeaheadSearchResultsGraphQLModelConverter {
  /**
   * Receives the GraphSearchException for each result edge that is dropped.
   */
  private final GraphSearchErrorReporter errorReporter;
  /**
   * Builds the normalized tokens for entity units from the name, search tokens and type id.
   */
  private final NormalizedTokenHelper tokenHelper;

  @Inject
  public TypeaheadSearchResultsGraphQLModelConverter(GraphSearchErrorReporter errorReporter,
      NormalizedTokenHelper tokenHelper) {
    this.errorReporter = errorReporter;
    this.tokenHelper = tokenHelper;
  }

  /**
   * Name and id are checked before dispatch so both unit kinds can rely on them. Dispatch uses the
   * node's object type.
   */
  private TypeaheadUnit toTypeaheadUnit(
      FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel model) {
    Preconditions.checkNotNull(model);
    Preconditions.checkNotNull(model.getNode());

    if (Strings.isNullOrEmpty(model.getNode().getName())) {
      throw new GraphSearchException(
          GraphSearchError.BAD_SUGGESTION, "Got search suggestion without a name");
    }

    if (Strings.isNullOrEmpty(model.getNode().getId())) {
      throw new GraphSearchException(
          GraphSearchError.BAD_SUGGESTION, "Got search suggestion without an id");
    }

    // The check is against the type id only, so any type other than 1172 takes the entity path.
    return model.getNode().getGraphQLObjectType().getTypeId() == 1172
        ? toShortcutTypeaheadUnit(model)
        : toEntityTypeaheadUnit(model);
  }

  public final ImmutableList<TypeaheadUnit> toTypeaheadUnits(
      ImmutableList<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel> models) {
    // A null list fails here with NullPointerException instead of yielding an empty result.
    Preconditions.checkNotNull(models);
    ImmutableList.Builder<TypeaheadUnit> unitBuilder = ImmutableList.builder();
    for (FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel model : models) {
      try {
        unitBuilder.add(toTypeaheadUnit(model));
      } catch (GraphSearchException e) {
        errorReporter.report(e);
      }
    }

    return unitBuilder.build();
  }

  private static ShortcutTypeaheadUnit toShortcutTypeaheadUnit(
      FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel model) {
    // A shortcut may have no profile picture, in which case its image is Uri.EMPTY. A picture that
    // is present must carry a non-empty URI.
    if (model.getNode().getProfilePicture() != null &&
        Strings.isNullOrEmpty(model.getNode().getProfilePicture().getUri())) {
      throw new GraphSearchException(
          GraphSearchError.BAD_SUGGESTION, "Got shortcut suggestion profile picture with no uri!");
    }

    // The URL is required because it becomes the shortcut's link URI.
    if (Strings.isNullOrEmpty(model.getNode().getUrl())) {
      throw new GraphSearchException(
          GraphSearchError.BAD_SUGGESTION, "Got shortcut suggestion with no URL!");
    }

    ShortcutTypeaheadUnit result = new ShortcutTypeaheadUnit$Builder()
        .setId(model.getNode().getId())
        .setTitle(model.getNode().getName())
        .setObjectType(model.getNode().getGraphQLObjectType())
        .setImageUri(model.getNode().getProfilePicture() != null
            ? Uri.parse(model.getNode().getProfilePicture().getUri())
            : Uri.EMPTY)
        .setSubtitle(model.getSubtext())
        .setCategory(model.getCategory())
        .setLinkUri(Uri.parse(model.getNode().getUrl()))
        .build();

    return result;
  }

  private EntityTypeaheadUnit toEntityTypeaheadUnit(
      FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel model) {
    // Type 480 with a dark icon uses that icon. Any other case uses the profile picture's URI,
    // including 480 without a dark icon. For example, type 480 with only a profile picture takes
    // the picture.
    String imageUri = model.getNode().getGraphQLObjectType().getTypeId() == 480 &&
        model.getNode().getGroupIcon().getDarkIcon() != null
        ? model.getNode().getGroupIcon().getDarkIcon().getUri()
        : model.getNode().getProfilePicture().getUri();

    // Normalized tokens come from the display name, the node's name search tokens and its type id,
    // so the same name can yield different tokens for different types.
    EntityTypeaheadUnit$Builder unitBuilder = new EntityTypeaheadUnit$Builder()
        .setName(model.getNode().getName())
        .setImageUri(Uri.parse(imageUri))
        .setId(model.getNode().getId())
        .setObjectType(model.getNode().getGraphQLObjectType())
        .setSubtitle(model.getSubtext())
        .setCategory(model.getCategory())
        .setNormalizedTokens(tokenHelper.normalizeTokens(model.getNode().getName(),
            model.getNode().getNameSearchTokens(),
            model.getNode().getGraphQLObjectType().getTypeId()))
        .setVerified(model.getNode().getIsVerified());

    return unitBuilder.build();
  }

  private static TypeaheadSearchResultsGraphQLModelConverter createInstance(InjectorLike injector) {
    return new TypeaheadSearchResultsGraphQLModelConverter(
        GraphSearchErrorReporter.getInstance(injector),
        NormalizedTokenHelper.getInstance(injector));
  }

  /**
   * Calls createInstance directly, so each call builds a new converter and new lookups of its two
   * dependencies from the given injector.
   */
  public static TypeaheadSearchResultsGraphQLModelConverter getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
