package com.facebook.graphql.linkutil;

import android.net.Uri;

import com.facebook.common.util.FacebookUriUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLObjectType.ObjectType;
import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.graphql.model.GraphQLEntityAtRange;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLRedirectionInfo;
import com.google.common.base.Optional;
import com.google.common.base.Strings;

import java.util.List;

import javax.inject.Inject;

public class GraphQLLinkExtractor {
    @Inject
    public GraphQLLinkExtractor() {
    }

    /**
     * The null is passed as a second vararg, so args becomes [arg, null] of length two. It
     * therefore never trips the empty-args check in buildUrlForObjectType, even when arg itself is
     * null.
     */
    public String getLinkForType(GraphQLObjectType graphQLObjectType, Object arg) {
        return getLinkForTypeWithArgs(graphQLObjectType, arg, null);
    }

    public String getLinkForTypeWithArgs(GraphQLObjectType graphQLObjectType, Object... args) {
        // A null type yields null here, whereas resolveLink requires a non-null type.
        if (graphQLObjectType == null) {
            return null;
        }
        return buildUrlForObjectType(graphQLObjectType.getObjectType(), args);
    }

    public String buildUrlForObjectType(com.facebook.graphql.enums.GraphQLObjectType.ObjectType objectType, Object... args) {
        if (objectType == null || args == null || args.length == 0) {
            return null;
        }
        String format;
        switch (objectType) {
            case User:
                format = "fb://profile/%s";
                break;
            case Page:
                format = "fb://page/%s";
                break;
            case Group:
                format = "fb://group/%s";
                break;
            case Event:
                format = "fb://event/%s";
                break;
            case Photo:
                format = "fb://photo/%s";
                break;
            case Album:
                format = "fb://native_album/%s";
                break;
            case Note:
                format = "fb://note/%s";
                break;
            case Application:
                format = "fb://appcenter/detail?app_id=%s";
                break;
            // Story and Video share the faceweb wrapper, so their argument is an href that
            // resolveLink prepares from the URL rather than an id.
            case Story:
            case Video:
                format = "fb://faceweb/f?href=%s";
                break;
            case FriendList:
                format = "fb://friendlist/%s";
                break;
            case Hashtag:
                format = "fb://hashtag/%s?name=%s";
                break;
            default:
                format = null;
                break;
        }
        return format != null ? StringLocaleUtil.format(format, args) : null;
    }

    /**
     * The four types here whose links may lead outside the app keep their url, and wrap it in a
     * faceweb href only when it is a Facebook URI that is not excluded from faceweb. Story and
     * Video are rebuilt from their URL, and every other type links by id. A null or empty url is
     * returned unchanged for the first group and gives null for Story and Video.
     */
    public String resolveLink(GraphQLObjectType graphQLObjectType, String id, String url) {
        if (graphQLObjectType.getObjectType() == ObjectType.ThirdPartyUser || graphQLObjectType.getObjectType() == ObjectType.ExternalUrl || graphQLObjectType.getObjectType() == ObjectType.CrisisUserInfo || graphQLObjectType.getObjectType() == ObjectType.OpenGraphObject) {
            if (!Strings.isNullOrEmpty(url)) {
                Uri uri = Uri.parse(url);
                if (FacebookUriUtil.isFacebookUri(uri) && !FacebookUriUtil.isExcludedFromFaceweb(uri)) {
                    // Uri.encode keeps the URL's own ? and & characters inside the href value.
                    return StringLocaleUtil.format("fb://faceweb/f?href=%s", Uri.encode(url));
                }
            }
            return url;
        } else if (graphQLObjectType.getObjectType() == ObjectType.Story || graphQLObjectType.getObjectType() == ObjectType.Video) {
            if (Strings.isNullOrEmpty(url)) {
                return null;
            }
            Uri uri = Uri.parse(url);
            Uri.Builder builder = new Uri.Builder().path(uri.getPath());
            String query = uri.getQuery();
            builder.query(query);
            String fragment = uri.getFragment();
            builder.fragment(fragment);
            return getLinkForType(graphQLObjectType, builder.toString());
        } else {
            return getLinkForType(graphQLObjectType, id);
        }
    }

    /**
     * Only the first redirection entry is used, and its URL is encoded into a faceweb href with
     * force_faceweb=true. A null or empty list gives absent.
     */
    private Optional<String> getRedirectLink(List<GraphQLRedirectionInfo> list) {
        if (list == null || list.isEmpty()) {
            return Optional.absent();
        }
        return Optional.of(StringLocaleUtil.format("fb://faceweb/f?href=%s&force_faceweb=true", Uri.encode(list.get(0).urlString)));
    }

    /**
     * Precedence is a redirect link first, then the hashtag form, then a linked page's id, and
     * last resolveLink on the entity's own type, id and url. The range's entity must be non-null.
     */
    public String getLinkForRange(GraphQLEntityAtRange graphQLEntityAtRange) {
        GraphQLEntity graphQLEntity = graphQLEntityAtRange.entity;
        if (graphQLEntity.redirectionInfo != null && !graphQLEntity.redirectionInfo.isEmpty()) {
            Optional redirectLink = getRedirectLink(graphQLEntity.redirectionInfo);
            if (redirectLink.isPresent()) {
                return (String) redirectLink.get();
            }
        }
        if (graphQLEntity.objectType.getObjectType() == ObjectType.Hashtag) {
            return !Strings.isNullOrEmpty(graphQLEntity.tag) ? getLinkForTypeWithArgs(graphQLEntity.objectType, graphQLEntity.tag, Strings.nullToEmpty(graphQLEntity.name)) : null;
        } else {
            // When the entity carries a page with an id, the link targets that page whatever the
            // entity's own type.
            if (graphQLEntity.page == null || graphQLEntity.page.id == null) {
                return resolveLink(graphQLEntity.objectType, graphQLEntity.id, graphQLEntity.urlString);
            }
            return buildUrlForObjectType(ObjectType.Page, graphQLEntity.page.id);
        }
    }

    /**
     * The four experience types link straight to the related school, class, employer or project
     * page without consulting redirection info, so that related object must be non-null. Every
     * other type tries a redirect link first and then falls back to resolveLink.
     */
    public String getLinkForNode(GraphQLNode graphQLNode) {
        Optional redirectLink;
        switch (graphQLNode.objectType.getObjectType()) {
            case EducationExperience:
                return buildUrlForObjectType(ObjectType.Page, graphQLNode.school.id);
            case SchoolClassExperience:
                return buildUrlForObjectType(ObjectType.Page, graphQLNode.schoolClass.id);
            case WorkExperience:
                return buildUrlForObjectType(ObjectType.Page, graphQLNode.employer.id);
            case WorkProjectExperience:
                return buildUrlForObjectType(ObjectType.Page, graphQLNode.workProject.id);
            default:
                if (graphQLNode.redirectionInfo != null && !graphQLNode.redirectionInfo.isEmpty()) {
                    redirectLink = getRedirectLink(graphQLNode.redirectionInfo);
                    if (redirectLink.isPresent()) {
                        return (String) redirectLink.get();
                    }
                }
                return resolveLink(graphQLNode.objectType, graphQLNode.id, graphQLNode.urlString);
        }
    }
}
