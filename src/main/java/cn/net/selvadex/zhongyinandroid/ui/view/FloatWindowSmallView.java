package cn.net.selvadex.zhongyinandroid.ui.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.net.selvadex.zhongyinandroid.R;

/**
 * Small floating window holding a video surface (floating_surfaceview). Its size is fixed when the
 * first one is created (viewWidth x viewHeight, 16:9) and it can be dragged around the screen.
 */
public class FloatWindowSmallView extends FrameLayout {
    public static int viewWidth;
    public static int viewHeight;

    private WindowManager windowManager;
    private WindowManager.LayoutParams mParams;
    private float downRawX;
    private float downRawY;
    private int downX;
    private int downY;

    public FloatWindowSmallView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        float density = context.getResources().getDisplayMetrics().density;
        viewWidth = (int) (160 * density);
        viewHeight = viewWidth * 9 / 16;
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.setId(R.id.floating_surfaceview);
        addView(surfaceView, new LayoutParams(viewWidth, viewHeight));
    }

    /** The window parameters the view was added with; dragging moves the window through them. */
    public void setParams(WindowManager.LayoutParams params) {
        mParams = params;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mParams == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = mParams.x;
                downY = mParams.y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The window is placed from the top right corner, so x grows to the left.
                mParams.x = downX - (int) (event.getRawX() - downRawX);
                mParams.y = downY + (int) (event.getRawY() - downRawY);
                windowManager.updateViewLayout(this, mParams);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
