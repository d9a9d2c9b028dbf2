package backend;

import java.util.*;

import static backend.Api.*;
import static backend.BackendServer.map;

/**
 * m=oa endpoints of the backend stand-in: the school-management data (students, teachers, classes, lessons from the
 * catalogue's "oa" section; attendance, leave/reschedule requests, ratings, homework, videos, points and bonus are
 * state kept here). A "course" record is one student's place in one lesson (course_id).
 */
class Oa {
    final Api api;
    final Map<String, Object> cat;
    final List<Map<String, Object>> courses = new ArrayList<>(), videos = new ArrayList<>(), homework = new ArrayList<>(),
            exchanges = new ArrayList<>(), pointLog = new ArrayList<>(), ledger = new ArrayList<>(), likes = new ArrayList<>(), videoShares = new ArrayList<>();
    final Map<String, Long> points = new HashMap<>();

    Oa(Api api) {
        this.api = api;
        cat = M(api.cat, "oa");
        int n = 7000;
        java.time.LocalDate today = java.time.LocalDate.now();
        for (Map<String, Object> l : L(cat, "lessons")) {
            long t = today.plusDays(num(s(l, "day"))).atTime(java.time.LocalTime.parse(s(l, "at")))
                    .atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
            l.put("cla_time", String.valueOf(t));
            l.put("end_time", String.valueOf(t + 60 * num(s(l, "minutes"))));
            Map<String, Object> c = cls(s(l, "cla_id"));
            for (Object stu : c == null ? Collections.emptyList() : (List<?>) c.get("students"))
                courses.add(course(String.valueOf(++n), c, String.valueOf(stu), s(l, "cla_time"), s(l, "end_time")));
        }
        for (Map<String, Object> cu : L(cat, "customers")) points.put(s(cu, "cus_id"), num(s(cu, "integral")));
        ledger.addAll(L(cat, "bonus"));
        register();
    }

    Map<String, Object> course(String id, Map<String, Object> c, String stu, String time, String end) {
        Map<String, Object> cu = customer(stu);
        return map("course_id", id, "course_cla_id", s(c, "cla_id"), "cla_name", s(c, "cla_name"), "cla_time", time, "end_time", end,
                "stu_id", stu, "stu_name", s(cu, "cus_name"), "stu_tel", s(cu, "cus_tel"), "single_curriculum", s(c, "single_curriculum"),
                "is_curriculum", s(c, "is_curriculum"), "cla_teacher_id", s(c, "teacher_id"), "add_user", teacherName(s(c, "headmaster_id")),
                "is_class", "0", "student_examine", "0", "student_leave", "0", "edit_status", "0", "insert_status", "0",
                "graded", "0", "praised", "0", "score1", "0", "score2", "0", "score3", "0", "score4", "0", "score5", "0", "task", "", "text", "",
                "rated", "0", "t_score1", "0", "t_score2", "0", "t_score3", "0", "t_score4", "0", "t_score5", "0", "t_task", "");
    }

    Map<String, Object> cls(String id) { return find(L(cat, "classes"), "cla_id", id); }

    Map<String, Object> customer(String id) { return find(L(cat, "customers"), "cus_id", id); }

    Map<String, Object> teacher(String id) { return find(L(cat, "teachers"), "teacher_id", id); }

    String teacherName(String id) { return s(teacher(id), "teacher_name"); }

    static Map<String, Object> find(List<Map<String, Object>> l, String k, String v) {
        for (Map<String, Object> m : l) if (s(m, k).equals(v) && !v.isEmpty()) return m;
        return null;
    }

    boolean doneToday(String oaId, String type) {
        long day = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        return pointLog.stream().anyMatch(e -> s(e, "oa_id").equals(oaId) && s(e, "mission").equals(type) && num(s(e, "time")) >= day);
    }

    /** Seconds of practice videos the student uploaded in the last {@code days} days (the dashboard's practice time). */
    String practice(String oaId, int days) {
        long since = num(now()) - days * 86400L;
        return String.valueOf(videos.stream().filter(v -> "0".equals(s(v, "teacher")) && s(v, "oa_id").equals(oaId) && num(s(v, "time")) > since)
                .mapToLong(v -> num(s(v, "duration"))).sum());
    }

    String bonus(String oaId) {
        return Api.fmt(ledger.stream().filter(e -> s(e, "oa_id").equals(oaId)).mapToDouble(e -> "0".equals(s(e, "state")) ? -dbl(s(e, "price")) : dbl(s(e, "price"))).sum());
    }

    Map<String, Object> courseById(String id) { return find(courses, "course_id", id); }

    /** The caller's school id: the oa_id parameter if sent, else the logged-in user's. */
    static String oaId(Req r) { return or(r.g("oa_id"), s(r.user, "oa_id")); }

    static boolean isTeacher(Req r) { String t = or(r.g("type"), s(r.user, "type")); return t.equals("3") || t.equals("6") || t.equals("7"); }

    List<Map<String, Object>> slot(Map<String, Object> c) {
        return filter(courses, x -> s(x, "course_cla_id").equals(s(c, "course_cla_id")) && s(x, "cla_time").equals(s(c, "cla_time")));
    }

