/*
 * Displays a hint overlay: a lazily inflated child that can show an icon with hint and sub-hint
 * text, an inline progress area, or a full loading mask. Each public method inflates the child
 * through initLayout on first use and then toggles visibilities in the binding, so any method may
 * be called first. The child root's visibility is the shared state that isShow reads and the other
 * methods set.
 */
package com.jalvivan.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.jalvivan.widgets.databinding.WidgetHintBinding;

public class HintLayout extends FrameLayout {

    /**
     * Null until the first public call; initLayout fills it once and adds its root as this view's
     * child.
     */
    private WidgetHintBinding binding = null;

    public HintLayout(Context context) {
        this(context, null);
    }

    public HintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // 消费事件，防止蒙层内控件点击
        this.setClickable(true);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
    }

    /**
     * 显示提示布局
     */
    public void show() {
        if (binding == null) {
            initLayout();
        }
        // flLoad is left as it was, so a progress area shown earlier stays visible next to the
        // icon.
        if (!isShow()) {
            binding.getRoot().setVisibility(VISIBLE);
        }

        binding.flMaskLoad.setVisibility(GONE);
        binding.llLoad.setVisibility(VISIBLE);
        binding.ivHintIcon.setVisibility(VISIBLE);
    }

    /**
     * 隐藏提示布局
     */
    public void hide() {
        if (binding == null) {
            initLayout();
        }
        // INVISIBLE rather than GONE keeps the overlay's layout space, and isShow then reports
        // false.
        if (isShow()) {
            binding.getRoot().setVisibility(INVISIBLE);
        }
    }

    /**
     * 是否显示
     */
    public boolean isShow() {
        if (binding == null) {
            initLayout();
        }
        // True only for VISIBLE, so INVISIBLE and GONE both count as hidden; before any show call
        // the answer comes from the root's visibility in the inflated layout.
        return binding.getRoot().getVisibility() == VISIBLE;
    }

    /**
     * 没有数据，没有网络，服务异常等
     */
    public void setIcon(int iconId) {
        if (binding == null) {
            initLayout();
        }
        setIcon(ContextCompat.getDrawable(getContext(), iconId));
    }

    /**
     * 没有数据，没有网络，服务异常等
     */
    public void setIcon(Drawable drawable) {
        if (binding == null) {
            initLayout();
        }
        // Setting an icon always makes the overlay and the icon visible and hides the progress.
        binding.getRoot().setVisibility(VISIBLE);
        binding.flMaskLoad.setVisibility(GONE);
        binding.llLoad.setVisibility(VISIBLE);
        binding.ivHintIcon.setImageDrawable(drawable);
        binding.ivHintIcon.setVisibility(VISIBLE);
        binding.flLoad.setVisibility(GONE);
    }

    /**
     * 加载中
     */
    public void showProgress() {
        if (binding == null) {
            initLayout();
        }

        binding.getRoot().setVisibility(VISIBLE);
        binding.flMaskLoad.setVisibility(GONE);
        binding.llLoad.setVisibility(VISIBLE);
        binding.ivHintIcon.setVisibility(GONE);
        // The hint text is cleared as well as hidden, so a later setHint must supply it again; the
        // sub-hint is only hidden and keeps its text.
        binding.ivHintText.setText("");
        binding.ivHintText.setVisibility(GONE);
        binding.ivHintSubText.setVisibility(GONE);
        binding.flLoad.setVisibility(VISIBLE);
    }

    /**
     * 加载中，带蒙层
     */
    public void showMaskLoad() {
        if (binding == null) {
            initLayout();
        }
        binding.getRoot().setVisibility(VISIBLE);
        binding.flMaskLoad.setVisibility(VISIBLE);
        binding.llLoad.setVisibility(GONE);
    }


    /**
     * 提示文字
     */
    public void setHint(int resourceId) {
        setHint(getResources().getString(resourceId));
    }

    /**
     * 提示文字
     */
    public void setHint(CharSequence cs) {
        if (binding == null) {
            initLayout();
        }
        // A null argument is ignored, leaving the previous text and visibility unchanged.
        if (cs != null) {
            binding.ivHintText.setText(cs);
            binding.ivHintText.setVisibility(VISIBLE);
        }
    }

    /**
     * 副提示文字
     */
    public void setSubHint(int resourceId) {
        setSubHint(getResources().getString(resourceId));
    }

    /**
     * 副提示文字
     */
    public void setSubHint(CharSequence cs) {
        if (binding == null) {
            initLayout();
        }
        if (cs != null) {
            binding.ivHintSubText.setText(cs);
            binding.ivHintSubText.setVisibility(VISIBLE);
        }
    }


    /**
     * Inflates without attaching and then adds the root with addView; callers check binding for
     * null first, so this runs once.
     */
    private void initLayout() {
        binding = WidgetHintBinding.inflate(LayoutInflater.from(getContext()), this, false);

        // If this view has its own background, the child root's background is cleared and the
        // drawable is reused on llLoad. Otherwise llLoad gets a fixed fallback color, but only
        // when the inflated root has no background either.
        if (getBackground() != null) {
            binding.getRoot().setBackground(null);
            binding.llLoad.setBackground(getBackground());
        } else {
            if (binding.getRoot().getBackground() == null) {
                binding.llLoad.setBackgroundColor(Color.parseColor("#FAFAFA"));
            }
        }
        addView(binding.getRoot());
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        if (binding == null) {
            initLayout();
        }
        // The target is chosen at call time: while the overlay is visible the listener goes on the
        // child root, otherwise on this view. Later show or hide calls do not move it.
        if (isShow()) {
            binding.getRoot().setOnClickListener(l);
        } else {
            super.setOnClickListener(l);
        }
    }
}
