/*
 * Runs one support chat screen inside the OpenUserTicket host, either a ticket or a direct
 * conversation. onCreateView reads the chat identifiers from the fragment arguments, wires the
 * views, and starts an AutoRefreshHelper whose task reloads the messages and marks them seen.
 * Every server call goes through ApiManagerUser.contactToServer with a token plus either
 * ticket_public_id or chat_group_id, chosen by chat_type. The adapter draws chatList,
 * loadChatMessages rebuilds it and sendChatMessage appends to it, so refresh is paused while the
 * user drags, picks an image or waits on a send. Text input drives the typing-indicator calls, the
 * attach and camera buttons, and the choice between the send and edit buttons.
 */
package com.zalvonia.amarrechargebd.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.activities.FullImageActivity;
import com.zalvonia.amarrechargebd.activities.OpenUserTicket;
import com.zalvonia.amarrechargebd.adapters.ChatAdapter;
import com.zalvonia.amarrechargebd.api.ApiManagerUser;
import com.zalvonia.amarrechargebd.api.ApiRequestUser;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.AutoRefreshHelper;
import com.zalvonia.amarrechargebd.helpers.DateTimeHelper;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.helpers.StickyDateDecoration;
import com.zalvonia.amarrechargebd.helpers.SwipeToReplyCallback;
import com.zalvonia.amarrechargebd.models.ChatMessage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatScreenFragment extends Fragment {

    /**
     * Set from the fragment arguments. chat_type decides which of ticket_public_id or
     * chat_group_id each request carries. Any key missing from the arguments leaves its field
     * null.
     */
    private String ticket_public_id, chat_group_id, chat_type, userId, admin_business_name, admin_logo, admin_user_status;
    private RecyclerView recyclerChat;
    private EditText etChatMessage;

    /**
     * This is the same list instance handed to ChatAdapter, so every change here must be followed
     * by a notify call on chatAdapter. It holds messages, date header rows and, after a refresh, a
     * typing row at the end.
     */
    private final List<ChatMessage> chatList = new ArrayList<>();
    private MaterialCardView btnAttach, btnCamera, btnSendMessage, btnEditMessage, btnRemoveEditMessage;
    private ImageView ivPreview, btnRemovePreview, closeChat;
    private FrameLayout layImagePreview;
    private LinearLayout chatInputLayout;
    private ApiManagerUser apiManager;
    private PremiumDialog dialog;
    private SharedPrefManager sharedPrefManager;
    private OpenUserTicket activity;
    private TextView tvCompanyName, tvActiveStatus;
    private CircleImageView imgCompanyLogo;
    private ChatAdapter chatAdapter;
    private AutoRefreshHelper autoRefreshHelper;
    private MaterialToolbar materialToolbar;
    /**
     * The scroll listener recomputes isUserAtBottom, and that value decides whether a refresh
     * scrolls to the newest row. isEditMessageEdit switches the input between sending a new
     * message and editing an existing one.
     */
    private boolean isUserAtBottom = true, isEditMessageEdit = false;
    /**
     * The pending image attachment. When it is non-null, a picture is shown in the preview and
     * will go out with the next message.
     */
    private Bitmap bitmap = null;
    private ActivityResultLauncher<Intent> galleryLauncher;
    private ActivityResultLauncher<Intent> cameraLauncher;
    /**
     * The content URI the camera app writes into. It is kept here because the camera result is
     * decoded from it, not from the returned intent.
     */
    private Uri cameraImageUri = null;
    /**
     * Request codes passed with the permission requests. The callback that receives them belongs
     * to the host activity.
     */
    private static final int REQUEST_GALLERY = 101;
    private static final int REQUEST_CAMERA = 102;
    /**
     * True from the first non-blank keystroke until the stop runnable fires. This way the typing
     * flag is posted only once per burst of typing.
     */
    private boolean isTyping = false;
    private Handler typingHandler = new Handler();
    /**
     * The pending "stopped typing" task. It is replaced on each keystroke, so it fires 2000 ms
     * after the last one.
     */
    private Runnable typingStopRunnable;
    private String isTypingStr, admin_last_active_at;
    private InputMethodManager inputMethodManager;


    @SuppressLint({"MissingInflatedId", "ClickableViewAccessibility"})
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_screen, container, false);

        if (getArguments() != null) {
            ticket_public_id = getArguments().getString("ticket_public_id");
            chat_group_id = getArguments().getString("chat_group_id");
            chat_type = getArguments().getString("chat_type");
            userId = getArguments().getString("created_by_user_id");
            admin_business_name = getArguments().getString("admin_business_name");
            admin_logo = getArguments().getString("admin_logo");
            admin_user_status = getArguments().getString("admin_user_status");
            admin_last_active_at = getArguments().getString("admin_last_active_at");
        }

        apiManager = new ApiManagerUser(getContext());
        dialog = new PremiumDialog(getContext());
        sharedPrefManager = SharedPrefManager.getInstance(getContext());

        // Pads the input bar above the on-screen keyboard. The bottom padding is the IME inset
        // plus 16, so an 800 px keyboard gives 816, while the other sides stay at 20.
        // chatInputLayout is assigned by initView further down; the listener runs only once insets
        // are dispatched to the attached view. Returning the insets unconsumed lets child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view.findViewById(R.id.main), (v, insets) -> {
            int keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            int basePadding = 20;

            chatInputLayout.setPadding(
                    basePadding,
                    basePadding,
                    basePadding,
                    keyboardHeight + 16);

            return insets;
        });

        // Kept so the host's app bar can be hidden in onResume and shown again in onDestroyView.
        activity = (OpenUserTicket) getActivity();
        // The first load is fired right away. Its response arrives through the callback, which
        // checks isAdded before touching any views.
        loadChatMessages();
        // The refresh task both reloads the conversation and tells the server the user has seen
        // it; the helper is given 2000L along with the task. It is stopped and restarted around
        // drags, image picking and sends.
        autoRefreshHelper = new AutoRefreshHelper(2000L, () -> {
            loadChatMessages();
            markSeen();
        });
        autoRefreshHelper.start();

        // Activity result launchers must be registered before the fragment is started, which is
        // why this runs in onCreateView.
        initLaunchers();
        initView(view);
        // setupChatRecycler and setupActions both use the views found by initView, so the order of
        // these calls matters.
        setupChatRecycler();
        setupActions();

        typingHandler = new Handler();
        // openKeyboard and showImagePreview skip showing the keyboard while this is still null.
        inputMethodManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        return view;
    }

    /**
     * Looks up every view the fragment touches and fills the toolbar header from the admin name
     * and logo arguments. Without those arguments it falls back to fixed text and the app logo.
     */
    private void initView(View view) {
        materialToolbar = view.findViewById(R.id.materialToolbar);
        chatInputLayout = view.findViewById(R.id.chatInputLayout);
        btnAttach = view.findViewById(R.id.btnAttach);
        btnCamera = view.findViewById(R.id.btnCamera);
        btnSendMessage = view.findViewById(R.id.btnSendMessage);
        btnEditMessage = view.findViewById(R.id.btnEditMessage);
        ivPreview = view.findViewById(R.id.ivPreview);
        layImagePreview = view.findViewById(R.id.layImagePreview);
        btnRemovePreview = view.findViewById(R.id.btnRemovePreview);
        recyclerChat = view.findViewById(R.id.recyclerChat);
        etChatMessage = view.findViewById(R.id.etChatMessage);
        tvCompanyName = view.findViewById(R.id.tvCompanyName);
        imgCompanyLogo = view.findViewById(R.id.imgCompanyLogo);
        closeChat = view.findViewById(R.id.closeChat);
        tvActiveStatus = view.findViewById(R.id.tvActiveStatus);
        btnRemoveEditMessage = view.findViewById(R.id.btnRemoveEditMessage);

        // The navigation icon goes through the back dispatcher, so the same back handling applies
        // as for the system back button.
        materialToolbar.setNavigationOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        });


        if (admin_business_name != null && !admin_business_name.isEmpty()) {
            tvCompanyName.setText(admin_business_name);
        } else tvCompanyName.setText("Business Name");

        if (admin_logo != null && !admin_logo.isEmpty()) {
            // Glide shows the app logo while the image loads and also when the URL fails.
            Glide.with(getContext())
                    .load(admin_logo)
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .into(imgCompanyLogo);
        } else imgCompanyLogo.setImageResource(R.drawable.logo);
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a coarse "Active N units ago" label. It divides
     * the elapsed milliseconds into whole units and picks the first unit that is under its limit.
     * For 90 minutes, seconds is 5400, minutes 90 and hours 1, so it returns "Active 1 hour ago".
     * For 40 days, weeks is 5, so months is used and gives 1. Any parse error returns "Offline".
     */
    private String formatOfflineActiveTime(String lastActiveTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date lastActiveDate = sdf.parse(lastActiveTime);
            // parse throws on malformed text, and the catch below handles that. This check covers
            // a null result.
            if (lastActiveDate == null) return "";

            long now = System.currentTimeMillis();
            long last = lastActiveDate.getTime();

            long diff = now - last;

            long seconds = diff / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;
            long days = hours / 24;
            long weeks = days / 7;
            // Months and years use fixed lengths of 30 and 365 days. For example, 400 days gives
            // months 13 and years 1.
            long months = days / 30;
            long years = days / 365;

            // The <= 1 test chooses the singular word for a count of 1, and also for 0.
            if (seconds < 60)
                return "Active " + seconds + (seconds <= 1 ? " second ago" : " seconds ago");
            if (minutes < 60)
                return "Active " + minutes + (minutes <= 1 ? " minute ago" : " minutes ago");
            if (hours < 24) return "Active " + hours + (hours <= 1 ? " hour ago" : " hours ago");
            if (days < 7) return "Active " + days + (days <= 1 ? " day ago" : " days ago");
            if (weeks < 4) return "Active " + weeks + (weeks <= 1 ? " week ago" : " weeks ago");
            if (months < 12)
                return "Active " + months + (months <= 1 ? " month ago" : " months ago");

            return "Active " + years + (years <= 1 ? " year ago" : " years ago");

        } catch (Exception e) {
            return "Offline";
        }
    }

    /**
     * Restarts the refresh that was paused before leaving for the gallery or camera. It also hides
     * the host's app bar so the chat toolbar stands alone.
     */
    @Override
    public void onResume() {
        super.onResume();
        autoRefreshHelper.start();
        if (activity != null) {activity.hideAppBar();}
    }

    /**
     * Tells the server the user has read this chat, without waiting on the result; both callbacks
     * ignore the response. It runs on every refresh tick.
     */
    private void markSeen() {
        Map<String, String> params = new HashMap<>();

        // Only one identifier is sent: ticket_public_id for "ticket" chats and chat_group_id for
        // "direct" ones. Any other chat_type sends just the token. The same pattern repeats in
        // every request below.
        if (chat_type.equals("ticket") && ticket_public_id != null) {
            params.put("ticket_public_id", ticket_public_id);
        }

        if (chat_type.equals("direct") && chat_group_id != null) {
            params.put("chat_group_id", chat_group_id);
        }

        params.put("token", sharedPrefManager.getToken());

        apiManager.contactToServer("mark_user_chat_seen", params, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }


    /**
     * Stops the refresh so no further reloads reach the destroyed views. It then empties the
     * shared list and gives the host its app bar back.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        autoRefreshHelper.stop();
        chatList.clear();
        if (activity != null) {activity.showAppBar();}
    }

    /**
     * Both launchers end the same way: the picked or captured image is decoded into bitmap and the
     * preview is shown. A decode failure is only logged, and no preview appears.
     */
    private void initLaunchers() {

        // GALLERY
        galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK &&
                            result.getData() != null) {

                        // ACTION_PICK returns the chosen image's content URI as the intent data. A
                        // null URI ends the callback without changing bitmap.
                        Uri uri = result.getData().getData();
                        if (uri == null) return;

                        try {
                            bitmap = decodeBitmap(uri);
                            showImagePreview();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );

        // CAMERA
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Because EXTRA_OUTPUT was set, the photo is read back from cameraImageUri and
                    // the result intent is not used.
                    if (result.getResultCode() == Activity.RESULT_OK &&
                            cameraImageUri != null) {

                        try {
                            bitmap = decodeBitmap(cameraImageUri);
                            showImagePreview();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    /**
     * Decodes a content URI into a Bitmap. It uses ImageDecoder on API 28 and above and the older
     * MediaStore call below that. IO failures propagate to the launcher callbacks.
     */
    private Bitmap decodeBitmap(Uri uri) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.Source source =
                    ImageDecoder.createSource(requireContext().getContentResolver(), uri);
            return ImageDecoder.decodeBitmap(source);
        } else {
            return MediaStore.Images.Media.getBitmap(
                    requireContext().getContentResolver(), uri);
        }
    }

    /**
     * Fades the card out and shrinks it to 80% over 150 ms, then sets it GONE in the end action.
     * The early return stops repeated calls, made on every text change, from restarting the
     * animation.
     */
    private void hideWithAnimation(MaterialCardView view) {
        if (view.getVisibility() == View.GONE) return;

        view.animate()
                .alpha(0f)
                .scaleX(0.8f)
                .scaleY(0.8f)
                .setDuration(150L)
                .withEndAction(() -> view.setVisibility(View.GONE))
                .start();
    }

    /**
     * The reverse of hideWithAnimation. The card is reset to transparent and 80% size before it
     * becomes visible, so it grows in from there. A card that is already visible is left alone.
     */
    private void showWithAnimation(MaterialCardView view) {
        if (view.getVisibility() == View.VISIBLE) return;

        view.setAlpha(0f);
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);
        view.setVisibility(View.VISIBLE);

        view.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(150L)
                .start();
    }

    /**
     * Sets the list to stack from the end, so a short conversation sits at the bottom. Then it
     * adds the sticky date header, the adapter with its image, edit and delete callbacks,
     * swipe-to-reply, and a listener that tracks the bottom position and pauses refresh while
     * dragging.
     */
    private void setupChatRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setStackFromEnd(true);
        recyclerChat.setLayoutManager(layoutManager);
        StickyDateDecoration stickyDateDecoration = new StickyDateDecoration();
        recyclerChat.addItemDecoration(stickyDateDecoration);
        stickyDateDecoration.attachRecyclerView(recyclerChat);

        // Show on scroll
        recyclerChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                stickyDateDecoration.show();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    stickyDateDecoration.hideWithDelay();
                }
            }
        });

        // The adapter reads chatList directly, so loadChatMessages and sendChatMessage change this
        // same list.
        chatAdapter = new ChatAdapter(getContext(), chatList, new ChatAdapter.ChatMessageListener() {
            @Override
            public void onImageClick(String imageUrl) {
                // The full-size image opens in FullImageActivity, with the URL passed as the
                // image_url extra.
                Intent intent = new Intent(getContext(), FullImageActivity.class);
                intent.putExtra("image_url", imageUrl);
                startActivity(intent);
            }

            @Override
            public void onEdit(ChatMessage message) {
                etChatMessage.setText(message.message());
                openKeyboard();
                isEditMessageEdit = true;
                updateEditMessageButtonUI();

                // Cancel clears the text and leaves edit mode; updateEditMessageButtonUI then
                // brings the send button back.
                btnRemoveEditMessage.setOnClickListener(v -> {
                    etChatMessage.setText("");
                    isEditMessageEdit = false;
                    updateEditMessageButtonUI();
                });

                btnEditMessage.setOnClickListener(v -> {
                    String updatedMessage = etChatMessage.getText().toString().trim();
                    // A blank edit is ignored, and edit mode stays on.
                    if (updatedMessage.isEmpty()) return;

                    // The local copy is changed before the server call, so the adapter shows the
                    // new text on its next bind. editableMessage only shows a toast if the call
                    // fails.
                    message.setMessage(updatedMessage);
                    editableMessage(message, updatedMessage);

                    isEditMessageEdit = false;
                    etChatMessage.setText("");
                    updateEditMessageButtonUI();
                });

            }

            @Override
            public void onDelete(ChatMessage message) {
                // Deletion is sent to the server only. The row stays in chatList until the next
                // refresh rebuilds the list.
                deleteChatMessage(message);
            }
        });

        // The logo URL the adapter uses for admin rows. It is set before the adapter is attached.
        chatAdapter.companyLogoUrl = admin_logo;
        recyclerChat.setAdapter(chatAdapter);

        // Swiping a row fills the input with a quoted reply template. Rows whose text is empty are
        // skipped.
        SwipeToReplyCallback swipeCallback = new SwipeToReplyCallback(getContext(), chatAdapter) {
            @Override
            public void onSwipe(int position) {
                ChatMessage message = chatList.get(position);
                if (message.message().isEmpty()) return;
                openKeyboard();
                // The template replaces any text already typed.
                etChatMessage.setText("Reply To : " + message.message() + "\nAnswer : ");
            }
        };

        new ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerChat);

        // This second listener updates isUserAtBottom on every scroll. It also pauses refresh
        // while the user drags, so a reload's full-list notify does not move the list under the
        // finger, and resumes refresh once scrolling is idle.
        recyclerChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkUserAtBottom();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    autoRefreshHelper.stop();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoRefreshHelper.start();
                }
            }
        });
    }

    /**
     * Treats the user as at the bottom when the last visible row is the final row or the one
     * before it. With 12 rows, lastIndex is 11, so a lastVisible of 10 or 11 counts and 9 does
     * not. The one-row slack leaves room for the typing row that refreshes append.
     */
    private void checkUserAtBottom() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerChat.getLayoutManager();
        if (layoutManager == null || chatAdapter == null) return;

        int lastVisible = layoutManager.findLastVisibleItemPosition();
        int lastIndex = chatAdapter.getItemCount() - 1;

        isUserAtBottom = lastVisible >= lastIndex - 1;
    }

    /**
     * Sends the delete request with the message's id and chat type. The server response is ignored
     * whether the call succeeds or fails.
     */
    private void deleteChatMessage(ChatMessage message) {
        Map<String, String> params = new HashMap<>();
        params.put("message_id", message.message_id());
        params.put("chat_type", message.chat_type());
        params.put("token", sharedPrefManager.getToken());

        apiManager.contactToServer("delete_user_message", params, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Sends the edited text for an existing message id and clears the input here as well. A
     * failure is reported as a toast on the UI thread. The isAdded guard keeps a detached fragment
     * from calling requireActivity.
     */
    private void editableMessage(ChatMessage message, String updatedMessage) {
        Map<String, String> params = new HashMap<>();
        params.put("message_id", message.message_id());
        params.put("new_message", updatedMessage);
        params.put("chat_type", message.chat_type());
        params.put("token", sharedPrefManager.getToken());

        etChatMessage.setText("");

        apiManager.contactToServer("edit_from_user_message", params, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onError(String error) {
                if (!isAdded()) return;
                requireActivity().runOnUiThread(() ->
                        Toast.makeText(getContext(), "Failed to edit message", Toast.LENGTH_SHORT).show()
                );
            }
        });
    }

    /**
     * Wires the send, attach, camera, close and preview-removal buttons, plus the input's text and
     * focus listeners.
     */
    private void setupActions() {
        btnSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendChatMessage();
            }
        });

        btnAttach.setOnClickListener(v -> {
            // Refresh stops before the app leaves for the picker, and onResume restarts it when
            // the screen comes back.
            autoRefreshHelper.stop();
            etChatMessage.clearFocus();
            // Without the permission, only the request is made. The grant result goes to the host
            // activity, so the user taps again to open the gallery.
            if (checkGalleryPermission()) {
                openGallery();
            } else {
                requestGalleryPermission();
            }
        });

        btnCamera.setOnClickListener(v -> {
            autoRefreshHelper.stop();
            etChatMessage.clearFocus();
            if (checkCameraPermission()) {
                openCamera();
            } else {
                requestCameraPermission();
            }
        });

        etChatMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-blank text counts as typing. The first such change sends is_typing 1.
                // Each change reschedules the stop task, so is_typing 0 goes out 2000 ms after the
                // last keystroke. Clearing the field does not cancel a pending stop, which still
                // fires.
                if (s.toString().trim().length() > 0) {
                    if (!isTyping) {
                        isTyping = true;
                        showTypingIndicator(1);
                    }

                    if (typingStopRunnable != null) {
                        typingHandler.removeCallbacks(typingStopRunnable);
                    }

                    typingStopRunnable = () -> {
                        isTyping = false;
                        showTypingIndicator(0);
                    };

                    typingHandler.postDelayed(typingStopRunnable, 2000);
                }
                // Runs on every change, blank or not, so the attach and camera buttons hide as
                // soon as there is text.
                updateAttachAndCameraButtonUI();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the send, edit and cancel buttons in step with the text, including after
                // setText calls made in edit mode.
                updateEditMessageButtonUI();
            }
        });

        // Gaining and losing focus refresh the buttons the same way.
        etChatMessage.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                updateAttachAndCameraButtonUI();
            } else {
                updateAttachAndCameraButtonUI();
            }
        });

        closeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A direct chat with a group id cannot be closed here; only an informational
                // dialog is shown. Everything else, including tickets, goes through a confirmation
                // before markCloseChat runs.
                if ("direct".equals(chat_type) && chat_group_id != null && !chat_group_id.isEmpty()) {
                    dialog.showDialog("Action Not Allowed",
                            "Direct conversations cannot be closed by an Admin. Only support tickets can be closed.",
                            getResources().getDrawable(R.drawable.logo), "Okey", view1 -> {
                            }, null, null,
                            null, null);
                    return;
                }
                dialog.showDialog("Close Support Ticket", "Are you sure you want to close this support ticket?\n" +
                                "This will mark the conversation as resolved. All messages will be permanently deleted after a limited time and cannot be recovered.\n" +
                                "Do you want to continue?",
                        getResources().getDrawable(R.drawable.logo), "Yes", view1 -> {
                            markCloseChat();
                        }, null, null, "Cancel", view1 -> {
                        });
            }
        });

        // Removing the preview also clears bitmap, so the attach and camera buttons come back if
        // the text is empty.
        btnRemovePreview.setOnClickListener(v -> {
            hideImagePreview();
            updateAttachAndCameraButtonUI();
        });

    }

    /**
     * Posts the typing flag, 1 or 0, for this chat to the server. Responses are ignored.
     */
    private void showTypingIndicator(int show) {
        Map<String, String> params = new HashMap<>();

        params.put("token", sharedPrefManager.getToken());

        if (chat_type.equals("ticket") && ticket_public_id != null) {
            params.put("ticket_public_id", ticket_public_id);
        }

        if (chat_type.equals("direct") && chat_group_id != null) {
            params.put("chat_group_id", chat_group_id);
        }

        params.put("is_typing", String.valueOf(show));

        apiManager.contactToServer("update_user_typing_indicator", params, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Asks the server to close the ticket while a progress dialog is shown. Only status 1 shows
     * the success dialog, whose button goes back. Any other status just hides the progress dialog.
     * A malformed response shows the exception message as a toast.
     */
    private void markCloseChat() {
        Map<String, String> params = new HashMap<>();

        if (chat_type.equals("ticket") && ticket_public_id != null) {
            params.put("ticket_public_id", ticket_public_id);
        }

        if (chat_type.equals("direct") && chat_group_id != null) {
            params.put("chat_group_id", chat_group_id);
        }

        params.put("token", sharedPrefManager.getToken());

        dialog.showProgressDialog("Please Wait", false);

        apiManager.contactToServer("close_ticket_as_user", params, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {

                dialog.hideProgressDialog();

                try {
                    JSONObject obj = new JSONObject(response);
                    // A missing status reads as 0, so it is treated as not closed.
                    int status = obj.optInt("status", 0);
                    String msg = obj.optString("message");

                    if (status == 1) {
                        dialog.showDialog("Ticket Successfully Closed", msg, getResources().getDrawable(R.drawable.logo), "Okey", view -> {
                            requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        }, null, null, null, null);
                    }

                } catch (Exception e) {
                    if (!isAdded()) return;
                    getActivity().runOnUiThread(() -> {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    });
                }
            }

            @Override
            public void onError(String error) {
                dialog.hideProgressDialog();
                if (!isAdded()) return;
                getActivity().runOnUiThread(() ->
                        Toast.makeText(getContext(), "Failed to close ticket", Toast.LENGTH_SHORT).show()
                );
            }
        });
    }

    /**
     * API 33 and above check READ_MEDIA_IMAGES; older versions check READ_EXTERNAL_STORAGE.
     * requestGalleryPermission asks for the same permission by the same rule.
     */
    private boolean checkGalleryPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    private void requestGalleryPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_MEDIA_IMAGES}, REQUEST_GALLERY);
        } else {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_GALLERY);
        }
    }

    private boolean checkCameraPermission() {
        return ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    /**
     * Checks the permission again because this method can be reached directly. It then opens the
     * system image picker through galleryLauncher.
     */
    private void openGallery() {
        if (!checkGalleryPermission()) {
            requestGalleryPermission();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        galleryLauncher.launch(intent);
    }

    /**
     * If no camera app can handle the intent, nothing happens. Otherwise the camera gets
     * EXTRA_OUTPUT with write permission for a path img_<current millis>.jpg in the external
     * cache, exposed through FileProvider under the package name plus ".provider".
     */
    private void openCamera() {
        if (!checkCameraPermission()) {
            requestCameraPermission();
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
            File imageFile = new File(requireContext().getExternalCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
            cameraImageUri = FileProvider.getUriForFile(requireContext(),
                    requireContext().getPackageName() + ".provider",
                    imageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cameraLauncher.launch(intent);
        }
    }

    /**
     * Fetches the whole conversation and rebuilds chatList from it. It is called once at start and
     * then by the refresh task. The guard returns early when the fragment is detached or the
     * helpers are not set up yet.
     */
    public void loadChatMessages() {
        if (!isAdded() || sharedPrefManager == null || apiManager == null) return;

        Map<String, String> params = new HashMap<>();

        if (chat_type.equals("ticket") && ticket_public_id != null) {
            params.put("ticket_public_id", ticket_public_id);
        }

        if (chat_type.equals("direct") && chat_group_id != null) {
            params.put("chat_group_id", chat_group_id);
        }

        params.put("token", sharedPrefManager.getToken());

        apiManager.contactToServer("get_user_app_chat_messages", params, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                if (!isAdded()) return;

                try {
                    JSONObject obj = new JSONObject(response);
                    JSONObject data = obj.optJSONObject("data");
                    if (data == null) return;

                    JSONArray msgArr = data.optJSONArray("messages");
                    // Built separately and swapped in at the end. The adapter never sees a
                    // half-built list, and a parse failure leaves the old list on screen.
                    List<ChatMessage> finalList = new ArrayList<>();

                    if (msgArr != null) {
                        // A date header row is added whenever the formatted date differs from the
                        // previous message's. For messages dated A, A, B, the list becomes header
                        // A, m1, m2, header B, m3.
                        String lastDate = "";
                        for (int i = 0; i < msgArr.length(); i++) {
                            JSONObject m = msgArr.getJSONObject(i);
                            String createdAt = m.optString("created_at", "");
                            String currentDate = DateTimeHelper.formatDate(createdAt);
                            if (!currentDate.equals(lastDate)) {
                                finalList.add(ChatMessage.createDateHeader(currentDate));
                                lastDate = currentDate;
                            }

                            // Missing fields default to 0 or empty strings instead of failing the
                            // parse.
                            finalList.add(new ChatMessage(
                                    m.optInt("id", 0),
                                    m.optString("message_id", ""),
                                    m.optString("chat_type", ""),
                                    m.optString("ticket_public_id", ""),
                                    m.optString("chat_group_id", ""),
                                    m.optString("sender_type", ""),
                                    m.optString("sender_id", ""),
                                    m.optString("message", ""),
                                    m.optString("edited_message", ""),
                                    m.optString("attachment_url", ""),
                                    m.optInt("is_edited", 0),
                                    m.optInt("is_seen", 0),
                                    m.optInt("edit_count", 0),
                                    createdAt));
                        }
                    }

                    // The status line is updated only when the response includes a typing object.
                    JSONObject typing = data.optJSONObject("typing");
                    if (typing != null) {
                        String isTypingStr = typing.optString("is_typing", "0");
                        String userType = typing.optString("user_type", "");
                        String apiTicketId = typing.optString("ticket_public_id", "");
                        String apiGroupId = typing.optString("chat_group_id", "");
                        String apiChatType = typing.optString("chat_type", "");

                        // A literal "NULL" group id from the server is treated as no group.
                        apiGroupId = "NULL".equalsIgnoreCase(apiGroupId) ? "" : apiGroupId;

                        // Counts as the admin typing in this chat only when all of these hold: the
                        // flag is "1", the typer is Admin, the chat type matches, and either the
                        // ticket id or the group id matches this screen's.
                        boolean isOtherUserTyping =
                                "1".equals(isTypingStr) &&
                                        "Admin".equalsIgnoreCase(userType) &&
                                        chat_type.equals(apiChatType) &&
                                        ((!ticket_public_id.isEmpty() && ticket_public_id.equals(apiTicketId)) ||
                                                (!chat_group_id.isEmpty() && chat_group_id.equals(apiGroupId)));

                        if (isOtherUserTyping) {
                            // The typing row goes last, after all messages, and the header shows
                            // "Typing...".
                            finalList.add(ChatMessage.createTyping(userType));
                            tvActiveStatus.setText("Typing...");
                            tvActiveStatus.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            // Otherwise the header falls back to the argument values: first
                            // "Active now", then a relative last-active time, then "Offline" in
                            // the unverified colour.
                            if ("Active".equalsIgnoreCase(admin_user_status)) {
                                tvActiveStatus.setText("Active now");
                                tvActiveStatus.setTextColor(getResources().getColor(R.color.white));
                            } else if (admin_last_active_at != null && !admin_last_active_at.isEmpty()) {
                                tvActiveStatus.setText(formatOfflineActiveTime(admin_last_active_at));
                                tvActiveStatus.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                tvActiveStatus.setText("Offline");
                                tvActiveStatus.setTextColor(getResources().getColor(R.color.status_unverified));
                            }
                        }
                    }

                    // Replaces the shared list in place. This also drops any optimistic message
                    // that the server has not returned yet.
                    chatList.clear();
                    chatList.addAll(finalList);

                    if (chatAdapter != null) chatAdapter.notifyDataSetChanged();
                    // Jumps to the newest row only if the user was already at the bottom, so
                    // reading older messages is not interrupted.
                    if (isUserAtBottom)
                        recyclerChat.scrollToPosition(chatAdapter.getItemCount() - 1);

                } catch (Exception ignored) {
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }


    /**
     * Shows the chosen bitmap above the input. After 150 ms it focuses the input and opens the
     * keyboard so a caption can be typed.
     */
    private void showImagePreview() {
        ivPreview.setImageBitmap(bitmap);
        layImagePreview.setVisibility(View.VISIBLE);
        etChatMessage.postDelayed(() -> {
            etChatMessage.requestFocus();
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(etChatMessage, 0);
            }
        }, 150);
    }


    /**
     * Clears the pending attachment and the camera URI as well as the preview view.
     */
    private void hideImagePreview() {
        bitmap = null;
        cameraImageUri = null;

        ivPreview.setImageBitmap(null);
        layImagePreview.setVisibility(View.GONE);
    }

    /**
     * Adds the message to the list straight away, before the server has it, and then sends it. The
     * refresh is stopped meanwhile, so a reload cannot replace the list before the server has the
     * message. It is restarted when the call returns.
     */
    private void sendChatMessage() {

        if (!isAdded() || getContext() == null) return;

        String message = etChatMessage.getText().toString().trim();

        // Nothing is sent when the text is blank and no image is pending. Text alone or an image
        // alone is enough.
        if (TextUtils.isEmpty(message) && bitmap == null) return;

        String imageBase64 = null;

        // The image is sent as JPEG at quality 80, Base64-encoded with NO_WRAP so the parameter
        // has no line breaks.
        if (bitmap != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            byte[] imageBytes = outputStream.toByteArray();
            imageBase64 = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
        }

        // The temporary row has id 0, an empty message_id, sender "User", the Base64 data in the
        // attachment slot and a local timestamp. It lasts until the next refresh replaces the
        // list.
        ChatMessage tempMessage = new ChatMessage(0, "", chat_type, ticket_public_id, chat_group_id,
                "User", "", message, "",
                imageBase64, 0, 0, 0, getCurrentTime());

        chatList.add(tempMessage);

        if (chatAdapter != null) {
            chatAdapter.notifyItemInserted(chatList.size() - 1);
            recyclerChat.scrollToPosition(chatList.size() - 1);
        }

        if (autoRefreshHelper != null) autoRefreshHelper.stop();

        Map<String, String> params = new HashMap<>();

        if (chat_type.equals("ticket") && ticket_public_id != null) {
            params.put("ticket_public_id", ticket_public_id);
        }

        if (chat_type.equals("direct") && chat_group_id != null) {
            params.put("chat_group_id", chat_group_id);
        }
        
        params.put("token", sharedPrefManager.getToken());
        params.put("message", message);

        if (imageBase64 != null) {
            params.put("messageImage", imageBase64);
        }

        // The input and preview are cleared right away, before the request returns, and the attach
        // and camera buttons come back.
        etChatMessage.setText("");
        hideImagePreview();
        showWithAnimation(btnAttach);
        showWithAnimation(btnCamera);

        apiManager.contactToServer("send_message_from_user", params, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                if (isAdded() && autoRefreshHelper != null)
                    autoRefreshHelper.start();
            }

            // On failure, the last row, which is the optimistic copy, is removed.
            // notifyItemRemoved is given the new size, which equals the old index: a size of 8
            // becomes 7, and row 7 is removed.
            @Override
            public void onError(String error) {
                if (!isAdded()) return;

                if (!chatList.isEmpty()) {
                    chatList.remove(chatList.size() - 1);
                    chatAdapter.notifyItemRemoved(chatList.size());
                }
                if (autoRefreshHelper != null) autoRefreshHelper.start();
            }
        });
    }

    /**
     * Produces a timestamp in the same pattern that formatOfflineActiveTime parses, using the
     * default locale.
     */
    private String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Focuses the input now. Once the view has handled that, it moves the cursor to the end and
     * asks for the keyboard. It does nothing while inputMethodManager is still unset.
     */
    private void openKeyboard() {
        if (inputMethodManager == null) return;

        etChatMessage.requestFocus();
        etChatMessage.post(() -> {
            etChatMessage.setSelection(etChatMessage.getText().length());
            inputMethodManager.showSoftInput(etChatMessage, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    /**
     * Attach and camera are offered only when the input is blank and no image is pending.
     */
    private void updateAttachAndCameraButtonUI() {
        boolean hasText = etChatMessage.getText().toString().trim().length() > 0;
        boolean hasImage = bitmap != null;

        if (hasText || hasImage) {
            hideWithAnimation(btnAttach);
            hideWithAnimation(btnCamera);
        } else {
            showWithAnimation(btnAttach);
            showWithAnimation(btnCamera);
        }
    }

    /**
     * Three states. Outside edit mode, only the send button shows. In edit mode, non-blank text
     * shows the save button and blank text shows the cancel button; send is hidden in both edit
     * states.
     */
    private void updateEditMessageButtonUI() {
        boolean hasText = etChatMessage.getText().toString().trim().length() > 0;

        if (!isEditMessageEdit) {
            etChatMessage.setHint("Type message");
            btnSendMessage.setVisibility(View.VISIBLE);
            btnEditMessage.setVisibility(View.GONE);
            btnRemoveEditMessage.setVisibility(View.GONE);
            return;
        }
        etChatMessage.setHint("Editing message...");

        if (hasText) {
            btnEditMessage.setVisibility(View.VISIBLE);
            btnRemoveEditMessage.setVisibility(View.GONE);
            btnSendMessage.setVisibility(View.GONE);
        } else {
            btnRemoveEditMessage.setVisibility(View.VISIBLE);
            btnEditMessage.setVisibility(View.GONE);
            btnSendMessage.setVisibility(View.GONE);
        }

    }
}
