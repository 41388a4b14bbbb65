/*
 * Builds a home screen from three requests started in onPostCreate: image type 1 for banners,
 * image type 2 for featured activities, and one page of long-share cars. A background thread waits
 * on a CountDownLatch of three that each request counts down in its closing callback. It then
 * merges, on the UI thread, whatever arrived into a MultiTypeAdapter item list: a header with
 * banners, a featured block and a long-share block, each only when non-empty. Header clicks open
 * VIP screens with a vip_type or an is_change flag. While the first row is visible, scrolling
 * darkens the list background and shows or hides the header.
 */
package com.selvarix.jmmc.ui.tab;

import android.animation.ArgbEvaluator;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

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
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcHomeOldVersionBinding;
import com.selvarix.jmmc.ui.home.BannerAdapter;
import com.selvarix.jmmc.ui.home.FeaturedActivityViewBinder;
import com.selvarix.jmmc.ui.home.HeaderViewBinder;
import com.selvarix.jmmc.ui.home.LongShareViewBinder;
import com.selvarix.jmmc.ui.view.viewpager.BannerViewPager;
import com.selvarix.jmmc.ui.vip.DVipActivity;
import com.selvarix.jmmc.ui.vip.PVipActivity;
import com.selvarix.jmmc.ui.vip.SDPWorthyActivity;
import com.selvarix.jmmc.ui.vip.SVipActivity;
import com.selvarix.jmmc.ui.vip.VipApplyActivity;
import com.selvarix.jmmc.ui.vip.VipRightsActivity;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class OldVersionHomeActivity extends BaseJMMCToolbarActivity{

    private AcHomeOldVersionBinding mBinding;
    private RecyclerView mRecyclerView;
    private RelativeLayout mBannerContainer;
    private BannerViewPager mBannerViewPager;
    private HeaderViewBinder mHeaderViewBinder;
    private HeaderViewBinder.OnHeaderClickListener mHeaderClickListener;
    /**
     * Screen width in pixels, read once in init; it sizes the banner and scales the scroll
     * fraction.
     */
    private int mScreenWidth;
    private MultiTypeAdapter mAdapter;
    private Items mItems;

    /**
     * Page number sent with the long-share request.
     */
    private int currentPage = 1;
    /**
     * Stay null until the matching image request succeeds; onMergeData skips null or empty lists.
     */
    private List<BannerMo> mBannerMos, mFeatures;

    /**
     * One evaluator is reused for every scroll step rather than created per call.
     */
    private ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

    private HomeLongShareMo mLongShareMo;

    @Override
    public void init(Bundle savedInstanceState) {
        mScreenWidth = getWindowManager().getDefaultDisplay().getWidth();
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_home_old_version);
        mRecyclerView = mBinding.recyclerView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MultiTypeAdapter();
        // The S-prefixed callbacks pass vip_type 1, the D-prefixed ones 2 and the P-prefixed ones
        // 3. The Change callbacks instead pass is_change true to that tier's activity, and the
        // Good callbacks send no extras.
        mHeaderClickListener = new HeaderViewBinder.OnHeaderClickListener() {

            @Override
            public void onCityClick() {
                Toasts.show(OldVersionHomeActivity.this, "当前城市为杭州");
            }

            @Override
            public void onMsgClick() {
                Toasts.show(OldVersionHomeActivity.this, "消息功能暂未开放");
            }

            @Override
            public void onFindClick() {

            }

            @Override
            public void onCarShareClick() {

            }

            @Override
            public void onShare3Click() {

            }

            @Override
            public void onShare7Click() {

            }

            @Override
            public void onShareMonthClick() {

            }

            @Override
            public void onShareLongClick() {

            }

            @Override
            public void onShareClick() {

            }

            @Override
            public void onSVipClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("vip_type", 1);
                Nav.act(OldVersionHomeActivity.this, VipRightsActivity.class, bundle);
            }

            @Override
            public void onSVipApplyClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("vip_type", 1);
                Nav.act(OldVersionHomeActivity.this, VipApplyActivity.class, bundle);
            }

            @Override
            public void onSGoodClick() {
                Nav.act(OldVersionHomeActivity.this, SVipActivity.class);
            }

            @Override
            public void onSWorthyClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("vip_type", 1);
                Nav.act(OldVersionHomeActivity.this, SDPWorthyActivity.class, bundle);
            }

            @Override
            public void onSChangeClick() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_change", true);
                Nav.act(OldVersionHomeActivity.this, SVipActivity.class, bundle);
            }

            @Override
            public void onDVipClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("vip_type", 2);
                Nav.act(OldVersionHomeActivity.this, VipRightsActivity.class, bundle);
            }

            @Override
            public void onDVipApplyClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("vip_type", 2);
                Nav.act(OldVersionHomeActivity.this, VipApplyActivity.class, bundle);
            }

            @Override
            public void onDGoodClick() {
                Nav.act(OldVersionHomeActivity.this, DVipActivity.class);
            }

            @Override
            public void onDWorthyClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("vip_type", 2);
                Nav.act(OldVersionHomeActivity.this, SDPWorthyActivity.class, bundle);
            }

            @Override
            public void onDChangeClick() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_change", true);
                Nav.act(OldVersionHomeActivity.this, DVipActivity.class, bundle);
            }

            @Override
            public void onPVipClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("vip_type", 3);
                Nav.act(OldVersionHomeActivity.this, VipRightsActivity.class, bundle);
            }

            @Override
            public void onPVipApplyClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("vip_type", 3);
                Nav.act(OldVersionHomeActivity.this, VipApplyActivity.class, bundle);
            }

            @Override
            public void onPGoodClick() {
                Nav.act(OldVersionHomeActivity.this, PVipActivity.class);
            }

            @Override
            public void onPWorthyClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("vip_type", 3);
                Nav.act(OldVersionHomeActivity.this, SDPWorthyActivity.class, bundle);
            }

            @Override
            public void onPChangeClick() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_change", true);
                Nav.act(OldVersionHomeActivity.this, PVipActivity.class, bundle);
            }
        };

        // Kept in a field because updateBanner calls showOrHide on it while scrolling.
        mHeaderViewBinder = new HeaderViewBinder(this, mHeaderClickListener);
        // Each model class is mapped to its binder, so the order of items in mItems decides the
        // order of blocks on screen.
        mAdapter.register(HeaderMo.class, mHeaderViewBinder);
        mAdapter.register(FeaturedActivityMo.class, new FeaturedActivityViewBinder(this));
        mAdapter.register(HomeLongShareMo.class, new LongShareViewBinder(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // The fraction is only updated while the first row is visible. The offset is
                // divided by the banner height: with a 750 px screen the height is 750 / 375 * 302
                // = 604, so a 302 px scroll gives 0.5.
                if (firstVisibleItem == 0) {
                    float scrollY = (float) recyclerView.computeVerticalScrollOffset();
                    updateBanner(scrollY / (mScreenWidth / 375f * 302f));
                }
            }
        });
        mBannerViewPager = mBinding.bannerVp;
        mBannerContainer = mBinding.bannerContainer;
        // Assumes the container sits in a FrameLayout. The banner fills the screen width at a
        // 375:302 ratio, so a 1080 px width gives (int) 869.76 = 869 px.
        FrameLayout.LayoutParams bannerParams = (FrameLayout.LayoutParams) mBannerContainer.getLayoutParams();
        bannerParams.width = mScreenWidth;
        bannerParams.height = (int)(mScreenWidth / 375f * 302f);
        mBannerContainer.setLayoutParams(bannerParams);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    /**
     * Created in onPostCreate and set to null by the waiting thread once await returns.
     */
    CountDownLatch mCountDownLatch;
    /**
     * Does nothing when the latch is null.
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
        // The count must equal the number of requests started below, three here; adding or
        // removing a request means changing it.
        mCountDownLatch = new CountDownLatch(3);
        // Waiting happens on a separate thread so await never blocks the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mCountDownLatch.await();

                    mCountDownLatch = null;

                    // Skips the merge when the activity is already finishing.
                    if (isFinishing()) {
                        return;
                    }
                    // onMergeData touches views and the adapter, so it is posted back to the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onMergeData();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }).start();
        // The requests start only after the latch and its waiting thread exist, so no countdown
        // can come before the wait is set up.
        getImageList(1);
        getImageList(2);
        getLongShareCarList(currentPage);
    }

    private void getImageList(final int imageType) {
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getImageList(imageType)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<List<BannerMo>>() {

                    @Override
                    public void handlerSuccess(List<BannerMo> moList) {
                        // Only image types 1 and 2 are stored; any other type keeps nothing.
                        if (imageType == 1) {
                            mBannerMos = moList;
                        } else if (imageType == 2) {
                            mFeatures = moList;
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    @Override
                    public void onHandlerFinal() {
                        // Counting down here rather than in handlerSuccess lets the latch reach
                        // zero when a request does not succeed, and the merge runs with the data
                        // that did arrive.
                        onCountDown();
                    }
                }));
    }

    private void getLongShareCarList(int currentPage) {
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getLongShareCarList(currentPage, 10, 3)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<HomeLongShareMo>() {

                    @Override
                    public void handlerSuccess(HomeLongShareMo homeLongShareMo) {
                        mLongShareMo = homeLongShareMo;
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

    private void onMergeData() {
        // A new Items list replaces the old one on each merge. It can end up empty when all three
        // pieces are missing or empty.
        mItems = new Items();
        if (mBannerMos != null && mBannerMos.size() > 0) {
            // The banner pager is filled and set to auto-slide only when banners arrived; the same
            // list also goes into the header row.
            BannerAdapter bannerAdapter = new BannerAdapter(this);
            bannerAdapter.addAll(mBannerMos);
            mBannerViewPager.isAutoSlide(true);
            mBannerViewPager.setAdapter(bannerAdapter);
            HeaderMo headerMo = new HeaderMo();
            headerMo.banners = mBannerMos;
            mItems.add(headerMo);
        }
        if (mFeatures != null && mFeatures.size() > 0) {
            FeaturedActivityMo fmo = new FeaturedActivityMo();
            fmo.mActivities = mFeatures;
            mItems.add(fmo);
        }
        if (mLongShareMo != null && mLongShareMo.rows != null && mLongShareMo.rows.size() > 0) {
            mItems.add(mLongShareMo);
        }
        mAdapter.setItems(mItems);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 更新banner背景色会底背景色
     *
     * @param fraction 百分比
     */
    private void updateBanner(float fraction) {
        // Caps the fraction at 1, so scrolling past the banner height keeps the darkest color.
        if (fraction > 1) {
            fraction = 1f;
        }
        Log.i("updateBanner", String.valueOf(fraction));

        // The header is shown only at an exact offset of zero and hidden at any other offset.
        if (fraction == 0f) {
            mHeaderViewBinder.showOrHide(true);
        } else {
            mHeaderViewBinder.showOrHide(false);
        }

        // Interpolates from fully transparent (0) to opaque black, so 0 gives a clear background,
        // 1 gives solid black and 0.5 gives roughly half-transparent black.
        int color = (int) mArgbEvaluator.evaluate(fraction, 0, 0xff000000);
        mRecyclerView.setBackgroundColor(color);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Gives the banner pager its own teardown call when the activity is destroyed.
        mBannerViewPager.onDestroy();
    }

}
