package com.belvalix.iap.billing;

/**
 * A party that wants the billing connection kept open while it is registered.
 */
public interface BillingCallback {
}
