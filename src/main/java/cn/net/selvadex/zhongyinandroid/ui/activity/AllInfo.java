/*
 * Holds a big-course name with its list of BigCourseBean items, reachable both as public fields
 * and through getters and setters.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import cn.net.selvadex.zhongyinandroid.bean.BigCourseBean;

import java.util.List;

public class AllInfo {
		public String bigCoursename;
		public List<BigCourseBean> list;

		public String getBigCoursename() {
			return bigCoursename;
		}

		public void setBigCoursename(String bigCoursename) {
			this.bigCoursename = bigCoursename;
		}

		public List<BigCourseBean> getList() {
			return list;
		}

		public void setList(List<BigCourseBean> list) {
			this.list = list;
		}

	}
