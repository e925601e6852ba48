package com.facebook.graphql.linkutil;

import android.net.Uri;

import com.facebook.common.util.FacebookUriUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.graphql.model.GraphQLEntityAtRange;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLRedirectionInfo;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.base.Optional;
import com.google.common.base.Strings;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class GraphQLLinkExtractor {
  @Inject
  public GraphQLLinkExtractor() {
  }

  public String getLink(GraphQLObjectType type, Object id) {
    // The extra null makes the call reach the varargs overload with two parts, id and null.
    // Patterns with one placeholder use only the first part, while the hashtag pattern's second
    // placeholder receives the null.
    return getLink(type, id, null);
  }

  public String getLink(final GraphQLObjectType type, final Object... parts) {
    return type == null ? null : getFormattedLink(type.getObjectType(), parts);
  }

  public String getFormattedLink(GraphQLObjectType.ObjectType type, Object... parts) {
    // A missing type or an empty part list yields null rather than a partly filled pattern.
    if (type == null || parts == null || parts.length == 0) {
      return null;
    }

    String format;
    String link;

    switch (type) {
      case Page:
        format = "fb://page/%s";
        break;
      case User:
        format = "fb://profile/%s";
        break;
      case Group:
        format = "fb://group/%s";
        break;
      case Event:
        format = "fb://event/%s";
        break;
      case FriendList:
        format = "fb://friendlist/%s";
        break;
      case Photo:
        format = "fb://photo/%s";
        break;
      case Album:
        format = "fb://native_album/%s";
        break;
      // Stories and videos get no native path. Their part is placed after href=, as resolveLink
      // prepares it.
      case Story:
      case Video:
        format = "fb://faceweb/f?href=%s";
        break;
      case Note:
        format = "fb://note/%s";
        break;
      case Application:
        format = "fb://appcenter/detail?app_id=%s";
        break;
      case Hashtag:
        format = "fb://hashtag/%s?name=%s";
        break;
      // Kinds without a pattern, such as ExternalUrl, produce a null link.
      default:
        format = null;
    }

    if (format != null) {
      link = StringLocaleUtil.format(format, parts);
    } else {
      link = null;
    }

    return link;
  }

  public String resolveLink(GraphQLObjectType type, String id, String urlString) {
    // These kinds are identified by an external URL instead of an id. type must be non-null here,
    // because getObjectType is called on it directly.
    if ((type.getObjectType() == GraphQLObjectType.ObjectType.ThirdPartyUser)
        || (type.getObjectType() == GraphQLObjectType.ObjectType.ExternalUrl)
        || (type.getObjectType() == GraphQLObjectType.ObjectType.CrisisUserInfo)
        || (type.getObjectType() == GraphQLObjectType.ObjectType.OpenGraphObject)) {
      if (!Strings.isNullOrEmpty(urlString)) {
        Uri uri = Uri.parse(urlString);
        // Facebook web links are opened through faceweb; anything else is returned unchanged
        if (FacebookUriUtil.isFacebookUri(uri) && !FacebookUriUtil.isFacewebUri(uri)) {
          // The whole URL is encoded, so its own ? and & characters stay inside the href value.
          return StringLocaleUtil.format("fb://faceweb/f?href=%s", new Object[] {Uri.encode(urlString)});
        }
      }
    } else if ((type.getObjectType() == GraphQLObjectType.ObjectType.Story) ||
        (type.getObjectType() == GraphQLObjectType.ObjectType.Video)) {
      if (Strings.isNullOrEmpty(urlString)) {
        return null;
      }

      Uri url = Uri.parse(urlString);
      Uri.Builder builder = new Uri.Builder();
      builder.path(url.getPath()).query(url.getQuery()).fragment(url.getFragment());

      return getLink(type, builder.toString());
    } else {
      // Every other kind links by id, and a kind with no pattern gets null from getFormattedLink.
      return getLink(type, id);
    }

    // Reached only for the URL-carrying kinds when the URL is empty, is not a Facebook URI, or is
    // already faceweb. The input is returned as is, possibly null.
    return urlString;
  }

  /**
   * Only the first redirection entry is used, and force_faceweb=true is appended after its encoded
   * URL.
   */
  private Optional<String> getRedirectLink(List<GraphQLRedirectionInfo> redirectionInfos) {
    if (redirectionInfos != null && !redirectionInfos.isEmpty()) {
      return Optional.of(StringLocaleUtil.format("fb://faceweb/f?href=%s&force_faceweb=true",
        Uri.encode(redirectionInfos.get(0).getUrlString())));
    }
    return Optional.absent();
  }

  public String getEntityLink(GraphQLEntityAtRange entityAtRange) {
    GraphQLEntity entity = entityAtRange.getEntity();

    // Redirection info takes priority over every other rule.
    if (entity.getRedirectionInfo() != null && !entity.getRedirectionInfo().isEmpty()) {
      Optional<String> optionalRedirectLink = getRedirectLink(entity.getRedirectionInfo());
      if (optionalRedirectLink.isPresent()) {
        return optionalRedirectLink.get();
      }
    }

    // Hashtag is tested before the page, so a hashtag entity never gets a page link. A hashtag
    // with an empty tag falls through to null.
    if (entity.getObjectType().getObjectType() == GraphQLObjectType.ObjectType.Hashtag) {
      if (!Strings.isNullOrEmpty(entity.getTag())) {
        return getLink(
            entity.getObjectType(),
            entity.getTag(),
            Strings.nullToEmpty(entity.getName()));
      }
    } else if (entity.getPage() != null && entity.getPage().getId() != null) {
      // An entity attached to a page links to that page whatever its own kind is.
      return getFormattedLink(GraphQLObjectType.ObjectType.Page, entity.getPage().getId());
    } else {
      return resolveLink(entity.getObjectType(), entity.getId(), entity.getUrl());
    }

    return null;
  }

  public String getNodeLink(GraphQLNode node) {
    // Experience kinds link to the page of the related employer, project, class or school, and
    // they assume that related object is non-null.
    switch (node.getObjectType().getObjectType()) {
      case WorkExperience:
        return getFormattedLink(GraphQLObjectType.ObjectType.Page, node.getEmployer().getId());
      case WorkProjectExperience:
        return getFormattedLink(GraphQLObjectType.ObjectType.Page, node.getWorkProject().getId());
      case SchoolClassExperience:
        return getFormattedLink(GraphQLObjectType.ObjectType.Page, node.getSchoolClass().getId());
      case EducationExperience:
        return getFormattedLink(GraphQLObjectType.ObjectType.Page, node.getSchool().getId());
      default:
        if (node.getRedirectionInfo() != null && !node.getRedirectionInfo().isEmpty()) {
          Optional<String> optionalRedirectLink = getRedirectLink(node.getRedirectionInfo());
          if (optionalRedirectLink.isPresent()) {
            return optionalRedirectLink.get();
          }
        }
        return resolveLink(node.getObjectType(), node.getId(), node.getUrlString());
    }
  }

  /**
   * The injector is not used, and each call returns a fresh instance.
   */
  private static GraphQLLinkExtractor createInstance(InjectorLike injector) {
    return new GraphQLLinkExtractor();
  }

  public static GraphQLLinkExtractor getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  public static Lazy<GraphQLLinkExtractor> getLazy(InjectorLike injector) {
    return new Lazy_GraphQLLinkExtractor__com_facebook_graphql_linkutil_GraphQLLinkExtractor__INJECTED_BY_TemplateInjector(injector);
  }

  public static Provider<GraphQLLinkExtractor> getProvider(InjectorLike injector) {
    return new Provider_GraphQLLinkExtractor__com_facebook_graphql_linkutil_GraphQLLinkExtractor__INJECTED_BY_TemplateInjector(injector, false);
  }
}
