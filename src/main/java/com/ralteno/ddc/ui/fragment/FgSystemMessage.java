/*
 * Embeds an IM ConversationFragment for system-type conversations inside this fragment's content
 * container. The conversation is given the system-notice title and a null target id. The MvpView
 * callbacks are empty, so UserPresenter results have no effect here.
 */
package com.ralteno.ddc.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;

import io.rong.imkit.R;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imlib.model.Conversation;

import java.util.List;

import unnamed.BaseBindingFragment;
import unnamed.MvpView;
import unnamed.UserManager;
import unnamed.UserPresenter;
import androidx.fragment.app.FragmentTransaction;

public class FgSystemMessage extends BaseBindingFragment<UserPresenter> implements MvpView {

    /**
     * R here is io.rong.imkit.R, so this id and the container id used in initView come from the IM
     * kit, while the layout id comes from the app's R.
     */
    @BindView(R.id.content)
    public FrameLayout content;

    public static FgSystemMessage newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        FgSystemMessage fragment = new FgSystemMessage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return net.app.main.R.layout.fg_system_message;
    }

    @Override
    public void initView(View rootView) {
        UserManager.getCurrentLoginInfo();
        ConversationFragment itemFragment = new ConversationFragment();
        itemFragment.initConversation("系统通知", Conversation.ConversationType.SYSTEM, null);
        // The child fragment manager ties the nested fragment's lifecycle to this fragment, and
        // replace removes any fragment already in the container.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.content, itemFragment);
        transaction.commit();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> result) {

    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> result) {

    }

}
