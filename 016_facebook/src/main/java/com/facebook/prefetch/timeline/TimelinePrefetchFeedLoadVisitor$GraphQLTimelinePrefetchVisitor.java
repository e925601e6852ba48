/*
 * Collects the ids of user and page models met during a GraphQL model traversal into the
 * PrefetchAnalytics given at construction. visitModel pulls an object type and an id from the
 * model through the first matching type check. It hands them to reportPrefetch, which keeps only
 * User or Page types with a non-null id. It then lets the superclass continue the traversal.
 */
package com.facebook.prefetch.timeline;

import com.facebook.analytics.PrefetchAnalytics;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.graphql.model.GraphQLPage;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.graphql.model.GraphQLUser;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * Passes the ids of visited users and pages to the prefetch analytics.
 */
class TimelinePrefetchFeedLoadVisitor$GraphQLTimelinePrefetchVisitor extends GraphQLModelVisitor {
    private PrefetchAnalytics analytics;

    public TimelinePrefetchFeedLoadVisitor$GraphQLTimelinePrefetchVisitor(PrefetchAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public boolean visitModel(GraphQLVisitableModel model) {
        GraphQLObjectType.ObjectType type = null;
        String id = null;
        // The first matching branch wins. Actors, profiles and entities report their own object
        // type, while GraphQLUser and GraphQLPage get a fixed type. Any other model leaves both
        // values null and is not reported.
        if (model instanceof GraphQLActor) {
            GraphQLActor actor = (GraphQLActor) model;
            type = actor.getObjectType().getType();
            id = actor.getId();
        } else if (model instanceof GraphQLProfile) {
            GraphQLProfile profile = (GraphQLProfile) model;
            type = profile.objectType.getType();
            id = profile.getId();
        } else if (model instanceof GraphQLEntity) {
            GraphQLEntity entity = (GraphQLEntity) model;
            type = entity.getObjectType().getType();
            id = entity.getId();
        } else if (model instanceof GraphQLUser) {
            type = GraphQLObjectType.ObjectType.User;
            id = ((GraphQLUser) model).getId();
        } else if (model instanceof GraphQLPage) {
            type = GraphQLObjectType.ObjectType.Page;
            id = ((GraphQLPage) model).getId();
        }
        // Reporting happens before delegating to the superclass, so each visited model is checked
        // whatever the traversal does next.
        reportPrefetch(type, id);
        return super.visitModel(model);
    }

    private void reportPrefetch(GraphQLObjectType.ObjectType type, String id) {
        // Type is null only when no branch matched, and id is null when the model's getId returned
        // null; either case is silently skipped.
        if (type != null && isUserOrPage(type) && id != null) {
            this.analytics.addId(id);
        }
    }

    private static boolean isUserOrPage(GraphQLObjectType.ObjectType objectType) {
        return objectType == GraphQLObjectType.ObjectType.User || objectType == GraphQLObjectType.ObjectType.Page;
    }
}
