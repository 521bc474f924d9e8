package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Base for the app's fragments: inflates getLayoutId() (a subclass returning 0 makes its own view
 * in onCreateView), binds the views and calls initView(View) once the view exists. Like
 * BaseActivity, it unregisters the fragment from EventBus when its view goes.
 */
public abstract class BaseFragment extends Fragment {

    public View rootView;
    public Unbinder unbinder;

    public int getLayoutId() {
        return 0;
    }

    /**
     * Called from onViewCreated with the fragment's view; by default it goes on to initView().
     */
    public void initView(View rootView) {
        initView();
    }

    public void initView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        unbinder = ButterKnife.bind(this, view);
        initView(view);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
