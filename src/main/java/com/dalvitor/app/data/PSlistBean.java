/*
 * Holds the course/list answer: courseList, whose entries each carry a numeric courseid and a
 * coursename. The fields have getters only, so whatever builds these must set the fields directly.
 */
package com.dalvitor.app.data;

import java.util.List;

public class PSlistBean {

    private List<CourseListBean> courseList;

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public static class CourseListBean {

        private int courseid;
        private String coursename;

        public int getCourseid() {
            return courseid;
        }

        public String getCoursename() {
            return coursename;
        }
    }
}
