/*
 * Cancelling only sets a volatile flag that other threads can see. Nothing is interrupted,
 * whatever mayInterruptIfRunning says, and cancel always returns true.
 */
package com.weltavex.wmc.common.letterlistview.async;

/**
 * Work for a row that can be called off; a cancelled task is not to deliver its result.
 */
public abstract class BackgroundTask<Params, Progress, Result> {

    private volatile boolean cancelled;

    public final boolean isCancelled() {
        return cancelled;
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        return true;
    }
}
