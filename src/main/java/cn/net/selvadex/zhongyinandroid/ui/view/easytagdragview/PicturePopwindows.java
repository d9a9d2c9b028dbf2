/*
 * Builds a full-width, wrap-height popup from the picture layout offering camera and video choices
 * plus cancel, and dims the host activity while it exists. The constructor inflates the layout,
 * routes taps on the choice rows to the caller's listener, and lowers the activity window's alpha
 * to 0.5 right away rather than when shown. Cancelling, or any other dismissal, restores alpha 1
 * through the dismiss listener, so the popup should be shown soon after it is constructed.
 */
package cn.net.selvadex.zhongyinandroid.ui.view.easytagdragview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;

public class PicturePopwindows extends PopupWindow {
	private View mView;

	public PicturePopwindows(final Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		initView(context,itemsOnClick);
	}

	@SuppressLint("InflateParams") 
	private void initView(final Activity context, View.OnClickListener itemsOnClick) {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = mInflater.inflate(R.layout.popupwindow_picture, null);
		TextView tv_file = (TextView) mView.findViewById(R.id.tv_file);
		TextView tv_camera = (TextView) mView.findViewById(R.id.tv_camera);
		TextView tv_cancels= (TextView) mView.findViewById(R.id.tv_cancels);
		TextView tv_shipin= (TextView) mView.findViewById(R.id.tv_shipin);
		View view1=mView.findViewById(R.id.view1);
		View view2=mView.findViewById(R.id.view2);
		// The file row and first divider are hidden while camera, second divider and video rows
		// are shown, so only two choices appear even though the hidden file row still gets the
		// listener.
		tv_file.setVisibility(View.GONE);
		tv_camera.setVisibility(View.VISIBLE);
		view1.setVisibility(View.GONE);
		view2.setVisibility(View.VISIBLE);
		tv_shipin.setVisibility(View.VISIBLE);
		 
		// Cancel is handled here rather than by the caller's listener; dismiss() also fires the
		// dismiss listener below, which restores alpha again.
		tv_cancels.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) { 
				dismiss();
				backgroundAlpha(context, 1f); 
			} 
		});
		// 设置按钮监听
		tv_file.setOnClickListener(itemsOnClick);
		tv_camera.setOnClickListener(itemsOnClick);
		tv_shipin.setOnClickListener(itemsOnClick);
		// 设置PicturePopwindows的View  
        this.setContentView(mView);  
        // 设置PicturePopwindows弹出窗体的宽  
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);  
        // 设置PicturePopwindows弹出窗体的高  
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);  
        // 设置PicturePopwindows弹出窗体可点击  
        this.setFocusable(true);  
        this.setTouchable(true);  
        ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);
        
        // 弹出时调暗背景
        backgroundAlpha(context, 0.5f);
        // 添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度  
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {

            public void onDismiss() {  
                backgroundAlpha(context, 1f);
            }  
        });  
	} 
	

	/**
	 * Sets the alpha of the whole activity window, from 0.0 transparent to 1.0 opaque, and adds
	 * the dim-behind flag; it is public so callers can restore the background themselves.
	 */
	public void backgroundAlpha(Activity context,float bgAlpha) {
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		context.getWindow().setAttributes(lp);
		}

}
