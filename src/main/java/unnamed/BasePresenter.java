package unnamed;

/**
 * Holds the screen a presenter reports to. view and mView are the same screen under the two names
 * the presenters read; both are null until attachView and after detachView.
 */
public class BasePresenter<V> {

    public V view;
    public V mView;

    public void attachView(V view) {
        this.view = view;
        this.mView = view;
    }

    public void detachView() {
        this.view = null;
        this.mView = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void onDestroy() {
        detachView();
    }
}
