/*
 * Checks both outcomes of the splash screen's permission prompt: when permissions are granted, the
 * splash finishes and LoginActivity opens after the clock moves two seconds; when they are
 * refused, the missing-permissions toast shows and the splash finishes.
 */
package com.live.jk.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.live.jk.AppTestBase;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.splash.view.activity.SplashActivity;

import org.junit.Test;

import java.time.Duration;

public class StartTest extends AppTestBase {
    @Test
    public void launcherOpensTheLoginScreenWhenNoOneIsLoggedIn() {
        SplashActivity splash = launch(SplashActivity.class);
        answerPermissions(true);
        advance(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        next(LoginActivity.class);
    }

    @Test
    public void refusedPermissionsCloseTheSplashWithTheMessage() {
        SplashActivity splash = launch(SplashActivity.class);
        answerPermissions(false);
        // No clock advance is needed here, because the toast and the finish follow straight from
        // the refusal.
        assertEquals("缺少必须的应用权限，请开启后重试", toast());
        assertTrue(splash.isFinishing());
    }
}
