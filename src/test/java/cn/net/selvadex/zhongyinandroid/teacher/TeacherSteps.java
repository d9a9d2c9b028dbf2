package cn.net.selvadex.zhongyinandroid.teacher;

import android.os.SystemClock;
import android.view.MotionEvent;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherCourseActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.MyTeacherCourseNewActivity;

import com.haibin.calendarview.CalendarView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;


/** Steps the teacher tests share: reaching the teacher's calendar as a user does, and tapping a day on it. */
public abstract class TeacherSteps extends AppTestBase {

    /** Logs the teacher in, then Me tab → 我的课程 → the campus → the calendar screen. */
    protected MyTeacherCourseActivity openTeacherCourse() throws Exception {
        login("13900000001", "abc123");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_content_fragment_my);
        click(main, R.id.rl_mycourse);
        MyTeacherCourseNewActivity campus = follow(main, MyTeacherCourseNewActivity.class);
        click(campus, R.id.ll_3);
        return follow(campus, MyTeacherCourseActivity.class);
    }

    /** What a student's own app sends (for the steps before the teacher's part): logs the student in, then calls m=oa&a={@code a}. */
    protected JsonObject asStudent(String phone, String a, String... params) throws Exception {
        registerAtServer(phone, "abc123");
        String token = api("users", "login", "", "phone", phone, "password", "abc123").getAsJsonObject("data").get("accesstoken").getAsString();
        return api("oa", a, token, params);
    }


    /** Taps the day {@code daysFromToday} away on the calendar, paging the month first when needed. */
    protected static void tapDay(MyTeacherCourseActivity course, int daysFromToday) {
        LocalDate today = LocalDate.now(), day = today.plusDays(daysFromToday);
        int months = (day.getYear() - today.getYear()) * 12 + day.getMonthValue() - today.getMonthValue();
        for (int i = 0; i < Math.abs(months); i++) click(course, months < 0 ? R.id.iv_left_rili : R.id.iv_right_rili);
        CalendarView cal = course.findViewById(R.id.calendarView);
        cal.layout(0, 0, 700, 700);
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        float rowHeight = 44 * cal.getResources().getDisplayMetrics().density;
        float x = (cell % 7 + 0.5f) * 100, y = (cell / 7 + 1.5f) * rowHeight;
        long now = SystemClock.uptimeMillis();
        cal.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        cal.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The last past lesson of group class 5002 for the student {@code phone}, who has signed in to it (oa determine). */
    protected String signedInPastGroupLesson(String phone) throws Exception {
        String courseId = "";
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : asStudent(phone, "course_details_Mini", "type", "1", "single_id", "5002", "is_curriculum", "1")
                .getAsJsonObject("data").getAsJsonArray("list")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("cla_time").getAsLong() < now) courseId = l.get("course_id").getAsString();
        }
        asStudent(phone, "determine", "type", "1", "course_id", courseId);
        return courseId;
    }
}
