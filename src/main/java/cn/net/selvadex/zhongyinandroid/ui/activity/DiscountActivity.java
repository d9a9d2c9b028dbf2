/*
 * Displays the popup_slide_from_bottom_pay layout and adds no behaviour beyond what BaseActivity
 * provides.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.os.Bundle;

import cn.net.selvadex.zhongyinandroid.R;

public class DiscountActivity extends BaseActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popup_slide_from_bottom_pay);
	}
}
