/*
 * Shows a VIP home screen with an auto-sliding banner pager, a featured-activity gallery with a
 * page counter, and fifteen tappable views that open tier-specific screens. After creation, two
 * image-list requests run in parallel. Each one stores its list in a field and counts down a
 * shared two-count latch. A background thread waits on that latch, then posts onMergeData to the
 * UI thread, which builds adapters only for lists that arrived non-empty. The latch must exist
 * before the requests start, because a countdown made while it is null is dropped.
 */
package com.selvarix.jmmc.ui.vip;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.BannerMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.DepthPageTransformer;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcVipHomeBinding;
import com.selvarix.jmmc.ui.home.BannerAdapter;
import com.selvarix.jmmc.ui.home.FeaturedActivityAdapter;
import com.selvarix.jmmc.ui.home.GalleryViewPager;
import com.selvarix.jmmc.ui.view.viewpager.BannerViewPager;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class VipHomeActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    /**
     * Top banner pager, filled in onMergeData from the type-1 image list.
     */
    private BannerViewPager mBannerViewPager;
    /**
     * Featured gallery pager, filled from the type-2 list; its selected position is mirrored into
     * the binding's currentIndex.
     */
    private GalleryViewPager mFeaturedVp;

    private AcVipHomeBinding mBinding;

    /**
     * Written by the type-2 request callback and read by onMergeData once the latch opens. It
     * stays null if that request never succeeds.
     */
    private List<BannerMo> mFeatures;
    /**
     * Written by the type-1 request callback; if it is null or empty, the banner pager gets no
     * adapter.
     */
    private List<BannerMo> mBannerMos;

    @Override
    public void init(Bundle savedInstanceState) {
        // Inflates the layout through data binding. The binding also carries currentIndex and
        // totalSize for the featured counter.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_vip_home);
        mBannerViewPager = mBinding.bannerVp;
        mFeaturedVp = mBinding.featuredVp;

        // All fifteen views share one listener, and onClick tells them apart by view id.
        mBinding.sVip.setOnClickListener(this);
        mBinding.tvSApply.setOnClickListener(this);
        mBinding.tvSWorthy.setOnClickListener(this);
        mBinding.tvSGood.setOnClickListener(this);
        mBinding.tvSChange.setOnClickListener(this);
        mBinding.dVip.setOnClickListener(this);
        mBinding.tvDApply.setOnClickListener(this);
        mBinding.tvDWorthy.setOnClickListener(this);
        mBinding.tvDGood.setOnClickListener(this);
        mBinding.tvDChange.setOnClickListener(this);
        mBinding.pVip.setOnClickListener(this);
        mBinding.tvPApply.setOnClickListener(this);
        mBinding.tvPWorthy.setOnClickListener(this);
        mBinding.tvPGood.setOnClickListener(this);
        mBinding.tvPChange.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    /**
     * Counts the requests still pending before the merge. onPostCreate sets it to 2, and the
     * waiter thread nulls it after it opens, so later countdowns become no-ops.
     */
    CountDownLatch mCountDownLatch;

    /**
     * Called from each request's final callback. The null check drops countdowns that arrive while
     * no latch is active.
     */
    private void onCountDown() {
        if (mCountDownLatch != null) {
            mCountDownLatch.countDown();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        removeDisposable();

        // Merge the data once both image requests have finished
        mCountDownLatch = new CountDownLatch(2);
        // Waiting happens on a separate thread so await does not block the UI thread. The merge is
        // posted back with runOnUiThread because it touches views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mCountDownLatch.await();
                    // Cleared after opening so that any later onCountDown call does nothing.
                    mCountDownLatch = null;

                    // Skips the merge when the activity is already finishing, so no adapters are
                    // attached to a closing screen.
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

        // Both requests start only after the latch exists. Type 1 feeds the banner and type 2
        // feeds the featured gallery.
        getImageList(1);
        getImageList(2);
    }

    /**
     * Requests one image list and stores it by type: 1 goes to mBannerMos, 2 goes to mFeatures,
     * and any other type is fetched but kept nowhere. The subscription is registered through
     * addDisposable, and onHandlerFinal counts the latch down once.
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

                    // A failure stores nothing and leaves the field as it was; onMergeData then
                    // skips that section if the field is still null.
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
     * Runs on the UI thread after both requests have finished. Each section is set up only when
     * its list is non-null and non-empty; otherwise that pager is left without an adapter.
     */
    private void onMergeData() {
        if (mBannerMos != null && mBannerMos.size() > 0) {
            BannerAdapter bannerAdapter = new BannerAdapter(this);
            bannerAdapter.addAll(mBannerMos);
            // Auto-slide is switched on before the adapter is attached.
            mBannerViewPager.isAutoSlide(true);
            mBannerViewPager.setAdapter(bannerAdapter);
        }

        if (mFeatures != null && mFeatures.size() > 0) {
            // The counter is one-based: with 5 features it starts at 1 of 5, and selecting
            // position 2 shows 3 of 5.
            mBinding.setCurrentIndex(1);
            mBinding.setTotalSize(mFeatures.size());

            FeaturedActivityAdapter activityAdapter = new FeaturedActivityAdapter(this, mFeatures);
            // Keeps three pages on each side of the current one alive, so neighbouring gallery
            // cards stay laid out while the depth transform runs.
            mFeaturedVp.setOffscreenPageLimit(3);
            mFeaturedVp.setAdapter(activityAdapter);
            // Gap between pages, in pixels.
            mFeaturedVp.setPageMargin(30);
            // Passing true asks the pager to draw pages from last to first, which overlapping page
            // transforms need.
            mFeaturedVp.setPageTransformer(true, new DepthPageTransformer());
            mFeaturedVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Converts the zero-based position to the one-based counter.
                    mBinding.setCurrentIndex(position + 1);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // The s, d and p rows pass vip_type 1, 2 and 3. In each row, the header opens
        // VipRightsActivity, apply opens VipApplyActivity and worthy opens SDPWorthyActivity, each
        // with that type. The good view opens the row's own activity with no extras, and change
        // opens the same activity with is_change set to true.
        switch (v.getId()) {
            case R.id.s_vip:
                Bundle bundle = new Bundle();
                bundle.putInt("vip_type", 1);
                Nav.act(this, VipRightsActivity.class, bundle);
                break;
            case R.id.tv_s_apply: {
                Bundle b = new Bundle();
                b.putInt("vip_type", 1);
                Nav.act(this, VipApplyActivity.class, b);
                break;
            }
            case R.id.tv_s_worthy: {
                Bundle b = new Bundle();
                b.putInt("vip_type", 1);
                Nav.act(this, SDPWorthyActivity.class, b);
                break;
            }
            case R.id.tv_s_good:
                Nav.act(this, SVipActivity.class);
                break;
            case R.id.tv_s_change: {
                Bundle b = new Bundle();
                b.putBoolean("is_change", true);
                Nav.act(this, SVipActivity.class, b);
                break;
            }
            case R.id.d_vip:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("vip_type", 2);
                Nav.act(this, VipRightsActivity.class, bundle1);
                break;
            case R.id.tv_d_apply: {
                Bundle b = new Bundle();
                b.putInt("vip_type", 2);
                Nav.act(this, VipApplyActivity.class, b);
                break;
            }
            case R.id.tv_d_worthy: {
                Bundle b = new Bundle();
                b.putInt("vip_type", 2);
                Nav.act(this, SDPWorthyActivity.class, b);
                break;
            }
            case R.id.tv_d_good:
                Nav.act(this, DVipActivity.class);
                break;
            case R.id.tv_d_change: {
                Bundle b = new Bundle();
                b.putBoolean("is_change", true);
                Nav.act(this, DVipActivity.class, b);
                break;
            }
            case R.id.p_vip:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("vip_type", 3);
                Nav.act(this, VipRightsActivity.class, bundle2);
                break;
            case R.id.tv_p_apply: {
                Bundle b = new Bundle();
                b.putInt("vip_type", 3);
                Nav.act(this, VipApplyActivity.class, b);
                break;
            }
            case R.id.tv_p_worthy: {
                Bundle b = new Bundle();
                b.putInt("vip_type", 3);
                Nav.act(this, SDPWorthyActivity.class, b);
                break;
            }
            case R.id.tv_p_good:
                Nav.act(this, PVipActivity.class);
                break;
            case R.id.tv_p_change: {
                Bundle b = new Bundle();
                b.putBoolean("is_change", true);
                Nav.act(this, PVipActivity.class, b);
                break;
            }
            // Clicks on any other view are ignored.
            default:
                break;
        }
    }
}
