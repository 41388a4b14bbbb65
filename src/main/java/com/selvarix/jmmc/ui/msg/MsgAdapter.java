/*
 * Supplies the message pager's pages: position 0 gets a new ChatMsgFragment and every other
 * position a new PushMsgFragment.
 */
package com.selvarix.jmmc.ui.msg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvarix.jmmc.app.base.BaseFragmentPagerAdapter;
import com.selvarix.jmmc.ui.vm.BaseViewModel;

/**
 * Message tabs: chat messages first, then push messages; neither page takes arguments.
 */
public class MsgAdapter<T extends BaseViewModel> extends BaseFragmentPagerAdapter<T> {

    public MsgAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Any position other than 0, not just 1, yields the push page.
     */
    @Override
    protected Fragment newFragment(int position, T item, Bundle args) {
        // Tab order of MsgListActivity: 聊天消息, 推送消息.
        return position == 0 ? new ChatMsgFragment() : new PushMsgFragment();
    }
}
