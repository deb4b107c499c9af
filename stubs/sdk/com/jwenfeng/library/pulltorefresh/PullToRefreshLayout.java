// Stand-in for the pull-to-refresh library's layout (served by no registry used here): pulling
// down at the top refreshes, pulling up at the bottom shows the footer, then loads more.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullToRefreshLayout extends FrameLayout {
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private View footerView;
    private BaseRefreshListener refreshListener;
    private final int touchSlop;
    private float downY;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setFooterView(View footerView) {
        if (this.footerView != null) {
            removeView(this.footerView);
        }
        this.footerView = footerView;
        footerView.setVisibility(GONE);
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void finishLoadMore() {
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
    }

    private View content() {
        return getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return (dy > touchSlop && canRefresh && !content().canScrollVertically(-1))
                    || (-dy > touchSlop && canLoadMore && !content().canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && refreshListener != null) {
            float dy = ev.getY() - downY;
            // Releasing past the touch slop alone triggers refresh in this stub, and no header is
            // shown or content moved, unlike the library's layout, which drags a header view with
            // the finger.
            if (dy > touchSlop && canRefresh) {
                refreshListener.refresh();
            } else if (-dy > touchSlop && canLoadMore) {
                if (footerView != null) {
                    footerView.setVisibility(VISIBLE);
                }
                post(refreshListener::loadMore);
            }
        }
        return true;
    }
}
