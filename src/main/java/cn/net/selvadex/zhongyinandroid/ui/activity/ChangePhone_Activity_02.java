/*
 * Confirms a change of the bound phone number. The new number arrives in the launching Intent and
 * is shown on screen, and the user types a verification code. After a confirmation dialog, the
 * access token, new number and code are posted to the server. MyResponseCallback turns the JSON
 * reply into a MyResponse. Status 1 sends the user to the login screen in a fresh task, and any
 * other status only shows the server's message.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ChangePhone_Activity_02 extends Activity implements View.OnClickListener
{
	private ImageView header_back;
	private TextView header_title;
	private ImageView header_right;
	private RelativeLayout title;
	private TextView phone;
	private TextView textView11;
	private EditText captcha;
	private Button submit;

	private String phoneNum;
	private String mIsRegister;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_phone_02);

		Intent intent = getIntent();
		// Extras have to be read before initView runs, because initView puts phoneNum into the
		// phone view.
		phoneNum = intent.getStringExtra("phoneNum");
		mIsRegister = intent.getStringExtra("isRegister");
		initView();
	}

	private void initView()
	{
		header_back = (ImageView) findViewById(R.id.header_back);
		header_title = (TextView) findViewById(R.id.header_title);
		header_title.setText("确定更换");
		header_right = (ImageView) findViewById(R.id.header_right);

		title = (RelativeLayout) findViewById(R.id.title);
		phone = (TextView) findViewById(R.id.phone);
		phone.setText(phoneNum);
		textView11 = (TextView) findViewById(R.id.textView11);
		captcha = (EditText) findViewById(R.id.captcha);
		submit = (Button) findViewById(R.id.submit);


		header_back.setOnClickListener(this);
		// header_right gets this listener, but onClick has no case for its id, so tapping it does
		// nothing.
		header_right.setOnClickListener(this);
		submit.setOnClickListener(this);

	}

	@Override
	public void onClick(View v)
	{
		// Only the submit button and the back arrow are handled, and any other id falls through
		// the switch.
		switch (v.getId())
		{
			case R.id.submit:
				submit();
				break;
			case R.id.header_back:
				finish();
				break;
		}
	}

	private void submit()
	{
		// Trimming makes an input of only spaces count as empty, so it shows the toast instead of
		// being sent.
		String captchaString = captcha.getText().toString().trim();
		if (TextUtils.isEmpty(captchaString))
		{
			Toast.makeText(this, "验证码不能为空!", Toast.LENGTH_SHORT).show();
		} else
		{
			// The request is sent only from this dialog's positive button, so entering a code
			// alone never contacts the server.
			new AlertDialog.Builder(this,R.style.ConfirmDialogStyle)
					.setTitle("提示")
					.setMessage("当前手机号已存在,是否合并账号?")
					.setPositiveButton("确定", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The dialog cannot be cancelled, so the screen stays blocked until a
							// callback dismisses it, and both onError and onResponse do so.
							final ProgressDialog progressDialog = new ProgressDialog(ChangePhone_Activity_02.this);
							progressDialog.setMessage("正在更换绑定的手机号码...");
							progressDialog.setCancelable(false);
							progressDialog.show();

							OkHttpUtils
									.post()
									.url("http://203.0.113.10/gywl/api.php?m=users&a=editPhone")
									.addParams("accesstoken", SPUserInfoUtils.getToken())
									.addParams("newPhone",phoneNum)
									.addParams("code",captchaString)
									.build()
									.execute(new MyResponseCallback()
									{
										@Override
										public void onError(Call call, Exception e, int id)
										{
											// The raw exception text is shown to the user rather
											// than a fixed message.
											MyToast.show(MyApplication.appContext, e.toString());
											progressDialog.dismiss();
										}

										@Override
										public void onResponse(MyResponse response, int id)
										{
											if (response.status == 1)
											{
												MyToast.show(MyApplication.appContext, response.msg);
												// Phone changed: the user has to log in again
												Intent intent = new Intent(ChangePhone_Activity_02.this,LoginActivity.class);
												// NEW_TASK together with CLEAR_TASK removes every
												// activity of the current task, so Back from the
												// login screen cannot return to pages of the old
												// session.
												intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
												startActivity(intent);
												finish();
											} else
											{
												// On any status other than 1 the screen stays open,
												// so the user can fix the code and confirm again.
												MyToast.show(MyApplication.appContext, response.msg);
											}
											progressDialog.dismiss();
										}
									});
						}
					})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Cancelling closes this screen without sending anything.
							finish();
						}
					})
					.show();
		}
	}


	/**
	 * Reads the whole response body as a string and maps its JSON onto MyResponse with Gson.
	 * Anonymous subclasses then only need to supply onError and onResponse.
	 */
	public abstract class MyResponseCallback extends Callback<MyResponse>
	{
		@Override
		public MyResponse parseNetworkResponse(Response response, int id) throws Exception
		{
			String string = response.body().string();
			return new Gson().fromJson(string, MyResponse.class);
		}
	}
}
