/*
 * Builds app link strings for GraphQL entities and nodes. The public entry points linkForRange,
 * linkForNode and linkForUrl try, in order, type-specific nested objects, the first redirection
 * URL, and finally an id- or URL-based link. Every path ends in linkForType, which picks an
 * FBLinks format string by numeric object type id and fills it with the given values. Unknown
 * types, missing ids or a null type yield null rather than an exception. Instances hold no state,
 * and getInstance returns a new one on each call.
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

public class GraphQLLinkExtractor {
    @Inject
    public GraphQLLinkExtractor() {
    }

    @Strict("Related to HighPri NPE #5736396")
    @Nullable
    public final String linkForId(@Nullable GraphQLObjectType type, Object id) {
        // Passes a trailing null, so linkForIds receives a two-element array whose second element
        // is null.
        return linkForIds(type, id, null);
    }

    @Strict("Related to HighPri NPE #5736396")
    @Nullable
    public final String linkForUrl(@Nullable GraphQLObjectType type, String id, @Nullable String url) {
        // Three cases: for type ids 1332, 347 and 791 the URL itself is the link; for 1221 and
        // 1423 a relative form of the URL is formatted as the id; every other type, including a
        // null type, links by id.
        if (type == null || !(type.getTypeId() == 1332 || type.getTypeId() == 347 || type.getTypeId() == 791)) {
            Object re;
            if (type == null || !(type.getTypeId() == 1221 || type.getTypeId() == 1423)) {
                return linkForId(type, id);
            }
            if (Strings.isNullOrEmpty(url)) {
                return null;
            }
            Uri uri = Uri.parse(url);
            // Drops the scheme and host and keeps path, query and fragment: a URL with path /a/b,
            // query x=1 and fragment f becomes /a/b?x=1#f before it is formatted.
            re = new Uri.Builder().path(uri.getPath()).query(uri.getQuery()).fragment(uri.getFragment()).toString();
            return linkForId(type, re);
        } else if (Strings.isNullOrEmpty(url)) {
            // Returns the empty or null URL unchanged.
            return url;
        } else {
            Uri uri2 = Uri.parse(url);
            // Web URLs outside Facebook are encoded and wrapped in the type 1221 format; Facebook
            // URLs and non-web URIs are returned as given.
            if (FacebookUriUtil.isWebUri(uri2) && !FacebookUriUtil.isFacebookUri(uri2)) {
                return StringLocaleUtil.format(FBLinks.OBJECT_TYPE_1221_LINK, Uri.encode(url));
            }
            return url;
        }
    }

    /**
     * Only the first redirection entry is used: its URL is encoded and placed in the redirect
     * format, while a null or empty list gives absent.
     */
    private static Optional<String> firstRedirectUrl(List<GraphQLRedirectionInfo> redirectionInfo) {
        if (redirectionInfo == null || redirectionInfo.isEmpty()) {
            return Optional.absent();
        }
        return Optional.of(StringLocaleUtil.format(FBLinks.REDIRECT_LINK, Uri.encode(redirectionInfo.get(0).getUrlString())));
    }

    @Nullable
    private String linkForEntity(GraphQLEntity entity) {
        String user = null;
        // A redirection URL takes precedence over every type-specific rule below.
        if (entity.getRedirectionInfo() != null && !entity.getRedirectionInfo().isEmpty()) {
            Optional<String> url = firstRedirectUrl(entity.getRedirectionInfo());
            if (url.isPresent()) {
                return (String) url.get();
            }
        }
        // With no object type the result stays null.
        if (entity.getObjectType() != null) {
            if (entity.getObjectType().getTypeId() == 1423) {
                user = linkForId(entity.getObjectType(), entity.getId());
            } else if (entity.getObjectType().getTypeId() == 583) {
                // Type 583 links need a tag; the name and id are turned from null into empty
                // strings so the format always receives three values.
                if (Strings.isNullOrEmpty(entity.getTag())) {
                    return null;
                }
                return linkForIds(entity.getObjectType(), entity.getTag(), Strings.nullToEmpty(entity.getName()), Strings.nullToEmpty(entity.getId()));
            } else if (entity.getObjectType().getTypeId() == 352) {
                // An empty or null id yields null here instead of a formatted link.
                user = Strings.isNullOrEmpty(entity.getId()) ? null : linkForId(entity.getObjectType(), entity.getId());
            } else {
                // Other types prefer the attached page, linked as type 801 by its id; without a
                // page id they fall back to linkForUrl.
                user = (entity.getPage() == null || entity.getPage().getId() == null) ? linkForUrl(entity.getObjectType(), entity.getId(), entity.getUrlString()) : linkForType(801, entity.getPage().getId());
            }
        }
        return user;
    }

    @Nullable
    public final String linkForRange(GraphQLEntityAtRange range) {
        return linkForEntity(range.getEntity());
    }

    @Strict("Related to HighPri NPE #5736396")
    @Nullable
    public final String linkForNode(GraphQLNode object) {
        if (object == null) {
            return null;
        }
        if (object.getObjectType() != null) {
            // These four types link to a nested object's id using type 801; if that object is
            // null, the switch breaks out and the generic rules below apply.
            switch (object.getObjectType().getTypeId()) {
                case 274:
                    if (object.getSchool() != null) {
                        return linkForType(801, object.getSchool().getId());
                    }
                    break;
                case 1170:
                    if (object.getSchoolClass() != null) {
                        return linkForType(801, object.getSchoolClass().getId());
                    }
                    break;
                case 1461:
                    if (object.getEmployer() != null) {
                        return linkForType(801, object.getEmployer().getId());
                    }
                    break;
                case 1462:
                    if (object.getWorkProject() != null) {
                        return linkForType(801, object.getWorkProject().getId());
                    }
                    break;
            }
        }
        // Here redirection is checked after the nested-object cases, whereas linkForEntity checks
        // it first.
        if (object.getRedirectionInfo() != null && !object.getRedirectionInfo().isEmpty()) {
            Optional<String> url = firstRedirectUrl(object.getRedirectionInfo());
            if (url.isPresent()) {
                return (String) url.get();
            }
        }
        return linkForUrl(object.getObjectType(), object.getId(), object.getUrlString());
    }

    @Strict("Related to HighPri NPE #5736396")
    @Nullable
    private static String linkForIds(@Nullable GraphQLObjectType type, Object... ids) {
        // A null type returns early, before the values reach linkForType.
        if (type == null) {
            return null;
        }
        return linkForType(type.getTypeId(), ids);
    }

    @Strict("Related to HighPri NPE #5736396")
    @Nullable
    public static String linkForType(int objectType, Object... ids) {
        // With no values to fill in there is no link, whatever the type.
        if (ids == null || ids.length == 0) {
            return null;
        }
        String format;
        switch (objectType) {
            case 34:
                format = FBLinks.OBJECT_TYPE_34_LINK;
                break;
            case 53:
                format = FBLinks.OBJECT_TYPE_53_LINK;
                break;
            case 292:
                format = FBLinks.OBJECT_TYPE_292_LINK;
                break;
            case 352:
                format = FBLinks.OBJECT_TYPE_352_LINK;
                break;
            case 379:
                format = FBLinks.OBJECT_TYPE_379_LINK;
                break;
            case 480:
                format = FBLinks.OBJECT_TYPE_480_LINK;
                break;
            case 583:
                format = FBLinks.OBJECT_TYPE_583_LINK;
                break;
            case 773:
                format = FBLinks.OBJECT_TYPE_773_LINK;
                break;
            case 801:
                format = FBLinks.OBJECT_TYPE_801_LINK;
                break;
            case 893:
                format = FBLinks.OBJECT_TYPE_893_LINK;
                break;
            case 1221:
                format = FBLinks.OBJECT_TYPE_1221_LINK;
                break;
            case 1401:
                format = FBLinks.OBJECT_TYPE_1401_LINK;
                break;
            case 1423:
                format = FBLinks.OBJECT_TYPE_1423_LINK;
                break;
            default:
                format = null;
                break;
        }
        // Types without a format, such as 1332, return null.
        if (format != null) {
            return StringLocaleUtil.format(format, ids);
        }
        return null;
    }

    public static Lazy<GraphQLLinkExtractor> getLazy(InjectorLike injectorLike) {
        // Returns a Lazy handle bound to the given injector.
        return new Lazy_GraphQLLinkExtractor__com_facebook_graphql_linkutil_GraphQLLinkExtractor__INJECTED_BY_TemplateInjector(injectorLike);
    }

    private static GraphQLLinkExtractor create() {
        return new GraphQLLinkExtractor();
    }

    public static GraphQLLinkExtractor getInstance() {
        // Creates a fresh extractor on each call; nothing is cached.
        return create();
    }
}
