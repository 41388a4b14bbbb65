/*
 * Shows, for one order and one stage, a grid of car photos that the user can add by camera or
 * album, open, or delete, above a five-page pager with a row of tab titles. init wires the views
 * and adapters, and onPostCreate sets the title from mIndex and loads the existing photos from the
 * server. A picked image comes back through onActivityResult, is compressed with Luban and
 * uploaded on a background AsyncTask, and the grid is then updated on the UI thread. The grid
 * holds photo entries followed by a trailing add entry while fewer than six entries are present,
 * and mIsEdit switches the delete controls on every photo entry.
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
import com.selvarix.jmmc.app.util.FileUtils;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.PhotoDialogs;
import com.selvarix.jmmc.app.util.PickerUtils;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcTakeCarPicBinding;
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

/**
 * @describe 拍摄车辆照片   2 -- 还车时拍摄的车辆照片
 */

public class TakeCarPicActivity extends BaseJMMCToolbarActivity implements View.OnClickListener, OnClickPresenter<ItemModel>
        , PhotoDialogs.PhotoCallback {
    /**
     * Generated binding for ac_take_car_pic; it supplies the pager, indicator, grid and the edit,
     * save and guide views.
     */
    private AcTakeCarPicBinding mBinding;

    private ViewPager mViewPager;
    private MagicIndicator mIndicator;
    private CarPicAdapter<VipOrderViewModel> mPagerAdapter;
    /**
     * Passed as the current selection to both picker calls.
     */
    private ArrayList<Image> selectedImages = new ArrayList<>();
    /**
     * Stage code from the "current_index" extra; it chooses the title (1 or 7 for pickup photos, 2
     * or 3 for return photos) and is sent with both the list and upload requests.
     */
    private int mIndex;
    /**
     * Order id from the "order_id" extra, sent with the list and upload requests.
     */
    private long mOrderId;
    /**
     * Grid adapter whose list holds CarPicViewModel entries, possibly followed by one
     * AddPicViewModel entry that acts as the add button.
     */
    private BaseWrapperRecyclerAdapter<? super BaseViewModel> mAdapter;
    private WrapperRecyclerView mRecyclerView;

    /**
     * True while delete controls are shown; tv_edit toggles it, pressing the add entry clears it,
     * and so does a delete that leaves a single entry.
     */
    private boolean mIsEdit = false;


    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Both extras are read before anything else because getCarList in onPostCreate and every
        // upload send them.
        mOrderId = getExtraValue(Long.class, "order_id");
        mIndex = getExtraValue(Integer.class, "current_index");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_take_car_pic);
        mBinding.cameraGuide.setOnClickListener(this);
        mBinding.tvEdit.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
        mIndicator = mBinding.indicator;
        mViewPager = mBinding.carVp;
        mViewPager.setOffscreenPageLimit(2); // 预加载2个page布局
        mPagerAdapter = new CarPicAdapter<>(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // initData must run before initIndicator, since the navigator's getCount reads the pager
        // adapter's count.
        initData();

        initIndicator();

        mRecyclerView = mBinding.picRv;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new BaseWrapperRecyclerAdapter<BaseViewModel>() {
        };
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.disableRefresh(); //不让上下拉
        mRecyclerView.disableLoadMore();
        // Grid clicks go to onClick(View, ItemModel), not to the View.OnClickListener overload.
        mAdapter.setOnClickPresenter(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Any other mIndex leaves the title unset, because getTitleResId returns 0.
        switch (mIndex) {
            case 1:
            case 7:
                setTitle("拍摄取车照片");
                break;
            case 2:
            case 3:
                setTitle("拍摄还车照片");
                break;
        }

        // The photo list is fetched only after the title is set; the grid starts empty until this
        // request finishes.
        getCarList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save: //保存
                // Nothing is attached to the result, because each photo was already sent to the
                // server when it was picked or deleted.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_edit: //编辑
                // Flipping the flag updates isEdit on every CarPicViewModel; the instanceof check
                // skips the add entry, and the label shows the action the next tap will take.
                mIsEdit = !mIsEdit;
                if (mIsEdit) { //是编辑状态
                    mBinding.tvEdit.setText("完成");
                    for (Object itemModel : mAdapter.getList()) {
                        if (itemModel instanceof CarPicViewModel) {
                            CarPicViewModel viewModel = (CarPicViewModel) itemModel;
                            viewModel.isEdit.set(true);
                        }
                    }

                } else { //不是编辑状态
                    mBinding.tvEdit.setText("编辑");
                    for (Object itemModel : mAdapter.getList()) {
                        if (itemModel instanceof CarPicViewModel) {
                            CarPicViewModel viewModel = (CarPicViewModel) itemModel;
                            viewModel.isEdit.set(false);
                        }
                    }
                }
                break;
            case R.id.camera_guide:
                //拍照指引
                Nav.act(this, CameraGuideActivity.class);

                break;
        }
    }

    /**
     * Five empty VipOrderViewModel entries give the pager five pages and, through getCount, the
     * indicator five titles.
     */
    private void initData() {
        List<VipOrderViewModel> itemModels = new ArrayList<>();
        itemModels.add(new VipOrderViewModel());
        itemModels.add(new VipOrderViewModel());
        itemModels.add(new VipOrderViewModel());
        itemModels.add(new VipOrderViewModel());
        itemModels.add(new VipOrderViewModel());

        mPagerAdapter.addAll(itemModels);
    }


    private void initIndicator() {
        mIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mPagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each title uses the item_welcome_indicator layout; only its background colour
                // changes, blue when its page is selected and white otherwise.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.item_welcome_indicator, null);
                final TextView titleText = (TextView) customLayout.findViewById(R.id.tv_indicator);
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setBackgroundColor(getResources().getColor(R.color.text_main_blue));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setBackgroundColor(getResources().getColor(R.color.white));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps the pager to that page; the selection colours then
                        // follow through the bound listener.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator drawable is drawn; the selected state is shown only by the title
                // background.
                return null;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers go only between titles, so five titles get four dividers.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.welcome_indicator_split_line));
        // Binding keeps the highlighted title in step with pager swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    public void onClick(View view, ItemModel itemModel) {
        // When edit mode is on, pressing add first leaves it by resetting the label and every
        // photo's flag, and then opens the camera-or-album dialog; otherwise the dialog opens at
        // once.
        if (itemModel instanceof AddPicViewModel) { //点击添加
            if (mIsEdit) {
                mIsEdit = !mIsEdit;
                mBinding.tvEdit.setText("编辑");
                for (Object itemViewModel : mAdapter.getList()) {
                    if (itemViewModel instanceof CarPicViewModel) {
                        CarPicViewModel viewModel = (CarPicViewModel) itemViewModel;
                        viewModel.isEdit.set(false);
                    }
                }
                new PhotoDialogs(this).showDialog(this);
            } else {
                new PhotoDialogs(this).showDialog(this);
            }
        } else if (itemModel instanceof CarPicViewModel) { //照片
            CarPicViewModel viewModel = (CarPicViewModel) itemModel;
            switch (view.getId()) {
                case R.id.pic_layout:
                    // The tapped photo's URL is passed to the viewer under "current_image".
                    Bundle bundle = new Bundle();
                    bundle.putString("current_image", viewModel.imageUrl);
                    Nav.act(this, LookPic1Activity.class, bundle);
                    break;
                case R.id.iv_delete: //删除
                    // Removal from the grid waits for the server to confirm the delete.
                    deleteImage(viewModel);
                    break;
            }
        }
    }

    @Override
    public void onCamera() {
        //打开相机
        PickerUtils.openCamera(this, selectedImages, 1);
    }

    @Override
    public void onAlbum() {
        //打开相册
        PickerUtils.openAlbum(this, selectedImages, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first image in "ImagePickerImages" is used, and only when the result is
        // RESULT_OK and the list is non-empty.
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
        }
    }


    private void uploadImage(Uri imageUri) {
        //压缩图片，通过imagePath获取文件
        File file = null;
        try {
            // Luban leaves files under 100 KB as they are and writes compressed output to the
            // app's files directory; on IOException file stays null and the method returns without
            // uploading.
            file = Luban.with(this)
                    .ignoreBy(100)
                    .setTargetDir(getFilesDir().getAbsolutePath())
                    .get(FileUtils.getRealFilePath(this, Uri.parse(imageUri.toString())));
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (file == null) {
            return;
        }
        final File finalFile = file;

        // blockingFirst waits for the network call, so it runs off the main thread; the task's
        // result is not used.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), finalFile);
                // The compressed file is sent as the multipart field "uploadFile" under its own
                // file name.
                MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", finalFile.getName(), requestBody);

                final JMMCResponse<BannerMo> jmmcResponse;
                try {
                    jmmcResponse = RetrofitManager.getInstance().create(IUserService.class)
                            .uploadCarImage(mIndex, mOrderId, part)
                            .blockingFirst();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed request ends the task quietly, with no message and no change to the
                    // grid.
                    return null;
                }
                // Only response code "0" updates the grid, and the adapter is changed on the UI
                // thread because this runs in the background task.
                if (jmmcResponse != null && "0".equals(jmmcResponse.code)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The last entry is assumed to be the add entry: with 3 photos plus
                            // add (size 4) it is removed (3), the new photo is added (4), and
                            // since 4 is below 6 the add entry returns (5); with 5 photos plus add
                            // (size 6) the result is 6 photos and no add entry.
                            if (mAdapter.getList().size() <= 6) {
                                mAdapter.remove(mAdapter.getList().size() - 1, true);  //移除添加的按钮
                                CarPicViewModel carPicViewModel = new CarPicViewModel();
                                carPicViewModel.imageId = jmmcResponse.data.imageId;
                                carPicViewModel.imageUrl = jmmcResponse.data.imageUrl;
                                mAdapter.add(carPicViewModel, false);
                                // Edit is offered as soon as at least one photo exists.
                                mBinding.tvEdit.setVisibility(View.VISIBLE);
                                if (mAdapter.getList().size() < 6) {
                                    mAdapter.add(new AddPicViewModel()); //还是重新将添加的按钮添加到列表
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

    //删除照片
    private void deleteImage(final CarPicViewModel viewModel) {
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .deleteImage(viewModel.imageId)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            mAdapter.remove(viewModel, true);
                            // After a removal, if 5 entries remain and the last is a photo (6
                            // photos became 5), the add entry is appended again.
                            if (mAdapter.getList().size() == 5) {
                                if (!(mAdapter.getList().get(mAdapter.getList().size() - 1) instanceof AddPicViewModel)) { //最后一个不是添加View
                                    mAdapter.add(new AddPicViewModel(), true);
                                }
                            } else if (mAdapter.getList().size() == 1) {
                                // When one entry remains, edit mode ends and the edit button is
                                // hidden.
                                mIsEdit = false;
                                mBinding.tvEdit.setText("编辑");
                                mBinding.tvEdit.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }
                }));

    }

    //获取车辆照片列表
    private void getCarList() {

        // Entries are added with false and the list is redrawn once, together with dismissing the
        // loading view, in onHandlerFinal, which covers both success and failure.
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IUserService.class)
                .getCarImageList(mIndex, mOrderId)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<List<BannerMo>>() {
                    @Override
                    public void handlerSuccess(List<BannerMo> list) {
                        // A non-empty list gets a trailing add button while fewer than six photos
                        // are present.
                        if (list != null && list.size() > 0) {
                            for (BannerMo mo : list) {
                                CarPicViewModel carPicViewModel = new CarPicViewModel();
                                carPicViewModel.imageId = mo.imageId;
                                carPicViewModel.imageUrl = mo.imageUrl;
                                mAdapter.add(carPicViewModel, false);
                            }
                            if (mAdapter.getList().size() < 6) {
                                mAdapter.add(new AddPicViewModel(), false);
                            }
                        } else {
                            // A null or empty list still shows the add entry so the first photo
                            // can be taken.
                            mAdapter.add(new AddPicViewModel(), false);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(TakeCarPicActivity.this, msgInfo);
                        }
                        // On failure the add entry is still shown so the user can upload even
                        // though the existing photos did not load.
                        mAdapter.add(new AddPicViewModel(), false);
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }
}
