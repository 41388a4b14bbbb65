/*
 * Binds the home-list header row (HeaderMo) and turns taps on its many controls into calls on one
 * OnHeaderClickListener. onCreateViewHolder inflates the row through data binding.
 * onBindViewHolder reads that binding back from the row view, stores it, and attaches one click
 * listener per control, each forwarding to exactly one interface method. The HeaderMo item itself
 * is not read. showOrHide later toggles the city label and message icon on the stored binding, so
 * it depends on a header having been created or bound first.
 */
package com.selvarix.jmmc.ui.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.HeaderMo;
import com.selvarix.jmmc.databinding.ItemHomeHeaderBinding;

import me.drakeet.multitype.ItemViewBinder;

public class HeaderViewBinder extends ItemViewBinder<HeaderMo, HeaderViewBinder.ViewHolder> {
    /**
     * One callback per header control, in these groups: find and share, city, message, then the
     * sVip, dVip and pVip rows with their apply, good, worthy and change entries, then car share
     * and the 3, 7, month and long share entries. Each is called from a click with no arguments,
     * so implementers must read any state they need themselves.
     */
    public interface OnHeaderClickListener {
        void onFindClick();

        void onShareClick();

        void onCityClick();

        void onMsgClick();

        void onSVipClick();

        void onSVipApplyClick();

        void onSGoodClick();

        void onSWorthyClick();

        void onSChangeClick();

        void onDVipClick();

        void onDVipApplyClick();

        void onDGoodClick();

        void onDWorthyClick();

        void onDChangeClick();

        void onPVipClick();

        void onPVipApplyClick();

        void onPGoodClick();

        void onPWorthyClick();

        void onPChangeClick();

        void onCarShareClick();

        void onShare3Click();

        void onShare7Click();

        void onShareMonthClick();

        void onShareLongClick();
    }

    /**
     * Looks up four views by id. These are the same views the binding exposes as findLayout,
     * shareLayout, tvCity and ivMsg, but onBindViewHolder goes through the binding rather than
     * these fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mFindLayout;

        public LinearLayout mShareLayout;

        public TextView mCityTv;

        public ImageView mMsgIv;

        ViewHolder(View itemView) {
            super(itemView);
            mFindLayout = itemView.findViewById(R.id.find_layout);
            mShareLayout = itemView.findViewById(R.id.share_layout);
            mCityTv = itemView.findViewById(R.id.tv_city);
            mMsgIv = itemView.findViewById(R.id.iv_msg);
        }

    }

    private Context mContext;

    /**
     * May be null; every click handler checks it before calling, so a null listener makes all
     * header taps do nothing.
     */
    private OnHeaderClickListener mHeaderClickListener;

    /**
     * Holds the binding of the last bound header row; both binding and showOrHide act on it, not
     * on the holder argument.
     */
    private ItemHomeHeaderBinding mHeaderBinding;

    public HeaderViewBinder(Context aContext, OnHeaderClickListener onHeaderClickListener) {
        this.mContext = aContext;
        this.mHeaderClickListener = onHeaderClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Sets mHeaderBinding here as well, so showOrHide can act on a header that has been
        // created but not yet bound.
        mHeaderBinding = ItemHomeHeaderBinding.inflate(inflater, parent, false);
        return new ViewHolder(mHeaderBinding.getRoot());
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HeaderMo item) {
        // getBinding hands back the binding attached at inflate time, so this is the object
        // created for this holder in onCreateViewHolder, not a new one.
        mHeaderBinding = DataBindingUtil.getBinding(holder.itemView);

        // setOnClickListener replaces any earlier listener on the view, so rebinding the same row
        // does not stack handlers. Each handler reads mHeaderClickListener at tap time.
        mHeaderBinding.findLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onFindClick();
                }
            }
        });
        mHeaderBinding.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onShareClick();
                }
            }
        });
        mHeaderBinding.tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onCityClick();
                }
            }
        });
        mHeaderBinding.ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onMsgClick();
                }
            }
        });
        // sVip, tvSApply, tvSGood, tvSWorthy and tvSChange map one to one onto the onS callbacks,
        // in the same order as the interface.
        mHeaderBinding.sVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onSVipClick();
                }
            }
        });
        mHeaderBinding.tvSApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onSVipApplyClick();
                }
            }
        });
        mHeaderBinding.tvSGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onSGoodClick();
                }
            }
        });
        mHeaderBinding.tvSWorthy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onSWorthyClick();
                }
            }
        });
        mHeaderBinding.tvSChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onSChangeClick();
                }
            }
        });
        // dVip, tvDApply, tvDGood, tvDWorthy and tvDChange map one to one onto the onD callbacks,
        // in interface order.
        mHeaderBinding.dVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onDVipClick();
                }
            }
        });
        mHeaderBinding.tvDApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onDVipApplyClick();
                }
            }
        });
        mHeaderBinding.tvDGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onDGoodClick();
                }
            }
        });
        mHeaderBinding.tvDWorthy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onDWorthyClick();
                }
            }
        });
        mHeaderBinding.tvDChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onDChangeClick();
                }
            }
        });
        // pVip, tvPApply, tvPGood, tvPWorthy and tvPChange map one to one onto the onP callbacks,
        // in interface order.
        mHeaderBinding.pVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onPVipClick();
                }
            }
        });
        mHeaderBinding.tvPApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onPVipApplyClick();
                }
            }
        });
        mHeaderBinding.tvPGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onPGoodClick();
                }
            }
        });
        mHeaderBinding.tvPWorthy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onPWorthyClick();
                }
            }
        });
        mHeaderBinding.tvPChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onPChangeClick();
                }
            }
        });
        // carShare, tv3Share, tv7Share, tvMonthShare and tvLongShare map to onCarShareClick,
        // onShare3Click, onShare7Click, onShareMonthClick and onShareLongClick.
        mHeaderBinding.carShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onCarShareClick();
                }
            }
        });
        mHeaderBinding.tv3Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onShare3Click();
                }
            }
        });
        mHeaderBinding.tv7Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onShare7Click();
                }
            }
        });
        mHeaderBinding.tvMonthShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onShareMonthClick();
                }
            }
        });
        mHeaderBinding.tvLongShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onShareLongClick();
                }
            }
        });
    }

    /**
     * Shows or hides the city label and the message icon together. Hiding uses GONE rather than
     * INVISIBLE, so hidden views take no layout space. Call it only after a header row has been
     * created, since it reads mHeaderBinding, which is set only by onCreateViewHolder and
     * onBindViewHolder.
     */
    public void showOrHide(boolean isShow) {
        if (isShow) {
            mHeaderBinding.tvCity.setVisibility(View.VISIBLE);
            mHeaderBinding.ivMsg.setVisibility(View.VISIBLE);
        } else {
            mHeaderBinding.tvCity.setVisibility(View.GONE);
            mHeaderBinding.ivMsg.setVisibility(View.GONE);
        }
    }

}
