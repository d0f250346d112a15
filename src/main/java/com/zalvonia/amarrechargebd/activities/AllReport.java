/*
 * Presents transactions as a filterable report with summary totals. Each bundle from the shared
 * view model is parsed into list. filterData then builds filteredList from it, keeping rows whose
 * transaction ID or phone number contains the search text and whose date lies within an inclusive
 * from/to range. Both the search watcher and the date pickers re-run that filter. After every
 * filter pass, updateSummary recomputes counts, a credit total, per-service commission sums and an
 * earning percentage from filteredList alone, then toggles between the list and the empty view.
 */
package com.zalvonia.amarrechargebd.activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.adapters.ReportAdapter;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.fragments.HomeFragment;
import com.zalvonia.amarrechargebd.models.Transaction;
import com.zalvonia.amarrechargebd.utils.AppDataManager;
import com.zalvonia.amarrechargebd.utils.MainViewModel;
import com.zalvonia.amarrechargebd.utils.MainViewModelFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllReport extends BaseActivity {

    private ReportAdapter reportAdapter;
    private RecyclerView recyclerReports;
    private TextView tvTotal,
            tvSuccess, tvFailed, tvCommission, tvTodayRecharge, tvDrive, tvAmarOffer,
            tvMobilebanking, tvBillPay, tvBankPay, tvBuyCards, tvRedeemPoint, tvR2RTransfer, tvTotalEarning,tvEarningPersentage;
    private EditText searchView;
    private TextView tvEmpty;
    /**
     * Holds the full parse result. filteredList, below, is the list the adapter is created with
     * and the only one the summary reads.
     */
    private ArrayList<Transaction> list = new ArrayList<>();
    private ArrayList<Transaction> filteredList = new ArrayList<>();

    private MaterialButton btnFromDate, btnToDate;
    /**
     * An empty string means the bound is unset. Otherwise the field holds yyyy-MM-dd text written
     * by the date picker, which serverDateFormat parses back.
     */
    private String fromDate = "", toDate = "";
    /**
     * One SimpleDateFormat instance is reused by every filter pass. All callers run on the main
     * thread, which matters because the class keeps mutable parse state.
     */
    private final SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private MainViewModel viewModel;
    private PremiumDialog dialog;


    private MaterialToolbar materialToolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_report);

        initView();
        initRecyclerView();
        setupSearch();
        setupDatePickers();
        viewModel = new ViewModelProvider(this, new MainViewModelFactory(this)).get(MainViewModel.class);
        // LiveData delivers to this observer only once the activity is started, so dialog,
        // assigned further down in onCreate, is already set when loadData dereferences it.
        viewModel.getLiveData().observe(this, data -> {
            if (data != null) loadData(data);
        });
        dialog = new PremiumDialog(this);
        dialog.showProgressDialog("Loading...", false);
    }

    private void initView() {
        materialToolbar = findViewById(R.id.materialToolbarAllReport);
        materialToolbar.setNavigationOnClickListener(view -> onBackPressed());
        recyclerReports = findViewById(R.id.recyclerReports);
        tvTotal = findViewById(R.id.tvTotal);
        tvCommission = findViewById(R.id.tvCommission);
        tvSuccess = findViewById(R.id.tvSuccess);
        tvFailed = findViewById(R.id.tvFailed);
        searchView = findViewById(R.id.searchView);
        tvEmpty = findViewById(R.id.tvEmpty);
        btnFromDate = findViewById(R.id.btnFromDate);
        btnToDate = findViewById(R.id.btnToDate);
        tvRedeemPoint = findViewById(R.id.tvRedeemPoint);
        tvTodayRecharge = findViewById(R.id.tvTodayRecharge);
        tvDrive = findViewById(R.id.tvDrive);
        tvAmarOffer = findViewById(R.id.tvAmarOffer);
        tvMobilebanking = findViewById(R.id.tvMobilebanking);
        tvBillPay = findViewById(R.id.tvBillPay);
        tvBankPay = findViewById(R.id.tvBankPay);
        tvBuyCards = findViewById(R.id.tvBuyCards);
        tvTotalEarning = findViewById(R.id.tvTotalEarning);
        tvR2RTransfer = findViewById(R.id.tvR2RTransfer);
        tvEarningPersentage = findViewById(R.id.tvEarningPersentage);
    }



    private void initRecyclerView() {
        reportAdapter = new ReportAdapter(this, filteredList);
        recyclerReports.setLayoutManager(new LinearLayoutManager(this));
        recyclerReports.setAdapter(reportAdapter);
    }

    private void setupSearch() {
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Re-filters after every edit of the search text; the two callbacks above are required
            // by TextWatcher but do nothing.
            @Override
            public void afterTextChanged(Editable s) {
                filterData();
            }
        });
    }

    private void setupDatePickers() {
        btnFromDate.setOnClickListener(view -> showDatePicker(true));
        btnToDate.setOnClickListener(view -> showDatePicker(false));
    }

    /**
     * The picker opens at today's date each time, not at a previously chosen bound.
     * DatePickerDialog reports months from 0, so a month index of 2 with day 5 becomes "-03-05" in
     * the text. Locale.US keeps the digits ASCII so the string matches serverDateFormat. Every
     * pick re-runs filterData immediately.
     */
    private void showDatePicker(boolean isFrom) {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePicker = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            String selected = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
            if (isFrom) {
                fromDate = selected;
                btnFromDate.setText("From: \n" + selected);
            } else {
                toDate = selected;
                btnToDate.setText("To: \n" + selected);
            }
            filterData();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.show();
    }

    /**
     * Hides the progress dialog first, then replaces list from userAllTrxData, using 0 or "" for
     * absent fields. If an element is not a JSON object, the rows parsed before it are kept and
     * still filtered, since filterData runs after the catch.
     */
    private void loadData(AppDataManager.AppDataBundle data) {
        dialog.hideProgressDialog();
        list.clear();
        try {
            JSONArray transactionsArray = data.userAllTrxData;
            for (int i = 0; i < transactionsArray.length(); i++) {
                JSONObject obj = transactionsArray.getJSONObject(i);
                list.add(new Transaction(
                        obj.optInt("id", 0),
                        obj.optString("admin_id", ""),
                        obj.optString("transaction_date", ""),
                        obj.optString("transaction_time", ""),
                        obj.optString("description", ""),
                        obj.optDouble("credit", 0),
                        obj.optDouble("debit", 0),
                        obj.optDouble("convert_amount", 0),
                        obj.optDouble("new_balance", 0),
                        obj.optDouble("commission", 0),
                        obj.optInt("status", 0),
                        obj.optInt("service", 0),
                        obj.optInt("operator_id", 0),
                        obj.optInt("operator_type", 0),
                        obj.optString("transaction_type", ""),
                        obj.optString("phone_number", ""),
                        obj.optString("trx_id", ""),
                        obj.optString("sim_no", ""),
                        obj.optString("payment_id", "")
                ));
            }
        } catch (JSONException e) {
            dialog.hideProgressDialog();
            Toast.makeText(this, "Error parsing sample data", Toast.LENGTH_SHORT).show();
        }
        filterData();
    }

    private void filterData() {
        // An empty query matches every transaction, because contains("") is always true.
        String query = searchView.getText().toString().toLowerCase();
        filteredList.clear();

        for (Transaction t : list) {
            boolean matchesSearch = t.transactionID().toLowerCase().contains(query) || t.phoneNumber().toLowerCase().contains(query);

            boolean afterFrom = true;
            boolean beforeTo = true;

            // The transaction date and both bounds parse to midnight of their day, so the range is
            // inclusive at both ends. A transaction on the same day as toDate equals to, is not
            // after it, and passes.
            try {
                Date txDate = serverDateFormat.parse(t.transaction_date());
                if (!fromDate.isEmpty()) {
                    Date from = serverDateFormat.parse(fromDate);
                    afterFrom = !txDate.before(from);
                }
                if (!toDate.isEmpty()) {
                    Date to = serverDateFormat.parse(toDate);
                    beforeTo = !txDate.after(to);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                afterFrom = fromDate.isEmpty();
                beforeTo = toDate.isEmpty();
            }

            if (matchesSearch && afterFrom && beforeTo) {
                filteredList.add(t);
            }
        }

        reportAdapter.updateList(filteredList);
        updateSummary();
    }

    /**
     * Derives all summary figures from filteredList in two passes: counts and a credit total
     * first, then commission sums grouped by service ID.
     */
    private void updateSummary() {
        int total = filteredList.size();
        int success = 0;
        int failed = 0;
        double totalCommission = 0;

        for (Transaction t : filteredList) {
            // Only status 1 and 3 are counted here; rows with other status values appear in total
            // but in neither success nor failed.
            if (t.status() == 1) success++;
            else if (t.status() == 3) failed++;
            // This total sums creditAmount(), while the per-service buckets below sum
            // commission(); the percentage compares the two.
            totalCommission += t.creditAmount();
        }
        double DriveMobile = 0,
                RedeemPoint = 0,
                TodayRecharge = 0,
                MobileBanking = 0,
                BankPayInhouse = 0,
                AmarOffer = 0,
                BillPay = 0,
                BuyCards = 0,
                R2RTransfer = 0;

        for (Transaction t : filteredList) {
            double commission = t.commission();

            // Service IDs not listed fall to default and add to no bucket, so totalServiceSum can
            // be less than the sum of every commission(). The four mobile-banking constants fall
            // through to one shared bucket.
            switch (t.service()) {
                case 22223: // bill pay
                    BillPay += commission;
                    break;
                case 64: // today Recharge
                    TodayRecharge += commission;
                    break;
                case HomeFragment.NagadServiceID: // mobile banking
                case HomeFragment.RocketServiceID:
                case HomeFragment.BkashServiceID:
                case HomeFragment.UpayServiceID:
                    MobileBanking += commission;
                    break;
                case 2000: // drive
                    DriveMobile += commission;
                    break;
                case 20022: // amar offer
                    AmarOffer += commission;
                    break;
                case 3000: // bank pay
                    BankPayInhouse += commission;
                    break;
                case 22224: // buy cards
                    BuyCards += commission;
                    break;
                case 1900: // redeem points
                    RedeemPoint += commission;
                    break;
                case 2363: // r2r transfer
                    R2RTransfer += commission;
                    break;
                default:
                    break;
            }
        }
        // Example: credits totalling 400.00 with 10.00 of listed-service commission give 10 * 100
        // / 400 = 2.50%. When the credit total is not positive, the percentage stays 0 instead of
        // dividing by zero.
        double totalServiceSum = R2RTransfer + TodayRecharge + MobileBanking + DriveMobile + AmarOffer + BillPay + BankPayInhouse + BuyCards + RedeemPoint;        double percentage = 0;
        if (totalCommission > 0) {
            percentage = (totalServiceSum * 100) / totalCommission;
        } else {
            percentage = 0;
        }

        tvTotal.setText(String.valueOf(total));
        tvSuccess.setText(String.valueOf(success));
        tvFailed.setText(String.valueOf(failed));

        tvCommission.setText(formatBDT(totalCommission));
        tvTodayRecharge.setText(formatBDT(TodayRecharge));
        tvMobilebanking.setText(formatBDT(MobileBanking));
        tvDrive.setText(formatBDT(DriveMobile));
        tvAmarOffer.setText(formatBDT(AmarOffer));
        tvBillPay.setText(formatBDT(BillPay));
        tvBankPay.setText(formatBDT(BankPayInhouse));
        tvBuyCards.setText(formatBDT(BuyCards));
        tvRedeemPoint.setText(formatBDT(RedeemPoint));
        tvR2RTransfer.setText(formatBDT(R2RTransfer));
        // The %% in the pattern prints a literal percent sign after the two-decimal value.
        tvEarningPersentage.setText(String.format(Locale.getDefault(), "%.2f%%", percentage));
        // A positive sum gets a "+" prefix. A zero or negative sum is shown as 0.00 BDT, so a
        // negative value is never displayed here.
        if(totalServiceSum>0){
           tvTotalEarning.setText("+"+formatBDT(totalServiceSum));
        }else {
            tvTotalEarning.setText(formatBDT(0));
        }

        // Zero filtered rows swap the list for tvEmpty; this is re-evaluated on every filter pass.
        recyclerReports.setVisibility(total == 0 ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Always two decimals, but formatted in the default locale, so the decimal separator can be a
     * comma on some devices.
     */
    private String formatBDT(double amount) {
        return String.format(Locale.getDefault(), "%.2f BDT", amount);
    }


}
