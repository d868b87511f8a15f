/*
 * Drives the college screens end to end under Robolectric: each test starts the app with
 * startApp() and moves from screen to screen with opened(), which waits for the activity a tap
 * started and then builds it. Rows, tabs and popups are reached by the text they show: find()
 * locates the text and tapText() clicks the nearest ancestor that has a click listener. This keeps
 * the tests working where those views are filled from server answers. The tests check the text
 * gathered by screenText(), the extras handed to the next screen, and whether the video's cover
 * frame fl_holder hides. Any login is stored with loginAs() before the app starts, so the test
 * without it runs logged out.
 */
package com.zennevik.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.imuxuan.floatingview.FloatingMagnetView;
import com.zennevik.life.activity.basic.LoginActivity;
import com.zennevik.life.activity.basic.MainActivity;
import com.zennevik.life.activity.basic.SharePosterActivity;
import com.zennevik.life.activity.basic.SinglePageDetailActivity;
import com.zennevik.life.activity.college.CollegeActivity;
import com.zennevik.life.activity.college.CollegeDetailActivity;
import com.zennevik.life.activity.college.CourseDetailActivity;
import com.zennevik.life.activity.mall.GoodsDetailActivity;
import com.zennevik.life.activity.user.VipPrivilegeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import cn.jzvd.Jzvd;

/**
 * The college: category tabs with their lists, banner and share button; a college's detail; a
 * course's videos and catalogue, the buy prompt and login; courses from a goods detail.
 */
@Config(qualifiers = "h1200dp")
public class CollegeTest extends AppTestBase {

    /** Waits for the shown text under the view and taps it (a tab, a row, a popup button). */
    private static void tapText(Activity a, String text) {
        // waitUntil keeps idling the main looper, so rows that come from a network answer get the
        // chance to appear; it fails after 15 s if the text never shows.
        waitUntil(() -> find(a.getWindow().getDecorView(), text) != null);
        View v = find(a.getWindow().getDecorView(), text);
        // The matched TextView usually sits inside a clickable row or tab, so the click goes to
        // the first ancestor that has a listener, as a finger would.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Lets the work the click posted run, such as starting the next activity.
        idleFor(100);
    }

    private static View find(View v, String text) {
        // isShown is false when this view or any ancestor is not visible, so hidden pages and tabs
        // are never matched.
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // Children are searched from last to first, so when two views show the same text, the
            // later child wins. That child draws on top, as a popup does over the page.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static String screen(Activity a) {
        return screenText(a.getWindow().getDecorView());
    }

    /** Home → 营养学院 → a course of the first category. */
    private static CourseDetailActivity openCourse(String title) {
        MainActivity main = startApp();
        tapText(main, "营养学院");
        CollegeActivity college = opened(main, CollegeActivity.class);
        tapText(college, title);
        CourseDetailActivity course = opened(college, CourseDetailActivity.class);
        // The activity opens before its answer arrives; the title only matches once the course's
        // data has been bound.
        waitUntil(() -> text(course.getWindow().getDecorView(), R.id.tv_collega_title).equals(title));
        idleFor(100);
        return course;
    }

