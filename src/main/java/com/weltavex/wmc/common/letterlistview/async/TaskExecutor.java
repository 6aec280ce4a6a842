/*
 * The queue is unbounded, so the pool never grows past corePoolSize and maximumPoolSize has no
 * effect. Extra tasks wait in the queue, and keepAliveSeconds counts in seconds.
 */
package com.weltavex.wmc.common.letterlistview.async;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool for the list's background tasks; its threads start only when work is given.
 */
public class TaskExecutor extends ThreadPoolExecutor {

    public TaskExecutor(int corePoolSize, int maximumPoolSize, int keepAliveSeconds) {
        super(corePoolSize, maximumPoolSize, keepAliveSeconds, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }
}
