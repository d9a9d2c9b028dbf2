/*
 * Builds and shows a dialog from the Builder's collected values. Builder.show constructs it, and
 * the constructor fills the layout, hides empty texts, wires the positive and negative buttons and
 * hides the neutral one. On each button click, the dialog asks that button's listener whether to
 * stay open. It dismisses when there is no listener, when the listener returns false, or when the
 * hosting activity is finishing.
 */
package com.common.design;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Material style alert dialog built with {@link Builder}: title, message and up to two buttons
 * (layout material_dialog_layout).
 */
public class MaterialDialog extends Dialog {

    /**
     * Button click callback. Return true to keep the dialog open, false to dismiss it.
     */
    public interface OnClickListener {
        boolean onClick(DialogInterface dialog, int which);
    }

    /**
     * Kept so that click handlers can read the context at click time.
     */
    private final Builder builder;

    private MaterialDialog(Builder builder) {
        super(builder.context, R.style.MaterialDialogStyle);
        this.builder = builder;
        setContentView(R.layout.material_dialog_layout);
        // getWindow may return null, so the animation is only set when a window exists.
        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.MaterialDialogAnimation);
        }
        TextView title = (TextView) findViewById(R.id.tv_title);
        TextView message = (TextView) findViewById(R.id.tv_message);
        // A null or empty title or message hides its view rather than leaving an empty gap.
        show(title, builder.title);
        show(message, builder.message);
        bindButton((TextView) findViewById(R.id.btn_positive), builder.positiveText,
                builder.positiveListener, DialogInterface.BUTTON_POSITIVE);
        bindButton((TextView) findViewById(R.id.btn_negative), builder.negativeText,
                builder.negativeListener, DialogInterface.BUTTON_NEGATIVE);
        View neutral = findViewById(R.id.btn_neutral);
        // When the layout has a neutral button it is always hidden, since the Builder offers no
        // way to fill it.
        if (neutral != null) {
            neutral.setVisibility(View.GONE);
        }
    }

    private static void show(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
            // TextUtils.isEmpty treats null and "" alike, so both give GONE.
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    private void bindButton(TextView button, CharSequence text, final OnClickListener listener, final int which) {
        // A layout without this button is tolerated, and then nothing is bound.
        if (button == null) {
            return;
        }
        show(button, text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener keepOpen is false, so the click simply closes the dialog.
                boolean keepOpen = listener != null && listener.onClick(MaterialDialog.this, which);
                // a listener that finishes the activity closes the dialog with it
                if (!keepOpen || (builder.context instanceof Activity && ((Activity) builder.context).isFinishing())) {
                    dismiss();
                }
            }
        });
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        /**
         * The same context hosts the dialog and is checked at click time; only an Activity context
         * makes the isFinishing test apply.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Each call creates and shows a new dialog from the current settings, so two calls show
         * two dialogs.
         */
        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
