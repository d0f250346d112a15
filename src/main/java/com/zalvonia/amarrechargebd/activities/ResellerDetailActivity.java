/*
 * Shows one reseller's details from the extras of the Intent that opened the screen. It lets the
 * user edit the name, NID, date of birth and account status, then sends only the changed fields,
 * together with the stored token and the user id, as an "update_user_to_user_details" request
 * through ApiManagerUser. loadResellerData stores the loaded name, nid, birthDate and load_status
 * as a baseline, and saveProfileOperations compares the current input against it. accountStatus
 * holds the status code picked in the dropdown. The code order in onCreate matters: the dropdown
 * label is set in a posted runnable that runs after loadResellerData has set accountStatus. The
 * footer shows policy links and the installed version.
 */
package com.zalvonia.amarrechargebd.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.api.ApiManagerUser;
import com.zalvonia.amarrechargebd.api.ApiRequestUser;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ResellerDetailActivity extends BaseActivity {
    
    private SharedPrefManager sharedPrefManager;
    private ApiManagerUser apiManagerUser;
    private PremiumDialog dialog;
    // UI Components
    private TextView tvReselerName,tvMyBalance,tvMyLevel,tvStatus,tvLastLogin,tvCreateDate;
    private TextInputEditText etPhone,etEmail,etResellerName,etNid,etParentName,etDateOfBirth,etUserName;
    private AutoCompleteTextView dropAccountStatus;
    private MaterialButton btnSaveProfile;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextInputLayout layUserName,layPhone,layEmail,layNID,layDOB,layParentName;
    //var
    private int user_id = 0;
    /**
     * These are the loaded values that saveProfileOperations compares the edited text against to
     * decide what to send.
     */
    private String name,nid,birthDate;
    /**
     * Status code of the current dropdown choice: 1 Active, 0 Inactive, 2 Terminated, 3
     * Restricted, -1 for an unknown label.
     */
    private int accountStatus =0;
    /**
     * Status from the Intent, or -1 when the extra is absent. It is the baseline for detecting a
     * status change.
     */
    private int load_status = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reseller_detail);

        MaterialToolbar topBar = findViewById(R.id.materialToolbarPr);
        topBar.setNavigationOnClickListener(v -> onBackPressed());

        sharedPrefManager = SharedPrefManager.getInstance(this);
        apiManagerUser = new ApiManagerUser(this);
        dialog = new PremiumDialog(this);

        // initViews posts the dropdown label update before loadResellerData runs. Because the post
        // runs after onCreate returns, the label still reflects the loaded status.
        initViews();
        loadResellerData();
        setupFooter();
    }

    private void initViews() {
        tvReselerName = findViewById(R.id.tvReselerName);
        tvMyLevel =findViewById(R.id.tvMyLevel);
        tvMyBalance =findViewById(R.id.tvMyBalance);
        tvStatus =findViewById(R.id.tvStatus);
        tvLastLogin =findViewById(R.id.tvLastLogin);
        tvCreateDate =findViewById(R.id.tvCreatedAt);
        etUserName = findViewById(R.id.etUserName);
        etResellerName = findViewById(R.id.etResellerName);
        etEmail = findViewById(R.id.etEmail);
        etPhone =findViewById(R.id.etPhone);
        etParentName =findViewById(R.id.etParentName);
        etDateOfBirth =findViewById(R.id.etdateOfBirth);
        etNid =findViewById(R.id.etNID);
        btnSaveProfile =findViewById(R.id.btnSaveProfile);
        layUserName =findViewById(R.id.layUserName);
        layEmail =findViewById(R.id.layEmail);
        layPhone =findViewById(R.id.layPhone);
        layParentName =findViewById(R.id.layParentName);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // With no refresh listener set and swiping disabled, the layout only acts as a plain
        // container.
        swipeRefreshLayout.setEnabled(false); // Disable pull-to-refresh

        dropAccountStatus = findViewById(R.id.dropAccountStatus);

        // The picker opens at today and cannot go past today. The chosen date is written as a
        // two-digit day, the full English month name, a comma and a four-digit year. Saving
        // compares this text with the loaded dob, so a loaded value in another format counts as
        // changed even for the same day.
        etDateOfBirth.setOnClickListener(v -> {
            // Get today's date
            final Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // Create DatePickerDialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    (view, year1, month1, dayOfMonth) -> {
                        // Create a Calendar instance for the selected date
                        Calendar selectedDate = Calendar.getInstance();
                        // DatePicker months are zero-based, like Calendar's, so month1 can be
                        // passed straight through.
                        selectedDate.set(year1, month1, dayOfMonth);

                        // Format the date with the full month name (English locale)
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH);
                        String formattedDate = dateFormat.format(selectedDate.getTime());

                        // Set the date to the EditText
                        etDateOfBirth.setText(formattedDate);
                    }, year, month, day);

            // Set the max date to today to prevent future dates
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        });

        setUpAccountStatusDropDown();
        btnSaveProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveProfileOperations();
            }
        });

    }

    /**
     * Each editable field is sent only when it is non-empty and differs from its loaded value. For
     * example, a name loaded as "Rahim" and edited to "Rahim Uddin" adds name. Clearing a field
     * sends nothing for it, so a value can never be blanked from this screen.
     */
    private void saveProfileOperations() {
        Map<String,String>data=new HashMap<>();
        data.put("token",sharedPrefManager.getToken());
        data.put("user_id",String.valueOf(user_id));
        boolean isChanged = false;
        String cName = etResellerName.getText().toString().trim();
        String cNid = etNid.getText().toString().trim();
        String cDob = etDateOfBirth.getText().toString().trim();
        int cStatus = accountStatus;

        if (!cName.isEmpty() && !cName.equals(name)) {
            data.put("name",cName);
            isChanged = true;
        }
        if (!cNid.isEmpty() && !cNid.equals(nid)) {
            data.put("nid",cNid);
            isChanged = true;
        }
        if (!cDob.isEmpty() && !cDob.equals(birthDate)) {
            data.put("date_of_birth",cDob);
            isChanged = true;
        }
        // The status is sent as its number. For example, changing from Active (loaded 1) to
        // Restricted sends "3".
        if (cStatus != 10 && cStatus != load_status) {
            data.put("status",String.valueOf(cStatus));
            isChanged = true;
        }
        // Nothing is sent when no field differs; only the info dialog appears.
        if(!isChanged){
            dialog.showDialog("No Changes","You did not change anything.",getResources().getDrawable(R.drawable.logo),"Okey",view->{
            },null,null,null,null);
            return;
        }
        // Proceed with saving the changes to the server
        dialog.showProgressDialog("Please wait...",false);
        // The token and user_id are put into the map at its start, so they go with every request
        // beside the changed fields.
        apiManagerUser.contactToServer("update_user_to_user_details",data,new ApiRequestUser.ApiCallback(){
            @Override
            public void onSuccess(String responseBody) {
                dialog.hideProgressDialog();
                try {
                    JSONObject jsonObject =new JSONObject(responseBody);
                    int status = jsonObject.optInt("status",0);
                    String message = jsonObject.optString("message","Unknown response");
                    // The baseline fields are not refreshed after a successful save, so saving
                    // again without further edits sends the same changes again.
                    String title = status == 1 ? "Profile Updated" : "Update Failed";
                    dialog.showDialog(title,message,getResources().getDrawable(R.drawable.logo),"OK",v->{},null,null,null,null);

                } catch (Exception e) {
                    // Any parse failure of the body ends here with a fixed message instead of the
                    // exception text.
                    dialog.showDialog("Error","Invalid server response",getResources().getDrawable(R.drawable.logo),"OK",v->{},null,null,null,null);
                }
            }

            @Override
            public void onError(String errorMessage) {
                dialog.hideProgressDialog();
                dialog.showDialog("Network Error",errorMessage,getResources().getDrawable(R.drawable.logo),"OK",v->{},null,null,null,null);
            }
        });

    }

    /**
     * The dropdown's labels and the numeric codes are tied together only by the two switches
     * below. A new label needs a case in both.
     */
    private void setUpAccountStatusDropDown() {
        String[] statusOptions = {"Active","Inactive","Terminated","Restricted"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, statusOptions);
        dropAccountStatus.setAdapter(adapter);

        // setText with false replaces the text without filtering, so the list does not pop open.
        // Any status other than 1, 2 or 3, including -1, is shown as "Inactive".
        dropAccountStatus.post(() -> {
                String StatusName;
                switch(accountStatus) {
                    case 1:
                        StatusName= "Active";
                        break;
                    case 2:
                        StatusName= "Terminated";
                        break;
                    case 3:
                        StatusName="Restricted";
                        break;
                    case 0:
                    default:
                        StatusName="Inactive";
                        break;
                }
                dropAccountStatus.setText(StatusName, false);
        });

        // Listen for item selection
        dropAccountStatus.setOnItemClickListener((parent, view, position, id) -> {
            // The mapping goes by label text, so the strings must match statusOptions exactly. The
            // -1 default is reached only by a label not listed here.
            String selectedStatus = parent.getItemAtPosition(position).toString();
            switch (selectedStatus) {
                case "Active":
                    accountStatus = 1;
                    break;
                case "Inactive":
                    accountStatus = 0;
                    break;
                case "Terminated":
                    accountStatus = 2;
                    break;
                case "Restricted":
                    accountStatus = 3;
                    break;
                default:
                    accountStatus = -1;
                    break;
            }
        });
    }

    private void loadResellerData() {
        Intent intent = getIntent();
        Bundle getData = intent.getExtras();
        // Without extras, every field keeps its default and the views keep their layout text.
        if (getData == null) {
            // Handle the case where the Bundle is null
            return;
        }
        // The "id" extra must be a decimal integer string; an absent id gives "", which
        // Integer.parseInt rejects with an exception.
        user_id =Integer.parseInt(getData.getString("id",""));
        String uname = getData.getString("phone","");
        name = getData.getString("name","");
        String phone = getData.getString("phone","");
        String email = getData.getString("email","");
        String level = getData.getString("type","");
        getData.getString("p_id","");
        String balance =getData.getString("balance","0");
        // The status is read as an int extra, unlike the other values, which are strings.
        load_status =getData.getInt("status", -1);

        nid = getData.getString("nid","");
        birthDate =getData.getString("dob","");
        String created_at =getData.getString("created_at","");
        String parents_name =getData.getString("parent_name","");
        String last_login =getData.getString("last_login","");

        // Starting the dropdown choice at the loaded value means an untouched dropdown does not
        // count as a change.
        accountStatus=load_status;

        // The balance string must be numeric. US formatting with exactly two decimals turns
        // "1234.5" into "1,234.50".
        double numericValue = Double.parseDouble(balance); // Convert the string to a double
// Create a NumberFormat instance for the desired locale (e.g., US English)
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
// Set the number of decimal places you want to display
        numberFormat.setMinimumFractionDigits(2); // Set minimum fraction digits
        numberFormat.setMaximumFractionDigits(2); // Set maximum fraction digits

// Format the number
        String formattedNumber = numberFormat.format(numericValue);


        etUserName.setText(uname);
        tvReselerName.setText(name);
        etResellerName.setText(name);
        etPhone.setText(phone);
        etEmail.setText(email);
        tvMyLevel.setText(level);
        etParentName.setText(parents_name);
        tvMyBalance.setText("৳ "+formattedNumber);
        etNid.setText(nid);
        etDateOfBirth.setText(birthDate);

        tvCreateDate.setText("Join "+getTimeAgo(created_at));
        tvLastLogin.setText(getTimeAgo(last_login));

        // The header badge is separate from the dropdown: 1 shows Active, 0 shows Inactive, and
        // any other code (2, 3 or -1) shows "In Review".
        switch (load_status) {
            case 1:
                tvStatus.setText("Active");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.status_verified));
                break;
            case 0:
                tvStatus.setText("Inactive");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.status_unverified));
                break;
            default:
                tvStatus.setText("In Review");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.colorSecondaryVariant));
                break;
        }

        // These four fields become read-only. Only the name, NID and date of birth stay editable,
        // matching the fields that saveProfileOperations sends.
        disableEditText(etUserName);
        disableEditText(etEmail);
        disableEditText(etPhone);
        disableEditText(etParentName);
    }

    private void disableEditText(TextInputEditText et) {
        et.setEnabled(false);
        et.setFocusable(false);
        et.setFocusableInTouchMode(false);
        et.setCursorVisible(false);
    }
    /**
     * Parses the text with two patterns in turn, using the device time zone, and returns "N/A" for
     * null, empty or unparseable input. The age is then bucketed by whole units: 90 minutes gives
     * "1 hours ago" and 30 hours gives "1 days ago". A future time makes the difference negative,
     * which falls under one minute and returns "Just now".
     */
    private String getTimeAgo(String dateString) {
        if (dateString == null || dateString.isEmpty()) {
            return "N/A";
        }

        SimpleDateFormat sdf;
        Date date = null;

        // Try parsing with seconds format (yyyy-MM-dd HH:mm:ss)
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            date = sdf.parse(dateString);
        } catch (Exception ignored) {}

        // Try parsing with old format (dd MMM yyyy h:mm a)
        if (date == null) {
            sdf = new SimpleDateFormat("dd MMM yyyy h:mm a", Locale.ENGLISH);
            try {
                date = sdf.parse(dateString);
            } catch (Exception ignored) {}
        }

        // If still null, return fallback
        if (date == null) {
            return "N/A";
        }

        long now = new Date().getTime();
        long diff = now - date.getTime();

        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
        long hours = TimeUnit.MILLISECONDS.toHours(diff);
        long days = TimeUnit.MILLISECONDS.toDays(diff);

        if (minutes < 1) {
            return "Just now";
        } else if (minutes < 60) {
            return minutes + " min ago";
        } else if (hours < 24) {
            return hours + " hours ago";
        } else {
            return days + " days ago";
        }
    }

    /**
     * Underlines the two links, opens their screens on tap, and writes the installed version name
     * and build number.
     */
    private void setupFooter() {
        TextView privacy = findViewById(R.id.privacy_policy);
        TextView terms = findViewById(R.id.terms_conditions);
        TextView versionText = findViewById(R.id.app_version);

        privacy.setPaintFlags(privacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        terms.setPaintFlags(terms.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        privacy.setOnClickListener(v -> startActivity(new Intent(this, PrivacyPolicy.class)));
        terms.setOnClickListener(v -> startActivity(new Intent(this, TermsAndConditions.class)));

        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            int versionCode;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // getLongVersionCode exists only from API 28, and its long value is narrowed to
                // int for display.
                versionCode = (int) packageInfo.getLongVersionCode(); // API 28+
            } else {
                versionCode = packageInfo.versionCode;
            }

            versionText.setText("App Version: " + versionName + " (Build " + versionCode + ")");
            versionText.setTextColor(getResources().getColor(R.color.grayDark));
            versionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            versionText.setGravity(android.view.Gravity.CENTER);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Shown only if the app's own package cannot be looked up.
            versionText.setText("App Version: 0.0.0");
        }
    }
}
