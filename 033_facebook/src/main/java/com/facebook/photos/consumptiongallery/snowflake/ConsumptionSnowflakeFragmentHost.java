/*
 * Lets a host hand out the ConsumptionSnowflakeFragment it holds.
 */
package com.facebook.photos.consumptiongallery.snowflake;

public interface ConsumptionSnowflakeFragmentHost {
    ConsumptionSnowflakeFragment getFragment();
}
