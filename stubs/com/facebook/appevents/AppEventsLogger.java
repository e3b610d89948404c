/*
 * Stand-in for the Facebook SDK's AppEventsLogger (outside code, not served as a jar). Facebook's
 * event servers are not rebuilt: the events a logger is given are kept, in order, in LOGGED.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class AppEventsLogger {
    public static final List<Event> LOGGED = new ArrayList<>();

    public static final class Event {
        public final String name;
        public final Double valueToSum;
        public final Bundle parameters;

        Event(String name, Double valueToSum, Bundle parameters) {
            this.name = name;
            this.valueToSum = valueToSum;
            this.parameters = parameters;
        }
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void activateApp(Context context) {
        LOGGED.add(new Event("fb_mobile_activate_app", null, null));
    }

    public static void deactivateApp(Context context) {
        LOGGED.add(new Event("fb_mobile_deactivate_app", null, null));
    }

    public void logEvent(String eventName) {
        LOGGED.add(new Event(eventName, null, null));
    }

    public void logEvent(String eventName, Bundle parameters) {
        LOGGED.add(new Event(eventName, null, parameters));
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        LOGGED.add(new Event(eventName, valueToSum, parameters));
    }

    /**
     * A null amount or currency throws here, whereas the SDK skips the event and logs a developer
     * error.
     */
    public void logPurchase(BigDecimal amount, Currency currency, Bundle parameters) {
        Bundle params = parameters == null ? new Bundle() : new Bundle(parameters);
        params.putString("fb_currency", currency.getCurrencyCode());
        LOGGED.add(new Event(AppEventsConstants.EVENT_NAME_PURCHASED, amount.doubleValue(), params));
    }
}
