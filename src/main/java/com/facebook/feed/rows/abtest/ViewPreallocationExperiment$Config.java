/*
 * Resolves the policy name from the parameters once, in the constructor, so later calls to the
 * getter cannot fail.
 */
package com.facebook.feed.rows.abtest;

import com.facebook.widget.viewadapterpreallocator.ViewAdapterPreallocator$AllocationOrderPolicy;

import javax.annotation.concurrent.Immutable;

/**
 * Which row views the feed makes ahead of time; an unknown policy name makes none.
 */
@Immutable
public class ViewPreallocationExperiment$Config {
  private final ViewAdapterPreallocator$AllocationOrderPolicy allocationOrderPolicy;

  ViewPreallocationExperiment$Config(String allocationOrderPolicyName) {
    ViewAdapterPreallocator$AllocationOrderPolicy policy;
    try {
      // valueOf needs the exact constant name, case included. A lowercase "none" or any unknown
      // name throws IllegalArgumentException, and a null name throws NullPointerException. Both
      // cases fall back to NONE.
      policy = ViewAdapterPreallocator$AllocationOrderPolicy.valueOf(allocationOrderPolicyName);
    } catch (IllegalArgumentException | NullPointerException e) {
      policy = ViewAdapterPreallocator$AllocationOrderPolicy.NONE;
    }
    this.allocationOrderPolicy = policy;
  }

  public ViewAdapterPreallocator$AllocationOrderPolicy getAllocationOrderPolicy() {
    return allocationOrderPolicy;
  }
}