    @Test
    public void collegeShowsCategoryTabsBannerAndShareButton() {
        MainActivity main = startApp();
        main.findViewById(R.id.iv_cooking_college).performClick();
        CollegeActivity college = opened(main, CollegeActivity.class);
        // This title is in the first category's list, so seeing it means the first tab's rows have
        // loaded.
        waitUntil(() -> screen(college).contains("番茄炒蛋的三个诀窍"));
        String s = screen(college);
        System.out.println("College: " + s);
        // Screen text follows layout order, so this pins the heading and the order of the first
        // two category tabs.
        assertTrue(s, s.startsWith("厨艺学院 | 家常菜 | 烘焙甜点"));
        tapText(college, "烘焙甜点");
        waitUntil(() -> screen(college).contains("零失败戚风蛋糕"));

        // the banner shows from the layout on; only its page's answer makes it lead somewhere
        waitUntil(() -> college.findViewById(R.id.iv_banner).hasOnClickListeners());
        assertEquals(View.VISIBLE, college.findViewById(R.id.iv_banner).getVisibility());
        college.findViewById(R.id.iv_banner).performClick();
        // toString() compares the extra the same way whether it was put as a number or as a
        // string.
        assertEquals("6", opened(college, SinglePageDetailActivity.class).getIntent().getExtras().get("docId").toString());

        ViewGroup content = college.findViewById(android.R.id.content);
        View share = null;
        // The share button is a FloatingMagnetView added straight to the content frame, so it is
        // found by type rather than by id.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof FloatingMagnetView) {
                share = content.getChildAt(i);
            }
        }
        share.performClick();
        opened(college, SharePosterActivity.class);
    }

    @Test
    public void collegeDetailShowsItsContentAndGoods() {
        MainActivity main = startApp();
        main.findViewById(R.id.iv_cooking_college).performClick();
        CollegeActivity college = opened(main, CollegeActivity.class);
        tapText(college, "番茄炒蛋的三个诀窍");
        CollegeDetailActivity detail = opened(college, CollegeDetailActivity.class);
        waitUntil(() -> screen(detail).contains("麦饭石不粘炒锅"));
        String s = screen(detail);
        System.out.println("College detail: " + s);
        assertTrue(s, s.contains("番茄炒蛋的三个诀窍 | 十分钟学会"));
        assertTrue(s, s.contains("特级初榨橄榄油"));
        tapText(detail, "麦饭石不粘炒锅");
        assertEquals("104", opened(detail, GoodsDetailActivity.class).getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void courseDetailPlaysTheCatalogue() throws Exception {
        // The token and user are stored before the app starts, so tapping a course opens it
        // instead of the login screen.
        loginAs("13800000002");
        CourseDetailActivity course = openCourse("认识膳食纤维");
        String s = screen(course);
        System.out.println("Course: " + s);
        assertTrue(s, s.contains("时长：05:20"));
        assertTrue(s, s.contains("什么是膳食纤维 | ") && s.contains("每天吃多少"));
        Jzvd player = course.findViewById(R.id.jz_video);
        // Only the path is compared, because the host carries the server's port, which changes
        // from run to run.
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("/files/course_2011.mp4"));
        course.findViewById(R.id.fl_holder).performClick();
        // GONE means the cover gave way to the player, so this logged-in user may watch the
        // course.
        assertEquals(View.GONE, course.findViewById(R.id.fl_holder).getVisibility());
        tapText(course, "每天吃多少");
        // Tapping a catalogue entry swaps both the shown duration and the player's source.
        assertTrue(screen(course).contains("时长：06:45"));
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("/files/course_2012.mp4"));
    }

    @Test
    public void aCourseNotBoughtLeadsToThePackage() throws Exception {
        loginAs("13800000002");
        CourseDetailActivity course = openCourse("蛋白质与健康");
        course.findViewById(R.id.fl_holder).performClick();
        assertTrue(screen(course).contains("视频需要购买对应套餐才能观看"));
        // For a course that is not bought, the cover stays and the buy prompt shows instead.
        assertEquals(View.VISIBLE, course.findViewById(R.id.fl_holder).getVisibility());
        tapText(course, "立即购买");
        opened(course, VipPrivilegeActivity.class);
    }

    @Test
    public void loggedOutCourseTapsGoToLogin() {
        MainActivity main = startApp();
        tapText(main, "营养学院");
        CollegeActivity college = opened(main, CollegeActivity.class);
        tapText(college, "认识膳食纤维");
        opened(college, LoginActivity.class);
    }

    @Test
    public void relatedCoursesOfAGoodsOpenTheCourse() throws Exception {
        loginAs("13800000001");
        CourseDetailActivity course = openCourse("认识膳食纤维");
        tapText(course, "有机燕麦片");
        GoodsDetailActivity goods = opened(course, GoodsDetailActivity.class);
        // Related courses appear only after switching to this tab of the goods detail.
        tapText(goods, "相关视频");
        tapText(goods, "蛋白质与健康");
        CourseDetailActivity related = opened(goods, CourseDetailActivity.class);
        waitUntil(() -> screen(related).contains("时长：07:10"));
        // user A is a VIP: the paid course plays
        related.findViewById(R.id.fl_holder).performClick();
        assertEquals(View.GONE, related.findViewById(R.id.fl_holder).getVisibility());
    }
}
