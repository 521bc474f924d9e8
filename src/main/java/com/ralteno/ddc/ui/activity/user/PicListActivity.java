/*
 * Shows another user's photos in a public grid and a private grid, and lets the viewer pay to
 * unlock the private one. initView reads the target user from the intent, builds empty lists and
 * adapters, and asks the presenter for the albums; onResume sends a user request on every resume.
 * Presenter results arrive in onSuccess, keyed by tag, and album data is passed to the handler,
 * which sorts photos with classifyAlbums. The open button checks the flags and prices set by those
 * results, shows a VIP or non-VIP dialog, and requestUnlock sends the payment request.
 */
package com.ralteno.ddc.ui.activity.user;

import com.alibaba.android.arouter.launcher.ARouter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralteno.ddc.adapter.NormoaImageAdapter;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.Albums;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.view.NoScorollGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.AppUtils;
import unnamed.CommonUtils;
import unnamed.CustomDialog;
import unnamed.DialogClickListener;
import unnamed.DialogManager;
import unnamed.DialogViewHolder;
import unnamed.MvpView;
import unnamed.SignUtils;
import unnamed.UserManager;
import unnamed.UserActionManager;
import unnamed.UserPresenter;

public class PicListActivity extends BaseMvpActivity<UserPresenter> implements MvpView {
   @BindView(R.id.iv_top_back)
   public ImageView ivTopBack;
   @BindView(R.id.tv_top_title)
   public TextView tvTopTitle;
   @BindView(R.id.tv_top_right)
   public TextView tvTopRight;
   @BindView(R.id.gv_image)
   public NoScorollGridView gvImage;
   @BindView(R.id.tv_nodata_txt)
   public TextView tvNodataTxt;
   @BindView(R.id.tv_pic_privte_title)
   public LinearLayout tvPicPrivteTitle;
   @BindView(R.id.gv_image_privte)
   public NoScorollGridView gvImagePrivte;
   @BindView(R.id.iv_pic_icon1)
   public ImageView ivPicIcon1;
   @BindView(R.id.iv_pic_icon2)
   public ImageView ivPicIcon2;
   @BindView(R.id.iv_pic_icon3)
   public ImageView ivPicIcon3;
   @BindView(R.id.tv_haspic)
   public TextView tvHaspic;
   @BindView(R.id.rl_privte_pic)
   public RelativeLayout rlPrivtePic;
   @BindView(R.id.btn_open)
   public Button btnOpen;
   @BindView(R.id.ll_ispay_pic_layout)
   public LinearLayout llIspayPicLayout;
   /**
    * Filled from the intent in initView, and joined to the current user's id when signing the
    * album and unlock requests.
    */
   public String targetId = "";
   public String targetName ="";
   /**
    * A value of 2 turns on the private-photo section in initView and lets message 100 reveal the
    * private grid; the intent default is 1.
    */
   public int targetSex = 1;
   /**
    * Starts as the intent's paytype, then is replaced by the isPay value from message 100; only 1
    * reveals the private grid.
    */
   public int payType=0;
   /**
    * Read once in initView; while it is null, the open button only shows a wait toast.
    */
   public BaseBean priceConfig;
   public List<Albums> publicAlbums;
   public List<Albums> privateAlbums;
   public NormoaImageAdapter publicAdapter;
   public NormoaImageAdapter privateAdapter;
   /**
    * Set to 1 when no private photos are found, after which the open button shows a toast instead
    * of a dialog; no code here sets it back to 0.
    */
   public  int noPrivatePicFlag=0;
   /**
    * Set from a successful tag-56 response; while it is null, the VIP dialog quotes the diamond
    * price instead of a free-view count.
    */
   public LoginBean otherUser;
   public LoginBean currentUser;
   @BindView(R.id.refresh_layout)
   public SmartRefreshLayout refreshLayout;

