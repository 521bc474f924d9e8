/*
 * Extends the RongCloud conversation fragment with a quick-message strip, camera-based photo
 * exchange, a gift panel and buttons that forward to the host activity, which it casts to
 * ChartActivity throughout to read targetId, wishInfo, the title and the animation view. Photo
 * exchange runs camera capture, upload and then an ImExchangePicMessage send. A reply also writes
 * state and the received URL into the original message's expansion and redraws its row. Gift
 * sending runs panel, balance check, purchase request through GiftSendObserver, then
 * sendGiftToRong, which plays the animation and posts a GiftMessage. Expansion changes from the
 * client listener or from ImRefreshItemEvent are matched by message UId in mAdapter's data and
 * redrawn on the main thread.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import com.alibaba.android.arouter.launcher.ARouter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseListBean;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.GiftBean;
import com.ralteno.ddc.bean.Global;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.bean.QuickMsgBean;
import com.ralteno.ddc.eventmessage.IMExchangePicEvent;
import com.ralteno.ddc.eventmessage.ImRefreshItemEvent;
import com.ralteno.ddc.im.gift.GiftPanelView;
import com.ralteno.ddc.im.message.ImExchangePicMessage;
import com.ralteno.ddc.ui.activity.group.GiftMessage;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;
import com.ralteno.ddc.ui.view.UserChatCardView;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.conversation.MessageListAdapter;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * Conversation screen that adds gift sending, photo exchange, quick messages and the wish and
 * red-pack buttons to the RongCloud conversation list. It is registered with EventBus from
 * onCreateView until onDestroy.
 */
public class ChatGiftFragment  extends ConversationFragment {
    public TextView tvShade;
    public RecyclerView rvQuickSend;
    public ImageFilterView ivFl;
    public ImageFilterView ivRedPack;
    public TextView tvExchange;
    public TextView tvWish;

    public QuickMsgAdapter quickSendAdapter;
    public ImRedPackViewModel quickMsgViewModel;
    public GiftViewModel giftViewModel;
    public GiftPanelView giftPanel;
    public AnimHelper giftAnimHelper;
    /**
     * Filled by convertGiftList after a successful gift request; while it is null, showGiftPanel
     * requests the list again.
     */
    public ArrayList<GiftInfo> giftList;
    public UserChatCardView userCardView;
    /**
     * Last exchange request received through EventBus; sendExchangeReply reads its msgId and index
     * to mark that message as answered.
     */
    public IMExchangePicEvent exchangePicEvent;
    /**
     * Read in onViewCreated; the album button compares the user's diamonds against its say-hello
     * price.
     */
    public BaseBean priceConfig;

