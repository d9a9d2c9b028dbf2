/*
 * Course outline under a video player. Each PracticeCourseBean becomes one collapsible chapter
 * row, added as a ListView header and holding an inner list of its Small_Course entries. Tapping a
 * chapter toggles that inner list between zero height and a height computed from its course count.
 * Tapping a course moves the shared VideoPlayView into the activity's video_container, sizes it to
 * the screen width and starts that course's playback. The like icon of a tapped course then
 * toggles its saved mark on the server. setListall and setmSuperVideoPlayer must be called before
 * the view is created.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.PracticeCourseBean;
import cn.net.selvadex.zhongyinandroid.bean.Response_Course_Detail;
import cn.net.selvadex.zhongyinandroid.bean.Small_Course;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.anim.HeightAnim;
import cn.net.selvadex.zhongyinandroid.videolist.VideoPlayView;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Practice_VideoFragment_Content extends BaseFragment {

    private ListView listView;
    VideoPlayView mSuperVideoPlayer;
    private FrameLayout frameLayout;
    Response_Course_Detail mResponse;
    /**
     * Chapters to render; read in onCreateView and read again by chapter index on each course tap.
     */
    private ArrayList<PracticeCourseBean> listall;

    public void setListall(ArrayList<PracticeCourseBean> listall) {
        this.listall = listall;
    }

    public void setmSuperVideoPlayer(VideoPlayView mSuperVideoPlayer) {
        this.mSuperVideoPlayer = mSuperVideoPlayer;
    }

    public void setmResponse(Response_Course_Detail mResponse) {
        this.mResponse = mResponse;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Looked up on the hosting activity, so the activity's layout must already contain
        // video_container when this view is created.
        frameLayout = (FrameLayout) getActivity().findViewById(R.id.video_container);
        listView = new ListView(inflater.getContext());
        listView.setDivider(null);//设置分割线为0
        listView.setSelected(true);
        for (int i = 0; i < listall.size(); i++) {
            View inflate = inflater.inflate(R.layout.practice_course, null);
            inflate.setTag(i);
            final ViewHolder viewholder = new ViewHolder(inflate);
            PracticeCourseBean allInfo = listall.get(i);
            viewholder.course_name.setText(allInfo.getName());
            // The tag on ly_course holds whether the chapter is open; it starts false because the
            // container height is set to 0 below.
            viewholder.ly_course.setTag(false);
            viewholder.ly_course.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Boolean isZhankai = (Boolean) v.getTag();
                    // The container's tag is the full open height in pixels, stored after
                    // initdata. Opening passes 0 and then that height to HeightAnim, closing
                    // passes them the other way round, and the arrow icon flips to match.
                    int tag = (int) viewholder.course_container.getTag();
                    HeightAnim heightAnim;
                    if (isZhankai) {
                        heightAnim = new HeightAnim(viewholder.course_container, tag, 0);
                        viewholder.iv_jiantou.setImageDrawable(getResources().getDrawable(R.drawable.ic_down));
                    } else {
                        heightAnim = new HeightAnim(viewholder.course_container, 0, tag);
                        viewholder.iv_jiantou.setImageDrawable(getResources().getDrawable(R.drawable.ic_up));
                    }
                    heightAnim.start(500);

                    // Stored after the animation starts, so the next tap takes the other branch.
                    viewholder.ly_course.setTag(!isZhankai);

                }

            });

            initdata(viewholder, i);
            // Each course row is counted as 46 dp tall; if dip2px turns 46 dp into 92 px, a
            // chapter with 3 courses opens to 276 px.
            int height = allInfo.getList().size() * DensityUtil.dip2px(MyApplication.appContext, 46);
            viewholder.course_container.setTag(height);
            ViewGroup.LayoutParams layoutParams = viewholder.course_container.getLayoutParams();
            // Every chapter starts closed at height 0, which matches the false tag set on
            // ly_course.
            layoutParams.height = 0;
            viewholder.course_container.setLayoutParams(layoutParams);
            // Chapters are added as header views, not adapter items; onStart later sets a null
            // adapter so the ListView shows them.
            listView.addHeaderView(inflate);
        }


        return listView;
    }

    /**
     * Gives chapter i its own MyAdapter over its courses, with the first course marked as
     * selected, and handles taps on those courses. The chapter index is captured, so each tap
     * rereads listall for the current course list.
     */
    private void initdata(ViewHolder viewholder, final int i) {
        PracticeCourseBean allInfo = listall.get(i);
        final List<Small_Course> list = allInfo.getList();
        final MyAdapter myAdapter = new MyAdapter(MyApplication.appContext, list);
        myAdapter.setSelectedItem(0);
        viewholder.courses_listview.setAdapter(myAdapter);
        viewholder.courses_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                PracticeCourseBean allInfo = listall.get(i);
                List<Small_Course> list = allInfo.getList();
                final Small_Course small_course = list.get(position);
                // Removing the player before adding it lets repeated taps reuse one player, since
                // a view can have only one parent; index 2 needs the container to hold at least
                // two other children.
                frameLayout.removeView(mSuperVideoPlayer);
                LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(getActivity(), 260));
                frameLayout.addView(mSuperVideoPlayer, 2, ps);
                mSuperVideoPlayer.setVisibility(View.VISIBLE);
                // setPlayer replaces the 260 dp height given here with a 16:9 size based on the
                // screen width.
                setPlayer();
                mSuperVideoPlayer.start(small_course.playback);
                // Moves the highlight to the tapped course and redraws the inner list.
                myAdapter.setSelectedItem(position);
                myAdapter.notifyDataSetChanged();

                final Boolean aBoolean = myAdapter.collectMap.get(position);
                final ImageView image = (ImageView) view.findViewById(R.id.video_like);
                // The like icon gets this handler only after its row has been tapped, and each tap
                // on that row replaces the handler.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // collectMap is read at click time, so the choice between del and add
                        // follows earlier toggles. The map changes only when the server returns
                        // status 1, and the server message is shown either way.
                        if (myAdapter.collectMap.get(position)) {
                            OkHttpUtils.post()
                                    .url("http://203.0.113.10/gywl/api.php?m=mark&a=del")
                                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                                    .addParams("module", "2")
                                    .addParams("type", "1")
                                    .addParams("pid", small_course.id)
                                    .build()
                                    .execute(new MyResponseCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            MyToast.showToast("网络异常,请稍后重试");
                                        }

                                        @Override
                                        public void onResponse(MyResponse response, int id) {
                                            MyToast.show(MyApplication.appContext, response.msg);
                                            if (response.status != 1) {
                                                return;
                                            }
                                            myAdapter.collectMap.put(position, false);
                                            myAdapter.notifyDataSetChanged();
                                        }
                                    });
                        } else {
                            OkHttpUtils.post()
                                    .url("http://203.0.113.10/gywl/api.php?m=mark&a=add")
                                    .addParams("module", "2")
                                    .addParams("type", "1")
                                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                                    .addParams("pid", small_course.id)
                                    .build()
                                    .execute(new MyResponseCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            MyToast.showToast("网络异常,请稍后重试");
                                        }

                                        @Override
                                        public void onResponse(MyResponse response, int id) {
                                            MyToast.show(MyApplication.appContext, response.msg);
                                            if (response.status != 1) {
                                                return;
                                            }
                                            myAdapter.collectMap.put(position, true);
                                            myAdapter.notifyDataSetChanged();
                                        }
                                    });
                        }
                    }
                });

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // ListView wraps even a null adapter with its header views, so this shows the chapter rows
        // with no data rows beneath them; it runs on every start.
        listView.setAdapter(null);
    }

    /**
     * Sizes the player to the full display width with a 16:9 height; a 1080 px wide display gives
     * 1080 * 9 / 16 = 607 px after integer division. It changes the existing layout params in
     * place.
     */
    private void setPlayer() {

        WindowManager wm = getActivity().getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        wm.getDefaultDisplay().getHeight();

        mSuperVideoPlayer.getLayoutParams().height = width * 9 / 16;
        mSuperVideoPlayer.getLayoutParams().width = width;
    }

    /**
     * Looks up the views of one chapter row once, in the constructor, for use by the click
     * handlers in onCreateView and initdata.
     */
    public static class ViewHolder {
        public View rootView;
        public TextView course_name;
        public LinearLayout course_container;
        public ListView courses_listview;
        public LinearLayout ly_course;
        public ImageView iv_jiantou;


        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.course_name = (TextView) rootView.findViewById(R.id.course_name);
            this.course_container = (LinearLayout) rootView.findViewById(R.id.course_container);
            this.courses_listview = (ListView) rootView.findViewById(R.id.courses_listview);
            this.ly_course = (LinearLayout) rootView.findViewById(R.id.ly_course);
            this.iv_jiantou = (ImageView) rootView.findViewById(R.id.iv_jiantou);
        }

    }

    /**
     * Adapter for one chapter's courses. It draws each row with its title, a liked or not-liked
     * icon from collectMap, and a red or gray background with a matching play icon from selected.
     */
    class MyAdapter extends BaseAdapter {
        Context context;
        SparseBooleanArray selected;
        List<Small_Course> listCourses = new ArrayList<>();
        /**
         * One entry per course index, true when the course's collect field is "1". getView unboxes
         * the entry, so every position must be present, and the constructor fills them all.
         */
        Map<Integer, Boolean> collectMap = new HashMap<>();
        boolean IsShoucang;
        boolean isSingle = true;

        public MyAdapter(Context context, List<Small_Course> list) {
            this.context = context;
            selected = new SparseBooleanArray(1);
            listCourses.clear();
            // Copies the given list, so later changes to the caller's list do not change this
            // adapter's rows.
            listCourses.addAll(list);

            for (int i = 0; i < listCourses.size(); i++) {
                String collect = listCourses.get(i).collect;
                if ("1".equals(collect)) {
                    collectMap.put(i, true);
                } else {
                    collectMap.put(i, false);
                }
            }
        }

        @Override
        public int getCount() {
            return listCourses.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Rows are reused: a recycled convertView carries its holder as its tag, and every
            // field below is set again so nothing carries over from the previous position.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_video_list, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.textView = (TextView) convertView.findViewById(R.id.video_name);
                viewHolder.play = (ImageView) convertView.findViewById(R.id.video_play);
                viewHolder.like = (ImageView) convertView.findViewById(R.id.video_like);
                viewHolder.container = (LinearLayout) convertView.findViewById(R.id.container);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            Boolean aBoolean = collectMap.get(position);
            if (aBoolean) {
                viewHolder.like.setImageResource(R.drawable.zy02_live_shoucang);
            } else {
                viewHolder.like.setImageResource(R.drawable.zy02_live_weishoucang);
            }


            if (selected.get(position)) {
                viewHolder.container.setBackground(getResources().getDrawable(R.drawable.yuanjiaojvxing_red_01));
                viewHolder.play.setImageResource(R.drawable.video_play_press);
            } else {
                viewHolder.container.setBackground(getResources().getDrawable(R.drawable.yuanjiaojvxing_gray));
                viewHolder.play.setImageResource(R.drawable.video_play);
            }
            viewHolder.textView.setText(listCourses.get(position).title);

            return convertView;
        }

        /**
         * Index of the highlighted course, or -1 before the first selection.
         */
        int old = -1;

        /**
         * Clears the previous highlight and sets the new one, so at most one course stays
         * highlighted. The first call, from initdata, only sets position 0; a later call with 3
         * clears 0 and sets 3.
         */
        public void setSelectedItem(int selectedItem) {
            isSingle = old != -1;
            if (isSingle)
                selected.put(old, false);
            selected.put(selectedItem, true);
            old = selectedItem;
        }

        /**
         * Holder for course rows, separate from the outer chapter ViewHolder.
         */
        class ViewHolder {
            public TextView textView;
            public ImageView play;
            public ImageView like;
            public LinearLayout container;

        }
    }
}
