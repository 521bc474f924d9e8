package unnamed;

import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.DynamicBean;
import com.ralteno.ddc.bean.DynamicModel;

import java.util.List;

/**
 * Each call takes a request model and returns an ApiCall wrapping a BaseObjectBean.
 * getDynamicInfoEnter and getDynamicInfo share a signature and a comment, so only the name tells
 * them apart. getCoinlist and addCoin still carry DynamicBean payloads.
 */
public interface DynamicService {
    //添加动态
    ApiCall<BaseObjectBean<DynamicBean>> addDynamic(DynamicModel dynamicModel);

    //删除动态
    ApiCall<BaseObjectBean<DynamicBean>> deleteDynamic(BaseModel baseModel);

    ApiCall<BaseObjectBean<List<DynamicBean>>> xingGetTaTrends(BaseModel baseModel);

    //获取金币记录
    ApiCall<BaseObjectBean<List<DynamicBean>>> getCoinlist(BaseModel baseModel);

    //获取动态详情
    ApiCall<BaseObjectBean<DynamicBean>> getDynamicInfoEnter(BaseModel baseModel);

    //获取动态详情
    ApiCall<BaseObjectBean<DynamicBean>> getDynamicInfo(BaseModel baseModel);

    //评论动态
    ApiCall<BaseObjectBean<DynamicBean>> addCommtent(BaseModel baseModel);

    //动态评论数据
    ApiCall<BaseObjectBean<List<DynamicBean>>> getDynamicCommentData(BaseModel baseModel);

    //评论数据
    ApiCall<BaseObjectBean<List<DynamicBean>>> getCommentData(BaseModel baseModel);

    //获取评论消息
    ApiCall<BaseObjectBean<List<DynamicBean>>> getCommentMsg(BaseModel baseModel);

    //给动态点赞
    ApiCall<BaseObjectBean<DynamicBean>> dianzan(BaseModel baseModel);

    //给动态取消点赞
    ApiCall<BaseObjectBean<DynamicBean>> dianzan_cance(BaseModel baseModel);

    //报名
    ApiCall<BaseObjectBean<DynamicBean>> baoming(BaseModel baseModel);

    //添加金币
    ApiCall<BaseObjectBean<DynamicBean>> addCoin(BaseModel baseModel);

}
