package com.torreren.tubo.ai;

import com.torreren.tubo.R;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.MediaStoreHarness;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.utils.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void explore() throws Exception {
        ShadowLog.stream = System.out;
        P4Support.signIn("13800000401", true);
        MediaStoreHarness.addImage("Camera", "风景_西湖.jpg", 1_700_000_000_000L, 40, 30, 0x3366cc);
        MediaStoreHarness.addImage("Camera", "dad_1.jpg", 1_700_000_100_000L, 30, 40, 0xcc6633);
        MediaStoreHarness.addImage("Camera", "dad_2.jpg", 1_700_000_200_000L, 30, 40, 0xcc6633);
        MediaStoreHarness.addImage("Camera", "mum_1.jpg", 1_700_000_300_000L, 30, 40, 0x33cc66);
        MainActivity main = P4Support.openMain();
        System.out.println("SYNC " + P4Support.waitFor(() -> Global.isSysPhotoSuccess, 10000));
        System.out.println("AI " + P4Support.waitFor(() -> false, 8000));
        main.findViewById(R.id.tv_sort).performClick();
        P4Support.waitFor(() -> false, 2000);
        System.out.println("TEXTS " + AppHarness.visibleTexts(main));
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
    }
}
