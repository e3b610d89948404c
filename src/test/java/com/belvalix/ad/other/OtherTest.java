/*
 * Robolectric tests for Other's rating prompt, store links, ad notice and once-a-day check, each
 * run against a fully set-up AppActivity. Dialogs are fetched through shownDialog, which drains
 * the main looper and then clears Robolectric's dialog record, so a null result proves that a call
 * showed nothing new. Stored flags and dates are read or planted through Tool, so a test can check
 * what a confirm saved or fake a stored day.
 */
package com.belvalix.ad.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.cyvebex.tool.Tool;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class OtherTest {
    private AppActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the code has a running
        // activity to show dialogs and start store intents from.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static AlertDialog shownDialog() {
        // Dialog work may be posted to the main thread; without draining it, the latest dialog
        // could still be an earlier one or null.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clearing here is what lets the next lookup return null when a call shows no dialog.
        ShadowDialog.reset();
        return dialog;
    }

    @Test
    public void ratingDialogOpensTheStorePageOnConfirm() {
        Other.evaluateDialog();
        AlertDialog dialog = shownDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Language.evaluateContent, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming is expected to open the Play listing for the package as an http link, set
        // isEvaluateFinished and dismiss the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(Tool.getBooleanForKey("isEvaluateFinished"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void countedRatingShowsAfterTheCountUntilConfirmed() {
        // With a count of 3, calls one to three stay silent and the fourth shows; a decline
        // restarts the count, so calls five to seven are silent and the eighth shows again.
        for (int call = 1; call <= 3; call++) {
            Other.evaluateDialog(3);
            assertNull("call " + call, shownDialog());
        }
        Other.evaluateDialog(3);
        AlertDialog dialog = shownDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        for (int call = 5; call <= 7; call++) {
            Other.evaluateDialog(3);
            assertNull("call " + call, shownDialog());
        }
        Other.evaluateDialog(3);
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After a confirm, no number of further calls brings the prompt back.
        for (int call = 0; call < 8; call++) {
            Other.evaluateDialog(3);
            assertNull("rated: never again", shownDialog());
        }
    }

    @Test
    public void otherStoresAndTheAdNotice() {
        Other.evaluateGame_samsung();
        assertEquals("samsungapps://ProductDetail/" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        Other.evaluateGame_tStone();
        assertEquals("http://tsto.re/YOUR_TSTORE_APP_ID", shadowOf(activity).getNextStartedActivity().getDataString());

        Other.showAdDeclare();
        AlertDialog notice = shownDialog();
        assertEquals(Language.adDeclare, ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(notice.isShowing());
    }

    @Test
    public void oneDayOnce() {
        assertTrue(Other.isOneDayOnce("gift"));
        assertFalse(Other.isOneDayOnce("gift"));
        assertTrue("per name", Other.isOneDayOnce("bonus"));

        Calendar now = Calendar.getInstance();
        // Plants a stored date in the previous year with month 11 and day 31; the check still
        // passes, so a later year wins whatever the month and day.
        Tool.putIntForKey("giftyear", now.get(Calendar.YEAR) - 1);
        Tool.putIntForKey("giftmonth", 11);
        Tool.putIntForKey("giftday", 31);
        assertTrue("a later year wins", Other.isOneDayOnce("gift"));
        Tool.putIntForKey("giftyear", now.get(Calendar.YEAR) + 1);
        // A stored year ahead of now fails the check, so setting the clock back grants nothing.
        assertFalse("clock moved back", Other.isOneDayOnce("gift"));
    }
}
