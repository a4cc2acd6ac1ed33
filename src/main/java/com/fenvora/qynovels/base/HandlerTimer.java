/*
 * Schedules one-shot or repeating Runnables on a given Handler, so they run on that handler's
 * thread; each returned task can be stopped with cancel().
 */
package com.fenvora.qynovels.base;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

public class HandlerTimer {

    private Handler handler;

    public HandlerTimer(Handler handler) {
        this.handler = handler;
    }

    public TimerTask schedule(final Runnable runnable, long delay, final TimeUnit timeUnit) {
        TimerTask task = new TimerTask() {

            @Override
            public void doRun() {
                runnable.run();
            }
        };

        // The delay is converted to milliseconds, e.g. 2 with SECONDS becomes 2000.
        handler.postDelayed(task, timeUnit.toMillis(delay));

        return task;
    }

    public TimerTask schedule(final Runnable runnable, long delay, final long period, final TimeUnit timeUnit) {
        TimerTask task = new TimerTask() {
            @Override
            public void doRun() {
                runnable.run();
                // The next run is posted after the runnable finishes, so the period counts from
                // the end of each run; if the runnable throws, nothing is reposted.
                handler.postDelayed(this, timeUnit.toMillis(period));
            }
        };

        handler.postDelayed(task, timeUnit.toMillis(delay));

        return task;
    }

    public void cancel(TimerTask task) {
        if (task != null) {
            // The flag also stops a repeating task cancelled during its own run: its repost still
            // happens, but that run sees the flag and neither runs nor reposts.
            task.cancel();
            handler.removeCallbacks(task);
        }
    }

    public static abstract class TimerTask implements Runnable {

        /**
         * volatile so a cancel() on another thread is seen by run() on the handler thread.
         */
        private volatile boolean isCancelled;

        public void cancel() {
            isCancelled = true;
        }

        @Override
        public void run() {
            if (!isCancelled) {
                doRun();
            }
        }

        public abstract void doRun();

    }
}
