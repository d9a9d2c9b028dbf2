/*
 * Shows up to three campus rows picked from the comma-separated type codes and oa ids stored in
 * SPUserInfoUtils, and opens MyTeacherCourseActivity when a row is tapped. setView runs once from
 * onCreate and splits both stored strings into the split and split_oa fields, then sets which rows
 * are visible. onClick later reads the same arrays to write the chosen oa id and type back to
 * SPUserInfoUtils before it starts the next screen. The two arrays are matched by position.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.StringUtils;

public class MyTeacherCourseNewActivity extends BaseActivity {

    private ImageView iv_back_title;
    private TextView tv_center_title;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    /**
     * Type codes from the stored types string. Null until setView finds a non-empty string, which
     * the row 2 and row 3 handlers check before indexing.
     */
    private String[] split;
    private int typeCount;
    /**
     * Oa ids, indexed the same way as split, so split_oa[i] goes with split[i].
     */
    private String[] split_oa;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_teacher_course1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        iv_back_title = (ImageView) findViewById(R.id.header_back);
        tv_center_title = (TextView) findViewById(R.id.header_title);

        // The header back arrow is routed to this activity's onClick, which finishes the screen.
        iv_back_title.setOnClickListener(this);

        //设置标题 布局
        setTitle();
        setView();
    }

    @Override
    protected void setListener() {
        super.setListener();
        ll1.setOnClickListener(this);
        ll2.setOnClickListener(this);
        ll3.setOnClickListener(this);
    }

    private void setView() {
        // With no stored types, all three rows keep the visibility from the layout and both arrays
        // stay null.
        if (!StringUtils.isEmpty(SPUserInfoUtils.getTypes())){
            split = SPUserInfoUtils.getTypes().split(",");
            split_oa = SPUserInfoUtils.getOa_Plus().split(",");
            typeCount = split.length;
            if (typeCount == 3) {

            }
            else if (typeCount == 2){
                // With two codes, the first code picks a pair of adjacent rows: "6" first shows
                // rows 1 and 2, and "7" first shows rows 2 and 3. Any other first code leaves the
                // layout unchanged.
                if (split[0].equals("6")){
                    ll1.setVisibility(View.VISIBLE);
                    ll2.setVisibility(View.VISIBLE);
                    ll3.setVisibility(View.GONE);
                }else if (split[0].equals("7")){
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.VISIBLE);
                    ll3.setVisibility(View.VISIBLE);
                }
            }

            //单校区
            else if (typeCount == 1){
                // With one code, only the row tied to that code shows: "6" shows row 1, "7" row 2
                // and "3" row 3.
                if (split[0].equals("6")){
                    ll1.setVisibility(View.VISIBLE);
                    ll2.setVisibility(View.GONE);
                    ll3.setVisibility(View.GONE);
                }else if (split[0].equals("7")){
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.VISIBLE);
                    ll3.setVisibility(View.GONE);
                }else if (split[0].equals("3")){
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.GONE);
                    ll3.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each row branch below may store an oa id and type first and then starts
        // MyTeacherCourseActivity, so the next screen reads the selection from SPUserInfoUtils.
        switch (v.getId()){
            case R.id.header_back:
                finish();
                break;
            case R.id.ll_1:

                // Row 1 is only made visible when "6" leads, so it takes the first pair.
                if (split_oa != null && split_oa.length > 0) {
                    SPUserInfoUtils.setOa_Id(split_oa[0]);
                    SPUserInfoUtils.setType(split[0]);
                }

                startActivity(new Intent(MyTeacherCourseNewActivity.this,MyTeacherCourseActivity.class));
                break;

            case R.id.ll_2:


                // Indices shift with the first code. When "6" leads, row 2 maps to index 1. When
                // "7" leads, row 1 is hidden and row 2 maps to index 0. Example: types "7,3" with
                // oa ids "a,b" stores a and type 7.
                if (split_oa != null && split_oa.length > 0 && split != null && split.length > 0) {
                    if (split[0].equals("6")){
                        SPUserInfoUtils.setOa_Id(split_oa[1]);
                        SPUserInfoUtils.setType(split[1]);
                    }else if (split[0].equals("7")){
                        SPUserInfoUtils.setOa_Id(split_oa[0]);
                        SPUserInfoUtils.setType(split[0]);
                    }
                }

                startActivity(new Intent(MyTeacherCourseNewActivity.this,MyTeacherCourseActivity.class));
                break;
            case R.id.ll_3:

                // By the same shift, row 3 maps to index 2 after a leading "6" and to index 1
                // after a leading "7". With types "7,3", tapping it stores the second oa id and
                // type "3".
                if (split_oa != null && split_oa.length > 0 && split != null && split.length > 0) {
                    if (split[0].equals("6")){
                        SPUserInfoUtils.setOa_Id(split_oa[2]);
                        SPUserInfoUtils.setType(split[2]);
                    }else if (split[0].equals("7")){
                        SPUserInfoUtils.setOa_Id(split_oa[1]);
                        SPUserInfoUtils.setType(split[1]);
                    }
                }


                startActivity(new Intent(MyTeacherCourseNewActivity.this,MyTeacherCourseActivity.class));
                break;
        }

    }




    private void setTitle() {
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("校区");
    }
}
