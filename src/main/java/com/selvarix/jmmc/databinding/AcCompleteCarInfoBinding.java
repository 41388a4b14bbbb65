/*
 * Binds a CarDetailMo to the car-detail screen inflated from ac_complete_car_info. The constructor
 * resolves 32 views once, and setCarMo or setVariable stores the model and marks it dirty. Later,
 * executeBindings turns the model's fields into texts and visibility flags and pushes them into
 * the views. State is shared through mDirtyFlags, guarded by synchronized(this): bit 0x1 means the
 * model changed and bit 0x2 means everything must be rebound. The static inflate and bind methods
 * are the entry points, and bind rejects any view whose tag is not this layout's tag.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.CarDetailMo;
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;
import com.selvarix.jmmc.ui.view.TitleToolbar;
import com.selvarix.jmmc.ui.view.viewpager.BannerViewPager;

public class AcCompleteCarInfoBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, so mapBindings receives null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 12 to 31 are found by id, while slots 0
     * to 11 are located by their layout tags and are the ones whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.base_toolbar, 12);
        sViewsWithIds.put(R.id.tv_preview, 13);
        sViewsWithIds.put(R.id.car_vp, 14);
        sViewsWithIds.put(R.id.shadow, 15);
        sViewsWithIds.put(R.id.iv_camera, 16);
        sViewsWithIds.put(R.id.tv_upload, 17);
        sViewsWithIds.put(R.id.iv_explain, 18);
        sViewsWithIds.put(R.id.car_level, 19);
        sViewsWithIds.put(R.id.tv_level, 20);
        sViewsWithIds.put(R.id.owner_integral, 21);
        sViewsWithIds.put(R.id.receive_probability, 22);
        sViewsWithIds.put(R.id.rent_evaluate, 23);
        sViewsWithIds.put(R.id.car_info, 24);
        sViewsWithIds.put(R.id.set_price, 25);
        sViewsWithIds.put(R.id.set_share, 26);
        sViewsWithIds.put(R.id.set_pick, 27);
        sViewsWithIds.put(R.id.set_receive, 28);
        sViewsWithIds.put(R.id.set_describe, 29);
        sViewsWithIds.put(R.id.upload_license, 30);
        sViewsWithIds.put(R.id.tv_papers, 31);
    }

    /**
     * Public references are fixed at construction; views that executeBindings never writes, such
     * as baseToolbar or carVp, are exposed only for the hosting code to use directly.
     */
    public final TitleToolbar baseToolbar;
    public final TextView carInfo;
    public final LinearLayout carLevel;
    public final RelativeLayout carPic;
    public final BannerViewPager carVp;
    public final ImageView ivCamera;
    public final ImageView ivExplain;
    public final LinearLayout ownerIntegral;
    public final View papersView;
    public final LinearLayout receiveProbability;
    public final LinearLayout rentEvaluate;
    public final TextView setDescribe;
    public final TextView setPick;
    public final TextView setPrice;
    public final TextView setReceive;
    public final TextView setShare;
    public final View shadow;
    public final TextView tvCarModel;
    public final TextView tvCarType;
    public final TextView tvEvaluate;
    public final TextView tvIntegral;
    public final TextView tvIntro;
    public final TextView tvLevel;
    public final TextView tvPapers;
    public final TextView tvPlate;
    public final TextView tvPreview;
    public final TextView tvProbability;
    public final TextView tvUpload;
    public final LinearLayout uploadLicense;
    /**
     * May be null, in which case executeBindings falls back to null strings, zeros and the
     * empty-insurance branch.
     */
    private CarDetailMo mCarMo;
    /**
     * Root and the two views below receive bound values but are not exposed publicly.
     */
    private final LinearLayout rootLayout;
    private final TextView uploadHintView;
    private final TextView vehicleScoreView;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2, so the first
     * pass binds everything including the carPic sizing.
     */
    private long mDirtyFlags = -1;

    public AcCompleteCarInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 32 is the total view count, covering slots 0 to 31.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[12];
        this.carInfo = (TextView) bindings[24];
        this.carLevel = (LinearLayout) bindings[19];
        this.carPic = (RelativeLayout) bindings[1];
        // Clearing the tag removes the binding marker used to find this view; each setTag(null)
        // below does the same for a bound view.
        this.carPic.setTag(null);
        this.carVp = (BannerViewPager) bindings[14];
        this.ivCamera = (ImageView) bindings[16];
        this.ivExplain = (ImageView) bindings[18];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.uploadHintView = (TextView) bindings[11];
        this.uploadHintView.setTag(null);
        this.vehicleScoreView = (TextView) bindings[6];
        this.vehicleScoreView.setTag(null);
        this.ownerIntegral = (LinearLayout) bindings[21];
        this.papersView = (View) bindings[10];
        this.papersView.setTag(null);
        this.receiveProbability = (LinearLayout) bindings[22];
        this.rentEvaluate = (LinearLayout) bindings[23];
        this.setDescribe = (TextView) bindings[29];
        this.setPick = (TextView) bindings[27];
        this.setPrice = (TextView) bindings[25];
        this.setReceive = (TextView) bindings[28];
        this.setShare = (TextView) bindings[26];
        this.shadow = (View) bindings[15];
        this.tvCarModel = (TextView) bindings[2];
        this.tvCarModel.setTag(null);
        this.tvCarType = (TextView) bindings[5];
        this.tvCarType.setTag(null);
        this.tvEvaluate = (TextView) bindings[9];
        this.tvEvaluate.setTag(null);
        this.tvIntegral = (TextView) bindings[7];
        this.tvIntegral.setTag(null);
        this.tvIntro = (TextView) bindings[4];
        this.tvIntro.setTag(null);
        this.tvLevel = (TextView) bindings[20];
        this.tvPapers = (TextView) bindings[31];
        this.tvPlate = (TextView) bindings[3];
        this.tvPlate.setTag(null);
        this.tvPreview = (TextView) bindings[13];
        this.tvProbability = (TextView) bindings[8];
        this.tvProbability.setTag(null);
        this.tvUpload = (TextView) bindings[17];
        this.uploadLicense = (LinearLayout) bindings[30];
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 alone makes every branch of executeBindings run, since
            // each one tests 0x3 or 0x2.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags only ever holds -1, 0, 0x1, 0x2 or 0x3, so any nonzero value means a
            // bind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than carMo so the caller can tell the variable was not
        // accepted; passing a non-CarDetailMo for carMo throws ClassCastException at the cast.
        boolean variableSet = true;
        // 10 is the generated id of the carMo variable
        if (BR.carMo == variableId) {
            setCarMo((CarDetailMo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCarMo(CarDetailMo carMo) {
        // The field is written before the flag is raised, so the scheduled pass reads the new
        // model.
        this.mCarMo = carMo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, then schedules a pass; several calls before
        // it runs collapse into one bind using the last model.
        notifyPropertyChanged(BR.carMo);
        super.requestRebind();
    }

    public CarDetailMo getCarMo() {
        return mCarMo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0 in the constructor), so no
        // field change ever triggers a rebind.
        return false;
    }

    /**
     * Computes every value from one snapshot of mCarMo, then writes them all to the views. Bits
     * 0x4 to 0x200 are only added to the local copy of the flags, to record which side of each
     * choice this pass needs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setCarMo arriving during this pass raises a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String carMoCommentsText = null;
        boolean hasRealityIntegral = false;
        String probabilityText = null;
        String uploadHintText = null;
        String carMoCarCategoryCarDisplacement = null;
        String carMoCarPermit = null;
        boolean commercialInsuranceEmpty = false;
        String carMoRealityIntegral = null;
        String plainModelText = null;
        int carMoCarCategoryOrigine = 0;
        CarDetailMo carMo = mCarMo;
        boolean hasMoneRate = false;
        String carMoGearbox = null;
        int carMoComments = 0;
        String integralText = null;
        int carMoVehicleScore = 0;
        String vehicleScoreText = null;
        CarDetailMo.CarCategoryMO carMoCarCategory = null;
        boolean origineIsOne = false;
        String carMoCommercialInsurance = null;
        boolean hasGearbox = false;
        String carMoMoneRate = null;
        String carModelText = null;
        String importedModelText = null;
        String carMoCarCategoryTrademark = null;
        String carMoCarCategoryDemio = null;

        // 0x3 covers either a model change or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every field keeps its default: null for strings and 0 for the
            // ints.
            if (carMo != null) {
                carMoCarPermit = carMo.carPermit;
                carMoRealityIntegral = carMo.realityIntegral;
                carMoGearbox = carMo.gearbox;
                carMoComments = carMo.comments;
                carMoVehicleScore = carMo.vehicleScore;
                carMoCarCategory = carMo.carCategory;
                carMoCommercialInsurance = carMo.commercialInsurance;
                carMoMoneRate = carMo.moneRate;
            }
            boolean realityIntegralEmpty = TextUtils.isEmpty(carMoRealityIntegral);
            boolean gearboxEmpty = TextUtils.isEmpty(carMoGearbox);
            carMoCommentsText = String.valueOf(carMoComments);
            // For example, vehicleScore 85 gives "85分", and a null model gives "0分".
            vehicleScoreText = new StringBuilder().append(carMoVehicleScore).append("分").toString();
            commercialInsuranceEmpty = TextUtils.isEmpty(carMoCommercialInsurance);
            boolean moneRateEmpty = TextUtils.isEmpty(carMoMoneRate);
            // 0x20 records empty commercial insurance and 0x10 records a non-empty value.
            if ((dirtyFlags & 0x3L) != 0) {
                if (commercialInsuranceEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (carMoCarCategory != null) {
                carMoCarCategoryCarDisplacement = carMoCarCategory.carDisplacement;
                carMoCarCategoryOrigine = carMoCarCategory.origine;
            }
            hasRealityIntegral = !realityIntegralEmpty;
            hasGearbox = !gearboxEmpty;
            // The hint carries the upload prompt only when commercialInsurance is null or empty;
            // otherwise it is empty text.
            if (commercialInsuranceEmpty) {
                uploadHintText = "上传商业险照片";
            } else {
                uploadHintText = "";
            }
            hasMoneRate = !moneRateEmpty;
            // origine 1 selects the plain model text (bit 0x200); any other value, including 0
            // from a null category, selects the text with the （进口） suffix (bit 0x100).
            origineIsOne = carMoCarCategoryOrigine == 1;
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasRealityIntegral) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasMoneRate) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (origineIsOne) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // Empty or null values show "0"; for example, moneRate "" gives "0", while a non-empty
        // moneRate passes through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            if (hasMoneRate) {
                probabilityText = carMoMoneRate;
            } else {
                probabilityText = "0";
            }
            if (hasRealityIntegral) {
                integralText = carMoRealityIntegral;
            } else {
                integralText = "0";
            }
        }
        // Trademark and demio are read only when one of the model-text bits is set, which every
        // 0x3 pass guarantees.
        if ((dirtyFlags & 0x300L) != 0) {
            if (carMoCarCategory != null) {
                carMoCarCategoryTrademark = carMoCarCategory.trademark;
                carMoCarCategoryDemio = carMoCarCategory.demio;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                // For example, trademark A and demio B give A（进口）B; StringBuilder appends a null
                // part as the text null.
                String importedTrademark = new StringBuilder().append(carMoCarCategoryTrademark)
                        .append("（进口）").toString();
                importedModelText = new StringBuilder().append(importedTrademark)
                        .append(carMoCarCategoryDemio).toString();
            }
            if ((dirtyFlags & 0x200L) != 0) {
                // For example, trademark A and demio B give AB with no suffix.
                plainModelText = new StringBuilder().append(carMoCarCategoryTrademark)
                        .append(carMoCarCategoryDemio).toString();
            }
        }
        // Picks the text built above for the branch that origineIsOne chose; the other one stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (origineIsOne) {
                carModelText = plainModelText;
            } else {
                carModelText = importedModelText;
            }
        }

        // Runs only on a full invalidation (0x2), so setting a new model alone does not re-run the
        // carPic sizing with 750 and 411.
        if ((dirtyFlags & 0x2L) != 0) {
            com.selvarix.jmmc.app.databinding.ViewDataBinding.setWH(this.carPic, 750.0f, 411.0f, 1, 0);
        }
        // Every text and visibility write shares the 0x3 condition, so each model change rewrites
        // all bound views, even those whose values are unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.uploadHintView, uploadHintText);
            TextViewBindingAdapter.setText(this.vehicleScoreView, vehicleScoreText);
            // Papers view follows commercialInsuranceEmpty, the same condition that fills the
            // upload hint.
            ViewVisibleBinding.setIsVisible(this.papersView, commercialInsuranceEmpty);
            TextViewBindingAdapter.setText(this.tvCarModel, carModelText);
            TextViewBindingAdapter.setText(this.tvCarType, carMoGearbox);
            // tvCarType gets the gearbox text and its visibility flag is true only when that text
            // is non-empty.
            ViewVisibleBinding.setIsVisible(this.tvCarType, hasGearbox);
            TextViewBindingAdapter.setText(this.tvEvaluate, carMoCommentsText);
            TextViewBindingAdapter.setText(this.tvIntegral, integralText);
            TextViewBindingAdapter.setText(this.tvIntro, carMoCarCategoryCarDisplacement);
            TextViewBindingAdapter.setText(this.tvPlate, carMoCarPermit);
            TextViewBindingAdapter.setText(this.tvProbability, probabilityText);
        }
    }

    @NonNull
    public static AcCompleteCarInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to DataBindingUtil with the default component; attachToRoot follows the usual
        // LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCompleteCarInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AcCompleteCarInfoBinding) DataBindingUtil.<AcCompleteCarInfoBinding>inflate(inflater, R.layout.ac_complete_car_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcCompleteCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCompleteCarInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.ac_complete_car_info, null, false), bindingComponent);
    }

    @NonNull
    public static AcCompleteCarInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCompleteCarInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, gets a
        // RuntimeException.
        if (!"layout/ac_complete_car_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcCompleteCarInfoBinding(bindingComponent, view);
    }
}
