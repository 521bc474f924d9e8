package unnamed;

import com.ralteno.ddc.base.Baseapplicton;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds the WeChat API registered with the app id of {@link WxShareHelper}, for the pay check and
 * the WeChat callback screens.
 */
public class WxApiManager {

    private static volatile WxApiManager instance;

    private final IWXAPI wxApi;

    private WxApiManager() {
        wxApi = WXAPIFactory.createWXAPI(Baseapplicton.getContext(), WxShareHelper.appId, true);
        wxApi.registerApp(WxShareHelper.appId);
    }

    public static WxApiManager getInstance() {
        if (instance == null) {
            synchronized (WxApiManager.class) {
                if (instance == null) {
                    instance = new WxApiManager();
                }
            }
        }
        return instance;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }
}
