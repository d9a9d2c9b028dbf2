/*
 * Stand-in for the ImageWatcher library (byc.imagewatcher), which no registry serves.
 * Written from this app's calls only: a full-screen overlay over the activity's content that shows
 * the clicked picture, loaded from its url through the Loader, and pages between all the urls.
 * A tap closes it; a long press reports the picture to OnPictureLongPressListener.
 */
package byc.imagewatcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, String url, int pos);
    }

    public interface Loader {
        void load(Context context, String url, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Bitmap resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    private final ViewPager mPager;
    private final TextView mHint;
    private final List<String> mUrls = new ArrayList<>();
    private Loader mLoader;
    private OnPictureLongPressListener mLongPressListener;
    private int mErrorImageRes;
    private int mHintMode;
    private int mHintColorSelected = Color.WHITE;
    private int mHintColorOther = Color.GRAY;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHint = new TextView(context);
        mHint.setGravity(Gravity.CENTER);
        mHint.setPadding(0, 24, 0, 24);
        addView(mHint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateHint(position);
            }
        });
        setVisibility(GONE);
    }

    /**
     * Opens the watcher on the picture of the clicked view; imageGroupList and urlList are paired by
     * index, so the clicked view's index in the first list picks the starting url.
     */
    public void show(ImageView clicked, List<ImageView> imageGroupList, List<String> urlList) {
        mUrls.clear();
        mUrls.addAll(urlList);
        int index = Math.max(0, imageGroupList.indexOf(clicked));
        mPager.setAdapter(new WatcherAdapter());
        mPager.setCurrentItem(Math.min(index, Math.max(0, mUrls.size() - 1)), false);
        updateHint(mPager.getCurrentItem());
        // The overlay appears at once in this stub, with no animation growing the picture out of
        // the clicked thumbnail's position, unlike ImageWatcher, which animates the opening from
        // that view.
        setVisibility(VISIBLE);
        bringToFront();
    }

    private void updateHint(int position) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (mUrls.size() > 1) {
            if (mHintMode == 0) {
                for (int i = 0; i < mUrls.size(); i++) {
                    int start = text.length();
                    text.append(i == position ? "● " : "○ ");
                    text.setSpan(new ForegroundColorSpan(i == position ? mHintColorSelected : mHintColorOther),
                            start, text.length(), 0);
                }
            } else {
                text.append((position + 1) + " / " + mUrls.size());
                text.setSpan(new ForegroundColorSpan(mHintColorSelected), 0, text.length(), 0);
            }
        }
        mHint.setText(text);
    }

    private class WatcherAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(getContext());
            // Each page is a plain ImageView scaled with FIT_CENTER, so this stub has no
            // pinch-to-zoom, double-tap zoom or drag-down-to-close gestures, unlike ImageWatcher,
            // whose picture views zoom and can be dragged down to close.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap hides the overlay at once in this stub, with no animation shrinking
                    // the picture back onto the clicked thumbnail, unlike ImageWatcher, which
                    // animates the close.
                    setVisibility(GONE);
                }
            });
            imageView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mLongPressListener == null) {
                        return false;
                    }
                    mLongPressListener.onPictureLongPress(imageView, mUrls.get(position), position);
                    return true;
                }
            });
            if (mLoader != null) {
                mLoader.load(getContext(), mUrls.get(position), new LoadCallback() {
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        imageView.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (mErrorImageRes != 0) {
                            imageView.setImageResource(mErrorImageRes);
                        } else {
                            imageView.setImageDrawable(errorDrawable);
                        }
                    }
                });
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** Builds a watcher and lays it over the whole content of an activity, hidden until show(). */
    public static class Helper {
        private final Activity mActivity;
        private int mStatusBarHeight;
        private int mErrorImageRes;
        private int mHintMode;
        private Integer mHintColorSelected;
        private Integer mHintColorOther;
        private OnPictureLongPressListener mLongPressListener;
        private Loader mLoader;

        private Helper(Activity activity) {
            mActivity = activity;
        }

        public static Helper with(Activity activity) {
            return new Helper(activity);
        }

        /** The status bar height the overlay keeps its page hint below (0 if the bar is not see-through). */
        public Helper setTranslucentStatus(int statusBarHeight) {
            mStatusBarHeight = statusBarHeight;
            return this;
        }

        public Helper setErrorImageRes(int resId) {
            mErrorImageRes = resId;
            return this;
        }

        /** 0: a dot per picture; any other value: "current / total". */
        public Helper setHintMode(int hintMode) {
            mHintMode = hintMode;
            return this;
        }

        public Helper setHintColor(int selectedColor, int otherColor) {
            mHintColorSelected = selectedColor;
            mHintColorOther = otherColor;
            return this;
        }

        public Helper setOnPictureLongPressListener(OnPictureLongPressListener listener) {
            mLongPressListener = listener;
            return this;
        }

        public Helper setLoader(Loader loader) {
            mLoader = loader;
            return this;
        }

        public ImageWatcher create() {
            ImageWatcher watcher = new ImageWatcher(mActivity);
            watcher.mErrorImageRes = mErrorImageRes;
            watcher.mHintMode = mHintMode;
            if (mHintColorSelected != null) {
                watcher.mHintColorSelected = mHintColorSelected;
                watcher.mHintColorOther = mHintColorOther;
            }
            watcher.mLongPressListener = mLongPressListener;
            watcher.mLoader = mLoader;
            watcher.mHint.setPadding(0, mStatusBarHeight + 24, 0, 24);
            ViewGroup content = (ViewGroup) mActivity.findViewById(android.R.id.content);
            content.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return watcher;
        }
    }
}