    List<Map<String, Object>> homeworkOf(String claId, String time) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : homework) if (s(h, "cla_id").equals(claId) && s(h, "cla_time").equals(time)) out.add(map("text", s(h, "text")));
        return out;
    }

    String nextLesson(List<Map<String, Object>> l) {
        long now = num(now()), best = 0;
        for (Map<String, Object> c : l) { long t = num(s(c, "cla_time")); if (t > now && (best == 0 || t < best)) best = t; }
        return String.valueOf(best);
    }

    Map<String, Object> classInfo(Map<String, Object> c, String stu) {
        List<Map<String, Object>> mine = filter(courses, x -> s(x, "course_cla_id").equals(s(c, "cla_id")) && (stu.isEmpty() || s(x, "stu_id").equals(stu)));
        long done = mine.stream().filter(x -> "1".equals(s(x, "is_class"))).count();
        Map<String, Object> t = teacher(s(c, "teacher_id")), h = teacher(s(c, "headmaster_id"));
        return map("cla_id", s(c, "cla_id"), "cla_name", s(c, "cla_name"), "is_curriculum", s(c, "is_curriculum"), "single_id", s(c, "single_id"),
                "single_curriculum", s(c, "single_curriculum"), "single_hours", s(c, "single_hours"), "single_effective_time", s(c, "single_effective_time"),
                "single_teacher", s(t, "teacher_name"), "single_teacher_id", s(c, "teacher_id"), "single_headmaster", s(h, "teacher_name"),
                "single_headmaster_id", s(c, "headmaster_id"), "single_hours_count", String.valueOf(done), "teacher_photo", s(t, "teacher_photo"),
                "headmaster_teacher_photo", s(h, "teacher_photo"), "next_class_time", nextLesson(mine), "teacher_tel", s(t, "teacher_tel"),
                "stu_id", stu, "stu_name", s(customer(stu), "cus_name"), "is_leave", mine.stream().anyMatch(x -> "1".equals(s(x, "student_leave"))) ? "1" : "0");
    }

    Map<String, Object> courseInfo(Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        v.put("collect", "1".equals(s(c, "rated")) ? 1 : 0);
        v.put("name", s(c, "cla_name"));
        v.put("score", s(c, "graded").equals("1") ? avg(c, "score") : "0");
        v.put("task_type", homeworkOf(s(c, "course_cla_id"), s(c, "cla_time")).isEmpty() ? 0 : 1);
        v.put("cla_record_classId", s(c, "course_cla_id"));
        v.put("cla_record_teacherId", s(c, "cla_teacher_id"));
        return v;
    }

    static String avg(Map<String, Object> c, String prefix) {
        double sum = 0;
        for (int i = 1; i <= 5; i++) sum += dbl(s(c, prefix + i));
        return String.valueOf(Math.round(sum / 5 * 10) / 10.0);
    }

    Object setState(Req r, String... kv) {
        Map<String, Object> c = courseById(r.g("course_id"));
        if (r.user == null) return err(LOGIN);
        if (c == null) return err("课程不存在");
        for (int i = 0; i + 1 < kv.length; i += 2) c.put(kv[i], kv[i + 1]);
        return ok("操作成功", new LinkedHashMap<>());
    }

    List<Object> slots(Map<String, Object> c, boolean sameClass, String statusKey) {
        List<Object> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        long now = num(now());
        for (Map<String, Object> l : L(cat, "lessons")) {
            boolean same = s(l, "cla_id").equals(s(c, "course_cla_id"));
            if (same != sameClass || num(s(l, "cla_time")) <= now || s(l, "cla_time").equals(s(c, "cla_time"))) continue;
            if (!seen.add(s(l, "cla_id") + "@" + s(l, "cla_time"))) continue;
            out.add(map("cla_id", s(l, "cla_id"), "cla_name", s(cls(s(l, "cla_id")), "cla_name"), "cla_time", s(l, "cla_time"),
                    "course_id", s(c, "course_id"), "end_time", s(l, "end_time"), statusKey, s(c, statusKey)));
        }
        return out;
    }

    Map<String, Object> videoView(Map<String, Object> v, String uid) {
        return map("id", s(v, "id"), "img", s(v, "img"), "mp4", s(v, "mp4"), "name", s(v, "name"), "add_time", s(v, "time"),
                "price", String.valueOf(likes.stream().filter(l -> s(l, "row").equals(s(v, "id"))).count()), "state", s(v, "state"),
                "duration", s(v, "duration"), "cla_time", s(v, "time_key"));
    }

    List<Object> videoViews(List<Map<String, Object>> l, String uid) {
        List<Object> out = new ArrayList<>();
        l.sort(Api.newest());
        for (Map<String, Object> v : l) out.add(videoView(v, uid));
        return out;
    }

    private void register() {
        api.on("oa/getinfo", r -> {
            String id = oaId(r);
            if (isTeacher(r)) {
                Map<String, Object> t = teacher(id);
                if (t == null) return err("未找到教师信息", map("teacher_info", map(), "calendar_arr", map("arr1", new ArrayList<>(), "arr2", new ArrayList<>(), "arr3", new ArrayList<>()), "class_info", new ArrayList<>(), "one_info", new ArrayList<>()));
                List<String> a1 = new ArrayList<>(), a2 = new ArrayList<>(), a3 = new ArrayList<>();
                Set<String> seen = new HashSet<>();
                long now = num(now());
                for (Map<String, Object> c : courses) {
                    if (!s(c, "cla_teacher_id").equals(id) || !seen.add(s(c, "course_cla_id") + "@" + s(c, "cla_time"))) continue;
                    boolean graded = slot(c).stream().allMatch(x -> "1".equals(s(x, "graded")));
                    (num(s(c, "cla_time")) > now ? a2 : graded ? a1 : a3).add(s(c, "cla_time"));
                }
                List<Object> group = new ArrayList<>(), one = new ArrayList<>();
                for (Map<String, Object> c : L(cat, "classes")) {
                    if (!s(c, "teacher_id").equals(id)) continue;
                    if ("1".equals(s(c, "is_curriculum"))) { Map<String, Object> g = classInfo(c, ""); g.put("is_leave", "1"); group.add(g); } // is_leave 1 = group class here
                    else for (Object stu : (List<?>) c.get("students")) { Map<String, Object> o = classInfo(c, String.valueOf(stu)); o.put("is_leave", "0"); one.add(o); }
                }
                return ok(map("teacher_info", map("teacher_name", s(t, "teacher_name"), "teacher_photo", s(t, "teacher_photo"),
                        "teacher_tel", s(t, "teacher_tel"), "charge_stand", s(t, "charge_stand")),
                        "calendar_arr", map("arr1", a1, "arr2", a2, "arr3", a3), "class_info", group, "one_info", one));
            }
            Map<String, Object> cu = customer(id);
            List<Object> classes = new ArrayList<>(), renew = new ArrayList<>();
            for (Map<String, Object> c : L(cat, "classes"))
                if (cu != null && ((List<?>) c.get("students")).contains(id)) classes.add(classInfo(c, id));
            for (Map<String, Object> rn : L(cat, "renewals"))
                if (s(rn, "cus_id").equals(id))
                    renew.add(map("renew_cus_name", s(cu, "cus_name"), "renew_money", s(rn, "renew_money"), "renew_total", s(rn, "renew_total"),
                            "renew_time", s(rn, "renew_time")));
            String pts = String.valueOf(points.getOrDefault(id, 0L));
            Map<String, Object> list = cu == null ? map("cus_id", "", "cus_name", "", "cus_age", "", "cus_tel", "", "cus_address", "", "cus_store", "",
                    "cus_market_status", "0", "cus_integral", "0", "y_time", "0", "t_time", "0", "z_time", "0", "score", "0", "integral", "0",
                    "expire_score", "0", "last_time", "0")
                    : map("cus_id", id, "cus_name", s(cu, "cus_name"), "cus_age", s(cu, "cus_age"), "cus_tel", s(cu, "cus_tel"),
                    "cus_address", s(cu, "cus_address"), "cus_store", s(cu, "cus_store"), "cus_market_status", s(cu, "cus_market_status"),
                    "cus_integral", pts, "y_time", practice(id, 30), "t_time", practice(id, 1), "z_time", practice(id, 7), "score", pts,
                    "integral", bonus(id), "expire_score", "0", "last_time", practice(id, 30)); // integral: the dashboard's 奖金 balance
            return ok(map("list", list, "class_info", classes, "bespoke", api.bespokeViews(), "renew_info", renew));
        });
        H details = r -> {
            String stu = or(r.g("cus_id"), oaId(r));
            Map<String, Object> c = null;
            for (Map<String, Object> x : L(cat, "classes"))
                if (s(x, "single_id").equals(r.g("single_id")) || (r.g("single_id").isEmpty() && s(x, "cla_id").equals(r.g("cla_id")))) c = x;
            if (c == null) return err("班级不存在", map("info", map(), "list", new ArrayList<>(), "calendar", new ArrayList<>()));
            Map<String, Object> cf = c;
            List<Map<String, Object>> mine = filter(courses, x -> s(x, "course_cla_id").equals(s(cf, "cla_id")) && s(x, "stu_id").equals(stu));
            mine.sort(Comparator.comparingLong(x -> num(s(x, "cla_time"))));
            List<Object> list = new ArrayList<>(), cal = new ArrayList<>();
            for (Map<String, Object> x : mine) {
                list.add(courseInfo(x));
                cal.add(map("course_id", s(x, "course_id"), "stu_name", s(x, "stu_name"), "cla_time", s(x, "cla_time")));
            }
            Map<String, Object> info = classInfo(c, stu);
            info.put("single_hours_count", dbl(s(info, "single_hours_count")));
            info.put("next_one", s(info, "next_class_time"));
            return ok(map("info", info, "list", list, "calendar", cal));
        };
        api.on("oa/course_details_Mini", details);
        api.on("oa/course_details", details);
        api.on("oa/course_info", r -> {
            Map<String, Object> c = courseById(r.g("course_id"));
            return c == null ? err("课程不存在", map("list", map())) : ok(map("list", courseInfo(c)));
        });
        api.on("oa/leave", r -> {
            Map<String, Object> c = courseById(r.g("course_id"));
            if (c != null && ("1".equals(s(c, "is_class")) || num(s(c, "cla_time")) < num(now()))) return err("课程已开始，不能请假");
            return setState(r, "student_leave", "1");
        });
        api.on("oa/leave_end", r -> setState(r, "student_leave", "0"));
        api.on("oa/determine", r -> setState(r, "is_class", "1", "student_examine", "1", "student_leave", "0"));
        api.on("oa/edit_class_info", r -> {
            Map<String, Object> c = courseById(r.g("course_id"));
            return c == null ? err("课程不存在", map("edit_class_info", new ArrayList<>())) : ok(map("edit_class_info", slots(c, true, "edit_status")));
        });
        api.on("oa/insert_class_info", r -> {
            Map<String, Object> c = courseById(r.g("course_id"));
            return c == null ? err("课程不存在", map("insert_class_info", new ArrayList<>())) : ok(map("insert_class_info", slots(c, false, "insert_status")));
        });
        // reschedule: the student's place moves to the chosen lesson of the same class (pending the school's approval)
        api.on("oa/edit_class_teacher", r -> { // the app's 调课 screens post here and read edit_status (2 = pending)
            Map<String, Object> c = courseById(r.g("course_id"));
            if (c == null || r.user == null) return err(c == null ? "课程不存在" : LOGIN);
            c.put("edit_status", "2");
            if (!"0".equals(or(r.g("cla_time"), "0"))) { c.put("edit_to_time", r.g("cla_time")); c.put("edit_to_cla", r.g("cla_id")); }
            return ok("调课申请已提交", new LinkedHashMap<>());
        });
        // extra lesson: a new place for the student in the chosen lesson of another class
        api.on("oa/edit_insert_class", r -> { // the app's 加课 screens post here and read insert_status (2 = pending)
            Map<String, Object> c = courseById(r.g("course_id"));
            if (c == null || r.user == null) return err(c == null ? "课程不存在" : LOGIN);
            c.put("insert_status", "2");
            Map<String, Object> target = cls(r.g("cla_id"));
            if (target != null) {
                String end = "";
                for (Map<String, Object> l : L(cat, "lessons"))
                    if (s(l, "cla_id").equals(r.g("cla_id")) && s(l, "cla_time").equals(r.g("cla_time"))) end = s(l, "end_time");
                if (end.isEmpty()) return err("该课次不存在");
                Map<String, Object> add = course(api.newId(), target, s(c, "stu_id"), r.g("cla_time"), end);
                add.put("insert_status", "1");
                courses.add(add);
            }
            return ok("加课申请已提交", new LinkedHashMap<>());
        });
        api.on("oa/task", r -> {
            Map<String, Object> c = courseById(r.g("course_id"));
            String cla = c == null ? r.g("cla_id") : s(c, "course_cla_id"), t = c == null ? r.g("cla_time") : s(c, "cla_time");
            return ok(map("list", homeworkOf(cla, t)));
        });
        api.on("oa/l_task", r -> {
            Map<String, Object> c = courseById(r.g("course_id"));
            String cla = or(r.g("cla_id"), s(c, "course_cla_id")), t = or(r.g("cla_time"), s(c, "cla_time"));
            return ok(map("list", homeworkOf(cla, t)));
        });
        api.on("oa/task_add", r -> {
            if (r.user == null) return err(LOGIN);
            if (r.g("text").trim().isEmpty()) return err("作业内容不能为空");
            Map<String, Object> c = courseById(r.g("course_id"));
            homework.add(map("cla_id", or(r.g("cla_id"), s(c, "course_cla_id")), "cla_time", or(r.g("cla_time"), s(c, "cla_time")),
                    "text", r.g("text"), "time", now()));
            return ok("布置成功", new LinkedHashMap<>());
        });
        api.on("oa/up_student", r -> { // teacher grades one student of a lesson
            if (r.user == null) return err(LOGIN);
            Map<String, Object> c0 = courseById(r.g("course_id"));
            if (c0 == null) return err("课程不存在");
            Map<String, Object> c = find(slot(c0), "stu_id", r.g("cus_id"));
            if (c == null) c = c0;
            for (int i = 1; i <= 5; i++) c.put("score" + i, or(r.g("score" + i), "0"));
            c.put("task", r.g("task"));
            c.put("text", r.g("text"));
            c.put("graded", "1");
            if (!r.g("text").trim().isEmpty()) homework.add(map("cla_id", s(c, "course_cla_id"), "cla_time", s(c, "cla_time"), "text", r.g("text"), "time", now()));
            List<String> praised = Arrays.asList(r.g("praise_id").split(","));
            for (Map<String, Object> x : slot(c0)) if (praised.contains(s(x, "stu_id"))) x.put("praised", "1");
            return ok("评价成功", new LinkedHashMap<>());
        });
        api.on("oa/up_teacher", r -> { // student rates the teacher of a lesson
            if (r.user == null) return err(LOGIN);
            Map<String, Object> c = courseById(r.g("course_id"));
            if (c == null) return err("评价失败");
            for (int i = 1; i <= 5; i++) c.put("t_score" + i, or(r.g("score" + i), "0"));
            c.put("t_task", r.g("task"));
            c.put("rated", "1");
            return ok("评价成功", new LinkedHashMap<>());
        });
        api.on("oa/evaluate", r -> {
            Map<String, Object> c = courseById(r.g("course_id"));
            if (c == null) return err("课程不存在", map("list", map(), "stu_p", map(), "task", new ArrayList<>()));
            Map<String, Object> t = teacher(s(c, "cla_teacher_id"));
            List<Object> praise = new ArrayList<>();
            for (Map<String, Object> x : slot(c))
                praise.add(map("single_cus_id", s(x, "stu_id"), "single_cus_name", s(x, "stu_name"), "cla_id", s(x, "course_cla_id"),
                        "cla_name", s(x, "cla_name"), "state", s(x, "praised")));
            long count = courses.stream().filter(x -> s(x, "stu_id").equals(s(c, "stu_id")) && "1".equals(s(x, "graded"))).count();
            Map<String, Object> list = map("teacher_name", s(t, "teacher_name"), "teacher_photo", s(t, "teacher_photo"), "time", s(c, "cla_time"),
                    "t_score", "1".equals(s(c, "graded")) ? avg(c, "score") : "0", "count", String.valueOf(count), "praise", s(c, "praised"),
                    "task", s(c, "task"), "praise_array", praise);
            for (int i = 1; i <= 5; i++) list.put("score" + i, s(c, "score" + i));
            Map<String, Object> stu = map("task", s(c, "t_task"));
            for (int i = 1; i <= 5; i++) stu.put("score" + i, s(c, "t_score" + i));
            return ok(map("list", list, "stu_p", stu, "task", homeworkOf(s(c, "course_cla_id"), s(c, "cla_time"))));
        });
        api.on("oa/teacher_evaluate", r -> {
            Map<String, Object> c = courseById(r.g("course_id"));
            String tid = or(r.g("teacher_id"), s(c, "cla_teacher_id"));
            Map<String, Object> t = teacher(tid);
            List<Map<String, Object>> rated = filter(courses, x -> s(x, "cla_teacher_id").equals(tid) && "1".equals(s(x, "rated")));
            double sum = 0;
            List<Object> ev = new ArrayList<>();
            for (Map<String, Object> x : rated) {
                sum += dbl(avg(x, "t_score"));
                if (c != null && !slot(c).contains(x)) continue; // the lesson's own evaluations
                Map<String, Object> u = api.userByPhone(s(x, "stu_tel"));
                ev.add(map("app_id", u == null ? "0" : s(u, "uid"), "u_name", s(x, "stu_name"), "task", s(x, "t_task")));
            }
            Map<String, Object> stuScore = new LinkedHashMap<>();
            for (int i = 1; i <= 5; i++) stuScore.put("score" + i, c == null ? "0" : s(c, "t_score" + i));
            return ok(map("teacher", map("teacher_name", s(t, "teacher_name"), "teacher_photo", s(t, "teacher_photo"),
                    "score", rated.isEmpty() ? "0" : String.valueOf(Math.round(sum / rated.size() * 10) / 10.0), "score1", String.valueOf(rated.size())),
                    "stu_score", stuScore, "evaluate", ev, "task", c == null ? new ArrayList<>() : homeworkOf(s(c, "course_cla_id"), s(c, "cla_time"))));
        });
        api.on("oa/teacher", r -> {
            Map<String, Object> t = teacher(r.g("teacher_id"));
            if (t == null) return err("教师不存在", map("teacher", map("nickname", "", "intro", "")));
            String intro = "";
            for (Map<String, Object> x : L(api.cat, "teachers")) if (s(x, "uid").equals(r.g("teacher_id"))) intro = s(x, "intro");
            return ok(map("teacher", map("nickname", s(t, "teacher_name"), "intro", intro)));
        });
        api.on("oa/growth_plan", r -> ok(map("type", customer(oaId(r)) != null ? 1 : 0, "list", L(api.cat, "growth_plan"))));
        api.on("oa/push", r -> {
            Map<String, Object> c = courseById(r.g("course_id"));
            return c == null ? err("课程不存在", map("list", map())) : ok(map("list", map("cla_time", s(c, "cla_time"), "single_curriculum", s(c, "single_curriculum"))));
        });
        api.on("oa/my_bespoke", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : api.appointments)
                if (!r.uid().isEmpty() && (s(a, "uid").equals(r.uid()) || (!oaId(r).isEmpty() && s(a, "oa_id").equals(oaId(r)))))
                    out.add(map("cname", s(a, "classname"), "t_time", s(a, "t_time"), "t_type", s(a, "t_type"), "time", s(a, "time")));
            return ok(map("bespoke", out));
        });
        api.on("oa/add_bespoke", r -> {
            if (r.user == null) return err(LOGIN);
            if (r.g("name").trim().isEmpty() || !r.g("phone").trim().matches("\\d{6,15}")) return err("请填写姓名和正确的手机号");
            Map<String, Object> b = api.bespoke(r.g("cid"));
            api.appointments.add(map("id", api.newId(), "uid", r.uid(), "oa_id", r.g("uid"), "cid", r.g("cid"), "type", "1",
                    "classname", or(r.g("cname"), s(b, "title")), "username", r.g("name"), "phone", r.g("phone"), "age", r.g("age"),
                    "sex", r.g("sex"), "address", r.g("compus"), "number", r.g("number"), "source", "APP", "time", now(),
                    "img", s(b, "img"), "remark", "", "t_time", or(s(b, "s_time"), now()), "t_type", r.g("state")));
            return ok("报名成功", new LinkedHashMap<>());
        });

        // points shop and bonus
        api.on("oa/commodity", r -> ok(map("list", L(api.cat, "commodities"))));
        api.on("oa/record", r -> {
            List<Map<String, Object>> l = filter(exchanges, e -> s(e, "oa_id").equals(oaId(r)) && !oaId(r).isEmpty());
            l.sort(Api.newest());
            return ok(map("record", l));
        });
        api.on("oa/add_commodity", r -> {
            String id = oaId(r);
            if (r.user == null || customer(id) == null) return err("仅在读学员可兑换");
            Map<String, Object> g = find(L(api.cat, "commodities"), "id", r.g("sid"));
            if (g == null) return err("商品不存在");
            long price = num(s(g, "price")), have = points.getOrDefault(id, 0L);
            if (num(s(g, "num")) <= 0) return err("商品已兑完");
            if (have < price) return err("分贝不足");
            points.put(id, have - price);
            g.put("num", String.valueOf(num(s(g, "num")) - 1));
            String code = Api.md5(id + r.g("sid") + api.rnd.nextLong()).substring(0, 8).toUpperCase();
            exchanges.add(map("oa_id", id, "code", code, "img", s(g, "img"), "name", s(g, "name"), "price", s(g, "price"),
                    "sort", String.valueOf(exchanges.size() + 1), "time", now(), "phone", r.g("phone")));
            return ok("兑换成功", map("code", code, "list", L(api.cat, "commodities")));
        });
        api.on("oa/renew", r -> {
            Map<String, Object> list = new LinkedHashMap<>();
            Map<String, Object> cu = customer(oaId(r));
            for (Map<String, Object> rn : L(cat, "renewals")) {
                if (cu == null || !s(rn, "cus_id").equals(oaId(r))) continue;
                Map<String, Object> c = find(L(cat, "classes"), "single_id", s(rn, "single_id"));
                list.put(s(rn, "renew_id"), map("renew_id", s(rn, "renew_id"), "renew_single_id", s(rn, "single_id"), "renew_cus_id", s(rn, "cus_id"),
                        "renew_cus_name", s(cu, "cus_name"), "renew_money", s(rn, "renew_money"), "renew_total", s(rn, "renew_total"),
                        "renew_time", s(rn, "renew_time"), "renew_name", s(rn, "renew_name"), "renew_examine", "1", "class_num", s(rn, "class_num"),
                        "effective_time", s(c, "single_effective_time"), "single_store", s(rn, "single_store"), "single_tel", s(rn, "single_tel"),
                        "single_effective_time", s(c, "single_effective_time"), "single_curriculum", s(c, "single_curriculum")));
            }
            return ok(map("list", list));
        });
        api.on("oa/order_info", r -> {
            List<Map<String, Object>> l = filter(ledger, e -> s(e, "oa_id").equals(oaId(r)) && !oaId(r).isEmpty());
            l.sort(Api.newest());
            return ok(map("list", l));
        });
        api.on("oa/t_order", r -> {
            String id = oaId(r);
            if (r.user == null || id.isEmpty()) return err(LOGIN);
            double amount = dbl(r.g("price")), balance = dbl(bonus(id));
            if (amount <= 0) return err("请输入提现金额");
            if (r.g("user_name").trim().isEmpty() || r.g("user_pay").trim().isEmpty()) return err("请填写收款信息");
            if (amount > balance) return err("奖金余额不足");
            ledger.add(map("oa_id", id, "title", "提现到 " + r.g("user_pay"), "price", Api.fmt(amount), "state", "0", "time", now())); // state 0: paid out (the details list shows "-" + price)
            return ok("提现申请已提交", new LinkedHashMap<>());
        });
        api.on("oa/getForeverQrCode", r -> {
            Map<String, Object> q = M(cat, "qrcode");
            return ok(map("app_url", s(q, "app_url") + Api.md5(oaId(r) + "/" + r.g("type")).substring(0, 16) + ".png",
                    "title", s(q, "title"), "title1", s(q, "title1")));
        });

        // 分贝 (points) missions: each one pays once a day
        api.on("oa/score", r -> {
            String id = oaId(r);
            Map<String, Object> m = find(L(cat, "missions"), "type", r.g("type"));
            if (r.user == null || customer(id) == null) return err("仅在读学员可获得分贝");
            if (m == null) return err("任务不存在");
            if (doneToday(id, r.g("type"))) return err("今日任务已完成");
            points.put(id, points.getOrDefault(id, 0L) + num(s(m, "score")));
            pointLog.add(map("oa_id", id, "mission", r.g("type"), "title", s(m, "title"), "score", s(m, "score"), "state", "1",
                    "time", now(), "v_time", String.valueOf(num(now()) + 365L * 86400)));
            return ok("获得" + s(m, "score") + "分贝", map("score", String.valueOf(points.get(id))));
        });
        api.on("oa/mission", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : L(cat, "missions")) {
                String done = doneToday(oaId(r), s(m, "type")) ? "1" : "0";
                out.add(map("title", s(m, "title"), "score", s(m, "score"), "state", done, "states", done, "live_id", s(m, "type")));
            }
            return ok(map("list", out));
        });
        api.on("oa/mission_info", r -> {
            List<Map<String, Object>> l = filter(pointLog, e -> s(e, "oa_id").equals(oaId(r)));
            for (Map<String, Object> e : exchanges)
                if (s(e, "oa_id").equals(oaId(r)))
                    l.add(map("title", "兑换" + s(e, "name"), "score", s(e, "price"), "state", "2", "time", s(e, "time"), "v_time", s(e, "time")));
            l.sort(Api.newest());
            return ok(map("list", l));
        });
        api.on("oa/score_ranking", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> cu : L(cat, "customers")) {
                Map<String, Object> u = api.userByPhone(s(cu, "cus_tel"));
                rows.add(map("app_id", u == null ? "0" : s(u, "uid"), "name", s(cu, "cus_name"),
                        "score", String.valueOf(points.getOrDefault(s(cu, "cus_id"), 0L))));
            }
            rows.sort(Comparator.comparingLong(x -> -num(s(x, "score"))));
            for (int i = 0; i < rows.size(); i++) rows.get(i).put("ranking", String.valueOf(i + 1));
            return ok(map("res", rows));
        });

        // videos
        api.on("oa/get_vod_sign", r -> r.user == null ? map("code", "401", "msg", LOGIN, "data", map("signature", ""))
                : map("code", "200", "msg", "ok", "data", map("signature", Base64.getEncoder().encodeToString(
                Api.md5("vod:" + r.uid() + ":" + now()).getBytes()))));
        H upLive = r -> {
            if (r.user == null) return err(LOGIN);
            if (r.g("mp4").isEmpty()) return err("视频地址为空");
            videos.add(map("id", api.newId(), "uid", r.uid(), "oa_id", or(r.g("oa_id"), s(r.user, "oa_id")), "teacher", isTeacher(r) ? "1" : "0",
                    "cid", r.g("cid"), "time_key", r.g("time"), "course_id", r.g("course_id"), "single_id", r.g("single_id"),
                    "name", r.g("name"), "img", r.g("img"), "mp4", r.g("mp4"), "duration", or(r.g("duration"), "0"),
                    "username", or(r.g("username"), api.nick(r.uid())), "state", "0", "time", now()));
            return ok("上传成功", new LinkedHashMap<>());
        };
        api.on("oa/up_live", upLive);
        api.on("oa/stu_up_live", upLive);
        api.on("oa/live", r -> ok(map("list", videoViews(filter(videos, v -> "1".equals(s(v, "teacher")) && s(v, "cid").equals(r.g("c_id"))
                && (r.g("time").isEmpty() || s(v, "time_key").equals(r.g("time")))), r.uid()))));
        api.on("oa/stu_live", r -> ok(map("list", videoViews(filter(videos, v -> "0".equals(s(v, "teacher")) && s(v, "course_id").equals(r.g("course_id"))
                && (r.uid().equals(s(v, "uid")) || isTeacher(r))), r.uid()))));
        api.on("oa/stu_live_arr", r -> {
            List<Map<String, Object>> mine = filter(videos, v -> "0".equals(s(v, "teacher")) && s(v, "oa_id").equals(oaId(r)) && !oaId(r).isEmpty()
                    && (r.g("single_id").isEmpty() || s(v, "single_id").equals(r.g("single_id"))));
            Map<String, List<Object>> groups = new TreeMap<>(Comparator.reverseOrder());
            for (Map<String, Object> v : mine) groups.computeIfAbsent(or(s(v, "time_key"), "0"), k -> new ArrayList<>()).add(videoView(v, r.uid()));
            List<Object> out = new ArrayList<>();
            groups.forEach((k, l) -> out.add(map("cla_time", "0".equals(k) ? "" : Api.date(k, "yyyy-MM-dd HH:mm"), "arr", l)));
            return ok(map("list", out));
        });
        api.on("oa/teacher_live", r -> {
            Map<String, Object> c = courseById(r.g("course_id"));
            Set<String> ids = new HashSet<>();
            for (Map<String, Object> x : c == null ? filter(courses, x -> s(x, "course_cla_id").equals(r.g("cla_id"))) : slot(c)) ids.add(s(x, "course_id"));
            Map<String, List<Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> v : videos)
                if ("0".equals(s(v, "teacher")) && ids.contains(s(v, "course_id")))
                    groups.computeIfAbsent(s(v, "username"), k -> new ArrayList<>()).add(videoView(v, r.uid()));
            List<Object> out = new ArrayList<>();
            groups.forEach((k, l) -> out.add(map("user_name", k, "arr", l)));
            return ok(map("list", out));
        });
        api.on("oa/del_live", r -> videos.removeIf(v -> s(v, "id").equals(r.g("id")) && (s(v, "uid").equals(r.uid()) || isTeacher(r)) && !r.uid().isEmpty())
                ? ok("删除成功", new LinkedHashMap<>()) : err("删除失败"));
        api.on("oa/praise", r -> {
            if (r.user == null) return err(LOGIN);
            if ("2".equals(r.g("state"))) { // teacher praises a student's video
                Map<String, Object> v = find(videos, "id", r.g("id"));
                if (v == null) return err("视频不存在");
                v.put("state", "1");
                return ok("表扬成功", new LinkedHashMap<>());
            }
            String row = r.g("id"); // like a student's row in the practice ranking
            if (likes.stream().anyMatch(l -> s(l, "row").equals(row) && s(l, "uid").equals(r.uid()))) return err("已经点过赞了");
            likes.add(map("row", row, "uid", r.uid(), "time", now()));
            return ok("点赞成功", new LinkedHashMap<>());
        });
        api.on("oa/stu_live_ranking", r -> {
            Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
            for (Map<String, Object> v : videos) {
                if (!"0".equals(s(v, "teacher"))) continue;
                Map<String, Object> row = rows.computeIfAbsent(s(v, "uid"), k -> map("id", k, "app_id", k, "name", s(v, "username"), "duration", "0"));
                row.put("duration", String.valueOf(num(s(row, "duration")) + num(s(v, "duration"))));
            }
            List<Map<String, Object>> l = new ArrayList<>(rows.values());
            for (Map<String, Object> row : l) {
                row.put("price", String.valueOf(likes.stream().filter(x -> s(x, "row").equals(s(row, "id"))).count()));
                row.put("isPrice", likes.stream().anyMatch(x -> s(x, "row").equals(s(row, "id")) && s(x, "uid").equals(r.uid())) ? "1" : "0");
            }
            l.sort(Comparator.comparingLong(x -> -num(s(x, "duration"))));
            Map<String, Object> me = map("id", r.uid(), "app_id", r.uid(), "name", api.nick(r.uid()), "duration", "0", "price", "0", "ranking", "0");
            for (int i = 0; i < l.size(); i++) {
                l.get(i).put("ranking", String.valueOf(i + 1));
                if (s(l.get(i), "id").equals(r.uid())) me = l.get(i);
            }
            return ok(map("row", me, "list", l));
        });
        api.on("oa/share_add", r -> {
            if (r.user == null) return err(LOGIN);
            String id = api.newId();
            videoShares.add(map("id", id, "oa_id", oaId(r), "live_url", r.g("live_url"), "text", r.g("text"), "time", now()));
            return ok("分享成功", map("id", id));
        });

        // teacher tools
        api.on("oa/show_student", r -> {
            Map<String, Object> c = cls(r.g("cla_id"));
            List<Object> out = new ArrayList<>();
            if (c != null)
                for (Object stu : (List<?>) c.get("students")) {
                    List<Object> arr = new ArrayList<>();
                    for (Map<String, Object> x : courses)
                        if (s(x, "course_cla_id").equals(s(c, "cla_id")) && s(x, "stu_id").equals(String.valueOf(stu))) arr.add(courseInfo(x));
                    out.add(map("name", s(customer(String.valueOf(stu)), "cus_name"), "class_type", s(c, "is_curriculum"), "arr", arr));
                }
            return ok(map("show_one_student", out));
        });
        api.on("oa/show_student_Mini", r -> {
            if ("1".equals(r.g("is_curriculum"))) {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> x : courses) if (s(x, "course_cla_id").equals(r.g("cla_id"))) out.add(courseInfo(x));
                return ok(map("show_one_student", out));
            }
            String tid = oaId(r);
            List<Object> info = new ArrayList<>();
            for (Map<String, Object> c : L(cat, "classes")) {
                if (!"0".equals(s(c, "is_curriculum")) || (!tid.isEmpty() && isTeacher(r) && !s(c, "teacher_id").equals(tid))) continue;
                List<Object> arr = new ArrayList<>();
                for (Map<String, Object> x : courses)
                    if (s(x, "course_cla_id").equals(s(c, "cla_id")) && s(x, "stu_id").equals(r.g("stu_id"))) arr.add(courseInfo(x));
                if (!arr.isEmpty()) info.add(arr);
            }
            return ok(map("show_one_student", map("info", info)));
        });
        api.on("oa/calendar_info", r -> {
            String tid = s(r.user, "oa_id");
            Map<String, Object> byTel = find(L(cat, "teachers"), "teacher_tel", r.g("teacher_tel"));
            if (byTel != null) tid = s(byTel, "teacher_id");
            long day = num(r.g("cla_time"));
            List<Object> out = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            for (Map<String, Object> c : courses) {
                long t = num(s(c, "cla_time"));
                if (!s(c, "cla_teacher_id").equals(tid) || t < day || t >= day + 86400 || !seen.add(s(c, "course_cla_id") + "@" + t)) continue;
                List<Map<String, Object>> sl = slot(c);
                Map<String, Object> cl = cls(s(c, "course_cla_id"));
                List<Object> praise = new ArrayList<>();
                for (Map<String, Object> x : sl)
                    praise.add(map("single_cus_id", s(x, "stu_id"), "single_cus_name", s(x, "stu_name"), "cla_id", s(x, "course_cla_id"),
                            "cla_name", s(x, "cla_name"), "state", s(x, "praised")));
                Map<String, Object> d = map("cla_one_id", s(c, "course_id"), "cla_one_name", s(c, "cla_name"), "cla_one_time", s(c, "cla_time"),
                        "state", sl.stream().allMatch(x -> "1".equals(s(x, "graded"))) ? 1 : 0, "single_hours_count",
                        String.valueOf(courses.stream().filter(x -> s(x, "course_cla_id").equals(s(c, "course_cla_id")) && "1".equals(s(x, "is_class"))).count()),
                        "single_hours", s(cl, "single_hours"), "week_count_num", String.valueOf(sl.size()), "is_curriculum", s(c, "is_curriculum"),
                        "single_id", s(cl, "single_id"), "task", s(c, "task"), "end_time", s(c, "end_time"), "teacher_id", tid, "is_type", t <= num(now()) ? "1" : "0",
                        "praise_array", praise, "tesk_array", homeworkOf(s(c, "course_cla_id"), s(c, "cla_time")), "text", s(c, "text"), "cla_id", s(c, "course_cla_id"));
                for (int i = 1; i <= 5; i++) d.put("score" + i, s(c, "score" + i));
                out.add(d);
            }
            return ok(map("day_info", out));
        });
    }
}
