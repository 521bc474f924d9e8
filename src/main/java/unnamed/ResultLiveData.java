package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * The LiveData a view model hands one request's answers to. The answers arrive on the request's
 * thread, so setValue off the main thread is posted to it.
 */
public class ResultLiveData<T> extends MutableLiveData<T> {

    @Override
    public void setValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            postValue(value);
        }
    }
}
