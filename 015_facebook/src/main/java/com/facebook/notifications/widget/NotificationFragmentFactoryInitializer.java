/*
 * Supplies the notifications fragment factories to code that collects IFragmentFactoryInitializer
 * implementations. getFragmentFactories builds a one-element immutable list holding a newly
 * created factory on every call, so two calls never share the same factory object.
 */
package com.facebook.notifications.widget;

import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NotificationFragmentFactoryInitializer implements IFragmentFactoryInitializer {
    @Inject
    public NotificationFragmentFactoryInitializer() {
    }

    public ImmutableCollection<? extends IFragmentFactory> getFragmentFactories() {
        return ImmutableList.of(new NotificationFragmentFactoryInitializer$NotificationsFragmentFactory());
    }
}
