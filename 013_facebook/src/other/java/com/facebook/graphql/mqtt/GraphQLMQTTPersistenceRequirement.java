/*
 * Declares that the GraphQL MQTT client needs the APP_USE persistence level, reporting that value
 * as its MQTT persistence requirement. It is exposed as a lazily created singleton, built under
 * the injector's singleton scope.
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

  private static GraphQLMQTTPersistenceRequirement INSTANCE;

  private static GraphQLMQTTPersistenceRequirement createInstance(InjectorLike injector) {
    return new GraphQLMQTTPersistenceRequirement();
  }

  @Inject
  public GraphQLMQTTPersistenceRequirement() {}

  @Override
  public MqttServicePersistence getPersistence() {
    // Fixed value with no state or parameters involved.
    return MqttServicePersistence.APP_USE;
  }

  /**
   * Returns null until the first call that passes a non-null injector; after that, every call
   * returns the same instance.
   */
  public static GraphQLMQTTPersistenceRequirement getInstance(@Nullable InjectorLike injector) {
    synchronized (GraphQLMQTTPersistenceRequirement.class) {
      if (INSTANCE == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte state = scopeSet.getScope();
        try {
          SingletonScope scope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            // The scope-aware injector is passed in but never used by createInstance.
            INSTANCE = createInstance(injector.getScopeAwareInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(state);
        }
      }
    }
    return INSTANCE;
  }
}
