/*
 * Moves an upstream's events onto a scheduler worker so the observer receives them on that
 * worker's thread. Subscribing wraps the observer in ObserveOnSubscriber, except for a
 * TrampolineScheduler, where the source is subscribed directly. The subscriber's upstream
 * callbacks put values in a queue, set done and error, and call schedule. The atomic counter
 * inherited from BasicIntQueueDisposable lets only one drain loop run at a time, and that loop
 * delivers values and then the terminal event in order. Fusion lets the subscriber share the
 * upstream's queue, or hand its own polling to the downstream.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.observers.BasicIntQueueDisposable;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Delivers the upstream's signals to the observer on a worker of the given scheduler.
 *
 * @param <T> the value type
 */
public final class FlowableObserveOn<T> extends Observable<T> {

    public final ObservableSource<T> source;

    public final Scheduler scheduler;

    public final boolean delayError;

    /**
     * Used only as the chunk size of the SpscLinkedArrayQueue built in onSubscribe, not as a cap
     * on how many values can wait.
     */
    public final int bufferSize;

    public FlowableObserveOn(ObservableSource<T> source, Scheduler scheduler, boolean delayError,
                             int bufferSize) {
        this.source = source;
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        Scheduler scheduler = this.scheduler;
        // A trampoline scheduler runs work on the calling thread, so no worker or queue is added.
        if (scheduler instanceof TrampolineScheduler) {
            source.subscribe(s);
        } else {
            Scheduler.Worker w = scheduler.createWorker();

            source.subscribe(new ObserveOnSubscriber<>(s, w, delayError, bufferSize));
        }
    }

