/*
 * Reports MqttServicePersistence.APP_USE as this feature's MQTT persistence requirement and keeps
 * one lazily created instance in a static field. getInstance creates that instance under a class
 * lock and inside the injector's singleton scope, so any dependencies resolved during creation are
 * scoped as singletons.
 */
package com.facebook.graphql.mqtt;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.push.mqtt.persistence.MqttPersistenceRequirement;
import com.facebook.push.mqtt.persistence.MqttServicePersistence;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GraphQLMQTTPersistenceRequirement implements MqttPersistenceRequirement {
    private static GraphQLMQTTPersistenceRequirement createInstance(InjectorLike injector) {
        return new GraphQLMQTTPersistenceRequirement();
    }

    @Inject
    public GraphQLMQTTPersistenceRequirement() {
    }

    public MqttServicePersistence getPersistence() {
        return MqttServicePersistence.APP_USE;
    }

    private static GraphQLMQTTPersistenceRequirement instance;

    /**
     * Locking on the class makes concurrent first calls create only one instance. With a null
     * injector and no instance yet, this returns null.
     */
    public static GraphQLMQTTPersistenceRequirement getInstance(@Nullable InjectorLike injector) {
        synchronized (GraphQLMQTTPersistenceRequirement.class) {
            if (instance == null) {
                if (injector != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte scopeState = scopeSet.enterSingletonScope();
                    // The scopes are exited in finally blocks in the reverse order of entry, so a
                    // failing createInstance still restores the scope state.
                    try {
                        SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                        InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
                        try {
                            instance = createInstance(injector.getInjector());
                        } finally {
                            singletonScope.exitScope(injectorThreadStack);
                        }
                    } finally {
                        scopeSet.exitScope(scopeState);
                    }
                }
            }
            return instance;
        }
    }
}
