/*
 * Routes one list reply into one of three LiveData fields on DynamicViewModel, chosen by the index
 * fixed at construction. fetchIndexedList creates one instance per request. Failures become a bean
 * with status -1 and the exception message, delivered to the same field. Values are set with
 * setValue, so callbacks must arrive on the main thread.
 */
package unnamed

import io.reactivex.disposables.Disposable

import io.reactivex.Observer

import com.ralteno.ddc.bean.BaseBean
import com.ralteno.ddc.bean.BaseObjectBean

import java.util.ArrayList

/**
 * 列表响应的统一 Observer，根据 index 决定放入哪个列表
 */
class IndexedListObserver(
    private val index: Int,
    private val viewModel: DynamicViewModel
) : Observer<BaseObjectBean<ArrayList<BaseBean>>> {

    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        val bean = BaseObjectBean<ArrayList<BaseBean>>().also {
            it.status = -1
            it.msg = e.message
        }
        // Only indexes 0 to 2 map to a field. For example, index 3 matches no branch, and both the
        // error and the success result are silently dropped.
        when (index) {
            0 -> viewModel.firstList.setValue(bean)
            1 -> viewModel.secondList.setValue(bean)
            2 -> viewModel.thirdList.setValue(bean)
        }
    }

    override fun onNext(obj: BaseObjectBean<ArrayList<BaseBean>>) {
        when (index) {
            0 -> viewModel.firstList.setValue(obj)
            1 -> viewModel.secondList.setValue(obj)
            2 -> viewModel.thirdList.setValue(obj)
        }
    }

    override fun onComplete() {}
}
