/*
 * Wraps a Retrofit call as an RxJava Observable. Each subscription runs a fresh clone of the call
 * synchronously, emits its one response and then completes. The DisposableTask given to the
 * observer links disposal to cancelling that clone, and every emission checks it first.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.Observer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.disposables.Disposable;
import retrofit2.Call;
import retrofit2.Response;

public final class CallableObservable<T> extends Observable<Response<T>> {
  public final Call<T> source;

  public CallableObservable(Call<T> source) {
    this.source = source;
  }

  @Override public void subscribeActual(final Observer<? super Response<T>> observer) {
    // Cloning lets the same source call serve several subscriptions, because a Retrofit call can
    // be executed only once.
    Call<T> task = source.clone();

    DisposableTask disposable = new DisposableTask(task);
    observer.onSubscribe(disposable);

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
        terminated = true;
        observer.onComplete();
      }
    } catch (Throwable t) {
      Exceptions.throwIfFatal(t);
      // An error thrown after onComplete cannot be sent to the observer again, so it goes to the
      // global RxJava error handler.
      if (terminated) {
        RxJavaPlugins.onError(t);
      } else if (!disposable.isDisposed()) {
        try {
          observer.onError(t);
        } catch (Throwable inner) {
          Exceptions.throwIfFatal(inner);
          RxJavaPlugins.onError(new CompositeException(t, inner));
        }
      }
    }
  }

  public static final class DisposableTask implements Disposable {
    public volatile boolean disposed;
    public final Call<?> upstream;

    public DisposableTask(Call<?> upstream) {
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
