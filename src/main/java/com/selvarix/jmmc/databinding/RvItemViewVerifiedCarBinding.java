/*
 * Binds one car row layout to a VerifiedCarViewModel and to click and long-click presenters. The
 * constructor finds the tagged views, creates numbered listener objects and invalidates
 * everything, so the first executeBindings pass both attaches the listeners and fills the views.
 * Each setter stores its variable, sets a bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings takes and clears those bits, works out per-slot flags from the size of
 * the mMos list, reads only list entries that exist, and writes text, visibility and the image.
 * Every listener sends its source id back to one of two dispatch methods, which hand the view and
 * the current view model to the presenter.
 */
package com.selvarix.jmmc.databinding;

import adapter.OnClickPresenter;
import adapter.OnLongClickPresenter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.WeekAndRentMo;
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;
import com.selvarix.jmmc.ui.vm.VerifiedCarViewModel;

import java.util.List;

/**
 * Implements both listener callback interfaces so that each OnClickListener or OnLongClickListener
 * created in the constructor can report its numeric source id back to this object's
 * _internalCallbackOnClick or _internalCallbackOnLongClick.
 */
public class RvItemViewVerifiedCarBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener
{
  /**
   * Null because the layout includes no other layouts; it is passed as is to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because no view is found by id alone; every bound view is reached through the tag index
   * used in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  public final LinearLayout calendarLayout;
  @NonNull
  public final LinearLayout carInfo;
  @NonNull
  public final LinearLayout carLocation;
  /**
   * Root row view at index 0; it carries the row-wide click listener with source id 1.
   */
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView10;
  @NonNull
  private final TextView mboundView11;
  @NonNull
  private final LinearLayout mboundView12;
  @NonNull
  private final TextView mboundView13;
  @NonNull
  private final TextView mboundView14;
  @NonNull
  private final TextView mboundView15;
  @NonNull
  private final LinearLayout mboundView16;
  @NonNull
  private final TextView mboundView17;
  @NonNull
  private final TextView mboundView18;
  @NonNull
  private final TextView mboundView19;
  @NonNull
  private final ImageView mboundView2;
  @NonNull
  private final LinearLayout mboundView20;
  @NonNull
  private final TextView mboundView21;
  @NonNull
  private final TextView mboundView22;
  @NonNull
  private final TextView mboundView23;
  @NonNull
  private final LinearLayout mboundView24;
  @NonNull
  private final TextView mboundView25;
  @NonNull
  private final TextView mboundView26;
  @NonNull
  private final TextView mboundView27;
  @NonNull
  private final LinearLayout mboundView28;
  @NonNull
  private final TextView mboundView29;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView30;
  @NonNull
  private final TextView mboundView31;
  @NonNull
  private final LinearLayout mboundView32;
  @NonNull
  private final TextView mboundView33;
  @NonNull
  private final TextView mboundView34;
  @NonNull
  private final TextView mboundView35;
  /**
   * Plain View at index 36 that only gets a long-click listener, source id 8.
   */
  @NonNull
  private final View mboundView36;
  @NonNull
  private final LinearLayout mboundView37;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final TextView mboundView6;
  /**
   * Plain View at index 8 that only gets a long-click listener, source id 5.
   */
  @NonNull
  private final View mboundView8;
  @NonNull
  public final LinearLayout setPrice;
  @NonNull
  public final LinearLayout setShare;
  @NonNull
  public final TextView toOrder;
  /**
   * Each callback field wraps one source id. Click ids: 1 root, 2 carInfo, 4 toOrder, 6
   * calendarLayout, 10 carLocation, 11 setPrice, 12 setShare. Long-click ids: 3 carInfo, 5
   * mboundView8, 7 calendarLayout, 8 mboundView36, 9 mboundView37.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback39;
  @Nullable
  private final android.view.View.OnLongClickListener mCallback37;
  @Nullable
  private final android.view.View.OnLongClickListener mCallback38;
  @Nullable
  private final android.view.View.OnClickListener mCallback35;
  @Nullable
  private final android.view.View.OnLongClickListener mCallback36;
  @Nullable
  private final android.view.View.OnClickListener mCallback33;
  @Nullable
  private final android.view.View.OnLongClickListener mCallback34;
  @Nullable
  private final android.view.View.OnClickListener mCallback30;
  @Nullable
  private final android.view.View.OnLongClickListener mCallback32;
  @Nullable
  private final android.view.View.OnClickListener mCallback31;
  @Nullable
  private final android.view.View.OnClickListener mCallback40;
  @Nullable
  private final android.view.View.OnClickListener mCallback41;
  
  /**
   * Bit 1 marks the view model, 2 the click presenter, 4 the long-click presenter and 8 a full
   * rebind. Higher bits are only set on the local copy inside executeBindings. The initial -1 is
   * replaced by 8 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  
  public RvItemViewVerifiedCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    // The last argument is 0 because this binding observes no fields, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0);
    // mapBindings fills a 41-slot array indexed by each view's tag number, so the indices used
    // below run from 0 to 40 and must match the layout's tags.
    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
    this.calendarLayout = ((LinearLayout)bindings[9]);
    // Each view's tag is cleared once it has been looked up, so tag lookups do not find it again
    // and the tag is free for other uses.
    this.calendarLayout.setTag(null);
    this.carInfo = ((LinearLayout)bindings[1]);
    this.carInfo.setTag(null);
    this.carLocation = ((LinearLayout)bindings[38]);
    this.carLocation.setTag(null);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView10 = ((TextView)bindings[10]);
    this.mboundView10.setTag(null);
    this.mboundView11 = ((TextView)bindings[11]);
    this.mboundView11.setTag(null);
    this.mboundView12 = ((LinearLayout)bindings[12]);
    this.mboundView12.setTag(null);
    this.mboundView13 = ((TextView)bindings[13]);
    this.mboundView13.setTag(null);
    this.mboundView14 = ((TextView)bindings[14]);
    this.mboundView14.setTag(null);
    this.mboundView15 = ((TextView)bindings[15]);
    this.mboundView15.setTag(null);
    this.mboundView16 = ((LinearLayout)bindings[16]);
    this.mboundView16.setTag(null);
    this.mboundView17 = ((TextView)bindings[17]);
    this.mboundView17.setTag(null);
    this.mboundView18 = ((TextView)bindings[18]);
    this.mboundView18.setTag(null);
    this.mboundView19 = ((TextView)bindings[19]);
    this.mboundView19.setTag(null);
    this.mboundView2 = ((ImageView)bindings[2]);
    this.mboundView2.setTag(null);
    this.mboundView20 = ((LinearLayout)bindings[20]);
    this.mboundView20.setTag(null);
    this.mboundView21 = ((TextView)bindings[21]);
    this.mboundView21.setTag(null);
    this.mboundView22 = ((TextView)bindings[22]);
    this.mboundView22.setTag(null);
    this.mboundView23 = ((TextView)bindings[23]);
    this.mboundView23.setTag(null);
    this.mboundView24 = ((LinearLayout)bindings[24]);
    this.mboundView24.setTag(null);
    this.mboundView25 = ((TextView)bindings[25]);
    this.mboundView25.setTag(null);
    this.mboundView26 = ((TextView)bindings[26]);
    this.mboundView26.setTag(null);
    this.mboundView27 = ((TextView)bindings[27]);
    this.mboundView27.setTag(null);
    this.mboundView28 = ((LinearLayout)bindings[28]);
    this.mboundView28.setTag(null);
    this.mboundView29 = ((TextView)bindings[29]);
    this.mboundView29.setTag(null);
    this.mboundView3 = ((TextView)bindings[3]);
    this.mboundView3.setTag(null);
    this.mboundView30 = ((TextView)bindings[30]);
    this.mboundView30.setTag(null);
    this.mboundView31 = ((TextView)bindings[31]);
    this.mboundView31.setTag(null);
    this.mboundView32 = ((LinearLayout)bindings[32]);
    this.mboundView32.setTag(null);
    this.mboundView33 = ((TextView)bindings[33]);
    this.mboundView33.setTag(null);
    this.mboundView34 = ((TextView)bindings[34]);
    this.mboundView34.setTag(null);
    this.mboundView35 = ((TextView)bindings[35]);
    this.mboundView35.setTag(null);
    this.mboundView36 = ((View)bindings[36]);
    this.mboundView36.setTag(null);
    this.mboundView37 = ((LinearLayout)bindings[37]);
    this.mboundView37.setTag(null);
    this.mboundView4 = ((TextView)bindings[4]);
    this.mboundView4.setTag(null);
    this.mboundView5 = ((TextView)bindings[5]);
    this.mboundView5.setTag(null);
    this.mboundView6 = ((TextView)bindings[6]);
    this.mboundView6.setTag(null);
    this.mboundView8 = ((View)bindings[8]);
    this.mboundView8.setTag(null);
    this.setPrice = ((LinearLayout)bindings[39]);
    this.setPrice.setTag(null);
    this.setShare = ((LinearLayout)bindings[40]);
    this.setShare.setTag(null);
    this.toOrder = ((TextView)bindings[7]);
    this.toOrder.setTag(null);
    
    // Marks the root view so that it can later be mapped back to this binding object.
    setRootTag(root);
    // Each listener keeps this binding and its source id. The switch statements in the dispatch
    // methods rely on these ids, so an id changed here must be changed there too.
    this.mCallback39 = new OnClickListener(this, 10);
    this.mCallback37 = new OnLongClickListener(this, 8);
    this.mCallback38 = new OnLongClickListener(this, 9);
    this.mCallback35 = new OnClickListener(this, 6);
    this.mCallback36 = new OnLongClickListener(this, 7);
    this.mCallback33 = new OnClickListener(this, 4);
    this.mCallback34 = new OnLongClickListener(this, 5);
    this.mCallback30 = new OnClickListener(this, 1);
    this.mCallback32 = new OnLongClickListener(this, 3);
    this.mCallback31 = new OnClickListener(this, 2);
    this.mCallback40 = new OnClickListener(this, 11);
    this.mCallback41 = new OnClickListener(this, 12);
    // Sets the full-rebind bit, so the first executeBindings pass both attaches the listeners and
    // binds all data.
    invalidateAll();
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigned rather than OR-ed: bit 8 is inside both the listener mask 8 and the data mask 9,
      // so it alone triggers every part of executeBindings.
      this.mDirtyFlags = 8;
    }
    // Asks for executeBindings to run later; no views change during this call.
    requestRebind();
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean bool;
      // Any bit that is still set, including the initial -1, means a pass is pending.
      if (this.mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      }
      return bool;
    }
  }
  
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Returns true only for the three known variable ids. A value of the wrong type for a known id
    // throws ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((VerifiedCarViewModel)variable);
    } else if (BR.onClickPresenter == variableId) {
      setOnClickPresenter((OnClickPresenter)variable);
    } else if (BR.onLongClickPresenter == variableId) {
      setOnLongClickPresenter((OnLongClickPresenter)variable);
    } else {
      // Unknown ids are rejected without changing state, so callers can try this binding with
      // variables it does not have.
      variableSet = false;
    }
    return variableSet;
  }
  
  @Nullable
  private OnClickPresenter mOnClickPresenter;
  @Nullable
  private OnLongClickPresenter mOnLongClickPresenter;
  /**
   * Read once per executeBindings pass and again on every click or long click, so a replaced view
   * model is what the next event receives.
   */
  @Nullable
  private VerifiedCarViewModel mViewModel;
  
