package com.miviza.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.module.MainActivity;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.utils.UserDataManager;

import backend.BackendStandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 12: the home tab of a logged-in hall lists its city's numbers, with the banner and the type filters. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private BackendStandIn backend;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.settle();
    }

    @After
    public void stop() throws Exception {
        AccountSupport.restartProcess();
        backend.stop();
    }

    private List<String> texts(int id) {
        return AppDriver.visibleTexts(main.findViewById(id));
    }

    private void clickItem(int listId, String text) {
        RecyclerView list = main.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (AppDriver.visibleTexts(item).contains(text)) {
                item.performClick();
                AppDriver.settle();
                return;
            }
        }
        throw new AssertionError(text + " is not in the list: " + AppDriver.visibleTexts(list));
    }

    /** Taps the home banner's picture at the position and returns the address its web page gets. */
    private String bannerPage(int position) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getChildAt(position).performClick();
        return EventBus.getDefault().getStickyEvent(ToWebEntity.class).getUrl();
    }

    private static int pages(View view) {
        if (view instanceof ViewPager) {
            return ((ViewPager) view).getAdapter() == null ? 0 : ((ViewPager) view).getAdapter().getCount();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                int n = pages(((ViewGroup) view).getChildAt(i));
                if (n > 0) {
                    return n;
                }
            }
        }
        return 0;
    }

    @Test
    public void browseTheHallsCityByGradeAndType() {
        assertEquals("the two home banners", 2, pages(main.findViewById(R.id.banner)));
        // a banner opens its page; the session token goes to a page on the app's own server only
        assertEquals("https://activity.example/spring.html?appType=YYT_Android", bannerPage(0));
        assertEquals(backend.baseUrl() + "package.html?appType=YYT_Android&token=" + UserDataManager.getInstance().getToken(), bannerPage(1));
        assertTrue(texts(R.id.tvTitle).get(0).contains("欢迎，张明"));
        assertEquals("北京市", texts(R.id.tvSite).get(0).substring(0, 3));

        assertEquals("[推荐号码] [靓号]", texts(R.id.tvType1) + " " + texts(R.id.tvType2));
        // first tab: the Beijing numbers of grade A, shown 3-4-4
        List<String> gradeA = texts(R.id.rvRecommendPhoneNumberList);
        assertTrue(gradeA.toString(), gradeA.contains("165 0000 1111"));
        assertTrue(gradeA.contains("165 0000 1234"));
        assertTrue(gradeA.contains("低消58元"));
        assertTrue(gradeA.contains("预存100元"));
        assertTrue("Shanghai numbers are not the hall's city", !gradeA.contains("167 0000 9999"));
        assertTrue("grade B numbers are not on the first tab", !gradeA.contains("165 0000 6688"));

        // second tab: the type filters appear and the list turns to grade B
        main.findViewById(R.id.tvType2).performClick();
        AppDriver.settle();
        List<String> types = texts(R.id.rvTypeList);
        assertTrue(types.toString(), types.contains("豹子号") && types.contains("对子号"));
        assertEquals("the app adds 全部 last", "全部", types.get(types.size() - 1));
        List<String> gradeB = texts(R.id.rvRecommendPhoneNumberList);
        String allTypes = numbers();
        assertTrue(gradeB.toString(), gradeB.contains("165 0000 6688"));
        assertTrue(!gradeB.contains("165 0000 1111"));

        // a type with a second level: its first child is chosen and the list follows the rule
        clickItem(R.id.rvTypeList, "对子号");
        assertEquals(View.VISIBLE, main.findViewById(R.id.vTypeChildParent).getVisibility());
        assertEquals("[165 0000 6688, 165 0000 8899]", numbers());

        // dropping the child keeps the parent's rule
        clickItem(R.id.rvTypeChild, "尾号AABB");
        assertEquals("[165 0000 6688, 165 0000 8899]", numbers());

        // another type, then back to the first tab
        clickItem(R.id.rvTypeList, "顺子号");
        // a rule replaces the grade: both grades of the rule
        assertEquals("[165 0000 1234, 165 0000 5678]", numbers());
        // 对子号, then 全部 (the entry the app builds, with no second level): every type again
        clickItem(R.id.rvTypeList, "对子号");
        clickItem(R.id.rvTypeList, "全部");
        assertEquals(View.GONE, main.findViewById(R.id.vTypeChildParent).getVisibility());
        assertEquals(allTypes, numbers());
        main.findViewById(R.id.tvType1).performClick();
        AppDriver.settle();
        assertEquals(View.GONE, main.findViewById(R.id.rvTypeList).getVisibility());
        assertTrue(numbers().contains("165 0000 1111"));
    }

    private String numbers() {
        StringBuilder out = new StringBuilder("[");
        for (String t : texts(R.id.rvRecommendPhoneNumberList)) {
            if (t.matches("1\\d\\d \\d{4} \\d{4}")) {
                out.append(out.length() > 1 ? ", " : "").append(t);
            }
        }
        return out.append("]").toString();
    }
}
