/*
 * Lets the user open a support ticket: two read-only dropdowns supply a reason and a priority, and
 * a text field takes the description. Tapping the card checks the three inputs and posts them
 * through ApiManagerUser under the "create_new_user_ticket" action. onCreateView creates the
 * helpers, binds the views, fills the dropdowns and then attaches the click and text listeners.
 * Field errors are set by showError and removed by clearError, both from the submit handler and
 * from the text watchers as the user types. A reply with status 1 clears the form and, after the
 * user confirms the dialog, asks the host to switch to the "OpenAdminTicketFragment" tab.
 */
package com.zalvonia.amarrechargebd.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.api.ApiManagerUser;
import com.zalvonia.amarrechargebd.api.ApiRequestUser;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.callback.OnNavigateListener;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OpenTicketFragment extends Fragment {
    private MaterialCardView cardOpenTicket;
    private TextInputLayout layTicketReason, layIssueMessage;
    private TextInputLayout layTicketPriority;
    private AutoCompleteTextView dropTicketReason;
    private TextInputEditText etIssueMessage;
    private AutoCompleteTextView dropTicketPriority;
    private SharedPrefManager sharedPrefManager;
    private ApiManagerUser apiManager;
    private PremiumDialog dialog;
    private OnNavigateListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement OnNavigateListener; any other host makes this cast throw
        // ClassCastException when the fragment attaches.
        this.listener = (OnNavigateListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_ticket, container, false);
        sharedPrefManager = SharedPrefManager.getInstance(getContext());
        apiManager = new ApiManagerUser(getContext());
        dialog = new PremiumDialog(getContext());
        // initView must run before the setup calls below, because each of them uses the view
        // fields it assigns.
        initView(view);
        setupTicketDropdown();
        setupTicketPriorityDropdown();
        setupClickEvent();
        setupTextChangedListener();
        return view;
    }

    private void initView(View view) {
        cardOpenTicket = view.findViewById(R.id.cardOpenTicket);
        layTicketReason = view.findViewById(R.id.layTicketReason);
        dropTicketReason = view.findViewById(R.id.dropTicketReason);
        layIssueMessage = view.findViewById(R.id.layIssueMessage);
        etIssueMessage = view.findViewById(R.id.etIssueMessage);
        layTicketPriority = view.findViewById(R.id.layTicketPriority);
        dropTicketPriority = view.findViewById(R.id.dropTicketPriority);
    }

    private void setupTextChangedListener() {
        dropTicketReason.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text clears the error, so emptying the field, as clearLayout
                // does, leaves an error from an earlier failed submit in place.
                if (s.length() > 0) clearError(layTicketReason);
            }
            @Override public void afterTextChanged(Editable s) {}
        });
        dropTicketPriority.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) clearError(layTicketPriority);
            }
            @Override public void afterTextChanged(Editable s) {}
        });

        etIssueMessage.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change checks the length again: above 150 the error is shown, and at 150 or
                // below it is cleared. For example, 151 characters shows the error and deleting
                // one removes it.
                int length = s.length();
                if (length > 0) {
                    clearError(layIssueMessage);
                }
                if (length > 150) {
                    showError(layIssueMessage, "Maximum 150 characters allowed");
                } else {
                    clearError(layIssueMessage);
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        });

    }

    private void setupTicketDropdown() {
        // The chosen reason string is sent as the ticket subject exactly as written here.
        String[] reasons = {
                "Recharge failed",
                "Payment not received",
                "Balance deducted issue",
                "Transaction pending",
                "Wrong number recharge",
                "Account access problem",
                "Refund request",
                "Service not activated",
                "Technical issue",
                "Other"
        };
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.dropdown_item, reasons);
        dropTicketReason.setAdapter(adapter);
        // With no key listener the field cannot be typed into, so its text can only come from a
        // pick in the list, and each tap opens the list directly.
        dropTicketReason.setKeyListener(null);
        dropTicketReason.setOnClickListener(v -> dropTicketReason.showDropDown());
    }

    private void setupTicketPriorityDropdown() {
        // The selected label, "Low", "Medium" or "High", is sent unchanged as the priority value.
        String[] priorites = {"Low", "Medium", "High"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.dropdown_item, priorites);
        dropTicketPriority.setAdapter(adapter);
        dropTicketPriority.setKeyListener(null);
        dropTicketPriority.setOnClickListener(v -> dropTicketPriority.showDropDown());
    }

    private void setupClickEvent() {
        cardOpenTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are trimmed before the checks, so input made only of spaces counts as
                // empty.
                String ticketReason = dropTicketReason.getText().toString().trim();
                String selectedPriority = dropTicketPriority.getText().toString().trim();
                String ticketMessage = etIssueMessage.getText().toString().trim();
                // The checks run in the order reason, priority, message and stop at the first
                // empty one, so one tap shows at most one error.
                if (TextUtils.isEmpty(ticketReason)) {
                    showError(layTicketReason, "Select a reason to proceed");
                    return;
                }
                if (TextUtils.isEmpty(selectedPriority)) {
                    showError(layTicketPriority, "Select a Priority to proceed");
                    return;
                }
                if (TextUtils.isEmpty(ticketMessage)) {
                    showError(layIssueMessage, "Enter issue description");
                    return;
                }

                String subject = ticketReason;
                String priority = selectedPriority;
                // The body repeats reason and priority before the user's text, for example "Ticket
                // Reason : Refund request\nTicket Priority : High\nMessage : ...", while subject
                // and priority are also sent as separate fields.
                String message = "Ticket Reason : " + ticketReason + "\nTicket Priority : " + priority + "\nMessage : " + ticketMessage;
                createTicket(subject, priority, message);
            }
        });
    }

    private void createTicket(String subject, String priority, String message) {
        Map<String,String> map = new HashMap<>();
        // The stored login token is read from SharedPrefManager each time a ticket is submitted
        // and sent with the other three fields.
        map.put("token", sharedPrefManager.getToken());
        map.put("subject", subject);
        map.put("priority", priority);
        map.put("message", message);
        dialog.showProgressDialog("Please wait", false);
        apiManager.contactToServer("create_new_user_ticket", map, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                // Both callbacks dismiss the progress dialog first, so it never stays up after a
                // reply. The reply may arrive after the fragment has been detached.
                dialog.hideProgressDialog();
                // Returning here keeps getResources and getString, which need an attached
                // fragment, from being called after the fragment is detached.
                if (!isAdded()) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or non-numeric status becomes 0 and is treated as failure; only 1
                    // counts as success, and the server's message is shown in both cases.
                    int status = jsonObject.optInt("status", 0);
                    String serverMessage = jsonObject.optString("message");
                    if (status==1){
                        // The form is cleared before the dialog appears, and the tab switch waits
                        // until the OK button is tapped.
                        clearLayout();
                        dialog.showDialog("Ticket Open Successful", serverMessage, getResources().getDrawable(R.drawable.logo), getString(R.string.ok), v -> onTicketCreatedSuccess(), null, null, null, null);
                    }else {
                        dialog.showDialog("Ticket Open Failed", serverMessage, getResources().getDrawable(R.drawable.logo), getString(R.string.ok), v -> {}, null, null, null, null);
                    }
                }catch (Exception e){
                    // A reply that cannot be parsed as JSON ends here and is shown with the
                    // exception's message.
                    dialog.showDialog("Ticket Open Exception", e.getMessage(), getResources().getDrawable(R.drawable.logo), getString(R.string.ok), v -> {}, null, null, null, null);
                }
            }

            @Override
            public void onError(String error) {
                dialog.hideProgressDialog();
                if (!isAdded()) return;
                // The error text is shown as received, and the form keeps its input so the same
                // ticket can be sent again.
                dialog.showDialog("Ticket Open Error", error, getResources().getDrawable(R.drawable.logo), getString(R.string.ok), null,null,null,null,null);
            }
        });

    }

    private void showError(TextInputLayout layout, String msg) {
        // Error mode is turned on, the error icon is removed and the box outline is tinted with
        // the status_banned color.
        layout.setErrorEnabled(true);
        layout.setError(msg);
        layout.setErrorIconDrawable(null);
        layout.setBoxStrokeErrorColor(ContextCompat.getColorStateList(getContext(), R.color.status_banned));
    }

    private void clearError(TextInputLayout layout) {
        // The error text is removed, error mode is turned off and the outline error color is set
        // back to colorPrimary.
        layout.setError(null);
        layout.setErrorEnabled(false);
        layout.setBoxStrokeErrorColor(ContextCompat.getColorStateList(getContext(), R.color.colorPrimary));
    }

    private void clearLayout() {
        // Passing false sets the text without filtering, so the dropdown list does not open while
        // the field is emptied.
        dropTicketReason.setText("", false);
        dropTicketReason.clearListSelection();
        dropTicketPriority.setText("", false);
        dropTicketPriority.clearListSelection();
        etIssueMessage.setText("");
        dropTicketReason.clearFocus();
        dropTicketPriority.clearFocus();
        etIssueMessage.clearFocus();
    }

    private void onTicketCreatedSuccess() {
        // listener is set in onAttach; the tab name passed here is the one the host uses to switch
        // tabs.
        if (listener != null) {
            listener.goToRequiredTab("OpenAdminTicketFragment");
        }
    }
}
