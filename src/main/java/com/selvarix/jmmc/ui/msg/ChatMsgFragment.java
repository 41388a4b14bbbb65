package com.selvarix.jmmc.ui.msg;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseFragment;

import io.rong.imkit.fragment.SubConversationListFragment;
import io.rong.imlib.model.Conversation;

public class ChatMsgFragment extends BaseFragment {

    private SubConversationListFragment mFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_chat_msg, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ChatMsgFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChatMsgFragment");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the transaction below. It only fills `mFragment` on the first call, and
        // the transaction reads that field, so skipping this call would hand `replace` a null
        // fragment.
        initConversationList();

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // `replace` swaps out whatever child already sits in the container.
        // `commitAllowingStateLoss` lets the commit go through even when the state has already
        // been saved.
        fragmentTransaction.replace(R.id.conversationlist, mFragment, "ChatMsgFragment").commitAllowingStateLoss();
    }


    /**
     * 初始化会话列表 指定会话在聚合界面不需要合并显示
     */
    private Fragment initConversationList() {
        if (mFragment == null) {
            mFragment = new SubConversationListFragment();
            Uri uri = Uri.parse("rong://com.selvarix.jmmc")
                    .buildUpon()
                    .appendPath("subconversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "true")
                    .build();
            mFragment.setUri(uri);
        }
        return mFragment;
    }
}
