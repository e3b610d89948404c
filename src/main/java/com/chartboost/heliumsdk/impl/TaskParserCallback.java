/*
 * Puts two stored objects and a case number behind three callback interfaces, and each interface
 * method reads the two objects in its own way. accept picks a VAST parser helper by case number.
 * apply hands both objects, as checked functions, to a shared helper. then records the outcome of
 * a remote-config fetch task. Only accept reads the case number.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.Date;
import java.util.List;

public final class TaskParserCallback implements Continuation, CheckedFunction, NonNullConsumer {
    public final int caseId;
    public final Object first;
    public final Object second;

    public TaskParserCallback(Object first, Object second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        int i = this.caseId;
        Object secondValue = this.second;
        Object firstValue = this.first;
        // Cases 2 to 5 each map to one parser helper. Every other number, including 0 and 1, goes
        // to the linear parser.
        switch (i) {
            case 2:
                AdParser.d((Ad.Builder) firstValue, (List) secondValue, (ParseResult) obj);
                return;
            case 3:
                CompanionParser.c((Companion.Builder) firstValue, (List) secondValue, (ParseResult) obj);
                return;
            case 4:
                CompanionParser.g((List) firstValue, (List) secondValue, (ParseResult) obj);
                return;
            case 5:
                InLineParser.e((InLine.Builder) firstValue, (List) secondValue, (ParseResult) obj);
                return;
            default:
                LinearParser.b((Linear.Builder) firstValue, (List) secondValue, (ParseResult) obj);
                return;
        }
    }

    @Override // com.smaato.sdk.video.fi.CheckedFunction
    public final Object apply(Object obj) {
        // Ignores caseId, so it works only when first and second both hold CheckedFunction
        // objects.
        return CheckedFunctionUtils.a((CheckedFunction) this.first, (CheckedFunction) this.second, obj);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetchHandler = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler) this.first;
        Date date = (Date) this.second;
        fetchHandler.getClass();
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadata = fetchHandler.frcMetadata;
            // The status (-1) and the fetch time from the Date in second are written in one edit
            // while the lock on metadata.b is held.
            synchronized (metadata.b) {
                metadata.frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with no exception leaves the metadata untouched.
            if (exception != null) {
                if (exception instanceof ConfigFetchException) {
                    fetchHandler.frcMetadata.d();
                } else {
                    fetchHandler.frcMetadata.c();
                }
            }
        }
        // Returns the original task unchanged, whatever the outcome.
        return task;
    }
}
