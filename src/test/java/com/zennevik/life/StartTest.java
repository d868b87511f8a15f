package com.zennevik.life;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zennevik.life.activity.basic.GuideActivity;
import com.zennevik.life.activity.basic.MainActivity;
import com.zennevik.life.activity.basic.SplashActivity;
import com.zennevik.life.event.GoToMallEvent;
import com.zennevik.life.utils.SPHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Splash → Guide (first run) → Main, the home tab with the server's home data and the
 * category tab with its categories. Also the README's start command, which prints the screens.
 */
public class StartTest extends AppTestBase {

    @Test
    public void firstRunGoesThroughGuideToMainWithHomeAndCategoryData() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(2100);
        GuideActivity guide = next(splash, GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        pager.setCurrentItem(2);
        idleFor(500);
        // only the last guide page leads on
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        assertFalse(SPHelper.getBooleanSF("frist_open", true));
        MainActivity main = next(guide, MainActivity.class);

        Fragment home = main.getSupportFragmentManager().findFragmentByTag("home");
        RecyclerView nutrition = home.getView().findViewById(R.id.rv_nutrition);
        waitUntil(() -> nutrition.getAdapter().getItemCount() > 0);
        idleFor(100);
        String homeText = screenText(home.getView());
        System.out.println("Home tab: " + homeText);
        assertTrue(homeText, homeText.contains("谷物冲饮"));
        assertTrue(homeText, homeText.contains("营养师小林"));

        EventBus.getDefault().post(new GoToMallEvent());
        waitUntil(() -> screenText(main.getWindow().getDecorView()).contains("营养食品"));
        idleFor(100);
        Fragment category = main.getSupportFragmentManager().findFragmentByTag("category");
        String categoryText = screenText(category.getView());
        System.out.println("Category tab: " + categoryText);
        assertTrue(categoryText, categoryText.contains("谷物冲饮"));

        // a second start skips the guide; with the permissions granted it asks for an ad, and
        // the answer that there is none leads on once
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(2100);
        next(again, MainActivity.class);
        // what is left are permission requests of the main screen, no second screen
        for (Intent left; (left = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertNull(left.getComponent());
        }
    }
}
