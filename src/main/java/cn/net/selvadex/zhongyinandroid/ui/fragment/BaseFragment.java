/*
 * Base fragment whose inner callback turns an HTTP response body into a MyResponse with Gson, for
 * subclasses that make OkHttp requests.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.support.v4.app.Fragment;

import cn.net.selvadex.zhongyinandroid.bean.MyResponse;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public class BaseFragment extends Fragment {
	
	public abstract class MyResponseCallback extends Callback<MyResponse>{
		
		@Override
		public MyResponse parseNetworkResponse(Response response, int id)
				throws Exception {
			// The body can be read only once, so it cannot be read again after this line.
			String json = response.body().string();
			return new Gson().fromJson(json,MyResponse.class);
		}
	}


}
