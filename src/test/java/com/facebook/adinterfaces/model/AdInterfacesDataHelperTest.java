/*
 * Unit tests for AdInterfacesDataHelper's budget reading, currency formatting, status mapping and
 * validity checks. Each test runs with the default locale set to US and restored afterwards, so
 * the formatted strings are stable.
 */
package com.facebook.adinterfaces.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$CurrencyQuantityModel;
import com.facebook.graphql.enums.GraphQLBoostedPostStatus;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Budgets come from the API in the currency's smallest unit; the ad screens show them in the
 * currency's units and report a promotion's status in the API's terms.
 */
public class AdInterfacesDataHelperTest {
  private Locale savedLocale;

  @Before
  public void setUp() {
    // Saved so tearDown can restore it; formatting depends on the default locale, and $25.50 and
    // ¥300 assume US.
    savedLocale = Locale.getDefault();
    Locale.setDefault(Locale.US);
  }

  @After
  public void tearDown() {
    Locale.setDefault(savedLocale);
  }

  @Test
  public void budgetsReadInTheCurrencysUnits() {
    // Amount "2550" with offset 100, so 2550 cents.
    AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget =
        new AdInterfacesQueryFragmentsModels$CurrencyQuantityModel("2550", 100, "USD");
    // getAmount returns the raw smallest-unit value, not dollars.
    assertEquals(2550L, AdInterfacesDataHelper.getAmount(budget));
    // Formatting divides by the offset: 2550 / 100 = 25.50, shown as $25.50.
    assertEquals("$25.50", AdInterfacesDataHelper.formatCurrencyAmount(
        budget.getOffset(), AdInterfacesDataHelper.getAmount(budget), budget.getCurrency()));
    // A currency without sub-units has offset 1.
    assertEquals("\u00a5300", AdInterfacesDataHelper.formatCurrencyAmount(1, 300, "JPY"));
    // A null budget reads as 0.
    assertEquals(0L, AdInterfacesDataHelper.getAmount(null));
  }

  @Test
  public void statusesMapToTheApisAndUnsetModelsAreNotShown() {
    assertEquals(GraphQLBoostedPostStatus.PAUSED,
        AdInterfacesDataHelper.getBoostedPostStatus(AdInterfacesStatus.PAUSED));
    // NEVER_BOOSTED has no matching API status and falls to the unset value.
    assertEquals(GraphQLBoostedPostStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
        AdInterfacesDataHelper.getBoostedPostStatus(AdInterfacesStatus.NEVER_BOOSTED));
    assertFalse(AdInterfacesDataHelper.isValid(null));
  }
}
