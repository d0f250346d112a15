/*
 * Displays the signed-in reseller's profile and lets the user edit name, NID and date of birth,
 * sending only the fields that differ from the loaded values. onCreate wires the views, listeners
 * and footer, then observes the MainViewModel's LiveData. Each non-null bundle goes to updateUI,
 * which fills the screen and stores the loaded name, NID and birth date in fields.
 * saveProfileOperations compares the edited text against those stored values and posts the
 * differences as "update_user_details" through ApiManagerUser. Verified badges come either from
 * SharedPrefManager flags or from the verification flags in the loaded JSON.
 */
package com.zalvonia.amarrechargebd.activities;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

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
import com.zalvonia.amarrechargebd.utils.AppDataManager;
import com.zalvonia.amarrechargebd.utils.MainViewModel;
import com.zalvonia.amarrechargebd.utils.MainViewModelFactory;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserProfile extends BaseActivity {
    private TextView tvReselerName, tvCreatedAt, tvStatus, tvMyLevel, tvMyBalance, tvLastLogin;

    private TextInputEditText etUserName, etEmail, etPhone, etNID, etResellerName, etdateOfBirth,etParentName;
    private TextInputLayout layUserName, layEmail, layPhone, layParentName;
    private MaterialToolbar materialToolbarProfile;
    private MaterialButton btnChangePassorPin, btnRequestforProfileActivation, btnSaveProfile;

    /**
     * Baseline values from the last bundle, used only by saveProfileOperations for change
     * detection. They stay null until updateUI runs, and String.equals(null) is false, so any
     * non-empty text typed before the data arrives counts as changed.
     */
    private String nid, birthDate, name;
    private ApiManagerUser apiManagerUser;

    private PremiumDialog dialog;
    private MainViewModel viewModel;
    private SharedPrefManager sharedPrefManager;
    /**
     * Server verification flags, where 1 means verified. They are written by updateUI and read by
     * onCreate.
     */
    private int is_email_verified, is_phone_verified;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        sharedPrefManager = SharedPrefManager.getInstance(this);
        dialog = new PremiumDialog(this);
        apiManagerUser = new ApiManagerUser(this);
        // Views must be looked up before setupClickEvent and setupFooter attach listeners to them,
        // otherwise those calls hit null fields.
        initViews();
        setupClickEvent();
        setupFooter();
        viewModel = new ViewModelProvider(this, new MainViewModelFactory(this)).get(MainViewModel.class);
        // The observer is bound to this activity's lifecycle. A null bundle is skipped, so the
        // screen keeps whatever it last showed.
        viewModel.getLiveData().observe(this, bundle -> {
            if (bundle != null) updateUI(bundle);
        });
        viewModel.loadData();
        // LiveData only dispatches to observers once the lifecycle is at least STARTED, so
        // updateUI has not run yet inside onCreate. Both int flags still hold their default 0
        // here, and the cached preference flags decide whether the badges show at this point.
        boolean isEmailVerified = sharedPrefManager.getEmailIsVerified();
        boolean isPhoneVerified = sharedPrefManager.getIsPhoneVerified();
        if (isEmailVerified || is_email_verified == 1) {
            showVerifiedIcon(layEmail);
        }
        if (isPhoneVerified || is_phone_verified == 1) {
            showVerifiedIcon(layPhone);
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateUI( AppDataManager.AppDataBundle bundle) {
        try {
            // Only the first element of resellerUser is read. An absent or empty array leaves
            // every profile view unchanged.
            if (bundle.resellerUser != null && bundle.resellerUser.length() > 0) {
                JSONObject jsonObject = bundle.resellerUser.getJSONObject(0);
                String userName = jsonObject.optString("phone", "");
                int status = jsonObject.optInt("status",-1);
                 name = jsonObject.optString("name", ""); //For profile update
                String email = jsonObject.optString("email", "");
                String phone = jsonObject.optString("phone", "");
                // The fallback also becomes the comparison baseline, so saveProfileOperations
                // measures edits against it when the JSON has no "nid".
                nid = jsonObject.optString("nid", "1234567890"); //For profile update
                String level = jsonObject.optString("type", "");
                double balance = jsonObject.optDouble("balance", 0.0);
                 birthDate = jsonObject.optString("date_of_birth", "2000-01-01"); //For profile update
                String createdAt = jsonObject.optString("created_at", "");
                String lastLogin = jsonObject.optString("last_login", "");
                // A missing key defaults to 0, which means not verified, so no badge is added from
                // the JSON.
                is_phone_verified = jsonObject.optInt("is_phone_verified", 0);
                is_email_verified = jsonObject.optInt("is_email_verified", 0);
                if (is_email_verified == 1) {
                    showVerifiedIcon(layEmail);
                }
                if (is_phone_verified == 1) {
                    showVerifiedIcon(layPhone);
                }

                // The formatter is fixed to US grouping with exactly two decimals. For example,
                // 1234.5 is shown as "৳ 1,234.50" and 0.0 as "৳ 0.00".
                NumberFormat formatter = NumberFormat.getInstance(Locale.US);
                formatter.setMinimumFractionDigits(2);
                formatter.setMaximumFractionDigits(2);
                tvMyBalance.setText("৳ " + formatter.format(balance));
                etUserName.setText(userName);
                etResellerName.setText(name);
                tvReselerName.setText(name);
                etPhone.setText(phone);
                etEmail.setText(email);
                etNID.setText(nid);
                etdateOfBirth.setText(birthDate);
                tvMyLevel.setText(level);
                tvLastLogin.setText(getTimeAgo(lastLogin));
                tvCreatedAt.setText("Joined " + getTimeAgo(createdAt));
                // A status of 1 shows Active and hides the activation button. A status of 0 shows
                // Inactive and offers the activation request. Any other value, including the -1
                // used when the key is missing, shows In Review with the button hidden.
                if (status == 1){
                    tvStatus.setText("Active");
                    tvStatus.setTextColor(ContextCompat.getColor(this, R.color.status_verified));
                    btnRequestforProfileActivation.setVisibility(View.GONE);
                } else if (status == 0) {
                    tvStatus.setText("Inactive");
                    tvStatus.setTextColor(ContextCompat.getColor(this, R.color.status_unverified));
                    btnRequestforProfileActivation.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setText("In Review");
                    tvStatus.setTextColor(ContextCompat.getColor(this, R.color.colorSecondaryVariant));
                    btnRequestforProfileActivation.setVisibility(View.GONE);
                }

            }

        } catch (Exception e) {
            // A failure in the reseller block shows only a toast. The parent-name block below
            // still runs because it sits outside this try.
            Toast.makeText(this, "JSON parse failed", Toast.LENGTH_LONG).show();
        }
         // The parent's business name comes from the first admin entry. optString without a
         // fallback yields an empty string when the key is absent.
         JSONArray getLoginUserAdminData = bundle.getLoginUserAdminData;
        if(getLoginUserAdminData!=null && getLoginUserAdminData.length()>0){
            try {
                JSONObject jsonObject =getLoginUserAdminData.getJSONObject(0);
                String parentName = jsonObject.optString("business_name");
                etParentName.setText(parentName);

            }catch (JSONException e){
                Toast.makeText(this, "JSON parse failed", Toast.LENGTH_LONG).show();
            }
        }
    }
    private void saveProfileOperations() {
        // The token is always included, and the other keys are added only when their field
        // changed.
        Map<String, String> param = new HashMap<>();
        param.put("token", sharedPrefManager.getToken());

        String currentName = etResellerName.getText().toString().trim();
        String currentNid = etNID.getText().toString().trim();
        String currentBirthDate = etdateOfBirth.getText().toString().trim();

        boolean hasChanged = false;

        // Each field is trimmed, then sent only if it is non-empty and differs from the loaded
        // value. Clearing a field therefore never sends an empty value. For example, with a loaded
        // name "Rahim", typing "Rahim " trims to an equal string and nothing is sent.
        if (!currentName.isEmpty() && !currentName.equals(name)) {
            param.put("name", currentName);
            hasChanged = true;
        }

        if (!currentNid.isEmpty() && !currentNid.equals(nid)) {
            param.put("nid", currentNid);
            hasChanged = true;
        }

        // The picker writes dates as "dd MMMM, yyyy", for example "05 March, 1995". The comparison
        // is plain string equality, so a picked date counts as changed whenever its text differs
        // from the loaded string, even if it is the same day.
        if (!currentBirthDate.isEmpty() && !currentBirthDate.equals(birthDate)) {
            param.put("date_of_birth", currentBirthDate);
            hasChanged = true;
        }

        // When nothing changed, only an informational dialog is shown and no request is made.
        if (!hasChanged) {
            dialog.showDialog("No Changes", "You did not change anything.", getResources().getDrawable(R.drawable.logo), "Okey", v -> {
            }, null, null, null, null);
            return;
        }
        dialog.showProgressDialog("Please wait...", false);
        apiManagerUser.contactToServer("update_user_details", param, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                // Both callbacks hide the progress dialog first, so it is dismissed on success, on
                // failure and on a parse error alike.
                dialog.hideProgressDialog();
                try {
                    JSONObject res = new JSONObject(response);
                    int status = res.optInt("status", 0);
                    String message = res.optString("message", "Unknown response");

                    // Only status 1 counts as success. A missing status defaults to 0 and lands in
                    // the failure dialog, with the server message or "Unknown response".
                    if (status == 1) {

                        dialog.showDialog("Profile Updated", message, getResources().getDrawable(R.drawable.logo), "OK", v -> {
                        }, null, null, null, null);
                    } else {
                        dialog.showDialog("Update Failed", message, getResources().getDrawable(R.drawable.logo), "OK", v -> {
                        }, null, null, null, null);
                    }

                } catch (Exception e) {
                    dialog.showDialog("Error", "Invalid server response", getResources().getDrawable(R.drawable.logo), "OK", v -> {
                    }, null, null, null, null);
                }
            }

            @Override
            public void onError(String errorMessage) {
                dialog.hideProgressDialog();
                dialog.showDialog("Network Error", errorMessage, getResources().getDrawable(R.drawable.logo), "OK", v -> {
                }, null, null, null, null);
            }
        });
    }


    private void initViews() {
         tvReselerName = findViewById(R.id.tvReselerName);
         tvStatus = findViewById(R.id.tvStatus);
         tvMyLevel = findViewById(R.id.tvMyLevel);
         tvMyBalance = findViewById(R.id.tvMyBalance);

         etUserName = findViewById(R.id.etUserName);
         layUserName = findViewById(R.id.layUserName);

         etEmail = findViewById(R.id.etEmail);
         layEmail = findViewById(R.id.layEmail);

         layPhone = findViewById(R.id.layPhone);
         etPhone = findViewById(R.id.etPhone);
         etNID = findViewById(R.id.etNID);
         btnSaveProfile= findViewById(R.id.btnSaveProfile);
         btnChangePassorPin = findViewById(R.id.btnChangePassorPin);
         btnRequestforProfileActivation = findViewById(R.id.btnRequestforProfileActivation);
         etResellerName = findViewById(R.id.etResellerName);
         tvCreatedAt = findViewById(R.id.tvCreatedAt);
         etdateOfBirth = findViewById(R.id.etdateOfBirth);
         tvLastLogin = findViewById(R.id.tvLastLogin);
         materialToolbarProfile = findViewById(R.id.materialToolbarProfile);
         layParentName=findViewById(R.id.layParentName);
         etParentName=findViewById(R.id.etParentName);
        // Phone, username, parent name and email are display-only. Their layouts are disabled so
        // that only name, NID and birth date can be edited.
        layPhone.setEnabled(false);
        layUserName.setEnabled(false);
        layParentName.setEnabled(false);
        layEmail.setEnabled(false);

        // Tapping the birth-date field opens a picker that starts on today's date. It does not
        // parse the field's current text.
        etdateOfBirth.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    UserProfile.this,
                    (view, selectedYear, selectedMonth, selectedDay) -> {
                        Calendar selectedCal = Calendar.getInstance();
                        // The month from DatePickerDialog is zero-based, the same as Calendar, so
                        // it is passed through without adjustment.
                        selectedCal.set(selectedYear, selectedMonth, selectedDay);
                        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH);
                        String formattedDate = sdf.format(selectedCal.getTime());
                        etdateOfBirth.setText(formattedDate);
                    },
                    year, month, day
            );
            // Capping the picker at the current time prevents a future birth date from being
            // selected.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        });

    }

    private void setupClickEvent() {
        // The toolbar's navigation icon behaves like the system back button.
        materialToolbarProfile.setNavigationOnClickListener(v -> onBackPressed());

        btnChangePassorPin.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChangePassPin.class);
            startActivity(intent);
        });
        btnRequestforProfileActivation.setOnClickListener(v -> {
            Intent intent = new Intent(this, ProfileActivationActivity.class);
            startActivity(intent);
        });
        btnSaveProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveProfileOperations();
            }
        });
    }

    /**
     * The layout gets a custom end icon tinted with the verified colour. Its inner EditText is
     * then disabled, so a verified email or phone cannot be edited even if the layout itself were
     * enabled.
     */
    private void showVerifiedIcon(TextInputLayout layout) {
        layout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        layout.setEndIconDrawable(R.drawable.baseline_verified_24);
        layout.setEndIconTintList(ColorStateList.valueOf(
                ContextCompat.getColor(this, R.color.status_verified)
        ));
        layout.setEndIconVisible(true);
        layout.getEditText().setEnabled(false);
    }

    /**
     * Converts a timestamp string into relative text. The server format "yyyy-MM-dd HH:mm:ss" is
     * tried first and "dd MMMM yyyy h:mm a" second. If neither parses, the raw string is returned,
     * and null or empty input gives "N/A".
     */
    private String getTimeAgo(String lastLogin) {
        if (lastLogin == null || lastLogin.isEmpty()) return "N/A";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMMM yyyy h:mm a", Locale.ENGLISH);
        try {
            Date loginDate = sdf.parse(lastLogin);
            // The difference is in milliseconds. A timestamp in the future makes it negative, so
            // minutes is below 1 and the result is "Just now".
            long diff = new Date().getTime() - loginDate.getTime();

            long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
            long hours = TimeUnit.MILLISECONDS.toHours(diff);
            long days = TimeUnit.MILLISECONDS.toDays(diff);

            // TimeUnit truncates, and the thresholds are checked from smallest to largest. For
            // example, 59 seconds gives 0 minutes, which is "Just now". A 90-minute gap gives 1
            // hour, shown as "1 hours ago". A 3000-minute gap gives 50 hours and then 2 days,
            // shown as "2 days ago".
            if (minutes < 1) return "Just now";
            else if (minutes < 60) return minutes + " min ago";
            else if (hours < 24) return hours + " hours ago";
            else return days + " days ago";
        } catch (Exception e) {
            try {
                // This is the same bucketing as above, applied to the alternate display format.
                Date loginDate = sdf2.parse(lastLogin);
                long diff = new Date().getTime() - loginDate.getTime();

                long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
                long hours = TimeUnit.MILLISECONDS.toHours(diff);
                long days = TimeUnit.MILLISECONDS.toDays(diff);

                if (minutes < 1) return "Just now";
                else if (minutes < 60) return minutes + " min ago";
                else if (hours < 24) return hours + " hours ago";
                else return days + " days ago";
            } catch (Exception ex) {
                return lastLogin;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void setupFooter() {
        TextView privacyPolicy = findViewById(R.id.privacy_policy);
        TextView termsConditions = findViewById(R.id.terms_conditions);
        TextView app_version = findViewById(R.id.app_version);

        // OR-ing in the underline flag keeps the existing paint flags, so both links look
        // tappable.
        privacyPolicy.setPaintFlags(privacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        termsConditions.setPaintFlags(termsConditions.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        privacyPolicy.setOnClickListener(v -> startActivity(new Intent(this, PrivacyPolicy.class)));
        termsConditions.setOnClickListener(v -> startActivity(new Intent(this, TermsAndConditions.class)));

        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            // getLongVersionCode exists only from API 28 (P), so older devices read the deprecated
            // int field. The long value is narrowed to int for display.
            int versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? (int) packageInfo.getLongVersionCode()
                    : packageInfo.versionCode;

            app_version.setText("App Version: " + versionName + " (Build " + versionCode + ")");

            // Apply style programmatically
            app_version.setTextColor(getResources().getColor(R.color.grayDark));
            app_version.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            app_version.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            app_version.setText("App Version: 0.0.0");
        }
    }

}
