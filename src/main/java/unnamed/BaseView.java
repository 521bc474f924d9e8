package unnamed;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * What every MVP screen gives its presenter: a converter that ends a request's stream when the
 * screen is destroyed.
 */
public interface BaseView {

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
