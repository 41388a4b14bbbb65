/*
 * Builds a VIP home screen as one vertical RecyclerView whose rows are a banner header, a
 * featured-activity section and a long-share list, each drawn by its registered binder. After
 * creation, three requests run together; each stores its result in a field and counts down a
 * three-count latch. A background thread waits for the latch, then posts onMergeData to the UI
 * thread. That method rebuilds the item list from whichever results arrived non-empty.
 */
package com.selvarix.jmmc.ui.vip;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.BannerMo;
import com.selvarix.jmmc.api.model.FeaturedActivityMo;
import com.selvarix.jmmc.api.model.HeaderMo;
import com.selvarix.jmmc.api.model.HomeLongShareMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcVipHomeCopyBinding;
import com.selvarix.jmmc.ui.home.FeaturedActivityViewBinder;
import com.selvarix.jmmc.ui.home.HeaderViewBinder;
import com.selvarix.jmmc.ui.home.LongShareViewBinder;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class VipHomeCopyActivity extends BaseJMMCToolbarActivity {

    private AcVipHomeCopyBinding mBinding;
    /**
     * Created with a count of 3 in onPostCreate and counted down once by each request's final
     * callback. The waiter sets it to null after it opens.
     */
    CountDownLatch mCountDownLatch;

    /**
     * Maps item classes to binders. Only HeaderMo, FeaturedActivityMo and HomeLongShareMo are
     * registered, and onMergeData adds only those three classes.
     */
    private MultiTypeAdapter mAdapter;
    private Items mItems;

    private List<BannerMo> mFeatures;
    private List<BannerMo> mBannerMos;
    private HomeLongShareMo mLongShareMo;

    /**
     * Page number sent with the long-share request; the first load asks for page 1.
     */
    private int currentPage = 1;
    
    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_vip_home_copy);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new MultiTypeAdapter();
        mAdapter.register(HeaderMo.class, new HeaderViewBinder(this, null));
        mAdapter.register(FeaturedActivityMo.class, new FeaturedActivityViewBinder(this));
        mAdapter.register(HomeLongShareMo.class, new LongShareViewBinder(this));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    private void onCountDown() {
        if (mCountDownLatch != null) {
            mCountDownLatch.countDown();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 清理请求
        removeDisposable();

        // Merge the data once all three requests have finished
        mCountDownLatch = new CountDownLatch(3);
        // Blocks a separate thread, not the UI thread, until all three callbacks have counted
        // down. It then runs the merge back on the UI thread unless the activity is finishing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mCountDownLatch.await();
                    // Nulling the latch turns later onCountDown calls into no-ops.
                    mCountDownLatch = null;

                    if (this != null && !isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onMergeData();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // The requests start after the latch exists, so none of the three countdowns is lost to
        // the null check.
        getImageList(1);
        getImageList(2);
        getLongShareCarList(currentPage);
    }

    /**
     * Type 1 fills mBannerMos, type 2 fills mFeatures, and the final callback counts the latch
     * down once.
     */
    private void getImageList(final int imageType) {
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getImageList(imageType)
                .compose(RxSchedulers.<List<BannerMo>>io_main(this))
                .subscribeWith(new BaseSubscriber<List<BannerMo>>() {
                    @Override
                    public void handlerSuccess(List<BannerMo> banners) {
                        if (imageType == 1) {
                            mBannerMos = banners;
                        } else if (imageType == 2) {
                            mFeatures = banners;
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                    }

                    @Override
                    public void onHandlerFinal() {
                        onCountDown();
                    }
                }));
    }

    /**
     * Fetches one page of the long-share list with fixed extra arguments 10 and 3 and keeps the
     * whole response object. A failure leaves mLongShareMo unchanged.
     */
    private void getLongShareCarList(int pageNum) {
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getLongShareCarList(pageNum, 10, 3)
                .compose(RxSchedulers.<HomeLongShareMo>io_main(this))
                .subscribeWith(new BaseSubscriber<HomeLongShareMo>() {
                    @Override
                    public void handlerSuccess(HomeLongShareMo shareMo) {
                        mLongShareMo = shareMo;
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                    }

                    @Override
                    public void onHandlerFinal() {
                        onCountDown();
                    }
                }));
    }

    /**
     * Starts from a fresh Items list each time, so rows appear in a fixed order: header, then the
     * featured section, then long share. A section whose source is null or empty is left out; if
     * all three are empty, the list shows no rows.
     */
    private void onMergeData() {
        mItems = new Items();

        if (mBannerMos != null && mBannerMos.size() > 0) {
            HeaderMo headerMo = new HeaderMo();
            headerMo.banners = mBannerMos;
            mItems.add(headerMo);
        }

        if (mFeatures != null && mFeatures.size() > 0) {
            FeaturedActivityMo featuredActivityMo = new FeaturedActivityMo();
            featuredActivityMo.mActivities = mFeatures;
            mItems.add(featuredActivityMo);
        }

        if (mLongShareMo != null && mLongShareMo.rows != null && mLongShareMo.rows.size() > 0) {
            mItems.add(mLongShareMo);
        }

        mAdapter.setItems(mItems);
        // After the items are replaced, the full notify redraws every row.
        mAdapter.notifyDataSetChanged();
    }
}
