package unnamed;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests run on the io scheduler and answer on the main thread, whichever of the names below a
 * caller uses.
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> io() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(mainThread());
    }

    public static <T> ObservableTransformer<T, T> ioMain() {
        return io();
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return io();
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return io();
    }

    public static <T> ObservableTransformer<T, T> getIoScheduler() {
        return io();
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
