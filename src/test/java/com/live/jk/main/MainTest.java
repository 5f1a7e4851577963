package com.live.jk.main;

import static org.junit.Assert.assertTrue;

import com.live.jk.AppTestBase;
import com.live.jk.main.views.activity.MainActivity;

import org.junit.Test;

public class MainTest extends AppTestBase {
    @Test
    public void mainScreenOpensAfterLogin() {
        MainActivity main = loginAs("13800000002");
        assertTrue(main.getSupportFragmentManager().getFragments().size() > 0);
    }
}
