/*
 * Shows the teacher's courses as a pull-to-refresh expandable list, where each group is a course
 * and its children are that course's live sessions. getSuccessView inflates the layout and wires
 * the list. Pulling from the end calls doRequest, which posts the token and current page number,
 * parses the JSON through Response_TeacherCallback and appends each course and its live list to
 * two parallel lists. The inner adapter reads those lists by index, so group i's children are
 * always courseSubtitles.get(i). Tapping a session's start button stores its id and title in
 * fields, then posts the id to a second endpoint behind a progress dialog.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Teacher;
import cn.net.selvadex.zhongyinandroid.bean.TeacherRoomResponse;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Teacher_Class_Fragment extends BaseFragment_Teacher {
    // 教师课程列表页面
    private PullToRefreshExpandableListView exlistview;
    private ExpandableListView refreshableView;
    /**
     * Parallel to courseSubtitles: index i here is the course whose live sessions sit at index i
     * there.
     */
    private List<Response_Teacher.DataBean.ListBean> courseTitles = new ArrayList<>();
    /**
     * An entry may be null when a course arrives without a live list; getChildrenCount treats that
     * as zero children.
     */
    private List<List<Response_Teacher.DataBean.ListBean.LiveBean>> courseSubtitles = new ArrayList<>();
    private MyExpandableListViewAdapter adapter;
    /**
     * Written by a child row's click just before getRoomIdAndAccount, which sends it as the
     * request's id.
     */
    private String live_id;
    private String title;

    @Override
    public View getSuccessView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.tea_fragment_class, null);
        exlistview = (PullToRefreshExpandableListView) view.findViewById(R.id.tea_class_title);
        // Must run after exlistview is assigned, since it configures that view.
        setPullToRefreshExpandableListView();
        return view;
    }

    private void setPullToRefreshExpandableListView() {
        // Only the pull from the bottom triggers a refresh, so the gesture works as "load the next
        // page" rather than reload.
        exlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        exlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                doRequest();
            }
        });
        adapter = new MyExpandableListViewAdapter(teacher_activity);
        refreshableView = exlistview.getRefreshableView();
        // Hides the default group arrow; the group row layout carries its own tea_arrow image.
        refreshableView.setGroupIndicator(null);
        refreshableView.setAdapter(adapter);
    }

    /**
     * Next page to ask for; it starts at 1 and advances only on a status 1 response, so the first
     * pull asks for page 1 and the next for page 2.
     */
    int pageNum = 1;
    @Override
    public void doRequest() {
        // Token and page go as form parameters; the body is turned into Response_Teacher by the
        // callback's parseNetworkResponse before onResponse runs.
        OkHttpUtils.post().url("http://203.0.113.1/gywl/api.php?m=course&a=showlist")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("page", pageNum + "")
                .build()
                .execute(new Response_TeacherCallback() {
                    private int totalPage;
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The refresh spinner is stopped on both the error and success paths so
                        // the list accepts another pull.
                        exlistview.onRefreshComplete();
                        loadingPage.loadError();
                    }
                    @Override
                    public void onResponse(Response_Teacher response, int id) {
                        // Status 1 means success; any other status leaves both lists untouched but
                        // still ends the refresh and shows the success view.
                        if (response.status == 1) {
                            totalPage = response.data.page.totalPage;
                            // Advanced only here, so an error or a non-1 status asks for the same
                            // page on the next pull.
                            pageNum++;
                            List<Response_Teacher.DataBean.ListBean> list = response.data.list;
                            // All titles are appended at once, and the loop below appends one live
                            // list per course in the same order, keeping both lists the same
                            // length.
                            courseTitles.addAll(response.data.list);
                            for (Response_Teacher.DataBean.ListBean l : list) {
                                List<Response_Teacher.DataBean.ListBean.LiveBean> live = l.live;
                                courseSubtitles.add(live);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        exlistview.onRefreshComplete();
                        loadingPage.loadSuccess();
                    }
                });
    }

    /**
     * Needs live_id set first; it shows a progress dialog, posts the token and that id, and
     * dismisses the dialog on both error and response.
     */
    private void getRoomIdAndAccount() {
        final ProgressDialog progressDialog = new ProgressDialog(teacher_activity);
        progressDialog.setMessage("正在处理请求");
        progressDialog.show();
        OkHttpUtils.post().url("http://203.0.113.1/gywl/api.php?m=course&a=getPush")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("id", String.valueOf(live_id))
                .build()
                .execute(new TeacherRoomResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The failure toast appends the exception text to the message.
                        MyToast.show(MyApplication.appContext, "操作失败" + e.toString());
                        progressDialog.dismiss();
                    }
                    @Override
                    public void onResponse(TeacherRoomResponse response, int id) {
                        progressDialog.dismiss();
                        if (response.status == 1) {
                        }
                    }
                });
    }

    /**
     * Reads the fragment's courseTitles and courseSubtitles directly, so appending to them and
     * calling notifyDataSetChanged is all a refresh needs.
     */
    class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private Context context;
        public MyExpandableListViewAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getGroupCount() {
            return courseTitles.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Returns 0 and shows a "no data" toast when the group index is past the end of
            // courseTitles or its live list is null. For example, a course whose live is null
            // shows with no children.
            int size = 0;
            if (groupPosition < courseTitles.size() && courseSubtitles.get(groupPosition) != null) {
                size = courseSubtitles.get(groupPosition).size();
            } else {
                MyToast.show(MyApplication.appContext, "没有数据");
            }
            return size;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return courseTitles.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return courseSubtitles.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions. Pages are only appended, so existing rows keep their
            // positions and ids.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Row recycling: a row is inflated and given its holder once, then later binds fetch
            // that holder from the tag.
            if (convertView == null) {
                convertView = View.inflate(teacher_activity, R.layout.tea_fragment_class_title, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.title.setText(courseTitles.get(groupPosition).title);

            return convertView;
        }
        class ViewHolder {
            public View rootView;
            public TextView title;
            public ImageView tea_arrow;
            public ViewHolder(View rootView) {
                this.rootView = rootView;
                title = (TextView) rootView.findViewById(R.id.title);
                tea_arrow = (ImageView) rootView.findViewById(R.id.tea_arrow);
            }
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            SubTitleViewHolder subTitleViewHolder;
            if (convertView == null) {
                convertView = View.inflate(teacher_activity, R.layout.tea_fragment_class_subtitle, null);
                subTitleViewHolder = new SubTitleViewHolder(convertView);
                convertView.setTag(subTitleViewHolder);
            } else {
                subTitleViewHolder = (SubTitleViewHolder) convertView.getTag();
            }

            // Only the session title is bound into the child row.
            subTitleViewHolder.live_name.setText(courseSubtitles.get(groupPosition).get(childPosition).title);

            // The listener is set again on every bind, so a recycled row acts on the session it
            // currently shows.
            subTitleViewHolder.start_live.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copied into fields because getRoomIdAndAccount takes no arguments and reads
                    // them from there.
                    live_id = courseSubtitles.get(groupPosition).get(childPosition).id;
                    title = courseSubtitles.get(groupPosition).get(childPosition).title;
                    getRoomIdAndAccount();
                }
            });

            return convertView;
        }

        class SubTitleViewHolder {
            public View rootView;
            public TextView live_name;
            public Button start_live;
            public TextView live_time;
            public TextView class_price;
            public SubTitleViewHolder(View rootView) {
                this.rootView = rootView;
                live_name = (TextView) rootView.findViewById(R.id.live_name);
                start_live = (Button) rootView.findViewById(R.id.start_live);
                live_time = (TextView) rootView.findViewById(R.id.live_time);
                class_price = (TextView) rootView.findViewById(R.id.class_price);
            }
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Reads the whole body as a string and maps it with Gson onto Response_Teacher; it is abstract
     * so each call supplies its own onError and onResponse.
     */
    public abstract class Response_TeacherCallback extends Callback<Response_Teacher> {

        @Override
        public Response_Teacher parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();

            Gson gson = new Gson();
            return gson.fromJson(string, Response_Teacher.class);

        }
    }

    /**
     * Same string-then-Gson parsing as Response_TeacherCallback, targeting TeacherRoomResponse for
     * the session request.
     */
    public abstract class TeacherRoomResponseCallback extends Callback<TeacherRoomResponse> {

        @Override
        public TeacherRoomResponse parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();

            Gson gson = new Gson();
            return gson.fromJson(string, TeacherRoomResponse.class);

        }
    }
}
