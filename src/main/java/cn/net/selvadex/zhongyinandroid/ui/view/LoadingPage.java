package cn.net.selvadex.zhongyinandroid.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Page with three states: loading (a spinner), error (a message; tapping it loads again) and
 * success (the view from createSuccessView). It starts in the loading state and, once shown,
 * calls reLoadData() for the first load; the request then calls loadSuccess() or loadError().
 */
public abstract class LoadingPage extends FrameLayout {
    private View loadingView;
    private View errorView;
    private View successView;

    public LoadingPage(Context context) {
        super(context);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        loadingView = new ProgressBar(context);
        addView(loadingView, center);

        TextView error = new TextView(context);
        error.setText("加载失败，点击重新加载");
        error.setGravity(Gravity.CENTER);
        error.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showState(loadingView);
                reLoadData();
            }
        });
        errorView = error;
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The success view is built now, so the owner's views exist before any data arrives.
        successView = createSuccessView();
        if (successView != null) {
            addView(successView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showState(loadingView);
        // Posted so that the first request runs after the owner has finished setting itself up.
        post(new Runnable() {
            @Override
            public void run() {
                reLoadData();
            }
        });
    }

    private void showState(View shown) {
        loadingView.setVisibility(shown == loadingView ? VISIBLE : GONE);
        errorView.setVisibility(shown == errorView ? VISIBLE : GONE);
        if (successView != null) {
            successView.setVisibility(shown == successView ? VISIBLE : GONE);
        }
    }

    /** Shows the success view. */
    public void loadSuccess() {
        showState(successView);
    }

    /** Shows the error message; tapping it loads again. */
    public void loadError() {
        showState(errorView);
    }

    /** Builds the view shown once the data has loaded. */
    public abstract View createSuccessView();

    /** Starts loading the data. */
    public abstract void reLoadData();
}
