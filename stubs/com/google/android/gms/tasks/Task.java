/*
 * Stand-in for Google Play services' Task (outside code, not served as a jar): a result that is
 * set once, with continuations and listeners run on the executor they were given.
 */
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Runnable> onComplete = new ArrayList<>();

    synchronized void setResult(TResult value) {
        result = value;
        finish();
    }

    synchronized void setException(Exception e) {
        exception = e;
        finish();
    }

    private void finish() {
        complete = true;
        for (Runnable r : onComplete) {
            r.run();
        }
        onComplete.clear();
    }

    private synchronized void whenComplete(final Executor executor, final Runnable action) {
        Runnable post = new Runnable() {
            public void run() {
                executor.execute(action);
            }
        };
        if (complete) {
            post.run();
        } else {
            onComplete.add(post);
        }
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * An unfinished task gives null here and a failure throws IllegalStateException; the real one
     * throws IllegalStateException and RuntimeExecutionException for these.
     */
    public synchronized TResult getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    private <R> void completeFrom(Task<R> source, Task<R> target) {
        if (source.isSuccessful()) {
            target.setResult(source.getResult());
        } else {
            target.setException(source.getException());
        }
    }

    public <R> Task<R> continueWithTask(Executor executor, final Continuation<TResult, Task<R>> continuation) {
        final Task<R> next = new Task<>();
        whenComplete(executor, new Runnable() {
            public void run() {
                try {
                    final Task<R> inner = continuation.then(Task.this);
                    inner.whenComplete(Runnable::run, () -> completeFrom(inner, next));
                } catch (Exception e) {
                    next.setException(e);
                }
            }
        });
        return next;
    }

    public <R> Task<R> onSuccessTask(Executor executor, final SuccessContinuation<TResult, R> continuation) {
        return continueWithTask(executor, new Continuation<TResult, Task<R>>() {
            public Task<R> then(Task<TResult> task) throws Exception {
                if (!task.isSuccessful()) {
                    return Tasks.forException(task.getException());
                }
                return continuation.then(task.getResult());
            }
        });
    }

    /**
     * Runs the listener inline on the completing thread, unlike the real Task, which calls it on
     * the main thread.
     */
    public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        whenComplete(Runnable::run, new Runnable() {
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }
}
