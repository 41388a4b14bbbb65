/*
 * Lets the user attach car photos to an order (group 5 on the server) in a three-column grid, then
 * move on to OutPic3Activity. getCarList, run from onPostCreate, fills the grid from the server. A
 * picked photo flows through onActivityResult into uploadImage, and a tapped delete icon goes to
 * deleteImage; each changes mAdapter only after the server answers. mAdapter's list is the shared
 * state: photo tiles followed by one AddPicViewModel tile while fewer than three photos are shown.
 * A three-page ViewPager with a MagicIndicator title strip sits above the grid.
 */
package com.selvarix.jmmc.ui.order;

import adapter.ItemModel;
import adapter.OnClickPresenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nguyenhoanglam.imagepicker.model.Image;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.BannerMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.JMMCResponse;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.RequestCodes;
import com.selvarix.jmmc.app.util.FileUtils;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.PhotoDialogs;
import com.selvarix.jmmc.app.util.PickerUtils;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcOutPic2Binding;
import com.selvarix.jmmc.ui.mine.LookPic1Activity;
import com.selvarix.jmmc.ui.vm.AddPicViewModel;
import com.selvarix.jmmc.ui.vm.BaseViewModel;
import com.selvarix.jmmc.ui.vm.CarPicViewModel;
import com.selvarix.jmmc.ui.vm.VipOrderViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class OutPic2Activity extends BaseJMMCToolbarActivity implements View.OnClickListener, OnClickPresenter<ItemModel>, PhotoDialogs.PhotoCallback {

    private AcOutPic2Binding mBinding;
    /**
     * Grid items: CarPicViewModel photos, then at most one AddPicViewModel tile kept as the last
     * entry; uploadImage and deleteImage both rely on the tile being last.
     */
    private BaseWrapperRecyclerAdapter<? super BaseViewModel> mAdapter;
    private OutPicAdapter<VipOrderViewModel> mPagerAdapter;
    private ViewPager mViewPager;
    private MagicIndicator mIndicator;
    private WrapperRecyclerView mRecyclerView;
    /**
     * Handed to the picker on each camera or album launch; onActivityResult reads the chosen image
     * from the result intent, not from this list.
     */
    private ArrayList<Image> selectedImages = new ArrayList<>();
    /**
     * Read from the "order_id" extra in init, used for every server call here and forwarded to
     * OutPic3Activity.
     */
    private long mOrderId;
    /**
     * While true, every CarPicViewModel in the grid has isEdit set; the edit button, the add tile
     * and a delete that empties the grid all reset it together with the tvEdit label.
     */
    private boolean mIsEdit = false;
    /**
     * Set only from the load result and cleared when the last photo is deleted; photos uploaded on
     * this screen do not set it.
     */
    private boolean mHasImage = false;

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mOrderId = getExtraValue(Long.class, "order_id");

        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_out_pic2);
        mBinding.tvEdit.setOnClickListener(this);
        mBinding.tvNext.setOnClickListener(this);

        mIndicator = mBinding.indicator;
        mViewPager = mBinding.carVp;
        // With three pages, a limit of 2 keeps every page alive whichever one is showing, so
        // swiping never rebuilds a page.
        mViewPager.setOffscreenPageLimit(2);
        mPagerAdapter = new OutPicAdapter<>(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // initIndicator's getCount reads mPagerAdapter, so the pages are added before the
        // navigator is built.
        initData();
        initIndicator();

        mRecyclerView = mBinding.picRv;
        // Three columns, so three photos, or fewer photos plus the add tile, fit in one row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new BaseWrapperRecyclerAdapter<BaseViewModel>(){};
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.disableRefresh();
        mRecyclerView.disableLoadMore();
        // Taps inside grid tiles are routed to onClick(View, ItemModel).
        mAdapter.setOnClickPresenter(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // getCarList writes into mAdapter, so it must run after init has created the adapter.
        getCarList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // If the server already held images at load time, the user can go on until they
                // are all deleted.
                if(mHasImage){
                    Bundle bundle = new Bundle();
                    bundle.putLong("order_id", mOrderId);
                    Nav.act(this, OutPic3Activity.class, bundle, RequestCodes.UPLOAD_IMAGE);
                }else {
                    // Below 2 the grid holds only the add tile, or nothing if the load has not
                    // returned: [add] is size 1 and shows the toast, while [photo, add] is size 2
                    // and continues.
                    if(mAdapter.getList().size() < 2){
                        Toasts.show(this, "请先上传照片");
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putLong("order_id", mOrderId);
                        Nav.act(this, OutPic3Activity.class, bundle, RequestCodes.UPLOAD_IMAGE);
                    }
                }
                break;

            case R.id.tv_edit:
                // The label and every photo tile's isEdit are flipped together so the field, the
                // label and the tiles never disagree.
                mIsEdit = !mIsEdit;
                if (mIsEdit) {
                    mBinding.tvEdit.setText("完成");
                    for (Object itemModel : mAdapter.getList()) {
                        if (itemModel instanceof CarPicViewModel) {
                            CarPicViewModel viewModel = (CarPicViewModel) itemModel;
                            viewModel.isEdit.set(true);
                        }
                    }
                } else {
                    mBinding.tvEdit.setText("编辑");
                    for (Object itemModel : mAdapter.getList()) {
                        if (itemModel instanceof CarPicViewModel) {
                            CarPicViewModel viewModel = (CarPicViewModel) itemModel;
                            viewModel.isEdit.set(false);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Three identical placeholder pages; their count becomes the number of indicator titles.
     */
    private void initData() {
        List<VipOrderViewModel> items = new ArrayList<>();
        items.add(new VipOrderViewModel(2, false));
        items.add(new VipOrderViewModel(2, false));
        items.add(new VipOrderViewModel(2, false));
        mPagerAdapter.addAll(items);
    }

    private void initIndicator() {
        mIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mPagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.item_welcome_indicator, null);
                final TextView titleText = customLayout.findViewById(R.id.tv_indicator);
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title gets a blue background and the others white; these
                        // callbacks fire on swipes through the ViewPagerHelper.bind call below.
                        titleText.setBackgroundColor(getResources().getColor(R.color.text_main_blue));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setBackgroundColor(getResources().getColor(R.color.white));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // 没有用处，所以我们不回调
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // 没有用处，所以我们不回调
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps the pager to that page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the titles; selection shows only through the title
                // background.
                return null;
            }
        });
        mIndicator.setNavigator(commonNavigator);

        // 这个代码一定要加不然不显示分割线
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.welcome_indicator_split_line));
        // Forwards the pager's scroll and selection events to the indicator, which drives
        // onSelected and onDeselected.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    public void onClick(View view, ItemModel itemModel) {
        // Tapping the add tile while editing first leaves edit mode, with the same resets as the
        // edit button, so the grid is not in delete mode when the new photo arrives.
        if (itemModel instanceof AddPicViewModel) {
            if (mIsEdit){
                mIsEdit = !mIsEdit;
                mBinding.tvEdit.setText("编辑");
                for (Object itemViewModel : mAdapter.getList()) {
                    if (itemViewModel instanceof CarPicViewModel) {
                        CarPicViewModel viewModel = (CarPicViewModel) itemViewModel;
                        viewModel.isEdit.set(false);
                    }
                }
                new PhotoDialogs(this).showDialog(this);
            }else {
                new PhotoDialogs(this).showDialog(this);
            }
        } else if (itemModel instanceof CarPicViewModel) {
            CarPicViewModel viewModel = (CarPicViewModel) itemModel;
            switch (view.getId()) {
                // Opens the full-screen viewer for this photo's URL.
                case R.id.pic_layout:
                    Bundle bundle = new Bundle();
                    bundle.putString("current_image", viewModel.imageUrl);
                    Nav.act(this, LookPic1Activity.class, bundle);
                    break;

                case R.id.iv_delete:
                    // The tile stays in the grid until the server confirms the delete.
                    deleteImage(viewModel);
                    break;
            }
        }
    }

    @Override
    public void onCamera() {
        // Called from PhotoDialogs; the picked image comes back through onActivityResult.
        PickerUtils.openCamera(this, selectedImages, 1);
    }

    @Override
    public void onAlbum() {
        PickerUtils.openAlbum(this, selectedImages, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            if (resultCode == RESULT_OK && images != null && images.size() > 0) {
                Image image = images.get(0);
                String pickImage = image.getPath();
                if (!pickImage.startsWith("file:")) {
                    pickImage = "file://" + pickImage;
                }
                uploadImage(Uri.parse(pickImage));
            }
        } else if (requestCode == RequestCodes.UPLOAD_IMAGE && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Compresses the picked image, then uploads it and appends the returned photo to the grid.
     */
    private void uploadImage(Uri imageUri) {
        File file = null;
        try {
            // Luban runs synchronously here, writing into the app's files directory and leaving
            // images below the ignoreBy size uncompressed; on IOException the photo is dropped
            // without a message.
            file = Luban.with(this)
                    .ignoreBy(100)
                    .setTargetDir(getFilesDir().getAbsolutePath())
                    .get(FileUtils.getRealFilePath(this, Uri.parse(imageUri.toString())));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        final File finalFile = file;
        // blockingFirst blocks its thread, so the upload runs in an AsyncTask off the main thread;
        // the Boolean result is never used.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), finalFile);
                // Sent as the "uploadFile" form part under the compressed file's name.
                MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", finalFile.getName(), requestBody);
                JMMCResponse<BannerMo> jmmcResponse;
                try {
                    jmmcResponse = RetrofitManager.getInstance().create(IUserService.class).uploadCarImage(5, mOrderId, part).blockingFirst();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return null;
                }
                // Only response code "0" counts as success; any other code is ignored silently.
                if(jmmcResponse != null && "0".equals(jmmcResponse.code)){
                    // mAdapter and the bound views may be touched only on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The last entry is assumed to be the add tile and is swapped for the
                            // photo. Starting from [add] gives [photo], size 1, so the tile
                            // returns: [photo, add]. Starting from [p, p, add] gives [p, p,
                            // photo], size 3, so no tile is added.
                            if (mAdapter.getList().size() <= 3) {
                                mAdapter.remove(mAdapter.getList().size() - 1, true);
                                CarPicViewModel carPicViewModel = new CarPicViewModel();
                                carPicViewModel.imageId = jmmcResponse.data.imageId;
                                carPicViewModel.imageUrl = jmmcResponse.data.imageUrl;
                                mAdapter.add(carPicViewModel, false);
                                mBinding.tvEdit.setVisibility(View.VISIBLE);
                                if (mAdapter.getList().size() < 3){
                                    mAdapter.add(new AddPicViewModel());
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
                return null;
            }
        }.execute();
    }

    private void deleteImage(final CarPicViewModel viewModel){
        addDisposable(RetrofitManager.getInstance()
                .create(IProductService.class)
                .deleteImage(viewModel.imageId)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            mAdapter.remove(viewModel, true);
                            // Puts the add tile back once the grid drops below three photos: [p,
                            // p, p] minus one is [p, p], size 2 with a photo last, so it becomes
                            // [p, p, add]. [p, p, add] minus one is [p, add], whose last entry is
                            // already the tile.
                            if (mAdapter.getList().size() == 2 && !(mAdapter.getList().get(mAdapter.getList().size() - 1) instanceof AddPicViewModel)) {
                                mAdapter.add(new AddPicViewModel(), true);
                            } else if (mAdapter.getList().size() == 1) {
                                mHasImage = false;
                                mIsEdit = false;
                                mBinding.tvEdit.setText("编辑");
                                mBinding.tvEdit.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if(!TextUtils.isEmpty(msgInfo)){
                            Toasts.show(OutPic2Activity.this, msgInfo);
                        }
                    }
                }));
    }

    /**
     * Loads the group 5 photos for the order and builds the grid: one tile per photo plus the add
     * tile.
     */
    private void getCarList() {
        showLoading();
        addDisposable(RetrofitManager.getInstance()
                .create(IUserService.class)
                .getCarImageList(5, mOrderId)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<List<BannerMo>>() {
                    @Override
                    public void handlerSuccess(List<BannerMo> data) {
                        if (data != null && data.size() > 0) {
                            mHasImage = true;
                            for (BannerMo bannerMo : data) {
                                CarPicViewModel carPicViewModel = new CarPicViewModel();
                                carPicViewModel.imageId = bannerMo.imageId;
                                carPicViewModel.imageUrl = bannerMo.imageUrl;
                                mAdapter.add(carPicViewModel, false);
                            }
                            // Two photos, for example, give [p, p, add]; three give [p, p, p] with
                            // no tile.
                            if (data.size() < 3) {
                                mAdapter.add(new AddPicViewModel(), false);
                            }
                        }else {
                            mHasImage = false;
                            mAdapter.add(new AddPicViewModel(), false);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if(!TextUtils.isEmpty(msgInfo)){
                            Toasts.show(OutPic2Activity.this, msgInfo);
                        }
                        // Even after a failed load the add tile is shown, so the user can still
                        // upload.
                        mAdapter.add(new AddPicViewModel(), false);
                    }

                    @Override
                    public void onHandlerFinal() {
                        // Runs after success or failure; one notifyDataSetChanged refreshes the
                        // grid after all the adds above.
                        dismissLoading();
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }
}
