/*
 * Builds GroupsClient objects for the injector, taking both of the client's constructor
 * dependencies from it.
 */
package com.facebook.groups;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.AbstractProvider;

public final class GroupsClientAutoProvider extends AbstractProvider<GroupsClient> {
    @Override
    public Object provide() {
        return createClient();
    }

    public GroupsClient createClient() {
        // Each call makes a new client, and the argument order must match the GroupsClient
        // constructor.
        return new GroupsClient(getInstance(BlueServiceOperationFactory.class), getInstance(GraphQLQueryExecutor.class));
        }
  }
