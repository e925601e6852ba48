/*
 * Supplies MqttPayloadCompressionUtil objects to the injection framework: get delegates to
 * createInstance, which calls the no-argument constructor, so each get call yields a new instance.
 */
package com.facebook.mqtt.serialization;

import com.facebook.inject.AbstractProvider;

public final class MqttPayloadCompressionUtilAutoProvider extends AbstractProvider<MqttPayloadCompressionUtil> {
    @Override
    public MqttPayloadCompressionUtil get() {
        return createInstance();
    }

    public MqttPayloadCompressionUtil createInstance() {
        return new MqttPayloadCompressionUtil();
    }
}