  public void setViewModel(@Nullable VerifiedCarViewModel ViewModel)
  {
    // The field is written before the lock is taken; only the dirty bit update is synchronized.
    this.mViewModel = ViewModel;
    synchronized (this)
    {
      // Bit 1 is part of mask 9, so a new view model causes every text, visibility, image and date
      // slot to be bound again.
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  
  @Nullable
  public VerifiedCarViewModel getViewModel()
  {
    return this.mViewModel;
  }
  
  public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter)
  {
    this.mOnClickPresenter = OnClickPresenter;
    synchronized (this)
    {
      // No view update tests bit 2 on its own. The click dispatch reads mOnClickPresenter at event
      // time, so a new presenter takes effect without rebinding any view.
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.onClickPresenter);
    super.requestRebind();
  }
  
  @Nullable
  public OnClickPresenter getOnClickPresenter()
  {
    return this.mOnClickPresenter;
  }
  
  public void setOnLongClickPresenter(@Nullable OnLongClickPresenter OnLongClickPresenter)
  {
    this.mOnLongClickPresenter = OnLongClickPresenter;
    synchronized (this)
    {
      // As with the click presenter, the long-click dispatch reads this field at event time, so
      // only the dirty bit and rebind request follow from setting it.
      this.mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(BR.onLongClickPresenter);
    super.requestRebind();
  }
  
  @Nullable
  public OnLongClickPresenter getOnLongClickPresenter()
  {
    return this.mOnLongClickPresenter;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are registered, so no field change ever marks this binding dirty.
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Taking and clearing the flags inside the lock means a setter call made during this pass
      // sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Every derived value starts at null, 0 or false. When mask 9 is not dirty those defaults
    // stay, but then the views that use them are not touched.
    String plateNumber = null;
    int orderCount = 0;
    boolean MosAndSizeGt2 = false;
    String item2DayOfWeek = null;
    List<WeekAndRentMo> mos = null;
    String item6Day = null;
    String item1Day = null;
    String item1DayOfWeek = null;
    boolean MosAndSizeGt1 = false;
    String rentText = null;
    String orderCountAndItsText21 = null;
    boolean MosAndSizeLt1 = false;
    String item6DayOfWeek = null;
    boolean MosAndSizeLt5 = false;
    String item5DayOfWeek = null;
    String item5DayOfWeekText = null;
    WeekAndRentMo item0 = null;
    String item4DayOfWeekText = null;
    boolean MosAndSizeLt6 = false;
    int mosSize = 0;
    String carModel = null;
    String item0DayOfWeek = null;
    String item3DayOfWeek = null;
    String item2DayText = null;
    String item1DayText = null;
    String item3Day = null;
    String item6DayText = null;
    String item4DayOfWeek = null;
    WeekAndRentMo item1 = null;
    WeekAndRentMo item3 = null;
    boolean MosAndSizeGt0 = false;
    String item6DayOfWeekText = null;
    boolean MosAndSizeGt6 = false;
    String item4DayText = null;
    String item0DayOfWeekText = null;
    boolean MosAndSizeGt3 = false;
    boolean MosAndSizeLt3 = false;
    String item5Day = null;
    WeekAndRentMo item5 = null;
    String item3DayText = null;
    String carType = null;
    String item3DayOfWeekText = null;
    boolean MosAndSizeGe0 = false;
    String item1DayOfWeekText = null;
    String item2DayOfWeekText = null;
    boolean MosAndSizeGt4 = false;
    int rent = 0;
    String carImage = null;
    boolean MosAndSizeLt2 = false;
    String item5DayText = null;
    boolean MosAndSizeLt4 = false;
    String item4Day = null;
    String item2Day = null;
    WeekAndRentMo item2 = null;
    WeekAndRentMo item4 = null;
    WeekAndRentMo item6 = null;
    boolean MosAndSizeGt5 = false;
    // The three variables are copied once, so the whole pass works on one consistent set even if a
    // setter runs at the same time.
    VerifiedCarViewModel viewModel = this.mViewModel;
    OnClickPresenter onClickPresenter = this.mOnClickPresenter;
    OnLongClickPresenter onLongClickPresenter = this.mOnLongClickPresenter;
    if ((9 & dirtyFlags) != 0L) {
      // With a null view model the strings stay null, rent and orderCount stay 0 and mos stays
      // null, so every list-based flag below comes out false.
      if (viewModel != null)
      {
        carImage = viewModel.carImage;
        carType = viewModel.carType;
        rent = viewModel.rent;
        carModel = viewModel.carModel;
        mos = viewModel.mMos;
        orderCount = viewModel.orderCount;
        plateNumber = viewModel.plateNumber;
      }
      // rent 0, for example with no view model, becomes the text "0".
      rentText = String.valueOf(rent);
      boolean MosNull = mos != null;
      // orderCount 2 gives the text "2" followed by the fixed suffix string.
      orderCountAndItsText21 = orderCount + "笔进行中的订单";
      if (mos != null) {
        // A null list leaves mosSize at 0.
        mosSize = mos.size();
      }
      boolean MosSizeGt1 = mosSize > 1;
      boolean MosSizeGt6 = mosSize > 6;
      boolean MosSizeLt6 = mosSize < 6;
      boolean MosSizeGt0 = mosSize > 0;
      boolean MosSizeLt1 = mosSize < 1;
      boolean MosSizeLt4 = mosSize < 4;
      boolean MosSizeGt2 = mosSize > 2;
      boolean MosSizeLt5 = mosSize < 5;
      boolean MosSizeGe0 = mosSize >= 0;
      boolean MosSizeLt3 = mosSize < 3;
      boolean MosSizeGt3 = mosSize > 3;
      boolean MosSizeGt5 = mosSize > 5;
      boolean MosSizeLt2 = mosSize < 2;
      boolean MosSizeGt4 = mosSize > 4;
      
      // Each flag is AND-ed with MosNull (mos != null), so a null list makes every MosAndSize flag
      // false, including MosAndSizeGe0, even though mosSize 0 satisfies both Lt and Ge
      // comparisons.
      MosAndSizeGt1 = (MosNull & MosSizeGt1);
      MosAndSizeGt6 = (MosNull & MosSizeGt6);
      MosAndSizeLt6 = (MosNull & MosSizeLt6);
      MosAndSizeGt0 = (MosNull & MosSizeGt0);
      MosAndSizeLt1 = (MosNull & MosSizeLt1);
      MosAndSizeLt4 = (MosNull & MosSizeLt4);
      MosAndSizeGt2 = (MosNull & MosSizeGt2);
      MosAndSizeLt5 = (MosNull & MosSizeLt5);
      MosAndSizeGe0 = (MosNull & MosSizeGe0);
      MosAndSizeLt3 = (MosNull & MosSizeLt3);
      MosAndSizeGt3 = (MosNull & MosSizeGt3);
      MosAndSizeGt5 = (MosNull & MosSizeGt5);
      MosAndSizeLt2 = (MosNull & MosSizeLt2);
      MosAndSizeGt4 = (MosNull & MosSizeGt4);
      // Each block sets one of two bit pairs on the local copy of the flags, depending on whether
      // a size test holds. The later masks test these bits to decide which entries may be read.
      // Example: 5 entries make MosAndSizeGt4 true and set 0x200 and 0x8000000.
      if ((9 & dirtyFlags) != 0L) {
        if (MosAndSizeGt1) {
          dirtyFlags |= 0x20000 | 0x20000000;
        } else {
          dirtyFlags |= 0x10000 | 0x10000000;
        }
      }
      if ((9 & dirtyFlags) != 0L) {
        if (MosAndSizeGt6) {
          dirtyFlags |= 0x800 | 0x8000;
        } else {
          dirtyFlags |= 0x400 | 0x4000;
        }
      }
      if ((9 & dirtyFlags) != 0L) {
        if (MosAndSizeGt0) {
          dirtyFlags |= 0x2000000;
        } else {
          dirtyFlags |= 0x1000000;
        }
      }
      if ((9 & dirtyFlags) != 0L) {
        if (MosAndSizeGt2) {
          dirtyFlags |= 0x20 | 0x80;
        } else {
          dirtyFlags |= 0x10 | 0x40;
        }
      }
      if ((9 & dirtyFlags) != 0L) {
        if (MosAndSizeGt3) {
          dirtyFlags |= 0x80000 | 0x200000;
        } else {
          dirtyFlags |= 0x40000 | 0x100000;
        }
      }
      if ((9 & dirtyFlags) != 0L) {
        if (MosAndSizeGt5) {
          dirtyFlags |= 0x2000 | 0x800000;
        } else {
          dirtyFlags |= 0x1000 | 0x400000;
        }
      }
      if ((9 & dirtyFlags) != 0L) {
        if (MosAndSizeGt4) {
          dirtyFlags |= 0x200 | 0x8000000;
        } else {
          dirtyFlags |= 0x100 | 0x4000000;
        }
      }
    }
    // Mask 0x8000200 matches only the bits set when MosAndSizeGt4 is true, so get(4) runs only
    // with more than 4 entries and cannot go past the end of the list. Example: 4 entries leave
    // item4 null.
    if (((0x8000200L & dirtyFlags) != 0L) && 
      (mos != null)) {
      item4 = mos.get(4);
    }
    // Same rule for index 3: bits 0x80000 and 0x200000 are set only when the list has more than 3
    // entries.
    if (((0x280000L & dirtyFlags) != 0L) && 
      (mos != null)) {
      item3 = mos.get(3);
    }
    // Index 2 is read only when bit 0x20 or 0x80 shows more than 2 entries.
    if (((0xA0L & dirtyFlags) != 0L) && 
      (mos != null)) {
      item2 = mos.get(2);
    }
    // Index 6 needs at least 7 entries, shown by bit 0x800 or 0x8000.
    if (((0x8800L & dirtyFlags) != 0L) && 
      (mos != null)) {
      item6 = mos.get(6);
    }
    // Index 1 is read only with at least 2 entries, shown by bit 0x20000 or 0x20000000.
    if (((0x20020000L & dirtyFlags) != 0L) && 
      (mos != null)) {
      item1 = mos.get(1);
    }
    // Index 0 is read only when the list is non-null and non-empty, shown by bit 0x2000000.
    if (((0x2000000L & dirtyFlags) != 0L) && 
      (mos != null)) {
      item0 = mos.get(0);
    }
    // Index 5 needs at least 6 entries, shown by bit 0x2000 or 0x800000.
    if (((0x802000L & dirtyFlags) != 0L) && 
      (mos != null)) {
      item5 = mos.get(5);
    }
    // Entries that were not fetched stay null, so their day and dayOfWeek strings stay null here.
    if (((0x8000200L & dirtyFlags) != 0L) && 
      (item4 != null))
    {
      item4DayOfWeek = item4.dayOfWeek;
      
      item4Day = item4.day;
    }
    if (((0x280000L & dirtyFlags) != 0L) && 
      (item3 != null))
    {
      item3DayOfWeek = item3.dayOfWeek;
      
      item3Day = item3.day;
    }
    if (((0xA0L & dirtyFlags) != 0L) && 
      (item2 != null))
    {
      item2DayOfWeek = item2.dayOfWeek;
      
      item2Day = item2.day;
    }
    if (((0x8800L & dirtyFlags) != 0L) && 
      (item6 != null))
    {
      item6DayOfWeek = item6.dayOfWeek;
      
      item6Day = item6.day;
    }
    if (((0x20020000L & dirtyFlags) != 0L) && 
      (item1 != null))
    {
      item1DayOfWeek = item1.dayOfWeek;
      
      item1Day = item1.day;
    }
    // For entry 0 only dayOfWeek is read; slot 0 has no day text view bound.
    if (((0x2000000L & dirtyFlags) != 0L) && 
      (item0 != null))
    {
      item0DayOfWeek = item0.dayOfWeek;
    }
    if (((0x802000L & dirtyFlags) != 0L) && 
      (item5 != null))
    {
      item5DayOfWeek = item5.dayOfWeek;
      
      item5Day = item5.day;
    }
    // Each slot shows the entry's string when the list is long enough and an empty string
    // otherwise. Example: with 3 entries, slots 0 to 2 get their strings and slots 3 to 6 get
    // empty strings.
    if ((9 & dirtyFlags) != 0L)
    {
      if (MosAndSizeGt2) {
        item2DayOfWeekText = item2DayOfWeek;
      } else {
        item2DayOfWeekText = "";
      }
      if (MosAndSizeGt2) {
        item2DayText = item2Day;
      } else {
        item2DayText = "";
      }
      if (MosAndSizeGt4) {
        item4DayText = item4Day;
      } else {
        item4DayText = "";
      }
      if (MosAndSizeGt6) {
        item6DayText = item6Day;
      } else {
        item6DayText = "";
      }
      if (MosAndSizeGt5) {
        item5DayOfWeekText = item5DayOfWeek;
      } else {
        item5DayOfWeekText = "";
      }
      if (MosAndSizeGt6) {
        item6DayOfWeekText = item6DayOfWeek;
      } else {
        item6DayOfWeekText = "";
      }
      if (MosAndSizeGt1) {
        item1DayText = item1Day;
      } else {
        item1DayText = "";
      }
      if (MosAndSizeGt3) {
        item3DayOfWeekText = item3DayOfWeek;
      } else {
        item3DayOfWeekText = "";
      }
      if (MosAndSizeGt3) {
        item3DayText = item3Day;
      } else {
        item3DayText = "";
      }
      if (MosAndSizeGt5) {
        item5DayText = item5Day;
      } else {
        item5DayText = "";
      }
      if (MosAndSizeGt0) {
        item0DayOfWeekText = item0DayOfWeek;
      } else {
        item0DayOfWeekText = "";
      }
      if (MosAndSizeGt4) {
        item4DayOfWeekText = item4DayOfWeek;
      } else {
        item4DayOfWeekText = "";
      }
      if (MosAndSizeGt1) {
        item1DayOfWeekText = item1DayOfWeek;
      } else {
        item1DayOfWeekText = "";
      }
    }
    // Listeners are attached only on a full rebind, since bit 8 is set only by invalidateAll.
    // Replacing a presenter does not attach them again.
    if ((8 & dirtyFlags) != 0L)
    {
      this.calendarLayout.setOnClickListener(this.mCallback35);
      this.calendarLayout.setOnLongClickListener(this.mCallback36);
      this.carInfo.setOnClickListener(this.mCallback31);
      this.carInfo.setOnLongClickListener(this.mCallback32);
      this.carLocation.setOnClickListener(this.mCallback39);
      this.mboundView0.setOnClickListener(this.mCallback30);
      this.mboundView36.setOnLongClickListener(this.mCallback37);
      this.mboundView37.setOnLongClickListener(this.mCallback38);
      this.mboundView8.setOnLongClickListener(this.mCallback34);
      this.setPrice.setOnClickListener(this.mCallback40);
      this.setShare.setOnClickListener(this.mCallback41);
      this.toOrder.setOnClickListener(this.mCallback33);
    }
    // Every data-bound view is rewritten when the view model or the full-rebind bit is dirty, even
    // if only some values changed.
    if ((9 & dirtyFlags) != 0L)
    {
      // MosAndSizeGe0 is true for any non-null list, including an empty one, and false only when
      // mos is null.
      ViewVisibleBinding.setIsVisible(this.calendarLayout, MosAndSizeGe0);
      TextViewBindingAdapter.setText(this.mboundView10, item0DayOfWeekText);
      // setDateUsable receives the whole view model and the slot index 0 to 6; the slot view
      // numbers 11, 15, 19, 23, 27, 31 and 35 follow that order.
      com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateUsable(this.mboundView11, viewModel, 0);
      // The flags passed to setIsInvisible are the MosAndSizeLt1 to Lt6 values. Example: with 3
      // entries, Lt1, Lt2 and Lt3 are false and Lt4, Lt5 and Lt6 are true, so rows 24, 28 and 32
      // receive true.
      ViewVisibleBinding.setIsInvisible(this.mboundView12, MosAndSizeLt1);
      TextViewBindingAdapter.setText(this.mboundView13, item1DayOfWeekText);
      TextViewBindingAdapter.setText(this.mboundView14, item1DayText);
      com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateUsable(this.mboundView15, viewModel, 1);
      ViewVisibleBinding.setIsInvisible(this.mboundView16, MosAndSizeLt2);
      TextViewBindingAdapter.setText(this.mboundView17, item2DayOfWeekText);
      TextViewBindingAdapter.setText(this.mboundView18, item2DayText);
      com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateUsable(this.mboundView19, viewModel, 2);
      // The default_car drawable is looked up on every data pass and passed along with the
      // carImage string, which is null when there is no view model.
      com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.mboundView2, carImage, getDrawableFromResource(this.mboundView2, R.drawable.default_car));
      ViewVisibleBinding.setIsInvisible(this.mboundView20, MosAndSizeLt3);
      TextViewBindingAdapter.setText(this.mboundView21, item3DayOfWeekText);
      TextViewBindingAdapter.setText(this.mboundView22, item3DayText);
      com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateUsable(this.mboundView23, viewModel, 3);
      ViewVisibleBinding.setIsInvisible(this.mboundView24, MosAndSizeLt4);
      TextViewBindingAdapter.setText(this.mboundView25, item4DayOfWeekText);
      TextViewBindingAdapter.setText(this.mboundView26, item4DayText);
      com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateUsable(this.mboundView27, viewModel, 4);
      ViewVisibleBinding.setIsInvisible(this.mboundView28, MosAndSizeLt5);
      TextViewBindingAdapter.setText(this.mboundView29, item5DayOfWeekText);
      TextViewBindingAdapter.setText(this.mboundView3, carModel);
      TextViewBindingAdapter.setText(this.mboundView30, item5DayText);
      com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateUsable(this.mboundView31, viewModel, 5);
      ViewVisibleBinding.setIsInvisible(this.mboundView32, MosAndSizeLt6);
      TextViewBindingAdapter.setText(this.mboundView33, item6DayOfWeekText);
      TextViewBindingAdapter.setText(this.mboundView34, item6DayText);
      com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateUsable(this.mboundView35, viewModel, 6);
      TextViewBindingAdapter.setText(this.mboundView4, carType);
      TextViewBindingAdapter.setText(this.mboundView5, plateNumber);
      TextViewBindingAdapter.setText(this.mboundView6, rentText);
      // toOrder shows the order-count text built above and also carries the click listener with
      // source id 4.
      TextViewBindingAdapter.setText(this.toOrder, orderCountAndItsText21);
    }
  }
  
  /**
   * Each click source id is handled the same way: if a click presenter is set, it receives the
   * clicked view and the current view model. The presenter must tell the sources apart by the
   * view. A null presenter or an unknown id does nothing.
   */
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0)
  {
    boolean bool;
    switch (sourceId)
    {
    // Source 10 is carLocation.
    case 10: 
      OnClickPresenter onClickPresenter5 = this.mOnClickPresenter;
      VerifiedCarViewModel viewModel5 = this.mViewModel;
      
      bool = false;
      if (onClickPresenter5 != null) {
        bool = true;
      }
      if (bool)
      {
        onClickPresenter5.onClick(callbackArg_0, viewModel5);
        return;
      }
      break;
    // Source 6 is calendarLayout.
    case 6: 
      OnClickPresenter onClickPresenter4 = this.mOnClickPresenter;
      VerifiedCarViewModel viewModel4 = this.mViewModel;
      
      bool = false;
      if (onClickPresenter4 != null) {
        bool = true;
      }
      if (bool)
      {
        onClickPresenter4.onClick(callbackArg_0, viewModel4);
        return;
      }
      break;
    // Source 4 is toOrder.
    case 4: 
      OnClickPresenter onClickPresenter3 = this.mOnClickPresenter;
      VerifiedCarViewModel viewModel3 = this.mViewModel;
      
      bool = false;
      if (onClickPresenter3 != null) {
        bool = true;
      }
      if (bool)
      {
        onClickPresenter3.onClick(callbackArg_0, viewModel3);
        return;
      }
      break;
    // Source 2 is carInfo.
    case 2: 
      OnClickPresenter onClickPresenter2 = this.mOnClickPresenter;
      VerifiedCarViewModel viewModel2 = this.mViewModel;
      
      bool = false;
      if (onClickPresenter2 != null) {
        bool = true;
      }
      if (bool)
      {
        onClickPresenter2.onClick(callbackArg_0, viewModel2);
        return;
      }
      break;
    // Source 1 is the root row view.
    case 1: 
      OnClickPresenter onClickPresenter1 = this.mOnClickPresenter;
      VerifiedCarViewModel viewModel1 = this.mViewModel;
      
      bool = false;
      if (onClickPresenter1 != null) {
        bool = true;
      }
      if (bool)
      {
        onClickPresenter1.onClick(callbackArg_0, viewModel1);
        return;
      }
      break;
    // Source 11 is setPrice.
    case 11: 
      OnClickPresenter onClickPresenter6 = this.mOnClickPresenter;
      VerifiedCarViewModel viewModel6 = this.mViewModel;
      
      bool = false;
      if (onClickPresenter6 != null) {
        bool = true;
      }
      if (bool)
      {
        onClickPresenter6.onClick(callbackArg_0, viewModel6);
        return;
      }
      break;
    // Source 12 is setShare, the last case; it returns whether or not a presenter is set.
    case 12: 
      OnClickPresenter onClickPresenter7 = this.mOnClickPresenter;
      VerifiedCarViewModel viewModel = this.mViewModel;
      
      bool = false;
      if (onClickPresenter7 != null) {
        bool = true;
      }
      if (bool) {
        onClickPresenter7.onClick(callbackArg_0, viewModel);
      }
      return;
    }
  }
  
