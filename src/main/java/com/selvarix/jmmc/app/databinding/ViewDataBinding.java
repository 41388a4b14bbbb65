/*
 * Supplies data-binding adapters that size views against the screen width, load images through
 * Glide, and style text and backgrounds from view-model or model state. Several adapters share
 * "imageUrl", and data binding picks the overload by which extra attributes are set and by the
 * bound value's type. setDateTextColor and setDateTextBgColor style a day's text while
 * setDateBgColor paints the cell behind it, so together they draw the selected date range. Every
 * adapter that takes a model does nothing when it is null.
 */
package com.selvarix.jmmc.app.databinding;

import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.CarDetailMo;
import com.selvarix.jmmc.api.model.WeekAndRentMo;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.ui.vm.UsableDateViewModel;
import com.selvarix.jmmc.ui.vm.VerifiedCarViewModel;

import java.util.List;

public class ViewDataBinding {

    /**
     * viewNum 1 fills the screen width and scales the height by height/width. Larger counts split
     * evenly the width left after viewNum+1 gaps of space, converted with CommonUtil.dip2px.
     * Example: screen 1080, a 30 px gap, viewNum 3 and ratio 4:3 give (1080 - 120) / 3 = 320 wide
     * and 320 / 4 * 3 = 240 high. viewNum 0 throws ArithmeticException from the integer division.
     */
    @BindingAdapter(value = {"width", "height", "viewNum", "space"})
    public static void setWH(View view, float width, float height, int viewNum, int space) {
        Resources resources = view.getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        ViewGroup.LayoutParams params = view.getLayoutParams();

        if (viewNum == 1) {
            params.width = screenWidth;
            params.height = (int) (screenWidth / width * height);
        } else {
            params.width = (screenWidth - CommonUtil.dip2px(view.getContext(), space) * (viewNum + 1)) / viewNum;//相当于两边的边距和item之间的边距
            // The integer division by viewNum happens before the float ratio, so any fractional
            // pixel of item width is dropped before the height is scaled.
            params.height = (int) (((screenWidth - CommonUtil.dip2px(view.getContext(), space) * (viewNum + 1)) / viewNum) / width * height);//相当于两边的边距和item之间的边距
        }
        view.setLayoutParams(params);
    }

