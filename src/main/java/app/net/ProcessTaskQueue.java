/*
 * Runs work on one dedicated thread: start launches it, queue hands it tasks while it runs,
 * release appends an end marker so that earlier tasks finish before onStop, and join waits for the
 * thread. The running flag gates queue, so tasks offered before start or after release are
 * silently dropped.
 */
package app.net;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * One worker thread for the video engine's GL work: it calls the callback's onStart first (where
 * the EGL context is made), then runs the queued tasks in order, and onStop last, once released.
 */
public class ProcessTaskQueue {
    public interface Callback {
        void onStart();

        void onStop();
    }

    /**
     * A sentinel compared by identity; taking it ends the loop, so any task queued behind it never
     * runs.
     */
    private static final Runnable END = () -> {
    };

    private final Callback callback;
    private final LinkedBlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
    private final Thread thread;
    private volatile boolean running;

    public ProcessTaskQueue(Callback callback) {
        this.callback = callback;
        this.thread = new Thread(this::loop, "ProcessTaskQueue");
    }

    private void loop() {
        callback.onStart();
        try {
            // take blocks while the queue is empty, so the thread waits idle instead of spinning.
            for (Runnable task = tasks.take(); task != END; task = tasks.take()) {
                task.run();
            }
        } catch (InterruptedException e) {
            // An interrupt ends the loop with tasks left unrun, yet onStop still runs; the
            // interrupt flag is restored for any code that checks it.
            Thread.currentThread().interrupt();
        }
        callback.onStop();
    }

    /**
     * A ProcessTaskQueue runs only once: after release, a second start would call start on the
     * same Thread, which throws IllegalThreadStateException.
     */
    public synchronized void start() {
        if (!running) {
            running = true;
            thread.start();
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void queue(Runnable task) {
        if (running) {
            tasks.add(task);
        }
    }

    /** Lets the tasks already queued run, then stops the thread. */
    public synchronized void release() {
        if (running) {
            running = false;
            tasks.add(END);
        }
    }

    /**
     * Waits at most millis for onStop to finish; 0 waits with no limit, as Thread.join does.
     */
    public void join(long millis) {
        try {
            thread.join(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
