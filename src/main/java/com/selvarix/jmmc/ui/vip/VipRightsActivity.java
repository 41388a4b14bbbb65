/*
 * Shows the rights page for one VIP tier. It reads vip_type from the launching extras, sets a tier
 * label in the binding, and fills a horizontal fragment pager with three fixed banner images and a
 * horizontal recycler with three fixed recommendation entries. After creation, the title and tier
 * icon are set from the same vip_type. Values 1, 2 and 3 map to tiers; any other value leaves the
 * label, title and icon unchanged.
 */
package com.selvarix.jmmc.ui.vip;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.BannerMo;
import com.selvarix.jmmc.api.model.DailyRecommendMo;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.util.CustPagerTransformer;
import com.selvarix.jmmc.databinding.AcVipRightsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP 权益说明
 */
public class VipRightsActivity extends BaseJMMCToolbarActivity {

    private RecyclerView mRecyclerView;
    private ViewPager mPager;

    private AcVipRightsBinding mBinding;

    /**
     * Holds one fragment per banner. It is filled in init before the adapter is set, so getItem
     * can index into it.
     */
    private List<ExclusiveFragment> mFragments = new ArrayList<>();

    /**
     * Tier taken from the vip_type extra. It is read in init and used again in onPostCreate, so
     * init must run first.
     */
    private int vipType;


    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_vip_rights);

        // Reads the vip_type extra; VipHomeActivity passes 1, 2 or 3 when it opens this screen.
        vipType = getExtraValue(Integer.class, "vip_type").intValue();

        switch (vipType) {
            case 1:
                mBinding.setVipType("至尊");
                break;
            case 2:
                mBinding.setVipType("钻石");
                break;
            case 3:
                mBinding.setVipType("白金");
                break;
            default:
                break;
        }

        // The banner list is built locally from three fixed image addresses, and the adapter below
        // captures it.
        List<BannerMo> mBannerMos = new ArrayList<>();
        BannerMo bannerMo = new BannerMo();
        bannerMo.imageUrl = "http://imgsrc.baidu.com/imgad/pic/item/34fae6cd7b899e51fab3e9c048a7d933c8950d21.jpg";
        mBannerMos.add(bannerMo);
        BannerMo bannerMo1 = new BannerMo();
        bannerMo1.imageUrl = "http://imgsrc.baidu.com/image/c0%3Dshijue1%2C0%2C0%2C294%2C40/sign=9b867a04b299a9012f38537575fc600e/4d086e061d950a7b86bee8d400d162d9f2d3c913.jpg";
        mBannerMos.add(bannerMo1);
        BannerMo bannerMo2 = new BannerMo();
        bannerMo2.imageUrl = "http://pic34.photophoto.cn/20150127/0006019093196381_b.jpg";
        mBannerMos.add(bannerMo2);

        // The fragment list gets exactly as many entries as the banner list.
        for (int i = 0, size = mBannerMos.size(); i < size; i++) {
            mFragments.add(new ExclusiveFragment());
        }

        mPager = mBinding.viewpager;
        // Converts 24dp to pixels, since setPageMargin takes pixels.
        mPager.setPageMargin(CommonUtil.dip2px(this, 24.0F));
        mPager.setPageTransformer(false, new CustPagerTransformer(this));
        mPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Because the count equals the banner count, the modulo leaves positions
                // unchanged: position 2 with three banners uses fragment 2 and banner 2. The same
                // stored fragment instance is rebound and returned each time its position is
                // requested.
                ExclusiveFragment fragment = mFragments.get(position % mFragments.size());
                fragment.bindData(mBannerMos.get(position % mBannerMos.size()).imageUrl, mBannerMos.get(position % mBannerMos.size()).carKind);
                return fragment;
            }

            @Override
            public int getCount() {
                // One page per banner, three in all.
                return mBannerMos.size();
            }
        });

        mRecyclerView = mBinding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Recommendations scroll sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        DailyRecommendAdapter adapter = new DailyRecommendAdapter(this);
        List<DailyRecommendMo> mos = new ArrayList<>();
        // Three identical recommendation entries fill the list.
        for (int i = 0; i < 3; i++) {
            DailyRecommendMo mo = new DailyRecommendMo();
            mo.carImage = "http://pic34.photophoto.cn/20150127/0006019093196381_b.jpg";
            mo.carModel = "路虎LQQ677";
            mo.oldPrice = "777";
            mo.currentPrice = "677";
            mos.add(mo);
        }
        adapter.setMoList(mos);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        // Runs after init, so vipType is already set. getTitleResId returns 0, so the title text
        // comes from this switch.
        super.onPostCreate(savedInstanceState);

        switch (vipType) {
            case 1:
                setTitle("开通至尊VIP尊享权益");
                mBinding.ivVip.setImageResource(R.drawable.ic_s_vip_apply);
                break;
            case 2:
                setTitle("开通钻石VIP尊享权益");
                mBinding.ivVip.setImageResource(R.drawable.ic_d_vip_apply);
                break;
            case 3:
                setTitle("开通白金VIP尊享权益");
                mBinding.ivVip.setImageResource(R.drawable.ic_p_vip_apply);
                break;
            default:
                break;
        }
    }
}
