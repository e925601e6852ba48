/*
 * Plain holder for a page model's id, name, url, like flag, about model, likers, info sections and
 * profile picture. The fields are package-private and start at Java's defaults, which are null for
 * references and false for the flag.
 */
package com.facebook.events.protocol;

import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.google.common.collect.ImmutableList;

/**
 * Values for a new EventArtistPageDetailsFragmentModel; the model copies each field as it stands.
 */
public final class EventsGraphQLModels$EventArtistPageDetailsFragmentModel$Builder {
  String id;
  String name;
  String url;
  boolean doesViewerLike;
  EventsGraphQLModels$EventArtistPageDetailsFragmentModel$AboutModel about;
  EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel pageLikers;
  ImmutableList<EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel> pageInfoSections;
  CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
}
