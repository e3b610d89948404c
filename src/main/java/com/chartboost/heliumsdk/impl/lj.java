package com.chartboost.heliumsdk.impl;

/** The consent information: whether the privacy options must be offered. */
public interface lj {
    enum c {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }

    c getPrivacyOptionsRequirementStatus();
}