    // 10011: photo taken to start an exchange, 10021: photo taken in reply to an exchange
    public final void uploadChatImages(ArrayList<String> list, int requestCode) {
        UpLoadUtils.uploadImages((BaseActivity)requireActivity(), QinNiusYunUtils.ICON, list, new Consumer<List<UploadFileInfo<String>>>() {
            @Override
            public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                // An empty upload result sends nothing, and only the first uploaded file is used
                // even if several paths were passed.
                if(uploadFileInfos.size()==0){
                    return;
                }
                UploadFileInfo<String> uploadFileInfo = uploadFileInfos.get(0);
                // Any other request code uploads the images but sends no message.
                if(requestCode == 10011){
                    sendExchangeMessage(uploadFileInfo.getUrl(), 0);
                }else if(requestCode==10021){
                    sendExchangeReply(uploadFileInfo.getUrl());
                }
            }
        });
    }
    public final void showChatDialog() {
        // Rapid repeated taps are ignored, and nothing opens until the host activity has wish
        // data.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if(((ChartActivity)getActivity()).wishInfo==null){
            return;
        }
        new NumberChossePop(getActivity(),((ChartActivity)getActivity()).wishInfo).build().show();
    }
    public void setNewRegisterRed(boolean state){
    }
    /**
     * Opens the camera for one image; the result returns through onActivityResult with the same
     * request code.
     */
    public final void openPictureCamera(int requestCode){
        com.luck.picture.lib.PictureSelectionModel pictureSelectionModel = null;
        pictureSelectionModel = PictureSelector
                .create(ChatGiftFragment.this)
                .openCamera(PictureMimeType.ofImage());
        pictureSelectionModel.imageEngine(PictureImageEngine.getInstance())
                .forResult(requestCode);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled capture is ignored.
        if(resultCode==-1){
            if (requestCode == 10011||requestCode==10021){
                ArrayList<String> paths = ImagePickerHelper.INSTANCE.getSelectedPaths(data);
                if(paths!=null&&!paths.isEmpty()){
                    uploadChatImages(paths,requestCode);
                }
            }


        }
    }
    public final void sendExchangeReply(String url){
        // The reply photo is sent first with state 1; the original request is then marked with
        // state "1" and the reply URL. With no stored exchange event, only the new message goes
        // out.
        sendExchangeMessage(url, 1);
        HashMap<String, String> stringStringHashMap = new HashMap<String, String>();

        stringStringHashMap.put("state","1");
        stringStringHashMap.put("receivedExchangeUrl",url);
        if (exchangePicEvent == null) {
            return;
        }

        // The server copy of the expansion is changed first, and the local row only on success;
        // errors leave the list untouched.
        io.rong.imlib.RongIMClient.getInstance().updateMessageExpansion(stringStringHashMap, exchangePicEvent.msgId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if(tvExchange ==null){
                    return;
                }
                // The callback may arrive off the UI thread, so the adapter change is posted
                // through a view.
                tvExchange.post(new Runnable() {
                    @Override
                    public void run() {
                        // The stored index is trusted only if it is in range and still holds the
                        // same message; if new items have shifted the list, every row with a
                        // matching UId is updated instead.
                        if (exchangePicEvent.index > -1 && exchangePicEvent.index < mAdapter.getData().size() &&
                                TextUtils.equals(mAdapter.getData().get(exchangePicEvent.index).getUId(), exchangePicEvent.msgId)) {
                            mAdapter.getData().get(exchangePicEvent.index).setExpansion(stringStringHashMap);
                            mAdapter.notifyItemChanged(exchangePicEvent.index);
                    } else {

                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                if (TextUtils.equals(mAdapter.getData().get(i).getUId(), exchangePicEvent.msgId)) {
                                    mAdapter.getData().get(i).setExpansion(stringStringHashMap);
                                    mAdapter.notifyItemChanged(i);
                                }
                            }


                    }
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    public MessageListAdapter onResolveAdapter() {
        return super.onResolveAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        rvQuickSend = view.findViewById(R.id.rv_quick_send);
        view.findViewById(R.id.ll_dmx).setVisibility(View.VISIBLE);
        tvShade = view.findViewById(R.id.tv_shade);
        tvShade.setOnClickListener(v -> {
            ARouter.getInstance().build("/ui/user/VipInfoActivity").navigation();
        });
        ivFl = view.findViewById(R.id.iv_fl);
        ivRedPack = view.findViewById(R.id.iv_red_pack);
        tvExchange = view.findViewById(R.id.tv_exchange);
        tvWish = view.findViewById(R.id.tv_wish);
        // These buttons only pass their view id to ChartActivity.onToolClick, which chooses the
        // action.
        ivRedPack.setOnClickListener(v -> {
            ((ChartActivity) getActivity()).onToolClick(v.getId());
        });
        view.findViewById(R.id.iv_zone).setOnClickListener(v -> {
            ((ChartActivity) getActivity()).onToolClick(v.getId());
        });
        view.findViewById(R.id.tv_gift_mall).setOnClickListener(v -> ((ChartActivity) getActivity()).onToolClick(v.getId()));
        if(Global.getGlobalConfig().getNewRegisterRed()==1&&UserManager.getCurrentLoginInfo().getAppUser().getSex()!=2){

        }else {
            setNewRegisterRed(true);
        }
        // Users whose sex is 2 lose the red-pack button; onViewCreated shows the wish button to
        // the same users.
        if(UserManager.getCurrentLoginInfo().getAppUser().getSex()==2){
            ivRedPack.setVisibility(View.GONE);
        }
        // The client holds one expansion listener, so this replaces any earlier one; onDestroy
        // sets it back to null.
        RongIMClient.getInstance().setMessageExpansionListener(new RongIMClient.MessageExpansionListener() {
            @Override
            public void onMessageExpansionUpdate(Map<String, String> map, Message message) {

                // Each row with the same UId takes the expansion carried by the updated message.
                tvExchange.post(new Runnable() {
                    @Override
                    public void run() {
                        for(int i=0;i<mAdapter.getData().size();i++) {
                            if (TextUtils.equals(mAdapter.getData().get(i).getUId(), message.getUId())) {
                                mAdapter.getData().get(i).setExpansion((HashMap<String, String>) message.getExpansion());
                                mAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                });
            }

            @Override
            public void onMessageExpansionRemove(List<String> list, Message message) {

            }
        });
        ivFl.setOnClickListener(v -> {
            // Opens the wish popup for the current chat partner.
            new WishPop(requireActivity(),((ChartActivity) getActivity()).targetId).build().show();
        });
        return view;
    }

    public void updateVipState(LoginBean currentLoginInfo){
        // The fl button shows only when a login with a non-empty sid is passed and the stored
        // current user's sex is 2; every other case hides it.
        if(currentLoginInfo!=null&& !TextUtils.isEmpty(currentLoginInfo.sid)&&UserManager.getCurrentLoginInfo().getAppUser().getSex()==2){
            setFlVisible(true);
        }else {
            setFlVisible(false);
        }
    }

    public void setUserCardView(UserChatCardView cardView) {
        userCardView = cardView;
    }

    @Override
    public void onDestroy() {
        // Clearing the listener and unregistering stop callbacks into this fragment once it is
        // gone. giftAnimHelper exists only after onViewCreated has run.
        RongIMClient.getInstance().setMessageExpansionListener(null);
        EventBus.getDefault().unregister(this);
        giftAnimHelper.release();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImRefreshItemEvent event) {
        if (tvExchange == null) {
            return;
        }
        tvExchange.post(() -> {
            // Same lookup as in sendExchangeReply: the event's index is used only if that row
            // still has the event's msgId; otherwise all rows with that UId get the expansion.
            if(event.index>-1&&event.index<mAdapter.getData().size()&&
                    TextUtils.equals(mAdapter.getData().get(event.index).getUId(),event.msgId)){
                mAdapter.getData().get(event.index).setExpansion(event.expansion);
                mAdapter.notifyItemChanged(event.index);
            }else {
                for(int i=0;i<mAdapter.getData().size();i++) {
                    if (TextUtils.equals(mAdapter.getData().get(i).getUId(), event.msgId)) {
                        mAdapter.getData().get(i).setExpansion(event.expansion);
                        mAdapter.notifyItemChanged(i);
                    }
                }
            }
        });
    }

    /** A gift bought for this chat in the gift mall (GiftSendResultRunnable) goes to the partner as a gift message. */
    @Override
    public void onResume() {
        super.onResume();
        if (AppBuildInfo.giftSent) {
            // The flag is cleared before sending, so a later onResume does not post the same gift
            // twice.
            AppBuildInfo.giftSent = false;
            GiftInfo gift = new GiftInfo();
            gift.name = AppBuildInfo.giftName;
            gift.image = AppBuildInfo.giftImage;
            sendGiftToRong(gift, UserManager.getCurrentLoginInfo(), AppBuildInfo.giftMoney);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, so sendGiftToRong and onDestroy depend on onViewCreated having run.
        giftAnimHelper = new AnimHelper();
        priceConfig = UserManager.getGlobalInfoFromKey("xbapp_price");
        tvShade.setVisibility(View.GONE);
        tvExchange.setVisibility(View.VISIBLE);
        // Starts a new exchange: code 10011 leads after upload to sendExchangeMessage with state
        // 0.
        tvExchange.setOnClickListener((v) -> {
            openPictureCamera(10011);
        });
        if (UserManager.getCurrentLoginInfo().getAppUser().getSex() == 2) {
            tvWish.setVisibility(View.VISIBLE);
            tvWish.setOnClickListener(v -> {
                showChatDialog();
            });
        }

        // These plugins are added to the extension board and also reused by the toolbar icons
        // below, each with its own index.
        ImagePlugin imagePlugin = new ImagePlugin();
        AudioPlugin audioPlugin = new AudioPlugin();
        VideoPlugin videoPlugin = new VideoPlugin();
        mRongExtension.getPluginBoard().addPlugin(imagePlugin);
        mRongExtension.getPluginBoard().addPlugin(audioPlugin);
        mRongExtension.getPluginBoard().addPlugin(videoPlugin);
        mRongExtension.getIvAlbum().setOnClickListener((vlicc)->{
            // A user whose sex is 1 and whose diamonds fall below the say-hello price gets a popup
            // instead of the picker; with 5 diamonds against a price of 10 the popup shows, with
            // 10 the picker opens.
            if(UserManager.getCurrentLoginInfo().getAppUser().getSex()==1&&UserManager.getCurrentLoginInfo().getAppUser().getDiamondNum()<priceConfig.getSayHelloPrice()){
                new SendPhotoPop(getActivity()).build().show();
            }else {
                imagePlugin.onClick(this, mRongExtension, 0);
            }
        });
        mRongExtension.getIvAudio().setOnClickListener((click)->{
            audioPlugin.onClick(this, mRongExtension, 1);
        });
        mRongExtension.getIvVideo().setOnClickListener((clik)->{
            videoPlugin.onClick(this, mRongExtension, 2);
        });
        mRongExtension.getIvGift().setOnClickListener((gift)->{
            // The toolbar gift icon opens the panel in normal mode, not wish mode.
            showGiftPanel(false);
        });
        initQuickSend();
    }

    public final void initQuickSend() {
        quickSendAdapter = new QuickMsgAdapter();
        rvQuickSend.setAdapter(quickSendAdapter);
        quickSendAdapter.setOnItemClickListener(new QuickMsgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String s) {
                // Each tapped quick message is sent as plain text to the private chat with the
                // host's targetId.
                MessageSender.getInstance().sendText(((ChartActivity) getActivity()).targetId, Conversation.ConversationType.PRIVATE,s);


            }
        });
        rvQuickSend.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        quickMsgViewModel = new ImRedPackViewModel();
        // The observer follows the activity's lifecycle, not the fragment view's.
        quickMsgViewModel.getQuickMsgResult().observe(requireActivity(), new BeanObserver<BaseObjectBean<ArrayList<QuickMsgBean>>>() {
            @Override
            public void onChanged(BaseObjectBean<ArrayList<QuickMsgBean>> baseObjectBean) {
                // Results are appended, not replaced, so a second emission adds its items after
                // the existing ones. A failed request adds nothing.
                if (baseObjectBean.getStatus() != 200) return;
                quickSendAdapter.getData().addAll(baseObjectBean.getData());
                quickSendAdapter.notifyDataSetChanged();
            }
        });
        quickMsgViewModel.fetchQuickMessages();
    }

    public void setFlVisible(boolean isVisible) {
        ivFl.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
        public final void sendGiftToRong(GiftInfo gift,LoginBean bean,String money) {
            // A running gift animation is stopped before the new one plays on the activity's SVGA
            // view.
            giftAnimHelper.stop();
            giftAnimHelper.play(gift, ((ChartActivity) requireActivity()).svgaImageView);

            // Sender nick and avatar come from the passed login; the receiver name is read from
            // the activity's title text.
            GiftMessage giftMessage = GiftMessage.obtain(gift.name, "", gift.image, bean.getAppUser().getNick(),bean.getAppUser().getUserheads(), ((ChartActivity) getActivity()).tvTopTitle.getText().toString(), "",money);
            giftMessage.setSvgaUrl(gift.svgaUrl);
            Message message = Message.obtain(((ChartActivity) getActivity()).targetId, Conversation.ConversationType.PRIVATE, giftMessage);
            // Two fixed push strings go with the message, and all send callbacks are empty.
            RongIM.getInstance().sendMessage(message, "礼物消息", "您在心语相约APP收到可礼物快去查看哦", new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });

        }
    public final void loadGiftList(){
        // Each call builds a new view model and observer; the panel receives the converted list
        // only on status 200.
        giftViewModel  = new GiftViewModel();
        giftViewModel.getGiftLiveData().observe(requireActivity(),new BeanObserver<BaseObjectBean<BaseListBean<GiftBean>>>(){

            @Override
            public void onChanged(BaseObjectBean<BaseListBean<GiftBean>> giftposeLiveBaseObjectBean) {
                if(giftposeLiveBaseObjectBean.getStatus()==200){
                    convertGiftList(giftposeLiveBaseObjectBean.getData().list);
                    giftPanel.setGiftData(giftList);
                }
            }
        });
        giftViewModel.loadGifts();
    }

    @SuppressLint("AutoDispose")
    public final void sendGiftOrder(GiftInfo g) {
        // Shows a loading dialog, then requests the purchase; GiftSendObserver dismisses it and,
        // on success, deducts the price and sends the gift message. The signature input joins gift
        // id, user id and target id in that order.
        LoginBean currentLoginInfo = UserManager.getCurrentLoginInfo();
        CommonUtils.showLoading(getActivity(),"礼物发送中...");
        ApiClient.getInstance().getApiService().buyGift(
                SignUtils.sign(g.id + currentLoginInfo.getAppUser().getId() + ((ChartActivity) getActivity()).targetId),
                currentLoginInfo.getAppUser().getToken(), g.id, ((ChartActivity) getActivity()).targetId,
                currentLoginInfo.getAppUser().getId(), ((ChartActivity) getActivity()).sourceType).subscribe(new GiftSendObserver(this,g));
    }
    /**
     * state 0 starts an exchange and 1 answers one.
     */
    public final void sendExchangeMessage(String url,int state) {
        LoginBean currentLoginInfo = UserManager.getCurrentLoginInfo();
        ImExchangePicMessage imExchangePicMessage = ImExchangePicMessage.obtain(
                currentLoginInfo.getAppUser().getId(), currentLoginInfo.getAppUser().getNick(), currentLoginInfo.getAppUser().getUserheads(),  url, "", state);
        Message message = Message.obtain(((ChartActivity) getActivity()).targetId, Conversation.ConversationType.PRIVATE, imExchangePicMessage);
        // Marks the message as able to carry expansion data, which sendExchangeReply and the
        // expansion listener later read and write.
        message.setCanIncludeExpansion(true);
        IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                System.out.println(message.toString());
            }
        });
    }

    public final void showGiftPanel(boolean isWantGift) {
        // The panel is built and attached to the activity's rl_root only once, then reused on
        // later calls.
        if(giftPanel==null){
            giftPanel = new GiftPanelView(requireActivity());
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                giftPanel.setElevation(DensityUtils.dp2px(4.0f));
            }
            giftPanel.setOnSendGiftCallback(new GiftPanelView.OnSendGiftListener() {
                @Override
                public void onGiftSend(GiftInfo gift, boolean isWantGift) {
                    if(gift!=null){
                        // A null gift or a gift sent in wish mode does nothing here. With 30
                        // diamonds, a price of "50" shows the popup, while a price of "20" places
                        // the order; the panel hides in both cases.
                        if(!isWantGift){
                            if (UserManager.getCurrentLoginInfo().getAppUser().getDiamondNum() < NumberUtils.toInt(gift.price)) {
                                new SendPhotoPop( requireActivity()).build().show();
                                giftPanel.hide();
                            } else {
                                sendGiftOrder(gift);
                                giftPanel.hide();
                            }
                        }
                    }
                }


            });
            // rl_root is looked up by a callkit resource id in the activity layout; the panel
            // fills it at full size.
            RelativeLayout rl_root  = ((ChartActivity) getActivity()).findViewById(io.rong.callkit.R.id.rl_root);
            rl_root.addView(giftPanel, layoutParams);
        }
        giftPanel.setIsWantGift(isWantGift);
        giftPanel.show();
        // The list is requested again until a conversion has succeeded, so a failed load is
        // retried on the next open.
        if(giftViewModel==null|| giftList==null){
            loadGiftList();
        }
    }
        public final void convertGiftList(ArrayList<GiftBean> giftbeans) {
            // Replaces giftList with a new list in server order; the price is turned into a
            // string, which callers parse back with NumberUtils.toInt.
            giftList = new ArrayList<>();
            for (GiftBean giftBean : giftbeans) {
                GiftInfo gift = new GiftInfo();
                gift.id = giftBean.getId();
                gift.name = giftBean.getName();
                gift.price = giftBean.getPrice() + "";
                gift.image = giftBean.getImage();
                gift.svgaUrl = giftBean.getSvgaAddress();
                giftList.add(gift);
            }
        }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IMExchangePicEvent event) {
        // Stores the request so that the reply upload can mark it, then opens the camera with
        // 10021.
        exchangePicEvent = event;
        openPictureCamera(10021);
    }
}