   /**
    * Handler() with no looper binds to the thread that creates the activity, so messages sent from
    * onSuccess are handled on the main thread.
    */
   @SuppressLint("HandlerLeak")
   public Handler handler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
         super.handleMessage(msg);
         // Message 100 carries the album owner's LoginBean; message 104 only reveals the private
         // grid.
         switch (msg.what) {
            case 100:
               LoginBean loginBean = (LoginBean) msg.obj;
               payType = loginBean.getIsPay();
               //当对方是女性的时候可能显示私密照片
               if (targetSex == 2) {
                  //当对方是女性时 如果你是付费的浏览用户则显示解锁
                  if (payType == 1) {
                     gvImagePrivte.setVisibility(View.VISIBLE);
                     llIspayPicLayout.setVisibility(View.GONE);
                  }
               }
               // A non-empty album list goes to classifyAlbums; otherwise the public grid gives
               // way to the no-data text and the private section shows the no-private-photos text
               // with only the first icon, as classifyAlbums does for empty categories.
               if (loginBean != null && loginBean.getAlbums() != null && loginBean.getAlbums().size() > 0) {
                  classifyAlbums(loginBean.getAlbums());
               } else {
                  gvImage.setVisibility(View.GONE);
                  tvNodataTxt.setVisibility(View.VISIBLE);
                  tvHaspic.setText("她暂未上传私密照片");
                  noPrivatePicFlag=1;
                  ivPicIcon1.setVisibility(View.VISIBLE);
                  ivPicIcon2.setVisibility(View.GONE);
                  ivPicIcon3.setVisibility(View.GONE);
               }
               break;
            case 104:
               // Skipped once unbind has cleared the grid field.
               if (gvImagePrivte!=null){
                  llIspayPicLayout.setVisibility(View.GONE);
                  gvImagePrivte.setVisibility(View.VISIBLE);
               }
         }
      }
   };

   /**
    * 跳转到写真集界面
    * @param activity
    * @param targeId  目标用户id
    * @param targetName  目标昵称
    * @param targeSex   目标性别
    * @param paytype  自己的类型
    */
   public static void start(Activity activity, String targeId,String targetName,int targeSex,int paytype) {
      // The extra keys must match the ones initView reads; a missing sex or paytype falls back to
      // 1 or 0 there.
      Intent mIntent = new Intent();
      mIntent.putExtra("targeId", targeId);
      mIntent.putExtra("targeName",targetName);
      mIntent.putExtra("targeSex",targeSex);
      mIntent.putExtra("paytype",paytype);
      mIntent.setClass(activity, PicListActivity.class);
      activity.startActivity(mIntent);
   }

   @Override
   public void initView() {
      targetId = getIntent().getStringExtra("targeId");
      targetName= getIntent().getStringExtra("targeName");
      targetSex = getIntent().getIntExtra("targeSex",1);
      payType = getIntent().getIntExtra("paytype",0);
      ivTopBack.setVisibility(View.VISIBLE);
      ivTopBack.setImageResource(R.mipmap.return_icon);
      // May return null, which onViewClicked checks before building any price text.
      priceConfig = UserManager.getGlobalInfoFromKey("xbapp_price");
      if (targetSex == 2) {
         tvPicPrivteTitle.setVisibility(View.VISIBLE);
         /*如果对方用户是女性则显示私密照片*/
         rlPrivtePic.setVisibility(View.VISIBLE);
      }
      // presenter must exist before requestAlbums() below and before onResume uses it.
      presenter = new UserPresenter();
      presenter.attachView(this);
      tvTopTitle.setText("" + targetName + "的写真集");
      // requestAlbums, onResume and requestUnlock all read the app user from this, so a logged-in
      // user is a precondition of this screen.
      currentUser = UserActionManager.getInstance().getLoginBean();
      publicAlbums = new ArrayList<>();
      privateAlbums = new ArrayList<>();
      // classifyAlbums fills these same list objects and then calls notifyDataSetChanged on these
      // adapters.
      publicAdapter = new NormoaImageAdapter(this, publicAlbums);
      privateAdapter = new NormoaImageAdapter(this, privateAlbums);
      publicAdapter.replaceData(publicAlbums);
      privateAdapter.replaceData(privateAlbums);
      gvImage.setAdapter(publicAdapter);
      gvImagePrivte.setAdapter(privateAdapter);
      requestAlbums();
      gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes a LocalMedia list built from the same album list in the same
            // order, so the preview opens at the tapped photo.
            CommonUtils.previewImages(PicListActivity.this,position,toLocalMedia(publicAlbums));
         }
      });
      gvImagePrivte.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CommonUtils.previewImages(PicListActivity.this,position,toLocalMedia(privateAlbums));
         }
      });
   }

   @Override
   public void hideLoading() {
      // Ends the refresh and closes the loading dialog opened by requestUnlock, but only while the
      // views are still bound.
      if (refreshLayout != null) {
         refreshLayout.finishRefresh();
         CommonUtils.dismissLoading();
      }
   }

   public final void requestAlbums() {
      BaseModel baseModel = new BaseModel();
      baseModel.setToken(currentUser.getAppUser().getToken());
      baseModel.setOtherId(targetId);
      // The signed text is the user id followed by targetId; for example, id 12 and target "34"
      // give "1234".
      String sign = SignUtils.sign(currentUser.getAppUser().getId() + targetId);
      baseModel.setSign(sign);
      baseModel.setUserId(currentUser.getAppUser().getId());
      presenter.loadPicById(baseModel);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Fills the @BindView fields and hooks the back and open clicks to onViewClicked.
      ButterKnife.bind(this);
   }

   @Override
   public void onResume() {
      super.onResume();
      // This request is sent on every resume, including a return from the screens that the dialogs
      // open.
      BaseModel model = new BaseModel();
      model.setId(currentUser.getAppUser().getId());
      String sign = SignUtils.sign(currentUser.getAppUser().getId());
      model.setSign(sign);
      model.setToken(currentUser.getAppUser().getToken());
      presenter.loadUserTime(model);
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_pic_list;
   }

   @Override
   public void onSuccess(BaseObjectBean<LoginBean> loginBean) {
      // A null title means unbind has cleared the views, so late results are dropped.
      if (tvTopTitle == null) {
         return;
      }
      if (loginBean == null) {
         return;
      }
      switch (loginBean.getTag()) {
         case 38:
            // The data goes through the handler, so classifyAlbums and the view changes run on the
            // main thread.
            if (loginBean != null && loginBean.getStatus() == 200) {
               Message msg = new Message();
               msg.obj = loginBean.getData();
               msg.what = 100;
               handler.sendMessage(msg);
            } else {
               CommonUtils.logDebug("msg===>" + loginBean.getMsg() + "code==>" + loginBean.getStatus());
               showToast("" + loginBean.getMsg());
            }
            break;
         case 56:
            if (loginBean != null && loginBean.getStatus() == 200) {
               otherUser = loginBean.getData();
            }
            break;
         case 39:
            // On success, the break inside this branch ends the case, so the status checks below
            // run only for failed unlocks.
            if (loginBean != null && loginBean.getStatus()==200) {
               if (gvImagePrivte!=null){
                  runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                        llIspayPicLayout.setVisibility(View.GONE);
                        gvImagePrivte.setVisibility(View.VISIBLE);
                     }
                  });
               }
               break;
            }
            // Status 403 opens a dialog about a low diamond balance; its confirm button routes to
            // GifListActivity, and its cancel button has no listener.
            if (loginBean.getStatus() == 403) {
               runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                     CommonUtils.showConfirmDialog(PicListActivity.this, "温馨提示", "您的钻石余额不足，是否去充值钻石", "取消", "确定", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           ARouter.getInstance().build("/ui/user/GifListActivity").navigation();
                        }
                     });
                  }
               });
            } else {
               showToast("" + loginBean.getMsg());
            }
            break;
      }
   }

   @Override
   public void onListSuccess(BaseObjectBean<List<BaseBean>> priceConfig) {

   }

   @Override
   public void onError(String msg) {

   }

   @Override
   public void showLoading() {

   }

   @SuppressLint("NonConstantResourceId")
   @OnClick({R.id.iv_top_back, R.id.btn_open})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.iv_top_back:
            finish();
            break;
         case R.id.btn_open:
            //第一步 判断对方是否上传了私密照片  并且对方私密照片不为空
            //第二步 判断是否是vip,不是vip要满足条件才能解锁
            if (noPrivatePicFlag==1){
               showToast("对方还未上传私密照，快去联系她吧！");
               return;
            }
            if (priceConfig==null){
               showToast("数据获取中，请稍后...");
               return;
            }
            // A VIP state above 1 gets the one-button dialog; for example, if otherUser shows 3
            // free views, the text says 3 remain, and with 0, or before otherUser arrives, it
            // quotes the VIP diamond price.
            if (currentUser.getAppUser().getVipState() > 1) {
               String msg = "";
               msg = "您是VIP用户只需" + priceConfig.getLookWomenPhotoVipDia() + "钻石即可解锁哦";
               if (otherUser != null) {
                  if (otherUser.getFreeWatchAlbum() > 0) {
                     msg = "您是VIP用户，当前免费次数剩余：" + otherUser.getFreeWatchAlbum() + "次";
                  } else {
                     msg = "您是VIP用户,免费次数已使用完，只需" + priceConfig.getLookWomenPhotoVipDia() + "钻石即可解锁哦";
                  }
               }
               DialogManager.getInstance().showVipDialog(PicListActivity.this, R.mipmap.paid_photo_popup, msg, "解锁后可永久查看TA的私密相册（免费次数不能永久解锁）,并且对方马上能收到您的消息哦！", "大方的解锁", new DialogClickListener() {
                  @Override
                  public void onClick(DialogViewHolder holder, View view, CustomDialog dialog) {
                     switch (view.getId()) {
                        case R.id.iv_dialog_close:
                           dialog.dismiss();
                           break;
                        case R.id.btn_dialog_sure:
                           dialog.dismiss();
                           requestUnlock();
                           break;
                     }
                  }
               });
            } else {
               // Users who are not VIP can pay the normal price with the left button, or use the
               // right button to open the VIP screen.
               DialogManager.getInstance().showTwoButtonVipDialog(PicListActivity.this, R.mipmap.paid_photo_popup, "普通用户需" + priceConfig.getLookWomenPhotoDia() + "钻石即可解锁哦", "解锁后可永久查看TA的私密相册,并且对方马上能收到您的消息哦！会员每天赠送免费次数，并且解锁只需" + priceConfig.getLookWomenPhotoVipDia() + "钻石哦！", "直接解锁", "开通会员", new DialogClickListener() {
                  @Override
                  public void onClick(DialogViewHolder holder, View view, CustomDialog dialog) {
                     switch (view.getId()) {
                        case R.id.btn_dialog_left:
                           dialog.dismiss();
                           requestUnlock();
                           break;
                        case R.id.btn_dialog_right:
                           ARouter.getInstance().build("/ui/user/VipInfoActivity").navigation();
                           dialog.dismiss();
                           break;
                        case R.id.iv_dialog_close:
                           dialog.dismiss();
                           break;
                     }
                  }
               });
            }
            break;
         default:
            break;
      }
   }
   /**
    * Keeps the album order and copies only the photo path into each entry; an empty list gives an
    * empty result.
    */
   public final List<LocalMedia> toLocalMedia(List<Albums> list){
      List<LocalMedia> localMedias=new ArrayList<>();
      for (int i = 0; i < list.size(); i++) {
         LocalMedia localMedia=new LocalMedia();
         localMedia.setPath(list.get(i).getPhoto());
         localMedias.add(localMedia);
      }
      return localMedias;
   }
   /**
    * Albums of type 1 go to the public list and type 3 to the private list; other types are
    * dropped. For example, types 1, 3, 2, 1 give two public photos and one private photo.
    */
   public final void classifyAlbums(List<Albums> albums) {
      CommonUtils.logDebug("1111===>" + albums.size());
      if (albums == null || albums.size() < 1) {
         return;
      }
      for (int i = 0; i < albums.size(); i++) {
         if (albums.get(i).getType() == 1) {
            publicAlbums.add(albums.get(i));
         } else if (albums.get(i).getType() == 3) {
            privateAlbums.add(albums.get(i));
         }
      }
      // An empty public category hides the grid and shows the no-data text instead of refreshing
      // the adapter.
      if (publicAlbums.size() > 0) {
         CommonUtils.logDebug("22222===>" + publicAlbums.size());
         publicAdapter.notifyDataSetChanged();
      } else {
         gvImage.setVisibility(View.GONE);
         tvNodataTxt.setVisibility(View.VISIBLE);
      }
      // With no private photos, this sets noPrivatePicFlag, so a later tap on the open button only
      // shows a toast.
      if (privateAlbums.size() > 0) {
         privateAdapter.notifyDataSetChanged();
      } else {
         tvHaspic.setText("她暂未上传私密照片");
         noPrivatePicFlag=1;
         ivPicIcon1.setVisibility(View.VISIBLE);
         ivPicIcon2.setVisibility(View.GONE);
         ivPicIcon3.setVisibility(View.GONE);
      }
   }

   public final void requestUnlock() {
      // The loading shown here is hidden only in hideLoading.
      CommonUtils.showLoading(PicListActivity.this);
      BaseModel model = new BaseModel();
      // Signed the same way as requestAlbums, with the mobile field set to 2 and the app's version
      // code added.
      model.setOtherId(targetId);
      model.setUserId(currentUser.getAppUser().getId());
      String sign = SignUtils.sign(currentUser.getAppUser().getId() + targetId);
      model.setSign(sign);
      model.setMobile(2);
      model.setAppVersion(AppUtils.getVersionCode(PicListActivity.this));
      model.setToken(currentUser.getAppUser().getToken());
      presenter.payPic(model);

   }
}
