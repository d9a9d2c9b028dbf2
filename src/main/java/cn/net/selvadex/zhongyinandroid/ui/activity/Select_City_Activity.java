/*
 * Fetches the province and city tree for the current access token, shows provinces in one list and
 * the chosen province's cities in a second, and saves the picked pair through SPTempCity.
 * getSuccessView inflates the layout and attaches both adapters. doRequest then loads the data,
 * and bindData fills the province list and installs both click handlers. A province click clears
 * any earlier city choice and refills the city list from that province's son entries. A city click
 * records the city, and Save stores the names and ids only once a city is chosen.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.City_Adapter;
import cn.net.selvadex.zhongyinandroid.adapter.City_Son_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_City;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPTempCity;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Select_City_Activity extends BaseLoadingActivity implements View.OnClickListener {
    private ImageView header_back;
    private TextView header_title;
    private TextView header_right;
    private RelativeLayout title;
    private View view;
    private ListView province_view;
    /**
     * Backing lists for the two adapters below. Their contents are changed in place and followed
     * by notifyDataSetChanged; the lists themselves are never replaced.
     */
    private List city_list = new ArrayList();
    private List city_son_list = new ArrayList();
    private ListView city_view;
    City_Adapter city_adapter=new City_Adapter(city_list);
    City_Son_Adapter city_son_adapter=new City_Son_Adapter(city_son_list);
    /**
     * Current selection. A province click sets the province fields and clears the city fields; a
     * city click sets the city fields. Save therefore sees a city only if it was tapped after the
     * last province click.
     */
    String  City_id;
    String  City_name;
    String  Province_id;
    String  Province_name;
    /**
     * Children of the last clicked province. The city click handler indexes this by position,
     * which lines up because city_son_list is refilled from this same list.
     */
    private List<Response_City.DataBean.SonBean> son;

    @Override
    public View getSuccessView() {
        // view must be assigned before initView, which looks up every child through it.
        view = View.inflate(this, R.layout.activity_city, null);
        initView();
        return view;
    }

    @Override
    public void doRequest() {
        String url="http://203.0.113.10/gywl/api.php?m=users&a=getDistrict";
        OkHttpUtils.post()
                .url(url)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build().execute(new Response_CityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Response_City response, int id) {
                        // Only status 1 binds the data and calls loadSuccess; other statuses, and
                        // onError, leave loadingPage untouched.
                        if (response.status == 1) {
                            List<Response_City.DataBean> data = response.data;
                            bindData(data);
                            loadingPage.loadSuccess();
                        }
                    }
        });
    }

    private void bindData(final List<Response_City.DataBean> data) {
        city_list.addAll(data);
        city_adapter.notifyDataSetChanged();
        province_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Response_City.DataBean dataBean=data.get(position);
                view.setBackgroundColor(getResources().getColor(R.color.app_rad));
                 Province_name= dataBean.name;
                 Province_id= dataBean.id;
                 // Switching province drops the city choice, so Save shows the select-a-city toast
                 // until a city of the new province is tapped.
                 City_name = null;
                 City_id = null;
               // Keeps one highlighted province row: the tapped row turns app_rad, and the
               // previously highlighted row goes back to white if it is a different view.
               if ((null != currentIdView) && (currentIdView != view)) {
                    currentIdView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                currentIdView = view;
                city_son_list.clear();
                 son = dataBean.son;
                city_son_list.addAll(son);
                city_son_adapter.notifyDataSetChanged();
            }
        });
        city_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.setBackgroundColor(getResources().getColor(R.color.app_rad));
                if ((null != currentIdView2) && (currentIdView2 != view)) {
                    currentIdView2.setBackgroundColor(getResources().getColor(R.color.white));
                }
                currentIdView2 = view;
                City_name = son.get(position).name;
                City_id = son.get(position).id;
            }
        });
    }
    /**
     * Rows currently highlighted in the province and city lists, null until the first click in
     * each.
     */
    View currentIdView  = null;
    View currentIdView2  = null;
    private void initView() {
        header_back = (ImageView) view.findViewById(R.id.header_back);
        header_title = (TextView) view.findViewById(R.id.header_title);
        // Title reads "Select city" and the right-hand header text reads "Save".
        header_title.setText("选择城市");
        header_right = (TextView) view.findViewById(R.id.header_right);
        header_right.setText("保存");
        title = (RelativeLayout) view.findViewById(R.id.title);
        province_view = (ListView) view.findViewById(R.id.province_view);
        city_view = (ListView) view.findViewById(R.id.city_view);
        province_view.setAdapter(city_adapter);
        city_view.setAdapter(city_son_adapter);
        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                  // TextUtils.isEmpty treats both null and "" as no city chosen.
                  if(TextUtils.isEmpty(City_name)){
                      MyToast.show(MyApplication.appContext, "请选择城市!");
                  }else{
                      // Builds "provinceName+cityName,provinceId,cityId" and splits it on commas.
                      // For example, names P and C with ids 1 and 2 give "PC,1,2", so MY_city is
                      // "PC", MY_proid is "1" and MY_cityid is "2". This mapping holds only while
                      // no name or id contains a comma.
                      address.append(Province_name).append(City_name).append(",").append(Province_id).append(",").append(City_id);
                      String[] split = address.toString().split(",");
                      String MY_city = split[0];
                      String MY_proid = split[1];
                      String MY_cityid = split[2];
                      SPTempCity.setCityToSP(MY_city,MY_proid,MY_cityid);
                      finish();
                  }


                           break;

        }
    }
    StringBuilder address=new StringBuilder("");
    /**
     * Reads the whole response body as text and maps it onto Response_City with Gson; the body can
     * be consumed only once.
     */
    public  abstract class Response_CityCallback extends Callback<Response_City>
    {
        @Override
        public Response_City parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_City.class);
        }
    }

}
