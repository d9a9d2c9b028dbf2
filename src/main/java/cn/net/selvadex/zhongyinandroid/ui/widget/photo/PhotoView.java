package cn.net.selvadex.zhongyinandroid.ui.widget.photo;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView whose picture can be moved with one finger and zoomed with two once enable() is
 * called; after enableRotate() two fingers also turn it. The zoom stays between the size the
 * picture had when first touched (or since its scale type was last set) and maxScale times that
 * size. disenable() and disableRotate() switch the gestures off again; the picture keeps its
 * place.
 */
public class PhotoView extends ImageView {
    private boolean isEnable;
    private boolean isRotateEnable;
    private float mMaxScale = 3f;
    private float mScale = 1f;
    private final Matrix mMatrix = new Matrix();
    private float mLastX;
    private float mLastY;
    private float mLastDistance;
    private float mLastAngle;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
        isEnable = true;
    }

    public void disenable() {
        isEnable = false;
    }

    public void enableRotate() {
        isRotateEnable = true;
    }

    public void disableRotate() {
        isRotateEnable = false;
    }

    public void setMaxScale(int maxScale) {
        mMaxScale = maxScale;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(scaleType);
        mScale = 1f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnable || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (getScaleType() != ScaleType.MATRIX) {
            // Take over from the current scale type at the picture's present position.
            mMatrix.set(getImageMatrix());
            super.setScaleType(ScaleType.MATRIX);
            setImageMatrix(mMatrix);
            mScale = 1f;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mLastDistance = distance(event);
                mLastAngle = angle(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Continue moving with the finger that stays down.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(remaining);
                mLastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float midX = (event.getX(0) + event.getX(1)) / 2f;
                    float midY = (event.getY(0) + event.getY(1)) / 2f;
                    float distance = distance(event);
                    if (mLastDistance > 0) {
                        float target = Math.max(1f, Math.min(mMaxScale, mScale * distance / mLastDistance));
                        mMatrix.postScale(target / mScale, target / mScale, midX, midY);
                        mScale = target;
                    }
                    mLastDistance = distance;
                    float angle = angle(event);
                    if (isRotateEnable) {
                        mMatrix.postRotate(angle - mLastAngle, midX, midY);
                    }
                    mLastAngle = angle;
                } else {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    mLastX = event.getX();
                    mLastY = event.getY();
                }
                setImageMatrix(mMatrix);
                break;
            default:
                break;
        }
        return true;
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
