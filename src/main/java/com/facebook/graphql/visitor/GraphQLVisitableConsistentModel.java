package com.facebook.graphql.visitor;

/**
 * A visitable model that the consistency cache keeps in step with other copies of the same
 * nodes.
 */
public interface GraphQLVisitableConsistentModel extends GraphQLVisitableModel {
}
