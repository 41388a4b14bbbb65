/*
 * Runs a screen for managing the photos of one order and moving on to a next step. On create it
 * reads the order id and binds the layout. It also fills a three-page ViewPager tied to a
 * MagicIndicator and sets up a three-column photo grid, and after creation it loads the order's
 * existing photos from the server. The grid holds photo models, then an add placeholder as the
 * last item while there is room. Tapping the placeholder opens a camera/album dialog; the picked
 * image returns through onActivityResult and is compressed, uploaded in the background, then
 * inserted before the placeholder. The shared mIsEdit and mHasImage fields drive the edit toggle
 * and decide whether the next step may open.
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
import com.selvarix.jmmc.databinding.AcOutPic1Binding;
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
 * 车辆照片上传
 */
public class OutPic1Activity extends BaseJMMCToolbarActivity implements View.OnClickListener, OnClickPresenter<ItemModel>, PhotoDialogs.PhotoCallback {

    private WrapperRecyclerView mRecyclerView;
    /**
     * Holds a mix of CarPicViewModel photos and at most one AddPicViewModel placeholder, which the
     * upload and delete code expect to be the last item.
     */
    private BaseWrapperRecyclerAdapter<? super BaseViewModel> mAdapter;
    /**
     * Passed to both picker calls as the current selection; nothing in this class adds to it.
     */
    private ArrayList<Image> selectedImages = new ArrayList<>();
    /**
     * True while photos show their edit state; it is flipped by the edit button and cleared when
     * the placeholder is tapped or the last photo is deleted.
     */
    private boolean mIsEdit = false;
    /**
     * Set true only when getCarList finds photos on the server, and set false when a delete leaves
     * just the placeholder; while true, Next opens without checking the grid.
     */
    private boolean mHasImage = false;//是否已添加图片
    private AcOutPic1Binding mBinding;
    private MagicIndicator mIndicator;
    private ViewPager mViewPager;
    private OutPicAdapter<VipOrderViewModel> mPagerAdapter;
    /**
     * Read from the intent extra "order_id", then sent with each list, upload and delete request
     * and passed on to OutPic2Activity.
     */
    private long mOrderId;

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mOrderId = getExtraValue(Long.class, "order_id");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_out_pic1);
        mBinding.tvEdit.setOnClickListener(this);
        mIndicator = mBinding.indicator;
        mViewPager = mBinding.carVp;
        // With three pages, a limit of 2 keeps every page alive: from page 0, pages 1 and 2 are
        // both within two steps.
        mViewPager.setOffscreenPageLimit(2);
        mPagerAdapter = new OutPicAdapter<VipOrderViewModel>(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // initData runs before initIndicator so the navigator's count, which reads the pager
        // adapter, already includes the three pages.
        initData();
        initIndicator();

        mRecyclerView = mBinding.picRv;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        // Empty anonymous subclass; items come later from getCarList and the upload and delete
        // handlers.
        mAdapter = new BaseWrapperRecyclerAdapter<BaseViewModel>() {};
        mRecyclerView.setAdapter(mAdapter);
        // The grid is filled once by getCarList and then changed locally, so pull-to-refresh and
        // paging are turned off.
        mRecyclerView.disableRefresh();
        mRecyclerView.disableLoadMore();

        mAdapter.setOnClickPresenter(this);
        mBinding.tvNext.setOnClickListener(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Called here, after init has created mAdapter, because the list handlers add items to it.
        getCarList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next://下一步
                // Next opens if the server already had photos; otherwise the grid must have at
                // least two items. For example, [add] has size 1 and is blocked, [photo, add] has
                // size 2 and passes, and three photos with no placeholder also pass.
                if (mHasImage) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("order_id", mOrderId);
                    // Started for a result with UPLOAD_IMAGE, so a RESULT_OK from OutPic2Activity
                    // makes onActivityResult close this screen as well.
                    Nav.act(this, OutPic2Activity.class, bundle, RequestCodes.UPLOAD_IMAGE);
                } else {
                    if (mAdapter.getList().size() < 2) {
                        Toasts.show(this, "请先上传照片");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putLong("order_id", mOrderId);
                        Nav.act(this, OutPic2Activity.class, bundle, RequestCodes.UPLOAD_IMAGE);
                    }
                }

                break;
            case R.id.tv_edit:// 编辑或完成
                // Flips the mode, changes the button label and pushes the new state into every
                // photo model; placeholders are skipped by the instanceof test.
                mIsEdit = !mIsEdit;
                if (mIsEdit) {
                    mBinding.tvEdit.setText("完成");

                    for (Object temp : mAdapter.getList()) {
                        if (temp instanceof CarPicViewModel) {
                            CarPicViewModel viewModel = (CarPicViewModel) temp;
                            viewModel.isEdit.set(true);
                        }
                    }
                } else {
                    mBinding.tvEdit.setText("编辑");

                    for (Object temp : mAdapter.getList()) {
                        if (temp instanceof CarPicViewModel) {
                            CarPicViewModel viewModel = (CarPicViewModel) temp;
                            viewModel.isEdit.set(false);
                        }
                    }
                }

                break;
            default:
                break;
        }
    }


    private void initData() {
        // Three identical entries give the pager, and through it the indicator, three pages.
        List<VipOrderViewModel> list = new ArrayList<>();
        list.add(new VipOrderViewModel(1, false));
        list.add(new VipOrderViewModel(1, false));
        list.add(new VipOrderViewModel(1, false));

        mPagerAdapter.addAll(list);
    }

    private void initIndicator() {
        mIndicator.setBackgroundColor(Color.TRANSPARENT);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the indicator's full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mPagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each title is an inflated layout whose tv_indicator bar shows the page state by
                // its background color: blue when selected, white otherwise.
                View view = LayoutInflater.from(context).inflate(R.layout.item_welcome_indicator, null);
                final TextView indicator = view.findViewById(R.id.tv_indicator);
                commonPagerTitleView.setContentView(view);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        indicator
                                .setBackgroundColor(getResources().getColor(R.color.text_main_blue));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        indicator
                                .setBackgroundColor(getResources().getColor(R.color.white));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // Uses the captured final index of this title, so tapping the title moves the
                // pager to its page.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No separate indicator is returned; the selected page shows only through the
                // title colors.
                return null;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        mIndicator.setNavigator(commonNavigator);
        // The title container is read after setNavigator has attached the navigator, so the
        // dividers are placed between the titles it holds.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.welcome_indicator_split_line));
        // Forwards the pager's scroll and selection events to the indicator so the title colors
        // follow swipes as well as taps.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }


    @Override
    public void onClick(View view, ItemModel item) {
        // Tapping the placeholder first leaves edit mode, resetting the label and every photo's
        // isEdit, and then opens the same photo dialog as the non-edit branch, with this activity
        // as the callback.
        if (item instanceof AddPicViewModel) {//添加图片
            if (mIsEdit) {
                mIsEdit = !mIsEdit;
                mBinding.tvEdit.setText("编辑");
                for (Object temp : mAdapter.getList()) {
                    if (temp instanceof CarPicViewModel) {
                        CarPicViewModel viewModel = (CarPicViewModel) temp;
                        viewModel.isEdit.set(false);
                    }
                }
                PhotoDialogs photoDialogs = new PhotoDialogs(this);

                photoDialogs.showDialog(this);

            } else {
                PhotoDialogs photoDialogs = new PhotoDialogs(this);
                photoDialogs.showDialog(this);
            }

        } else if (item instanceof CarPicViewModel) {
            CarPicViewModel viewModel = (CarPicViewModel) item;
            switch (view.getId()) {
                // Tapping a photo opens the viewer with its URL, while its delete icon asks the
                // server to remove it.
                case R.id.pic_layout:
                    Bundle bundle = new Bundle();
                    bundle.putString("current_image", viewModel.imageUrl);
                    Nav.act(this, LookPic1Activity.class, bundle);
                    break;
                case R.id.iv_delete://删除图片
                    deleteImage(viewModel);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCamera() {
        // Both pickers are limited to one image, matching onActivityResult, which uploads only the
        // first result.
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
                Image mImage = images.get(0);
                String path = mImage.getPath();
                if (!path.startsWith("file:")) {
                    path = "file://" + path;
                }
                Uri imageUri = Uri.parse(path);
                uploadImage(imageUri);
            }
        } else if (requestCode == RequestCodes.UPLOAD_IMAGE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(Uri imageUri) {
        File file = null;
        try {
            // The Uri is mapped back to a real file path, and Luban compresses that file into the
            // app's files directory; files under 100 KB are left uncompressed. If an IOException
            // occurs, file stays null and the toast below ends the upload.
            file = Luban.with(this).ignoreBy(100).setTargetDir(getFilesDir().getAbsolutePath()).get(FileUtils.getRealFilePath(this, Uri.parse(imageUri.toString())));
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (file == null) {
            Toasts.show(this, "图片处理失败");
            return;
        }

        // The anonymous task can capture only an effectively final local, and file is reassigned
        // above.
        File finalFile = file;

        // The request runs on a background thread because blockingFirst blocks; every UI change
        // inside goes through runOnUiThread.
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), finalFile);
                // Sends the compressed file as multipart field "uploadFile" under its own file
                // name.
                MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", finalFile.getName(), requestBody);

                IUserService mService = RetrofitManager.getInstance().create(IUserService.class);
                final JMMCResponse<BannerMo> jmmcResponse;
                try {
                    // The same literal 4 that getCarList sends is passed here together with the
                    // order id.
                    jmmcResponse = mService.uploadCarImage(4, mOrderId, part).blockingFirst();
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toasts.show(OutPic1Activity.this, "上传失败");
                        }
                    });
                    return false;
                }

                // Only code "0" adds the photo; any other code returns without a toast or a change
                // to the grid.
                if (jmmcResponse != null && "0".equals(jmmcResponse.code)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The last item is taken to be the placeholder and replaced. For
                            // example, [add] becomes [photo, add]. [photo, photo, add] becomes
                            // three photos with no placeholder, because after adding, the size is
                            // 3 and not below 3.
                            if (mAdapter.getList().size() <= 3) {//最多三张图片
                                mAdapter.remove(mAdapter.getList().size() - 1, true);
                                CarPicViewModel model = new CarPicViewModel();
                                model.imageId = jmmcResponse.data.imageId;
                                model.imageUrl = jmmcResponse.data.imageUrl;
                                mAdapter.add(model, false);
                                //显示编辑按钮
                                mBinding.tvEdit.setVisibility(View.VISIBLE);

                                if (mAdapter.getList().size() < 3) {
                                    mAdapter.add(new AddPicViewModel());
                                }
                                // The adds above pass false, and this single full refresh shows
                                // the new photo and placeholder.
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    });
                }
                return null;
            }

        }.execute();

    }


    /**
     * 删除图片
     */
    private void deleteImage(final CarPicViewModel viewModel) {
        // Deletion goes through IProductService, while listing and uploading use IUserService.
        final IProductService mService = RetrofitManager.getInstance().create(IProductService.class);
        addDisposable(
                mService.deleteImage(viewModel.imageId)
                        .compose(RxSchedulers.io_main(this))
                        .subscribeWith(new BaseSubscriber<Boolean>() {

                            @Override
                            public void handlerSuccess(Boolean aBoolean) {
                                if (aBoolean) {
                                    // The model is removed by identity, so its grid position does
                                    // not matter.
                                    mAdapter.remove(viewModel, true);
                                    // After the delete there is room again, so when the last cell
                                    // is not the placeholder the add cell must come back so more
                                    // photos can be uploaded. If [photo,
                                    // photo, add] loses a photo, the result is [photo, add], which
                                    // already ends in the placeholder and is left as is.
                                    if (mAdapter.getList().isEmpty() || !(mAdapter.getList().get(mAdapter.getList().size() - 1) instanceof AddPicViewModel)) {
                                        mAdapter.add(new AddPicViewModel(), true);
                                    }
                                    // A size of 1 means only the placeholder is left, as when
                                    // [photo, add] loses its photo. The flags are then reset and
                                    // the edit button hidden, so Next again needs a new photo.
                                    if (mAdapter.getList().size() == 1) {
                                        mHasImage = false;
                                        mIsEdit = false;
                                        mBinding.tvEdit.setText("编辑");
                                        mBinding.tvEdit.setVisibility(View.GONE);
                                    }
                                }
                            }

                            @Override
                            public void handlerFail(String msgInfo) {
                                // On failure the grid is left unchanged and a message is shown
                                // only if the server sent one.
                                if (!TextUtils.isEmpty(msgInfo))
                                    Toasts.show(OutPic1Activity.this, msgInfo);
                            }
                        })
        );
    }

    /**
     * 获取车辆照片
     */
    private void getCarList() {
        // Paired with dismissLoading in onHandlerFinal below.
        showLoading();
        IUserService mService = RetrofitManager.getInstance().create(IUserService.class);

        addDisposable(mService.getCarImageList(4, mOrderId).compose(RxSchedulers.io_main(this)).subscribeWith(new BaseSubscriber<List<BannerMo>>() {

            @Override
            public void handlerSuccess(List<BannerMo> objects) {
                // Existing photos are listed with an add placeholder while there is room.
                if (objects != null && objects.size() > 0) {
                    //已上传过图片
                    mHasImage = true;

                    // Photos are added in server order with false, and the grid is redrawn once in
                    // onHandlerFinal.
                    for (BannerMo bannerMo : objects) {
                        CarPicViewModel model = new CarPicViewModel();
                        model.imageId = bannerMo.imageId;
                        model.imageUrl = bannerMo.imageUrl;
                        mAdapter.add(model, false);
                    }
                    // For example, two photos give [photo, photo, add] and three give [photo,
                    // photo, photo].
                    if (objects.size() < 3) {
                        mAdapter.add(new AddPicViewModel(), false);
                    }
                } else {
                    mHasImage = false;
                    mAdapter.add(new AddPicViewModel(), false);
                }

            }

            @Override
            public void handlerFail(String msgInfo) {
                if (!TextUtils.isEmpty(msgInfo)) {
                    Toasts.show(OutPic1Activity.this, msgInfo);
                }
                // Even when loading fails the grid gets a placeholder, so the user can still
                // upload.
                mAdapter.add(new AddPicViewModel(), false);
            }

            @Override
            public void onHandlerFinal() {
                // Hides the loading shown at the start and redraws the grid once for all the items
                // added above.
                dismissLoading();
                mAdapter.notifyDataSetChanged();
            }
        }));
    }
}
