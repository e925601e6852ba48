/*
 * Immutable event for a tap on an entity in keyword search results. It carries the tapped module
 * or story, plus the target's id and GraphQL type used to build the link that is opened.
 */
package com.facebook.search.keyword.events;

import com.facebook.graphql.enums.GraphQLObjectType;

public class KeywordEntityNavigationEvent extends KeywordSearchKeyedEvent<Object> {
    private final Object entity;
    private final String targetId;
    private final GraphQLObjectType targetType;

    public KeywordEntityNavigationEvent(Object entity, String targetId, GraphQLObjectType targetType) {
        this.entity = entity;
        this.targetId = targetId;
        this.targetType = targetType;
    }

    /**
     * The event's key comes from this entity through KeywordSearchKeyedEvent.extractId.
     */
    @Override
    public final Object getEntity() {
        return this.entity;
    }

    public final String getTargetId() {
        return this.targetId;
    }

    public final GraphQLObjectType getTargetType() {
        return this.targetType;
    }
}
