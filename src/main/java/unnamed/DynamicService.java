package unnamed;

import io.reactivex.Observable;

import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.DynamicBean;
import com.ralteno.ddc.bean.DynamicModel;

import java.util.List;

/**
 * Each call takes a request model and returns an Observable wrapping a BaseObjectBean.
 * getDynamicInfoEnter and getDynamicInfo share a signature and a comment, so only the name tells
 * them apart. getCoinlist and addCoin still carry DynamicBean payloads.
 */
public interface DynamicService {
    //添加动态
    Observable<BaseObjectBean<DynamicBean>> addDynamic(DynamicModel dynamicModel);

    //删除动态
    Observable<BaseObjectBean<DynamicBean>> deleteDynamic(BaseModel baseModel);

    Observable<BaseObjectBean<List<DynamicBean>>> xingGetTaTrends(BaseModel baseModel);

    //获取金币记录
    Observable<BaseObjectBean<List<DynamicBean>>> getCoinlist(BaseModel baseModel);

    //获取动态详情
    Observable<BaseObjectBean<DynamicBean>> getDynamicInfoEnter(BaseModel baseModel);

    //获取动态详情
    Observable<BaseObjectBean<DynamicBean>> getDynamicInfo(BaseModel baseModel);

    //评论动态
    Observable<BaseObjectBean<DynamicBean>> addCommtent(BaseModel baseModel);

    //动态评论数据
    Observable<BaseObjectBean<List<DynamicBean>>> getDynamicCommentData(BaseModel baseModel);

    //评论数据
    Observable<BaseObjectBean<List<DynamicBean>>> getCommentData(BaseModel baseModel);

    //获取评论消息
    Observable<BaseObjectBean<List<DynamicBean>>> getCommentMsg(BaseModel baseModel);

    //给动态点赞
    Observable<BaseObjectBean<DynamicBean>> dianzan(BaseModel baseModel);

    //给动态取消点赞
    Observable<BaseObjectBean<DynamicBean>> dianzan_cance(BaseModel baseModel);

    //报名
    Observable<BaseObjectBean<DynamicBean>> baoming(BaseModel baseModel);

    //添加金币
    Observable<BaseObjectBean<DynamicBean>> addCoin(BaseModel baseModel);

}