    public static final class ObserveOnSubscriber<T> extends BasicIntQueueDisposable<T>
            implements Observer<T>, Runnable {
        
        public static final long serialVersionUID = 6576896619930983584L;

        public final Observer<? super T> downstream;

        public final Scheduler.Worker worker;

        public final boolean delayError;

        public final int bufferSize;

        public SimpleQueue<T> queue;

        public Disposable upstream;

        /**
         * Written before the volatile done flag, so a drain that reads done as true also sees this
         * error.
         */
        public Throwable error;
        public volatile boolean done;

        public volatile boolean cancelled;

        public boolean outputFused;

        /**
         * Fusion mode agreed with the upstream: 0 none, 1 synchronous, 2 asynchronous.
         */
        public int sourceMode;

        public ObserveOnSubscriber(Observer<? super T> actual,
                                   Scheduler.Worker worker, boolean delayError, int bufferSize) {
            this.downstream = actual;
            this.worker = worker;
            this.delayError = delayError;
            this.bufferSize = bufferSize;
        }

        @Override
        public void clear() {
            queue.clear();
        }

        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;
                upstream.dispose();
                worker.dispose();

                // The queue is cleared here only when no drain was running. A running drain sees
                // cancelled and clears the queue itself. In output-fused mode the downstream does
                // the polling, so the queue is left to it.
                if (!outputFused && getAndIncrement() == 0) {
                    queue.clear();
                }

            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public boolean isEmpty() {
            return queue.isEmpty();
        }

        /**
         * Each outer pass empties the queue and then subtracts the passes it handled. Example:
         * schedule runs three times before the first pass ends, so the counter is 3. addAndGet(-1)
         * leaves 2, so one more pass runs, then addAndGet(-2) gives 0 and the loop exits.
         */
        public void drainNormal() {
            int missed = 1;

            final SimpleQueue<T> q = queue;
            final Observer<? super T> a = downstream;

            for (; ; ) {

                if (checkTerminated(done, q.isEmpty(), a)) {
                    return;
                }

                for (; ; ) {

                    // done is read before polling: if it was already true and the poll comes back
                    // empty, no further value can arrive.
                    boolean d = done;
                    T v;

                    try {
                        v = q.poll();
                    } catch (Throwable ex) {
                        // A failing poll, such as one from a fused upstream queue, cancels
                        // everything and becomes onError; fatal errors are rethrown first.
                        Exceptions.throwIfFatal(ex);
                        cancelled = true;
                        upstream.dispose();
                        q.clear();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    boolean empty = v == null;

                    if (checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    a.onNext(v);
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * With delayError, a terminal event waits for an empty queue, so every queued value is
         * delivered first. Without it, an error goes out at once and queued values are dropped,
         * while completion still waits for an empty queue.
         */
        public boolean checkTerminated(boolean d, boolean empty, Observer<? super T> a) {
            if (cancelled) {
                queue.clear();
                return true;
            }
            if (d) {
                Throwable e = error;
                if (delayError) {
                    if (empty) {
                        cancelled = true;
                        if (e != null) {
                            a.onError(e);
                        } else {
                            a.onComplete();
                        }
                        worker.dispose();
                        return true;
                    }
                } else {
                    if (e != null) {
                        cancelled = true;
                        queue.clear();
                        a.onError(e);
                        worker.dispose();
                        return true;
                    } else if (empty) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return true;
                    }
                }
            }

            return false;
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            schedule();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // An error after termination cannot reach the downstream, so it goes to the global
                // plugin handler.
                RxJavaPlugins.onError(t);
                return;
            }
            error = t;
            done = true;
            schedule();
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // in source mode 2 the values are already in the fused queue
            if (sourceMode != 2) {
                queue.offer(t);
            }
            schedule();
        }

        @Override
        public void onSubscribe(Disposable s) {
            if (DisposableHelper.validate(upstream, s)) {
                upstream = s;

                if (s instanceof QueueDisposable) {
                    @SuppressWarnings("unchecked")
                    QueueFuseable<T> f = (QueueDisposable<T>) s;

                    // 7 asks for any mode (1 synchronous, 2 asynchronous) plus the boundary bit 4,
                    // which tells the upstream its queue is polled on another thread.
                    int m = f.requestFusion(7);

                    // A synchronous source's queue already holds every value and ends when poll
                    // returns null, so done is set and a drain is scheduled at once.
                    if (m == 1) {
                        sourceMode = m;
                        queue = f;
                        done = true;

                        downstream.onSubscribe(this);

                        schedule();
                        return;
                    }
                    // In async mode the upstream fills its own queue and calls onNext only as a
                    // signal.
                    if (m == 2) {
                        sourceMode = m;
                        queue = f;

                        downstream.onSubscribe(this);

                        return;
                    }
                }

                // Grows in chunks of bufferSize; one producer offers, and only the drain polls.
                queue = new SpscLinkedArrayQueue<>(bufferSize);

                downstream.onSubscribe(this);
            }
        }

        /**
         * Only the caller that moves the counter up from 0 schedules the worker; later callers
         * just raise the count, so the running drain makes another pass.
         */
        public void schedule() {
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        @Override
        public int requestFusion(int requestedMode) {
            // Only asynchronous fusion is offered; any request without bit 2 gets 0.
            if ((requestedMode & 2) != 0) {
                outputFused = true;
                return 2;
            }
            return 0;
        }

        /**
         * The downstream polls this subscriber itself, so each pass only calls onNext(null) as a
         * wake-up. Once done was seen, it then passes on the terminal event.
         */
        public void drainFused() {
            int missed = 1;

            final Observer<? super T> a = downstream;

            for (; ; ) {

                if (cancelled) {
                    return;
                }

                boolean d = done;

                Throwable ex = error;
                // Without delayError, the error goes out before the wake-up, so values still
                // queued are not drained.
                if (!delayError && d && ex != null) {
                    cancelled = true;
                    a.onError(error);
                    worker.dispose();
                    return;
                }

                a.onNext(null);

                if (d) {
                    cancelled = true;
                    ex = error;
                    if (ex != null) {
                        a.onError(ex);
                    } else {
                        a.onComplete();
                    }
                    worker.dispose();
                    return;
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        @Override
        public T poll() throws Exception {
            return queue.poll();
        }

        @Override
        public void run() {
            if (outputFused) {
                drainFused();
            } else {
                drainNormal();
            }
        }
    }
}
