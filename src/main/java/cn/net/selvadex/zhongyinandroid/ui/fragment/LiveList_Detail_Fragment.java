/*
 * Shows the detail page of one live course together with its student comments. It uses a
 * Response_Live_Detail that must be set through setmResponse before onCreateView runs, because
 * onCreateView reads the course id from it at once. The detail layout is added as a header of the
 * comments ListView, so a single scrolling list holds both, and the comments layout is the view
 * the fragment returns. Course and teacher fields fill the header, and a POST fetches comments
 * into the list behind comments_adapter. Clicks cover the collect toggle, a comment-writing dialog
 * and the jump to the full comment list, and each submitted comment triggers a fresh fetch.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.Comments_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_Comments_List;
import cn.net.selvadex.zhongyinandroid.bean.Response_Live_Detail;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.AllCommentsActivity;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LiveList_Detail_Fragment extends BaseFragment_Live_Item_Detail_Fragment implements View.OnClickListener {
    /**
     * Course detail supplied from outside; if it is still null, onCreateView fails as soon as it
     * reads the course id.
     */
    Response_Live_Detail mResponse;

    public void setmResponse(Response_Live_Detail mResponse) {
        this.mResponse = mResponse;
    }

    private View view;
    private CircleImageView tea_touxiang;
    private ImageView shoucang, comment;
    private TextView tea_name, title, paid_stu_num, class_price, tea_class_num, tea_stu_num, tea_des, huifang, chakanquanbu, comments_num;
    private RelativeLayout tea_relativeLayout;
    private ListView comments_listview;
    private Button buy;
    private View comments_view;
    /**
     * Backing list shared with comments_adapter; each successful fetch clears and refills it in
     * place, so the adapter keeps the same reference.
     */
    List<Response_Comments_List.DataBean.ListBean> list = new ArrayList<>();
    Comments_Adapter comments_adapter = new Comments_Adapter(list);
    private TextView time;
    private AlertDialog editDialog;
    /**
     * Course id taken from mResponse in onCreateView and sent as "pid" with every comment and
     * collect request.
     */
    String pid;
    private EditText editText;
    private EditText comment_editText;

    /**
     * Collect state starts false for each new fragment and flips only after the server answers
     * status 1; it decides which endpoint the next tap on shoucang calls.
     */
    boolean IsShoucang = false;
    private Response_Live_Detail.DataBean.TeacherBean teacher;
    private Response_Live_Detail.DataBean.CourseBean course;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both layouts are inflated without a parent: comments_view becomes the fragment's view,
        // and view becomes the ListView header in initView.
        comments_view = View.inflate(liveActivity, R.layout.fragment_live_comments_listview, null);
        view = View.inflate(liveActivity, R.layout.fragment_live_list_detail, null);
        // pid must be set here, before doRequestForComments sends it.
        pid = mResponse.data.course.id;
        // initView must run before initdata, which writes into the views it looks up.
        initView();
        initdata();
        doRequestForComments();
        return comments_view;
    }

    private void initView() {
        comments_listview = (ListView) comments_view.findViewById(R.id.comments_listview);
        // The header is added before setAdapter, so the detail layout scrolls as the first row of
        // the comment list.
        comments_listview.addHeaderView(view);
        comments_listview.setAdapter(comments_adapter);
        // comment and shoucang are looked up in comments_view, while every other view below comes
        // from the header layout.
        comment = (ImageView) comments_view.findViewById(R.id.comment);
        comment.setOnClickListener(LiveList_Detail_Fragment.this);
        shoucang = (ImageView) comments_view.findViewById(R.id.shoucang);
        shoucang.setOnClickListener(LiveList_Detail_Fragment.this);
        title = (TextView) view.findViewById(R.id.title);
        time = (TextView) view.findViewById(R.id.time);
        tea_des = (TextView) view.findViewById(R.id.tea_des);
        // These header views share this fragment as their click listener, but the switch in
        // onClick has no case for their ids, so a tap on them has no effect.
        tea_des.setOnClickListener(LiveList_Detail_Fragment.this);
        tea_touxiang = (CircleImageView) view.findViewById(R.id.tea_touxiang);
        tea_touxiang.setOnClickListener(LiveList_Detail_Fragment.this);
        tea_name = (TextView) view.findViewById(R.id.tea_name);
        comments_num = (TextView) view.findViewById(R.id.comments_num);
        tea_name.setOnClickListener(LiveList_Detail_Fragment.this);
        tea_class_num = (TextView) view.findViewById(R.id.tea_class_num);
        tea_class_num.setOnClickListener(LiveList_Detail_Fragment.this);
        tea_stu_num = (TextView) view.findViewById(R.id.tea_stu_num);
        tea_stu_num.setOnClickListener(LiveList_Detail_Fragment.this);
        tea_relativeLayout = (RelativeLayout) view.findViewById(R.id.tea_relativeLayout);
        tea_relativeLayout.setOnClickListener(LiveList_Detail_Fragment.this);
        paid_stu_num = (TextView) view.findViewById(R.id.paid_stu_num);
        paid_stu_num.setOnClickListener(LiveList_Detail_Fragment.this);
        class_price = (TextView) view.findViewById(R.id.class_price);
        class_price.setOnClickListener(LiveList_Detail_Fragment.this);
        huifang = (TextView) view.findViewById(R.id.huifang);
        huifang.setOnClickListener(LiveList_Detail_Fragment.this);
        chakanquanbu = (TextView) view.findViewById(R.id.chakanquanbu);
        chakanquanbu.setOnClickListener(LiveList_Detail_Fragment.this);

    }

    /**
     * Fetches comments for module "1" and the current pid and replaces the shared list on success;
     * it runs on creation and again after each submitted comment.
     */
    private void doRequestForComments() {
        OkHttpUtils.post().url("http://203.0.113.10/app/api.php?m=comment&a=showList").addParams("module", "1").addParams("pid", pid).addParams("accesstoken", SPUserInfoUtils.getToken()).build().execute(new Response_Comments_ListCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToast.show(MyApplication.appContext, "评论加载失败了(╥╯^╰╥)");
            }

            @Override
            public void onResponse(Response_Comments_List response, int id) {
                // A response with another status or a null list leaves the current rows and the
                // count text untouched.
                if (response.status == 1 && response.data.list != null) {
                    int totalPage = response.data.page.totalPage;
                    list.clear();
                    list.addAll(response.data.list);
                    comments_adapter.notifyDataSetChanged();
                    // The shown count is this page's size times the page count; for example, 10
                    // comments with totalPage 3 shows 30.
                    comments_num.setText("学员评论(" + list.size() * totalPage + ")");
                }
            }
        });
    }

    /**
     * Fills the header from mResponse, so both its teacher and course must be non-null.
     */
    private void initdata() {
        teacher = mResponse.data.teacher;
        course = mResponse.data.course;
        // The round avatar view loads the course's attachment path appended to the server base,
        // with a fade-in.
        ImageLoader.getInstance().displayImage("http://203.0.113.10/app/" + course.attachment, tea_touxiang, ImageLoaderOptions.fadein_options);
        tea_name.setText(teacher.nickname);
        tea_des.setText(teacher.intro);
        // Both counters are set from the same course.readnum value.
        tea_class_num.setText(course.readnum);
        tea_stu_num.setText(course.readnum);
        title.setText(course.title);
        time.setText(course.subtitle);
        // The buyer count and the price are each prefixed with fixed label text before display.
        paid_stu_num.setText("购买人数" + course.buynum);
        class_price.setText("¥" + course.price);


    }

    /**
     * Only the shoucang, comment and chakanquanbu ids are handled; any other id falls through the
     * switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shoucang://收藏
                // The request depends on IsShoucang: when set, the mark is deleted, otherwise it
                // is added, both with module "1", type "1" and the pid.
                if (IsShoucang) {
                    OkHttpUtils.post().url("http://203.0.113.10/app/api.php?m=mark&a=del").addParams("accesstoken", SPUserInfoUtils.getToken()).addParams("module", "1").addParams("type", "1").addParams("pid", pid).build().execute(new BaseFragment.MyResponseCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            MyToast.show(MyApplication.appContext, "操作失败了(╥╯^╰╥)");
                        }

                        @Override
                        public void onResponse(MyResponse response, int id) {
                            // The server message is shown for any status, so the user sees it even
                            // when the change is rejected.
                            MyToast.show(MyApplication.appContext, response.msg);
                            if (response.status != 1) {
                                return;
                            }
                            // The flag and icon change only after status 1, which keeps local
                            // state in step with what the server accepted.
                            IsShoucang = !IsShoucang;
                            MyToast.show(MyApplication.appContext, "收藏成功");
                            shoucang.setImageResource(R.drawable.zy02_live_weishoucang);
                        }
                    });

                } else {
                    OkHttpUtils.post().url("http://203.0.113.10/app/api.php?m=mark&a=add").addParams("module", "1").addParams("type", "1").addParams("accesstoken", SPUserInfoUtils.getToken()).addParams("pid", pid).build().execute(new BaseFragment.MyResponseCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            MyToast.show(MyApplication.appContext, "操作失败了(╥╯^╰╥)");
                        }

                        @Override
                        public void onResponse(MyResponse response, int id) {
                            MyToast.show(MyApplication.appContext, response.msg);
                            if (response.status != 1) {
                                return;
                            }
                            IsShoucang = !IsShoucang;
                            shoucang.setImageResource(R.drawable.zy02_live_shoucang);
                            MyToast.show(MyApplication.appContext, response.msg);
                        }
                    });

                }

                break;
            case R.id.comment:
                //写评论
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(liveActivity);
                View dialogView = View.inflate(liveActivity, R.layout.dialog_edit, null);
                comment_editText = (EditText) dialogView.findViewById(R.id.edittext);
                Button cancle = (Button) dialogView.findViewById(R.id.cancle);
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editDialog.dismiss();
                    }
                });
                Button sure = (Button) dialogView.findViewById(R.id.sure);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is read by submitComment before dismiss closes the dialog.
                        submitComment();
                        editDialog.dismiss();
                    }
                });
                alertDialog.setView(dialogView);
                editDialog = alertDialog.show();
                break;

            case R.id.chakanquanbu:
                // Opens the full comment screen, passing the course id and module "1" as extras.
                Intent intent = new Intent(liveActivity, AllCommentsActivity.class);
                intent.putExtra("pid", mResponse.data.course.id);
                intent.putExtra("module", "1");
                startActivity(intent);
                break;

        }
    }

    /**
     * 提交评论
     */
    private void submitComment() {
        // Empty or whitespace-only input sends nothing and shows no message; otherwise the
        // untrimmed text is posted.
        String comment = comment_editText.getText().toString();
        if (!comment.trim().isEmpty()) {
            OkHttpUtils.post().url("http://203.0.113.10/app/api.php?m=comment&a=add").addParams("module", "1").addParams("pid", pid).addParams("content", comment).addParams("accesstoken", SPUserInfoUtils.getToken()).build().execute(new BaseFragment.MyResponseCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    MyToast.show(MyApplication.appContext, "网络错误!");
                }

                @Override
                public void onResponse(MyResponse response, int id) {
                    // Any response, success or not, shows the server message and reloads the
                    // comment list.
                    MyToast.show(MyApplication.appContext, response.msg);
                    doRequestForComments();
                }
            });
        }
    }

    /**
     * 评论列表的返回对象回调
     */
    public abstract class Response_Comments_ListCallback extends Callback<Response_Comments_List> {
        /**
         * Reads the whole body as a string and maps it with Gson, so subclasses only have to
         * supply onError and onResponse.
         */
        @Override
        public Response_Comments_List parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Comments_List.class);

        }
    }
}