    /**
     * A null or empty URL skips Glide and shows the gray color at once. Otherwise the image is
     * center-cropped with the same gray as placeholder and error image, and DiskCacheStrategy.NONE
     * keeps it off disk, so a repeat load after memory eviction fetches it again.
     */
    @BindingAdapter(value = {"imageUrl"})
    public static void imageLoader(ImageView imageView, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .priority(Priority.NORMAL)
                    .placeholder(R.color.bg_main_gray)
                    .error(R.color.bg_main_gray)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(imageView.getContext()).load(imageUrl).apply(options).into(imageView);
        } else {
            imageView.setImageResource(R.color.bg_main_gray);
        }
    }

    /**
     * Same attribute with an int value: data binding picks this overload when the bound expression
     * is an int, which is then used directly as a resource id.
     */
    @BindingAdapter(value = {"imageUrl"})
    public static void imageLoader(ImageView imageView, int drawableId) {
        imageView.setImageResource(drawableId);
    }

    /**
     * When isCenterCrop is false, centerCrop is dropped and R.drawable.ic_hot shows on error
     * instead of the gray color. The empty-URL path ignores the flag.
     */
    @BindingAdapter(value = {"imageUrl", "isCenterCrop"})
    public static void imageLoader(ImageView imageView, String imageUrl, boolean isCenterCrop) {
        if (!TextUtils.isEmpty(imageUrl)) {
            if (isCenterCrop) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .priority(Priority.NORMAL)
                        .placeholder(R.color.bg_main_gray)
                        .error(R.color.bg_main_gray)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(imageView.getContext()).load(imageUrl).apply(options).into(imageView);
            } else {
                RequestOptions options = new RequestOptions()
                        .priority(Priority.NORMAL)
                        .placeholder(R.color.bg_main_gray)
                        .error(R.drawable.ic_hot)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(imageView.getContext()).load(imageUrl).apply(options).into(imageView);
            }

        } else {
            imageView.setImageResource(R.color.bg_main_gray);
        }
    }

    /**
     * The given drawable serves as placeholder, as error image and as the empty-URL image, so one
     * attribute controls all three states.
     */
    @BindingAdapter(value = {"imageUrl", "error"})
    public static void imageLoader(ImageView imageView, String imageUrl, Drawable drawable) {
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(drawable)
                    .error(drawable)
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(imageView.getContext()).load(imageUrl).apply(options).into(imageView);
        } else {
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * Sizing runs whether or not a URL is given. The view becomes screen-wide, with height
     * screenWidth * height / width in integer pixels: 1080 at 16:9 gives 9720 / 16 = 607.
     * Multiplying first keeps the fraction until the last step, and a width of 0 throws
     * ArithmeticException. An empty URL leaves the current image in place.
     */
    @BindingAdapter(value = {"imageUrl", "width", "height"})
    public static void setImageSize(ImageView imageView, String url, int width, int height) {
        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
        }
        Resources resources = imageView.getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = screenWidth;
        params.height = screenWidth * height / width;
        imageView.setLayoutParams(params);
    }

    /**
     * Sizes the view like the three-argument version, but the drawable is the placeholder and
     * error image. On an empty URL nothing is loaded and the drawable is not applied.
     */
    @BindingAdapter(value = {"imageUrl", "width", "height", "error"})
    public static void setImageSize(ImageView imageView, String url, int width, int height, Drawable drawable) {
        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(drawable)
                    .error(drawable)
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
        }
        Resources resources = imageView.getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = screenWidth;
        params.height = screenWidth * height / width;
        imageView.setLayoutParams(params);
    }

    /**
     * Selection wins over today: a checked day is white whatever isToday says, an unchecked today
     * is blue, and any other day is black.
     */
    @BindingAdapter(value = {"setDateTextColor"})
    public static void setDateTextColor(TextView tvDate, UsableDateViewModel vm) {
        if (vm != null) {
            if (vm.isChecked.get()) {
                tvDate.setTextColor(tvDate.getContext().getResources().getColor(R.color.white));
            } else {
                if (vm.isToday) {
                    tvDate.setTextColor(tvDate.getContext().getResources().getColor(R.color.text_main_blue));
                } else {
                    tvDate.setTextColor(tvDate.getContext().getResources().getColor(R.color.text_main_black_01));
                }
            }
        }
    }

    /**
     * A checked single start date, and a checked date that is both start and end, get the blue
     * circle. Other checked days go transparent so the cell background from setDateBgColor shows
     * through. Unchecked days are white when usable and a gray circle when not.
     */
    @BindingAdapter(value = {"setDateTextBgColor"})
    public static void setDateTextBgColor(TextView tvDate, UsableDateViewModel vm) {
        if (vm != null) {
            if (vm.isChecked.get()) {
                if (vm.isStartDate.get() && !vm.isEndDate.get() && vm.isSingle.get()) {
                    tvDate.setBackgroundDrawable(tvDate.getContext().getResources().getDrawable(R.drawable.solid_circle_blue));
                } else if (vm.isStartDate.get() && vm.isEndDate.get()) {
                    tvDate.setBackgroundDrawable(tvDate.getContext().getResources().getDrawable(R.drawable.solid_circle_blue));
                } else {
                    tvDate.setBackgroundColor(tvDate.getContext().getResources().getColor(R.color.transparent));
                }
            } else {
                if (vm.isUsable) {
                    tvDate.setBackgroundColor(tvDate.getContext().getResources().getColor(R.color.white));
                } else {
                    tvDate.setBackgroundDrawable(tvDate.getContext().getResources().getDrawable(R.drawable.solid_circle_light_gray));
                }
            }
        }
    }

    /**
     * The four checks are separate ifs with disjoint conditions. A checked start that is not an
     * end and is single matches none of them, so the layout keeps its earlier background and the
     * circle from setDateTextBgColor marks the day. Checked days between start and end get a solid
     * blue fill, and unchecked cells are transparent.
     */
    @BindingAdapter(value = {"setDateBgColor"})
    public static void setDateBgColor(RelativeLayout dateLayout, UsableDateViewModel vm) {
        if (vm != null) {
            if (vm.isChecked.get()) {
                if (vm.isStartDate.get() && !vm.isEndDate.get() && !vm.isSingle.get()) {
                    dateLayout.setBackgroundDrawable(dateLayout.getContext().getResources().getDrawable(R.drawable.start_circle_rectangle_blue_bg));
                }
                if (vm.isEndDate.get() && !vm.isStartDate.get()) {
                    dateLayout.setBackgroundDrawable(dateLayout.getContext().getResources().getDrawable(R.drawable.end_circle_rectangle_blue_bg));
                }
                if (vm.isStartDate.get() && vm.isEndDate.get()) {
                    dateLayout.setBackgroundColor(dateLayout.getContext().getResources().getColor(R.color.transparent));
                }
                if (!vm.isStartDate.get() && !vm.isEndDate.get()) {
                    dateLayout.setBackgroundColor(dateLayout.getContext().getResources().getColor(R.color.text_main_blue));
                }
            } else {
                dateLayout.setBackgroundColor(dateLayout.getContext().getResources().getColor(R.color.transparent));
            }
        }
    }

    /**
     * Codes 0 to 7 each set a fixed label. Any other code leaves the existing text unchanged.
     */
    @BindingAdapter(value = {"orderStatus"})
    public static void setOrderStatus(TextView view, int status) {
        switch (status) {
            case 0:
                view.setText("订单待接受");
                break;
            case 1:
                view.setText("订单已拒绝");
                break;
            case 2:
                view.setText("等待押金支付");
                break;
            case 3:
                view.setText("订单已取消");
                break;
            case 4:
                view.setText("等待用车开始");
                break;
            case 5:
                view.setText("用车进行中");
                break;
            case 6:
                view.setText("订单待结算");
                break;
            case 7:
                view.setText("订单已完成");
                break;
            default:
                break;
        }

    }

    /**
     * Reads the WeekAndRentMo at index from data.mMos: a usable day shows "¥ " followed by its
     * rent, and an unusable one shows a fixed label. A null model, a null list or a too-short list
     * leaves the text unchanged. A negative index passes the checks and makes get throw.
     */
    @BindingAdapter(value = {"data", "index"})
    public static void setDateUsable(TextView view, VerifiedCarViewModel data, int index) {
        if (data != null) {
            final List<WeekAndRentMo> mos = data.mMos;
            if (mos != null && mos.size() > 0 && mos.size() > index) {
                WeekAndRentMo mo = mos.get(index);
                if (mo.isUsable) {
                    view.setText("¥ " + mo.rent);
                } else {
                    view.setText("自用");
                }
            }
        }
    }

    @BindingAdapter(value = {"data", "index", "type"})
    public static void setDateWeek(TextView view, CarDetailMo data, int index, int type) {
        if (data != null) {
            final List<CarDetailMo.UsableDateMo> mos = data.vehicledates;
            // Same bounds checks as setDateUsable, with the same result on a short list or a
            // negative index. A type other than 1 or 2 changes nothing.
            if (mos != null && mos.size() > 0 && mos.size() > index) {
                CarDetailMo.UsableDateMo mo = mos.get(index);
                // Type 1 writes the weekday name. Type 2 only sets the background, using white
                // when carState is 1 and a gray circle otherwise.
                if (type == 1) {
                    view.setText(CommonUtil.intWeekToStrWeek(mo.week));
                } else if (type == 2) {
                    if (mo.carState == 1) {
                        view.setBackgroundColor(Color.WHITE);
                    } else {
                        view.setBackgroundDrawable(view.getContext().getResources().getDrawable(R.drawable.solid_circle_light_gray));
                    }
                }
            }
        }
    }
}
