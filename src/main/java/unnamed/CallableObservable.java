package unnamed;

import io.reactivex.Observable;

public final class CallableObservable<T> extends Observable<Response<T>> {
  public final Task2<T> source;

  public CallableObservable(Task2<T> source) {
    this.source = source;
  }

  @Override public void subscribeActual(final Observer<? super Response<T>> observer) {
    // Each subscription executes its own clone of the source, so the source itself is never
    // executed here.
    Task2<T> task = source.clone();

    DisposableTask disposable = new DisposableTask(task);
    observer.onSubscribe(disposable);

    // The observer may dispose inside onSubscribe; then the task is never executed.
    if (disposable.isDisposed()) {
      return;
    }

    boolean terminated = false;
    try {
      Response<T> response = task.execute();

      if (!disposable.isDisposed()) {
        observer.onNext(response);
      }

      if (!disposable.isDisposed()) {
        // Set before onComplete so that an exception thrown by onComplete goes to the global
        // handler, not to onError.
        terminated = true;
        observer.onComplete();
      }
    } catch (Throwable t) {
      Exceptions2.throwIfFatal(t);
      if (terminated) {
        RxJavaPlugins.onError(t);
      } else if (!disposable.isDisposed()) {
        // An exception from onError itself is reported together with the original one.
        try {
          observer.onError(t);
        } catch (Throwable inner) {
          Exceptions2.throwIfFatal(inner);
          RxJavaPlugins.onError(new CompositeException(t, inner));
        }
      }
    }
  }

  public static final class DisposableTask implements Disposable {
    public volatile boolean disposed;
    public final Task2<?> upstream;

    public DisposableTask(Task2<?> upstream) {
      this.upstream = upstream;
    }

    @Override
    public void dispose() {
      disposed = true;
      upstream.cancel();
    }

    public boolean isDisposed() {
      return disposed;
    }
  }
}
