/* Stand-in for Chartboost Mediation (outside code, not served as a jar): an ad's error. */
package com.chartboost.heliumsdk.domain;

public class ChartboostMediationAdException extends Exception {
    public ChartboostMediationAdException(String message) {
        super(message);
    }
}
