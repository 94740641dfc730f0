// Stands in for the CrossfadeDrawerLayout library's view: a DrawerLayout whose start drawer holds a
// small view and a large view and crossfades between them, widening the drawer for the large one.
package com.mikepenz.crossfadedrawerlayout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

public class CrossfadeDrawerLayout extends DrawerLayout {
    // What DrawerLayout sees as the start drawer: holds smallView and largeView.
    private FrameLayout container;
    private LinearLayout smallView;
    private View largeView;
    private int smallWidthPx;
    private int maxWidthPx;
    private boolean crossfaded;

    public CrossfadeDrawerLayout(Context context) {
        super(context);
    }

    public CrossfadeDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrossfadeDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Every addView overload ends here. The first child added as a start (left) drawer becomes
     * the large view, wrapped in a container of the child's width that shows the small view first.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (container == null && params instanceof DrawerLayout.LayoutParams
                && (((DrawerLayout.LayoutParams) params).gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
            smallWidthPx = params.width;
            container = new FrameLayout(getContext());
            smallView = new LinearLayout(getContext());
            smallView.setOrientation(LinearLayout.VERTICAL);
            container.addView(smallView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            largeView = child;
            largeView.setVisibility(View.GONE);
            container.addView(largeView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            super.addView(container, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    /** The view shown while not crossfaded; null until a start drawer is added. */
    public LinearLayout getSmallView() {
        return smallView;
    }

    /** The drawer width while the large view shows. */
    public void setMaxWidthPx(int maxWidthPx) {
        this.maxWidthPx = maxWidthPx;
        if (crossfaded) {
            setContainerWidth(maxWidthPx);
        }
    }

    public boolean isCrossfaded() {
        return crossfaded;
    }

    /**
     * Switches between the small and the large view at once (the drawer takes the matching width)
     * and fades the newly shown view in over duration milliseconds.
     */
    public void crossfade(int duration) {
        if (container == null) {
            return;
        }
        crossfaded = !crossfaded;
        View shown = crossfaded ? largeView : smallView;
        View hidden = crossfaded ? smallView : largeView;
        setContainerWidth(crossfaded && maxWidthPx > 0 ? maxWidthPx : smallWidthPx);
        hidden.animate().cancel();
        hidden.setVisibility(View.GONE);
        hidden.setAlpha(1f);
        shown.animate().cancel();
        shown.setAlpha(0f);
        shown.setVisibility(View.VISIBLE);
        shown.animate().alpha(1f).setDuration(Math.max(0, duration));
    }

    private void setContainerWidth(int width) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.width = width;
        container.setLayoutParams(params);
    }
}
