package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.assertEquals;

import com.zalvonia.amarrechargebd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void phoneAndPinReachTheMainScreen() {
        Store store = freshServer();
        MainActivity main = signIn();
        waitUntil("the balance", () -> ((android.widget.TextView) main.findViewById(R.id.tvBalanceAmount))
                .getText().toString().contains("5,000.00"));
        assertEquals(1, store.sessions.size());
    }
}
