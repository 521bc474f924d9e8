package unnamed

import com.ralteno.ddc.bean.BaseBean
import com.ralteno.ddc.bean.BaseObjectBean

import java.util.ArrayList

/**
 * 列表响应的统一 Observer，根据 index 决定放入哪个列表
 */
class IndexedListObserver(
    private val index: Int,
    private val viewModel: DynamicViewModel
) : dy2<BaseObjectBean<ArrayList<BaseBean>>> {

    override fun onSubscribe(d: iy2) {}

    override fun onError(e: Throwable) {
        val bean = BaseObjectBean<ArrayList<BaseBean>>().also {
            it.status = -1
            it.msg = e.message
        }
        // An index outside 0 to 2 matches no branch, so the failure is dropped and no list is
        // told.
        when (index) {
            0 -> viewModel.firstList.ooo1o1o(bean)
            1 -> viewModel.secondList.ooo1o1o(bean)
            2 -> viewModel.thirdList.ooo1o1o(bean)
        }
    }

    override fun onNext(obj: BaseObjectBean<ArrayList<BaseBean>>) {
        // Same routing as onError; other indexes discard the reply.
        when (index) {
            0 -> viewModel.firstList.ooo1o1o(obj)
            1 -> viewModel.secondList.ooo1o1o(obj)
            2 -> viewModel.thirdList.ooo1o1o(obj)
        }
    }

    override fun onComplete() {}
}
