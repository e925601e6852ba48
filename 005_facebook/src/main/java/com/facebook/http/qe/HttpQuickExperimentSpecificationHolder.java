/*
 * Lists the HTTP-layer quick experiments for the experiment registry. Each of the ten entries
 * pairs an experiment name with the class that builds its config. For example,
 * "android_udp_priming" maps to UDPPrimingQuickExperiment, whose config UDPPrimingHelper reads.
 */
package com.facebook.http.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class HttpQuickExperimentSpecificationHolder implements
    QuickExperimentSpecificationHolder {

  /**
   * Built once per holder and immutable, so callers of getSpecifications cannot add or remove
   * entries. The names here are the keys under which each experiment's parameters are looked up,
   * so renaming one separates the class from its parameters.
   */
  private final ImmutableSet<QuickExperimentSpecification> specs = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder()
          .setName("android_okhttp2")
          .setExperimentClass(OkHttpQuickExperiment.class)
          .build(),
      QuickExperimentSpecification.newBuilder()
          .setName("android_liger")
          .setExperimentClass(LigerHttpQuickExperiment.class)
          .build(),
      QuickExperimentSpecification.newBuilder()
          .setName("liger_android_proxy")
          .setExperimentClass(LigerProxyQuickExperiment.class)
          .build(),
      QuickExperimentSpecification.newBuilder()
          .setName("android_spdy_header_compression")
          .setExperimentClass(SpdyHeaderCompressionQuickExperiment.class)
          .build(),
      QuickExperimentSpecification.newBuilder()
          .setName("traceroute")
          .setExperimentClass(TracerouteQuickExperiment.class)
          .build(),
      QuickExperimentSpecification.newBuilder()
          .setName("android_network_priority")
          .setExperimentClass(NetworkPriorityExperiment.class)
          .build(),
      QuickExperimentSpecification.newBuilder()
          .setName("liger_android_persistent_tls_cache")
          .setExperimentClass(PersistentSSLCacheQuickExperiment.class)
          .build(),
      QuickExperimentSpecification.newBuilder()
          .setName("android_udp_priming")
          .setExperimentClass(UDPPrimingQuickExperiment.class)
          .build(),
      QuickExperimentSpecification.newBuilder()
          .setName("android_dns_cache_in_java")
          .setExperimentClass(DNSCacheQuickExperiment.class)
          .build(),
      QuickExperimentSpecification.newBuilder()
          .setName("pinning_enforce")
          .setExperimentClass(PinningQuickExperiment.class)
          .build()
  );

  @Inject
  public HttpQuickExperimentSpecificationHolder() {}

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specs;
  }

  /**
   * Unlike the experiment classes, this keeps no static instance: each call makes a new holder
   * with its own set of specifications.
   */
  public static HttpQuickExperimentSpecificationHolder getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  private static HttpQuickExperimentSpecificationHolder createInstance(
      InjectorLike injector) {
    return new HttpQuickExperimentSpecificationHolder();
  }
}
