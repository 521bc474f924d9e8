package unnamed;

public abstract class BaseBindingFragment<T extends BasePresenter> extends BaseFragment implements LifecycleProvider {
    public T binding;


    @Override
    public <T> WishMessageMarker<T> bindToLifecycle() {
        return RxTransformers.bindLifecycle(LifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter clean up with the view. Rx streams from bindToLifecycle end at
        // ON_DESTROY.
        if(binding!=null){
            binding.onDestroy();
        }
        super.onDestroyView();
    }

}
