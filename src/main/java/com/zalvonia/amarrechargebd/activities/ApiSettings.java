/*
 * Shows the API settings layout with a toolbar whose navigation button goes back; it loads no data
 * and holds no other state.
 */
package com.zalvonia.amarrechargebd.activities;

import android.os.Bundle;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;

public class ApiSettings extends BaseActivity {
    private MaterialToolbar materialToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_api_settings);

        initView();
    }

    private void initView()
    {
        // The toolbar is the only view this screen wires up.
        materialToolbar = findViewById(R.id.materialToolbarApiSettings);
        materialToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }
}
