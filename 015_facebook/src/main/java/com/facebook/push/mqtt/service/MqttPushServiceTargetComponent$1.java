/*
 * Maps an Android package Signature to its character-string form, for use where a Guava Function
 * is expected.
 */
package com.facebook.push.mqtt.service;

import android.content.pm.Signature;

import com.google.common.base.Function;

final class MqttPushServiceTargetComponent$1 implements Function<Signature, String> {
  @Override
  public String apply(Signature input) {
    return input.toCharsString();
  }
}
