/*
 * Base fragment that holds a presenter in the field named binding and ends Rx streams with the
 * fragment's lifecycle.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseBindingFragment<T extends BasePresenter> extends BaseFragment implements BaseView {
    /**
     * Holds a presenter, not a view binding; it may be null, which onDestroyView checks.
     */
    public T binding;


    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter clean up with the view. Rx streams from bindAutoDispose end at
        // ON_DESTROY.
        if(binding!=null){
            binding.onDestroy();
        }
        super.onDestroyView();
    }

}