  /**
   * Returns the presenter's result, which decides whether the long click counts as consumed. It
   * returns false when no long-click presenter is set or the source id is not one of 3, 5, 7, 8 or
   * 9.
   */
  public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0)
  {
    boolean result;
    boolean bool;
    OnLongClickPresenter onLongClickPresenter5;
    VerifiedCarViewModel viewModel5;
    OnLongClickPresenter onLongClickPresenter4;
    VerifiedCarViewModel viewModel4;
    OnLongClickPresenter onLongClickPresenter3;
    VerifiedCarViewModel viewModel3;
    OnLongClickPresenter onLongClickPresenter2;
    VerifiedCarViewModel viewModel2;
    OnLongClickPresenter onLongClickPresenter1;
    VerifiedCarViewModel viewModel1;
    switch (sourceId)
    {
    // Source 9 is mboundView37.
    case 9: 
      onLongClickPresenter5 = this.mOnLongClickPresenter;
      viewModel5 = this.mViewModel;
      
      result = false;
      bool = false;
      if (onLongClickPresenter5 != null) {
        bool = true;
      }
      if (bool) {
        result = onLongClickPresenter5.onLongClick(callbackArg_0, viewModel5);
      }
      break;
    // Source 8 is mboundView36.
    case 8: 
      onLongClickPresenter4 = this.mOnLongClickPresenter;
      viewModel4 = this.mViewModel;
      
      result = false;
      bool = false;
      if (onLongClickPresenter4 != null) {
        bool = true;
      }
      if (bool) {
        result = onLongClickPresenter4.onLongClick(callbackArg_0, viewModel4);
      }
      break;
    // Source 7 is calendarLayout, which also has a click listener.
    case 7: 
      onLongClickPresenter3 = this.mOnLongClickPresenter;
      viewModel3 = this.mViewModel;
      
      result = false;
      bool = false;
      if (onLongClickPresenter3 != null) {
        bool = true;
      }
      if (bool) {
        result = onLongClickPresenter3.onLongClick(callbackArg_0, viewModel3);
      }
      break;
    // Source 5 is mboundView8.
    case 5: 
      onLongClickPresenter2 = this.mOnLongClickPresenter;
      viewModel2 = this.mViewModel;
      
      result = false;
      bool = false;
      if (onLongClickPresenter2 != null) {
        bool = true;
      }
      if (bool) {
        result = onLongClickPresenter2.onLongClick(callbackArg_0, viewModel2);
      }
      break;
    // Source 3 is carInfo, which also has a click listener.
    case 3: 
      onLongClickPresenter1 = this.mOnLongClickPresenter;
      viewModel1 = this.mViewModel;
      
      result = false;
      bool = false;
      if (onLongClickPresenter1 != null) {
        bool = true;
      }
      if (bool) {
        result = onLongClickPresenter1.onLongClick(callbackArg_0, viewModel1);
      }
      break;
    // Unknown ids report the long click as not consumed.
    default: 
      result = false;
    }
    return result;
  }
  
  @NonNull
  public static RvItemViewVerifiedCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    // Uses the process-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static RvItemViewVerifiedCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    // DataBindingUtil inflates the row layout and builds the binding from its root, optionally
    // attaching it to the given parent.
    return (RvItemViewVerifiedCarBinding)DataBindingUtil.inflate(inflater, R.layout.rv_item_view_verified_car, root, attachToRoot, bindingComponent);
  }
  
  @NonNull
  public static RvItemViewVerifiedCarBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static RvItemViewVerifiedCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    // Inflates without a parent and then checks the root tag through bind.
    return bind(inflater.inflate(R.layout.rv_item_view_verified_car, null, false), bindingComponent);
  }
  
  @NonNull
  public static RvItemViewVerifiedCarBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static RvItemViewVerifiedCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // The root view's tag must equal the layout tag string; any other view, or one whose tag was
    // already cleared, throws RuntimeException.
    if (!"layout/rv_item_view_verified_car_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // A new binding is built on each call and immediately schedules a full rebind through its
    // constructor.
    return new RvItemViewVerifiedCarBinding(bindingComponent, view);
  }
}
