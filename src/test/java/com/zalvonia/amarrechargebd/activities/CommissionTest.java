/*
 * Checks that the My Commission screen, opened from the menu, lists the server's commissions in
 * order, reading each row's service name, value and status column by column.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static com.zalvonia.amarrechargebd.activities.ScreenSupport.*;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommissionTest {

    @Test
    public void listsTheServersCommissions() {
        freshServer();
        Commission screen = fromMenu(signIn(), "My Commission", Commission.class);
        RecyclerView list = screen.findViewById(R.id.rvCommissionList);
        // Rows arrive asynchronously, so the test waits for any before reading. The three lists
        // line up by row: row 1 is Drive Package at a flat 10.0 BDT, and it is active.
        waitUntil("the commissions", () -> list.getAdapter().getItemCount() > 0);

        assertEquals(List.of("Mobile Recharge", "Drive Package", "Bill Pay"), column(list, R.id.tvServiceName));
        // Percentage and flat values keep their own suffix: 2.5% versus 10.0 BDT.
        assertEquals(List.of("2.5%", "10.0 BDT", "1.0%"), column(list, R.id.tvCommissionValue));
        assertEquals(List.of("Active", "Active", "Inactive"), column(list, R.id.tvStatus));
    }
}
