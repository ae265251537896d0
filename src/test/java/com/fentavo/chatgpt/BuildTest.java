package com.fentavo.chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import com.fentavo.chatgpt.auxiliars.ContextoAplicacion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build: the manifest's application class runs and reads the resources that aapt packed. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void applicationStartsWithPackedResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ContextoAplicacion);
        assertEquals("ChatGPT", app.getString(R.string.app_name));
    }
}
