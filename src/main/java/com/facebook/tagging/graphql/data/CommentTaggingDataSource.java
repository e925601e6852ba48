package com.facebook.tagging.graphql.data;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.inject.InjectorLike;
import com.facebook.tagging.data.TagTypeaheadDataSource;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.tagging.model.TaggingProfiles;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.facebook.user.model.Name;
import com.google.common.collect.ImmutableList;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Offers the authors of the comments shown to be mentioned in a new comment. The list shown
 * hands it its comments whenever they change.
 */
public class CommentTaggingDataSource extends TagTypeaheadDataSource {
  private final TaggingProfiles taggingProfiles;
  private final Provider<String> loggedInUserIdProvider;
  /** The comment authors by id, in the order their first comment shows. */
  private final Map<Long, TaggingProfile> authors = new LinkedHashMap<Long, TaggingProfile>();

  @Inject
  public CommentTaggingDataSource(
      TaggingProfiles taggingProfiles, @LoggedInUserId Provider<String> loggedInUserIdProvider) {
    this.taggingProfiles = taggingProfiles;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
  }

  /**
   * Each list of comments gets a source of its own.
   */
  public static CommentTaggingDataSource getInstance(InjectorLike injector) {
    return new CommentTaggingDataSource(
        TaggingProfiles.getInstance(injector),
        injector.getProviderWithAnnotation(String.class, LoggedInUserId.class));
  }

  /**
   * Takes the authors of the comments now shown, in their order.
   */
  public synchronized void setComments(PagedCommentCollection comments) {
    authors.clear();
    for (int i = 0; i < comments.getCount(); i++) {
      GraphQLComment comment = comments.getComment(i);
      if (comment == null || comment == PagedCommentCollection.placeholderComment) {
        continue;
      }
      GraphQLActor author = comment.getAuthor();
      if (author == null || author.getId() == null || author.getName() == null) {
        continue;
      }
      long id;
      try {
        id = Long.parseLong(author.getId());
      } catch (NumberFormatException e) {
        continue;
      }
      if (!authors.containsKey(id)) {
        String pictureUrl =
            author.getProfilePicture() == null ? null : author.getProfilePicture().getUriString();
        authors.put(id, taggingProfiles.createProfile(
            new Name(null, null, author.getName()), id, pictureUrl, TaggingProfile.Type.USER));
      }
    }
  }

  /**
   * Forgets the comments, when the list shown is emptied.
   */
  public synchronized void clear() {
    authors.clear();
  }

  /**
   * The authors, other than the viewer unless asked for, one of whose names starts with the
   * query (case and accents aside).
   */
  @Override
  public synchronized List<TaggingProfile> getResults(CharSequence query, boolean includeSelf,
      boolean includeUsers, boolean includePages, boolean includeGroups, boolean includeOthers) {
    if (query == null || !includeUsers) {
      return ImmutableList.of();
    }
    String prefix = query.toString().trim().toLowerCase(Locale.getDefault());
    String viewerId = loggedInUserIdProvider.get();
    ImmutableList.Builder<TaggingProfile> results = ImmutableList.builder();
    for (TaggingProfile profile : authors.values()) {
      if (!includeSelf && viewerId != null && viewerId.equals(String.valueOf(profile.getId()))) {
        continue;
      }
      if (matches(profile.getLowerCaseName(), prefix)
          || matches(profile.getNormalizedName(), prefix)) {
        results.add(profile);
      }
    }
    return results.build();
  }

  private static boolean matches(String name, String prefix) {
    if (name == null) {
      return false;
    }
    if (name.startsWith(prefix)) {
      return true;
    }
    for (String part : name.split(" +")) {
      if (part.startsWith(prefix)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String getSourceName() {
    return "comment_authors";
  }
}
