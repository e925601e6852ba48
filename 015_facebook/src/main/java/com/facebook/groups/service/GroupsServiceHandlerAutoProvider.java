/*
 * Wires up a GroupsServiceHandler for the injection framework: get() delegates to the create
 * method, which builds a new handler from the API method runner and the four group protocol
 * methods it resolves. SingleMethodRunner is passed as a Provider rather than as a resolved
 * instance.
 */
package com.facebook.groups.service;

import com.facebook.groups.protocol.ApprovePostMethod;
import com.facebook.groups.protocol.FetchGroupDetailsMethod;
import com.facebook.groups.protocol.PinPostMethod;
import com.facebook.groups.protocol.SetGroupSubscriptionMethod;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.AbstractProvider;

public final class GroupsServiceHandlerAutoProvider extends AbstractProvider<GroupsServiceHandler> {
    @Override
    public GroupsServiceHandler get() {
        return createGroupsServiceHandler();
    }

    public GroupsServiceHandler createGroupsServiceHandler() {
        // The argument order here must match the handler constructor's parameter order.
        return new GroupsServiceHandler(
                getProvider(SingleMethodRunner.class),
                getInstance(ApiMethodRunner.class),
                getInstance(FetchGroupDetailsMethod.class),
                getInstance(ApprovePostMethod.class),
                getInstance(PinPostMethod.class),
                getInstance(SetGroupSubscriptionMethod.class));
    }
}
