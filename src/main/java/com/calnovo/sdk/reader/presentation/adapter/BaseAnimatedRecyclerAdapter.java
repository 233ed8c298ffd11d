/*
 * Base RecyclerView adapter that, when enter and exit animation resources are set, starts one of
 * them on each bound row. It picks between them by comparing the position with the last one bound.
 * It clears a row's animation when the row leaves the window, and subclasses supply the Context
 * used to load the animation.
 */
package com.calnovo.sdk.reader.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAnimatedRecyclerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    /**
     * Position of the most recent bind. It starts at 0, so a first bind at position 0 picks the
     * exit animation.
     */
    private int lastPosition;
    private final int enterAnimation;
    private final int exitAnimation;

    public BaseAnimatedRecyclerAdapter() {
        // No animation resources configured, so binding skips the animation
        enterAnimation = -1;
        exitAnimation = -1;
    }

    public abstract Context getContext();

    @Override public void onBindViewHolder(T holder, int position) {
        if (enterAnimation == -1 || exitAnimation == -1) {
            return;
        }
        // Moving forward picks enter: with lastPosition 4, binding 5 gives enter, while binding 4
        // or 3 gives exit.
        Animation animation = AnimationUtils.loadAnimation(getContext(),
                (position > lastPosition) ? enterAnimation : exitAnimation);
        if (holder != null) {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.startAnimation(animation);
            }
        }
        lastPosition = position;
    }

    @Override public void onViewDetachedFromWindow(T holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder != null) {
            View itemView = holder.itemView;
            if (itemView != null) {
                // Stops a running animation so the view does not still carry it when it is
                // attached again for another position.
                itemView.clearAnimation();
            }
        }
    }
}
