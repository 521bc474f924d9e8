/*
 * Declares the main-screen requests as Rx Observables, each emitting a BaseObjectBean that wraps a
 * BaseBean. getPrice alone takes two strings; the others take a BaseModel.
 */
package unnamed;

import io.reactivex.Observable;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;

/**
 * The main-screen requests CueModelPresenter makes; MainModel sends them.
 */
public interface MainService {

    Observable<BaseObjectBean<BaseBean>> getdialogData(BaseModel basemodel);

    Observable<BaseObjectBean<BaseBean>> getVersion(BaseModel basemodel);

    Observable<BaseObjectBean<BaseBean>> getGlobal(BaseModel model);

    Observable<BaseObjectBean<BaseBean>> getPrice(String symbol, String proportion);

    Observable<BaseObjectBean<BaseBean>> refreshOnlineTime(BaseModel baseModel);
}
