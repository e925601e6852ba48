/*
 * Builds TaggingProfile objects and turns search bar results, in-memory bootstrap entities and
 * database entity rows into lists of them. Each profile stores the display name lowercased with
 * the injected locale, that lowercase text passed through the normalizer, and a picture URL kept
 * only when it parses as absolute. The three list converters keep input order. They skip entries
 * without a picture when requirePicture is set, and the two bootstrap converters also skip entries
 * whose id is not numeric. Each kept entry goes through the private six-argument createProfile,
 * which tags it with dataSourceName.
 */
package com.facebook.tagging.model;

import android.net.Uri;

import com.facebook.common.locale.LocaleMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.data.uberbar.UberbarResult;
import com.facebook.search.bootstrap.db.model.EntityDbModel;
import com.facebook.search.bootstrap.model.BootstrapEntity;
import com.facebook.user.model.Name;
import com.facebook.user.names.Normalizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class TaggingProfiles {

  private final Locale locale;
  private final Normalizer normalizer;

  private static final Pattern WHITESPACE_PATTERN = Pattern.compile(" +");

  @Inject
  public TaggingProfiles(Locale locale, Normalizer normalizer) {
    this.locale = locale;
    this.normalizer = normalizer;
  }

  /**
   * Builds a new instance on every call, taking the locale from LocaleMethodAutoProvider and the
   * Normalizer from the injector.
   */
  public static TaggingProfiles getInstance(InjectorLike injector) {
    return new TaggingProfiles(
        LocaleMethodAutoProvider.getInstance(injector), injector.getInstance(Normalizer.class));
  }

  /**
   * Passes a null page type name; like the five-argument overload, it builds a profile without a
   * data source name.
   */
  public TaggingProfile createProfile(
      Name name, long id, String restUrl, TaggingProfile.Type type) {
    return createProfile(name, id, restUrl, type, null);
  }

  public TaggingProfile createProfile(
      Name name, long id, String profileImageUrl, TaggingProfile.Type type, String pageTypeDisplayName) {
    // The locale matters here: under a Turkish locale "I" lowers to a dotless "ı". The normalizer
    // runs on this lowercased text, not on the original name.
    String lowercase = name.getDisplayName().toLowerCase(locale);
    String normalized = normalizer.normalize(lowercase);
    // A null or relative URL is stored as null.
    String sanitizedProfileImageUrl = sanitizeUrl(profileImageUrl);
    return new TaggingProfile(
        name,
        id,
        sanitizedProfileImageUrl,
        type,
        pageTypeDisplayName,
        lowercase,
        normalized);
  }

  /**
   * Profiles of search bar results, each marked with dataSourceName. With requirePicture, results
   * without a picture are left out.
   */
  public List<TaggingProfile> fromUberbarResults(
      List<UberbarResult> results, String dataSourceName, boolean requirePicture) {
    List<TaggingProfile> profiles = new ArrayList<TaggingProfile>();
    // Only the display name part of each Name is set. PAGE results become PAGE profiles, and every
    // other result type becomes USER.
    for (UberbarResult result : results) {
      if (requirePicture && result.getPhotoUri() == null) {
        continue;
      }
      profiles.add(createProfile(
          new Name(null, null, result.getName()), result.getFbid(), result.getPhotoUri(),
          result.getType() == UberbarResult.Type.PAGE ? TaggingProfile.Type.PAGE
              : TaggingProfile.Type.USER, null, dataSourceName));
    }
    return profiles;
  }

  /** Profiles of bootstrapped entities held in memory; entities without a numeric id are skipped. */
  public List<TaggingProfile> fromBootstrapEntities(
      List<BootstrapEntity> entities, String dataSourceName, boolean requirePicture) {
    List<TaggingProfile> profiles = new ArrayList<TaggingProfile>();
    for (BootstrapEntity entity : entities) {
      // A null id, a non-numeric id such as "12a", or a number beyond the long range gives null,
      // and that entity is skipped.
      Long id = parseId(entity.getId());
      String imageUrl = entity.getImageUri() == null ? null : entity.getImageUri().toString();
      // The picture check uses the raw URL, so a relative URL passes it but is still stored as
      // null by sanitizeUrl.
      if (id == null || (requirePicture && imageUrl == null)) {
        continue;
      }
      profiles.add(createProfile(
          new Name(null, null, entity.getName()), id, imageUrl,
          typeOf(entity.getObjectType() == null ? null : entity.getObjectType().getName()), null,
          dataSourceName));
    }
    return profiles;
  }

  /** Profiles of bootstrapped entities read from the database. */
  public List<TaggingProfile> fromEntityDbModels(
      List<EntityDbModel> entities, String dataSourceName, boolean requirePicture) {
    List<TaggingProfile> profiles = new ArrayList<TaggingProfile>();
    for (EntityDbModel entity : entities) {
      Long id = parseId(entity.getId());
      if (id == null || (requirePicture && entity.getPictureUri() == null)) {
        continue;
      }
      profiles.add(createProfile(
          new Name(null, null, entity.getName()), id, entity.getPictureUri(),
          typeOf(entity.getTypeName()), null, dataSourceName));
    }
    return profiles;
  }

  /**
   * Same as the public five-argument overload, but it also passes dataSourceName to
   * TaggingProfile.
   */
  private TaggingProfile createProfile(
      Name name, long id, String profileImageUrl, TaggingProfile.Type type,
      String pageTypeDisplayName, String dataSourceName) {
    String lowercase = name.getDisplayName().toLowerCase(locale);
    return new TaggingProfile(
        name,
        id,
        sanitizeUrl(profileImageUrl),
        type,
        pageTypeDisplayName,
        lowercase,
        normalizer.normalize(lowercase),
        dataSourceName);
  }

  /** The kind of a profile of the GraphQL type name: a page, a group, else a user. */
  public static TaggingProfile.Type typeOf(String typeName) {
    // The comparison is case-sensitive and null-safe, so "page" or null both fall through to USER.
    if ("Page".equals(typeName)) {
      return TaggingProfile.Type.PAGE;
    } else if ("Group".equals(typeName)) {
      return TaggingProfile.Type.GROUP;
    }
    return TaggingProfile.Type.USER;
  }

  private static Long parseId(String id) {
    try {
      // Long.valueOf accepts a leading sign, so "-5" parses to -5 and is kept.
      return id == null ? null : Long.valueOf(id);
    } catch (NumberFormatException e) {
      return null;
    }
  }

  private String sanitizeUrl(String urlString) {
    String sanitized = null;
    if (urlString != null) {
      Uri parsed = Uri.parse(urlString);
      if (parsed.isAbsolute()) {
        // Only absolute URLs are kept
        sanitized = urlString;
      }
    }
    return sanitized;
  }
}
