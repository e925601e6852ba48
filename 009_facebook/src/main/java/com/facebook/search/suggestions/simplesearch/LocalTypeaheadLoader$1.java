/*
 * Function applied to the entity rows the resolver returns. It maps each row, in order, to an
 * entity typeahead unit, then marks the load finished for the query in the database bootstrap
 * logger.
 */
package com.facebook.search.suggestions.simplesearch;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.search.api.GraphSearchQuery;
import com.facebook.search.bootstrap.db.model.EntityDbModel;
import com.facebook.search.model.EntityTypeaheadUnit;
import com.facebook.search.model.TypeaheadUnit;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

import java.util.List;
import com.facebook.search.model.EntityTypeaheadUnit$Builder;

class LocalTypeaheadLoader$1 implements Function<List<EntityDbModel>, ImmutableList<TypeaheadUnit>> {
  LocalTypeaheadLoader$1(LocalTypeaheadLoader loader, GraphSearchQuery query) {
    this.loader = loader;
    this.query = query;
  }

  @Override
  public ImmutableList<TypeaheadUnit> apply(List<EntityDbModel> results) {
    // Units are built before the finish mark, so the mark falls after the conversion.
    ImmutableList<TypeaheadUnit> units = this.buildUnits(results);
    this.loader.performanceLogger.onLoadFinished(query.getQueryText());
    return units;
  }

  /**
   * An empty row list yields an empty unit list, never null.
   */
  private ImmutableList<TypeaheadUnit> buildUnits(List<EntityDbModel> entities) { ImmutableList.Builder<TypeaheadUnit> builder = ImmutableList.builder();

    for (EntityDbModel dbModel : entities) {
      // Fields are copied one to one, except three: the id is turned into its decimal string (an
      // id of 42 becomes "42"), the picture string is parsed into a Uri, and the type name is
      // wrapped in a GraphQLObjectType. Every unit built here is flagged local.
      builder.add(
              new EntityTypeaheadUnit$Builder()
                      .setId(String.valueOf(dbModel.getId()))
                      .setName(dbModel.getName())
                      .setCategory(dbModel.getCategory())
                      .setSubtitle(dbModel.getSubtext())
                      .setImageUri(Uri.parse(dbModel.getPictureUri()))
                      .setObjectType(new GraphQLObjectType(dbModel.getTypeName()))
                      .setVerified(dbModel.isVerified())
                      .setIsLocal(true)
                      .setFriendshipStatus(dbModel.getFriendshipStatus())
                      .setAlternateName(dbModel.getAlternateName())
                      .build());
    }

    return builder.build();
  }

  final LocalTypeaheadLoader loader;
  final GraphSearchQuery query;
}
