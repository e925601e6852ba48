/*
 * Turns GraphQL object types and ids into link strings by choosing a format template from the
 * numeric type id and filling it with StringLocaleUtil.format. getEntityLink and getNodeLink
 * decide which arguments to use: redirection info, type-specific fields or the object's page.
 * Failing those, they fall back to resolveLink, which keeps or rewrites a URL string or builds a
 * link from an id. A type with no template or missing required input gives null, and no state is
 * kept between calls.
 */
package com.facebook.graphql.linkutil;

import android.net.Uri;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.util.FacebookUriUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.graphql.model.GraphQLEntityAtRange;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLRedirectionInfo;
import com.facebook.infer.annotation.Strict;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.base.Optional;
import com.google.common.base.Strings;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds links to GraphQL objects.
 */
public class GraphQLLinkExtractor {

  private static GraphQLLinkExtractor createInstance() {
    return new GraphQLLinkExtractor();
  }

  /**
   * Returns a new instance on every call; nothing is cached here.
   */
  public static GraphQLLinkExtractor getInstance() {
    return createInstance();
  }

  @Inject
  public GraphQLLinkExtractor() {
  }

  @Nullable
  @Strict("Related to HighPri NPE #5736396")
  public final String buildLink(GraphQLObjectType type, Object id) {
    // The varargs call passes the id followed by a null, so the argument array has two entries and
    // is never empty.
    return buildLinkWithArgs(type, id, null);
  }

  public static Provider<GraphQLLinkExtractor> getProvider(InjectorLike injector) {
    return new Provider_GraphQLLinkExtractor__com_facebook_graphql_linkutil_GraphQLLinkExtractor__INJECTED_BY_TemplateInjector(injector);
  }

  @Nullable
  @Strict("Related to HighPri NPE #5736396")
  private static String buildLinkWithArgs(GraphQLObjectType type, Object... args) {
    // A null type yields null without looking up a template.
    return type == null ? null : formatLink(type.getTypeId(), args);
  }

  @Nullable
  @Strict("Related to HighPri NPE #5736396")
  public static String formatLink(int objectType, Object... args) {
    // Checked before the lookup, so an empty argument list returns null for any type.
    if (args == null || args.length == 0) {
      return null;
    }

    String format = null;
    // Only the listed type ids have a template; any other id leaves format null and the method
    // returns null.
    switch (objectType) {
      case 29:
        format = FBLinks.TYPE_29_LINK;
        break;
      case 43:
        format = FBLinks.TYPE_43_LINK;
        break;
      case 236:
        format = FBLinks.TYPE_236_LINK;
        break;
      case 286:
        format = FBLinks.TYPE_286_LINK;
        break;
      case 306:
        format = FBLinks.TYPE_306_LINK;
        break;
      case 397:
        format = FBLinks.TYPE_397_LINK;
        break;
      case 483:
        format = FBLinks.TYPE_483_LINK;
        break;
      case 637:
        format = FBLinks.TYPE_637_LINK;
        break;
      case 656:
        format = FBLinks.TYPE_656_LINK;
        break;
      case 721:
        format = FBLinks.TYPE_721_LINK;
        break;
      case 972:
        format = FBLinks.TYPE_972_LINK;
        break;
      case 1136:
        format = FBLinks.TYPE_1136_LINK;
        break;
      case 1156:
        format = FBLinks.TYPE_1156_LINK;
        break;
    }
    return format != null ? StringLocaleUtil.format(format, args) : null;
  }

  public static Lazy<GraphQLLinkExtractor> getLazy(InjectorLike injector) {
    return new Lazy_GraphQLLinkExtractor__com_facebook_graphql_linkutil_GraphQLLinkExtractor__INJECTED_BY_TemplateInjector(injector);
  }

