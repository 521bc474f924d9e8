/*
 * Routes a label-list reply into typeTwoList or typeList on DynamicViewModel, depending on the
 * request map's "type" entry. fetchTypedList shares its map with this observer. Errors are wrapped
 * as a status -1 bean with the exception message and sent to the same field.
 */
package unnamed

import io.reactivex.disposables.Disposable

import io.reactivex.Observer

import com.ralteno.ddc.bean.BaseBean
import com.ralteno.ddc.bean.BaseObjectBean

import java.util.ArrayList

/**
 * typeList/typeTwoList 的统一 Observer，根据 type 参数决定放入哪个列表
 */
class TypedListObserver(
    private val params: HashMap<String, Any>,
    private val viewModel: DynamicViewModel
) : Observer<BaseObjectBean<ArrayList<BaseBean>>> {

    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        val bean = BaseObjectBean<ArrayList<BaseBean>>().also {
            it.status = -1
            it.msg = e.message
        }
        // == calls equals on the boxed entry. Int 2 matches, but 2L, "2" or a missing key (null)
        // all fall through to typeList.
        if (params["type"] == 2) {
            viewModel.typeTwoList.postValue(bean)
        } else {
            viewModel.typeList.postValue(bean)
        }
    }

    override fun onNext(t: BaseObjectBean<ArrayList<BaseBean>>) {
        if (params["type"] == 2) {
            viewModel.typeTwoList.postValue(t)
        } else {
            viewModel.typeList.postValue(t)
        }
    }

    override fun onComplete() {}
}
