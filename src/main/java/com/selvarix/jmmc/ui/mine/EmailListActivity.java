/*
 * Shows the user's saved email addresses, loaded from the server with the session id, in a list
 * with a custom empty view. When opened with "add_or_edit" true, tapping a row returns its
 * "email_id" and "email" to the caller and closes the screen. The edit toggle flips each row's
 * observable mIsEdit flag to show or hide its per-row controls. Adding or editing opens
 * AddOrEditEmailActivity with request code 679, and an OK result reloads the whole list; deleting
 * asks the server first and removes the row only on a true reply.
 */
package com.selvarix.jmmc.ui.mine;

import adapter.OnClickPresenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.EmailMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcEmailListBinding;
import com.selvarix.jmmc.ui.vm.UserEmailViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.LayoutManagers;

import java.util.List;

public class EmailListActivity extends BaseJMMCToolbarActivity implements OnClickPresenter<UserEmailViewModel>,View.OnClickListener{

    private BaseWrapperRecyclerAdapter<UserEmailViewModel> mAdapter;
    private AcEmailListBinding mBinding;
    private WrapperRecyclerView mRecyclerView;
    private boolean mIsEdit = false;
    private boolean mSelect = false;

    @Override
    public void init(Bundle savedInstanceState) {
        // The "add_or_edit" extra decides whether tapping a row returns that address to the caller
        // (true) or does nothing.
        mSelect = getExtraValue(Boolean.class,"add_or_edit");
        mBinding = DataBindingUtil.setContentView(this,R.layout.ac_email_list);
        mRecyclerView = mBinding.recyclerView;
        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(this));
        mAdapter = new BaseWrapperRecyclerAdapter<UserEmailViewModel>() {


        };
        // Custom empty view, shown by the recycler view whenever the adapter holds no rows.
        View emptyView = getDefaultEmptyView();
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.iv_no);
        imageView.setImageResource(R.drawable.no_order);
        TextView textView = (TextView) emptyView.findViewById(R.id.tv_no);
        textView.setText("您还没有常用的电子邮箱，快添加吧！");
        mRecyclerView.setEmptyView(emptyView);
        // Refresh and paging are off; the list is only reloaded through getEmailList, on start and
        // after the editor returns OK.
        mRecyclerView.disableRefresh();
        mRecyclerView.disableLoadMore();
        mRecyclerView.setAdapter(mAdapter);

        // Taps inside a row arrive in onClick(View, model); the new and edit buttons arrive in
        // onClick(View).
        mAdapter.setOnClickPresenter(this);
        mBinding.tvNew.setOnClickListener(this);
        mBinding.tvEdit.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Loads here rather than in init, after the adapter the response fills has been created.
        getEmailList();
    }

    private void initData(){
        for(int i = 0;i < 2;i++){
            UserEmailViewModel model = new UserEmailViewModel();
            model.emailId = i;
            model.email = "user@mail.example";
            mAdapter.add(model,false);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v, final UserEmailViewModel model) {

        // Dispatches on which view inside the row was tapped; the model is that row's view model.
        switch(v.getId()){
            case R.id.iv_delete:
                deleteEmail(model);
                break;

            case R.id.email_layout:
                // Outside select mode, tapping a row has no effect.
                if(mSelect){
                    Intent intent = new Intent();
                    intent.putExtra("email_id",model.emailId);
                    intent.putExtra("email",model.email);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;

            case R.id.iv_edit:
                // Leaves edit mode on every row before opening the editor, so the reloaded list
                // starts out of edit mode too.
                mIsEdit = false;
                mBinding.tvEdit.setText("编辑");
                for(UserEmailViewModel viewModel : mAdapter.getList()){
                    viewModel.mIsEdit.set(false);
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("add_or_edit",false);
                bundle.putString("email",model.email);
                // The editor gets add_or_edit false and the current address, but not emailId; the
                // OK result is caught under request code 679.
                Nav.act(EmailListActivity.this,AddOrEditEmailActivity.class,bundle,679);
                break;

            default:
                break;

        }


    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_edit:
                // Each press flips the mode; every row's mIsEdit follows it, and the label
                // switches between the two texts.
                mIsEdit = !mIsEdit;
                if(mIsEdit){
                    mBinding.tvEdit.setText("完成");
                    for(UserEmailViewModel model : mAdapter.getList()){
                        model.mIsEdit.set(true);
                    }
                }else{
                    mBinding.tvEdit.setText("编辑");
                    for(UserEmailViewModel model : mAdapter.getList()){
                        model.mIsEdit.set(false);
                    }
                }
                break;

            case R.id.tv_new:
                Bundle bundle = new Bundle();
                bundle.putBoolean("add_or_edit",true);
                // Same request code 679 as editing, so a new address also triggers a reload on OK.
                Nav.act(EmailListActivity.this,AddOrEditEmailActivity.class,bundle,679);
                break;

            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results under any other code, or any non-OK result, leave the list as it is.
        if(requestCode ==679 && resultCode == RESULT_OK){
            getEmailList();
        }
    }

    private void getEmailList() {
        // The loading indicator is hidden in onHandlerFinal, which also notifies the adapter.
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getEmailList(JMMCUserInfo.getSessionId())
                .compose(RxSchedulers.<List<EmailMo>>io_main(this))
                .subscribeWith(new BaseSubscriber<List<EmailMo>>() {
                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void handlerSuccess(List<EmailMo> emailMos) {
                        // Clears first so a reload replaces rows instead of appending; a null or
                        // empty reply leaves the list empty and the empty view showing.
                        mAdapter.clear();
                        if (emailMos == null || emailMos.size() <= 0) {
                           return;
                        }
                        onUpdateUI(emailMos);
                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }
                }));
    }

    /**
     * Converts each EmailMo to a row; emailBid becomes emailId, the value later sent to
     * deleteEmail and returned in select mode. All rows are added with false and then followed by
     * one notifyDataSetChanged.
     */
    private void onUpdateUI(List<EmailMo> emailMos){
        for(EmailMo emailMo : emailMos){
            UserEmailViewModel model = new UserEmailViewModel();
            model.emailId = emailMo.emailBid;
            model.email = emailMo.email;
            mAdapter.add(model,false);
        }
        mAdapter.notifyDataSetChanged();
        // The edit button becomes visible only once the server has returned at least one address.
        mBinding.tvEdit.setVisibility(View.VISIBLE);
    }

    /**
     * Deletes on the server by emailId; the captured model is the exact row removed on success. A
     * false or failed reply leaves the list unchanged, and the edit button is hidden when the last
     * row goes.
     */
    private void deleteEmail(final UserEmailViewModel model){
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .deleteEmail(model.emailId)
                .compose(RxSchedulers.<Boolean>io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }

                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        if(aBoolean){
                            mAdapter.remove(model);
                            if(mAdapter.getList() == null || mAdapter.getList().size() == 0){
                                mBinding.tvEdit.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }
                }));
    }

}