  @Nullable
  @Strict("Related to HighPri NPE #5736396")
  public final String resolveLink(
      @Nullable GraphQLObjectType type,
      String matchingEntityId,
      @Nullable String urlString) {
    // For these four type ids the given URL string is the link itself; a null or empty string is
    // returned as it came, so empty stays empty rather than becoming null.
    if (type != null && (
        type.getTypeId() == 1071 ||
        type.getTypeId() == 281 ||
        type.getTypeId() == 173 ||
        type.getTypeId() == 647)) {
      if (Strings.isNullOrEmpty(urlString)) {
        return urlString;
      }
      Uri uri = Uri.parse(urlString);
      // Web URIs that are not Facebook URIs are wrapped in the external URL link with the whole
      // string encoded; every other URI is returned unchanged.
      if (FacebookUriUtil.isWebUri(uri) && !FacebookUriUtil.isFacebookUri(uri)) {
        // Must encode a nested URL before passing it in as an argument
        return StringLocaleUtil.format(FBLinks.EXTERNAL_URL_LINK, Uri.encode(urlString));
      } else {
        return urlString;
      }
    } else if (type != null && (
        type.getTypeId() == 972 ||
        type.getTypeId() == 1156)) {
      // Unlike the branch above, a missing URL string yields null here.
      if (Strings.isNullOrEmpty(urlString)) {
        return null;
      }
      Uri uri = Uri.parse(urlString);

      // Keeps only path, query and fragment, dropping scheme and host, and the result is used as
      // the link argument instead of the entity id.
      Uri.Builder builder = new Uri.Builder().path(uri.getPath()).query(uri.getQuery())
          .fragment(uri.getFragment());

      return buildLink(type, builder.toString());
    }
    return buildLink(type, matchingEntityId);
  }

  /**
   * Only the first redirection entry is used; its URL is encoded into the redirection link, and a
   * null or empty list gives absent.
   */
  private static Optional<String> getRedirectionLink(List<GraphQLRedirectionInfo> redirections) {
    return ((redirections != null && !redirections.isEmpty()) ?
        Optional.of(StringLocaleUtil.format(
            FBLinks.REDIRECTION_LINK,
            Uri.encode(redirections.get(0).getUrlString())))
        : Optional.<String>absent());
  }

  public final String getEntityLink(GraphQLEntityAtRange range) {
    // The entity and its object type are dereferenced without checks, so either being null throws
    // NullPointerException.
    GraphQLEntity entity = range.getEntity();

    // A redirection link, when present, wins over every type-specific rule below.
    if (entity.getRedirectionInfo() != null && !entity.getRedirectionInfo().isEmpty()) {
      Optional<String> redirectionLink = getRedirectionLink(entity.getRedirectionInfo());
      if (redirectionLink.isPresent()) {
        return redirectionLink.get();
      }
    }

    if (entity.getObjectType().getTypeId() == 1156) {
      return buildLink(entity.getObjectType(), entity.getId());
    } else if (entity.getObjectType().getTypeId() == 483) {
      // Built from the tag and the name, only when a tag is present
      if (!Strings.isNullOrEmpty(entity.getTag())) {
        // The tag and name fill the template in that order; a null name becomes an empty string.
        return buildLinkWithArgs(
                entity.getObjectType(), entity.getTag(), Strings.nullToEmpty(entity.getName()));
      }
      return null;
    } else if (entity.getObjectType().getTypeId() == 286) {
      if (!Strings.isNullOrEmpty(entity.getId())) {
        return buildLink(entity.getObjectType(), entity.getId());
      } else {
        return null;
      }
    } else if (entity.getPage() != null && entity.getPage().getId() != null) {
      return formatLink(656, entity.getPage().getId());
    } else {
      return resolveLink(entity.getObjectType(), entity.getId(), entity.getUrlString());
    }
  }

  @Nullable
  @Strict("Related to HighPri NPE #5736396")
  public final String getNodeLink(GraphQLNode profile) {
    if (profile == null) {
      return null;
    }

    // School, class, employer and project nodes link to the page behind them.
    if (profile.getObjectType() != null) {
      // When the matching field is null the case breaks and the node falls through to the
      // redirection and resolveLink steps.
      switch(profile.getObjectType().getTypeId()) {
        case 222:
          if (profile.getSchool() != null) {
            return formatLink(656, profile.getSchool().getId());
          }
          break;
        case 924:
          if (profile.getSchoolClass() != null) {
            return formatLink(656, profile.getSchoolClass().getId());
          }
          break;
        case 1184:
          if (profile.getEmployer() != null) {
            return formatLink(656, profile.getEmployer().getId());
          }
          break;
        case 1185:
          if (profile.getWorkProject() != null) {
            return formatLink(656, profile.getWorkProject().getId());
          }
          break;
      }
    }

    // Here redirection is checked only after the type-specific cases, the reverse of
    // getEntityLink's order.
    if (profile.getRedirectionInfo() != null && !profile.getRedirectionInfo().isEmpty()) {
      Optional<String> redirectionLink = getRedirectionLink(profile.getRedirectionInfo());
      if (redirectionLink.isPresent()) {
        return redirectionLink.get();
      }
    }

    return resolveLink(profile.getObjectType(), profile.getId(), profile.getUrlString());
  }
}
