/*
 * Stand-in for RongCloud's SubConversationListFragment (io.rong.imkit.fragment), which no registry
 * serves. Written from this project's calls (ChatMsgFragment): lists the conversations started
 * through RongIM whose type the Uri names as a query parameter (all when it names none); tapping
 * one opens it again. Views are built in code.
 */
package io.rong.imkit.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Lists only the conversations that the RongIM stub has kept during this run of the app, each as a
 * single title row, unlike RongCloud's fragment, which loads conversations from the IM client's
 * own store.
 */
public class SubConversationListFragment extends Fragment {
    private Uri mUri;
    private ListView mListView;
    private final List<Conversation> mShown = new ArrayList<>();

    public void setUri(Uri uri) {
        mUri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mListView = new ListView(inflater.getContext());
        root.addView(mListView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView empty = new TextView(inflater.getContext());
        empty.setText("暂无会话");
        empty.setTextColor(Color.parseColor("#999999"));
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mListView.setEmptyView(empty);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = mShown.get(position);
                RongIM.getInstance().startPrivateChat(getActivity(), conversation.getTargetId(), conversation.getConversationTitle());
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        Set<String> types = mUri == null ? null : mUri.getQueryParameterNames();
        mShown.clear();
        List<String> titles = new ArrayList<>();
        for (Conversation conversation : RongIM.getInstance().getConversationList()) {
            if (types == null || types.isEmpty() || types.contains(conversation.getConversationType().getName())) {
                mShown.add(conversation);
                String title = conversation.getConversationTitle();
                titles.add(TextUtils.isEmpty(title) ? conversation.getTargetId() : title);
            }
        }
        mListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
    }
}
