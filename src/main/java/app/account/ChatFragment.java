/*
 * Shows a chat with one other user for one job. History is loaded page by page from get-message as
 * the list scrolls. New messages are polled from receive-message every 3 seconds while the
 * fragment is started, and messages are sent through send-message. All replies reach onApiResponse
 * and are routed on the "url" field in the body. chatMessageList is shared with ChatAdapter,
 * messageLoading gates history requests, and the handler with its runnable drives the polling. The
 * "to_id" pref records the user being chatted with while the screen is active.
 */
package app.account;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.gson.Gson;
import com.mibetro.R;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;
import com.mibetro.utils.JsonBuilder;

import app.ui.adapter.ChatAdapter;
import app.data.model.parcel.ChatMessage;
import app.data.model.parcel.UserProfile;
import app.ui.binding.BaseChatBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragment extends BaseFragment {
    private BaseChatBinding chatBinding;
    /**
     * Index 0 is the newest message. The reversed layout manager draws index 0 at the bottom, so
     * received and sent messages are inserted at 0 and older history pages are appended at the
     * end.
     */
    private ArrayList<ChatMessage> chatMessageList = new ArrayList();
    /**
     * lastMessageId is the id of the last message sent from this screen, taken from the
     * send-message reply. The get-message handler compares it against the first item of the next
     * page.
     */
    private int jobId, lastMessageId;
    private int messagePage = 0;
    private ChatAdapter messageAdapter;
    private UserProfile userData;
    private boolean isFirstLoad;
    /**
     * loadMessages sets this to true and does nothing while it is true. It is cleared only in
     * setUpChatView and in the scroll listener just before it calls loadMessages.
     */
    private boolean messageLoading;
    private LinearLayoutManager linearLayoutManager;
    int totalItemCount;
    int visibleItemCount;
    int firstVisibleItem;
    private Handler handler = new Handler();
    /**
     * previousTotal, loadingMore and visibleThreshold drive scroll-based paging. A load is started
     * when the unseen items remaining fall within visibleThreshold of the first visible position.
     */
    private int previousTotal = 0;
    private boolean loadingMore = false;
    private int visibleThreshold = 5;
    /**
     * Each run requests receive-message. The reply handler reposts it after 3000 ms while the
     * handler is non-null, which keeps polling going.
     */
    Runnable runnable = this::receiveMessages;


    private void setUpChatView() {
        // The third argument reverses the layout, so position 0 sits at the bottom. A small
        // firstVisibleItem means the user is near the newest messages.
        linearLayoutManager = new LinearLayoutManager(activity.getBaseContext(), LinearLayoutManager.VERTICAL, true);
        linearLayoutManager.setStackFromEnd(false);
        chatBinding.list.setLayoutManager(linearLayoutManager);
        chatBinding.sendButton.setOnClickListener(this);
        chatBinding.progress.setVisibility(View.GONE);
        ((DefaultItemAnimator) chatBinding.list.getItemAnimator()).setSupportsChangeAnimations(false);
        chatBinding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = chatBinding.list.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                if (loadingMore) {
                    // The loading state ends only when the item count grows past the count seen at
                    // the last load. If a page adds no items, loadingMore stays true and scrolling
                    // starts no further load.
                    if (totalItemCount > previousTotal) {
                        chatBinding.progress.setVisibility(View.GONE);
                        loadingMore = false;
                        previousTotal = totalItemCount;
                    }
                }
                // Example: 20 items, 8 on screen, first visible item 8. 20 - 8 = 12 is not more
                // than 8 + 5 = 13, so the next page is requested.
                if (!loadingMore && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    messageLoading = false;
                    chatBinding.progress.setVisibility(View.VISIBLE);
                    loadMessages();
                    loadingMore = true;
                }
            }
        });

        // Starts from page 0 with an empty list each time the view is created, then requests the
        // first page.
        messagePage = 0;
        messageLoading = false;
        chatMessageList.clear();
        loadMessages();
    }

    public void loadMessages() {
        if (!messageLoading) {
            messageLoading = true;
            // messagePage goes up by one after each successful get-message reply, so the next call
            // asks for the following page.
            activity.apiService.request("api/chat/get-message?id=" + userData.userId + "&page=" + messagePage, null, this);
        }
    }

    private void sendMessage() {
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.putField("message", getTrimmedText(chatBinding.messageInput));
        jsonBuilder.putField("to_user_id", userData.userId);
        // The job id goes in the query string. The message text and recipient id are passed
        // through nestUnder("Chatmessage").
        activity.apiService.request("api/chat/send-message?id=" + jobId, jsonBuilder.nestUnder("Chatmessage").toString(), this);
    }

    private void updateChatAdapter() {
        if (messageAdapter == null) {
            // The adapter gets the other user's profile picture along with the shared list. Later
            // calls only notify it of changes.
            messageAdapter = new ChatAdapter(activity, chatMessageList, this, userData.profilePic);
            chatBinding.list.setAdapter(messageAdapter);
        } else {
            messageAdapter.notifyDataSetChanged();
        }
    }

    private void receiveMessages() {
        activity.apiService.request("api/chat/receive-message?to_user_id=" + userData.userId, null, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {

        // userData must already have come from the "data" argument in onCreate, because fullName
        // is read here for the header.
        if (activity instanceof ServiceProviderMainActivity) {
            ((ServiceProviderMainActivity) activity).setHeaderState(true, userData.fullName, false);
        } else {
            ((CustomerMainActivity) activity).updateToolbar(true, userData.fullName, false);
        }
        chatBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false);
        return chatBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop sets the handler to null, so a new one is made on each start. Posting the
        // runnable right away runs the first poll at once.
        if (handler == null)
        {
            handler = new Handler();
        }
        handler.post(runnable);

    }

    @Override
    public void onStop() {
        // Removing the callbacks and setting the handler to null stops the chain: a
        // receive-message reply that arrives later sees a null handler and does not repost.
        handler.removeCallbacks(runnable);
        handler = null;
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpChatView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            userData = bundle.getParcelable("data");
            bundle.getInt("id", 0);
            jobId = bundle.getInt("job_id", 0);
            // "to_id" records the currently open chat partner. onPause sets it back to "0" and
            // onResume sets it again.
            activity.prefs.putString("to_id", String.valueOf(userData.userId));
        }

    }

    /**
     * Returns false and shows a prompt when the input is empty.
     */
    private boolean isValidMessage() {
        boolean valid = false;
        if (isFieldEmpty(chatBinding.messageInput)) {
            showError(activity.getString(R.string.enter_message));
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        activity.prefs.putString("to_id", String.valueOf(userData.userId));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.sendIV) {
            if (isValidMessage()) {
                sendMessage();
            }
            // The input is cleared on every tap of the send button, whether or not a message was
            // sent.
            chatBinding.messageInput.setText("");
        }
    }

    @Override
    public void onApiResponse(String endpoint, String replyText, boolean isSuccess, JSONObject obj) {
        super.onApiResponse(endpoint, replyText, isSuccess, obj);
        // The progress indicator is hidden on every reply, whatever its url or status.
        chatBinding.progress.setVisibility(View.GONE);
        try {
            switch (obj.getString("url")) {
                case "api/chat/receive-message":
                    // The next poll is scheduled before the status is checked, so polling goes on
                    // after a failed reply.
                    if (handler != null) {
                        handler.postDelayed(runnable, 3000);
                    }
                    if (obj.getInt("status") == 200) {
                        // Each received message is saved through chatStore and inserted at index
                        // 0, so it appears at the bottom as the newest.
                        JSONArray messageArray = obj.getJSONArray("list");
                        for (int i = 0; i < messageArray.length(); i++) {
                            JSONObject jsonObject = messageArray.getJSONObject(i);
                            ChatMessage chatMessage = new ChatMessage();
                            chatMessage.messageId = jsonObject.getInt("id");
                            chatMessage.message = jsonObject.getString("message");
                            chatMessage.createdOn = jsonObject.getString("created_on");
                            chatMessage.fromId = jsonObject.getInt("from_user_id");
                            chatMessage.toId = jsonObject.getString("to_user_id");
                            chatMessage.fromImage = jsonObject.getString("from_image");
                            activity.chatStore.saveMessage(chatMessage);
                            chatMessageList.add(0, chatMessage);

                        }
                        updateChatAdapter();

                    }
                    break;

                case "api/chat/get-message":
                    if (obj.getInt("status") == 200) {
                        JSONObject meta = obj.getJSONObject("_meta");
                        int pageCount = meta.getInt("pageCount");
                        messagePage++;
                        // When more pages remain, messageLoading is kept true; the scroll listener
                        // clears it before asking for the next page.
                        if (pageCount > messagePage) {
                            messageLoading = true;
                        }

                        JSONArray detailsArray = obj.getJSONArray("list");
                        for (int i = 0; i < detailsArray.length(); i++) {
                            JSONObject jsonObject = detailsArray.getJSONObject(i);
                            ChatMessage chatMessage = new ChatMessage();
                            chatMessage.messageId = jsonObject.getInt("id");
                            chatMessage.toId = jsonObject.getString("to_user_id");
                            chatMessage.fromId = jsonObject.getInt("from_user_id");
                            chatMessage.message = jsonObject.getString("message");
                            chatMessage.fromImage = jsonObject.getString("from_image");
                            chatMessage.createdOn = jsonObject.getString("created_on");
                            // isFirstLoad is set only by a successful send. On the next page, its
                            // first item is added only if lastMessageId is non-zero, the item's id
                            // differs from it and is_read is 0. The flag is then cleared, so later
                            // items need only is_read 0. Items that are read are not added.
                            if (isFirstLoad) {
                                if (lastMessageId == 0) {
                                } else {
                                    if (lastMessageId != chatMessage.messageId) {
                                        if (jsonObject.getInt("is_read") == 0) {
                                            chatMessageList.add(chatMessage);
                                        }
                                    }
                                }
                                isFirstLoad = false;
                            } else {
                                if (jsonObject.getInt("is_read") == 0) {
                                    chatMessageList.add(chatMessage);
                                }
                            }

                        }
                        updateChatAdapter();
                    }
                    break;

                case "api/chat/send-message":
                    if (obj.getInt("status") == 200) {
                        JSONObject dataObject = obj.getJSONObject("data");
                        ChatMessage sentMessage = new ChatMessage();
                        sentMessage.messageId = dataObject.getInt("id");
                        lastMessageId = dataObject.getInt("id");
                        sentMessage.message = dataObject.getString("message");
                        sentMessage.createdOn = dataObject.getString("created_on");
                        sentMessage.fromId = dataObject.getInt("from_user_id");
                        sentMessage.toId = dataObject.getString("to_user_id");
                        sentMessage.fromImage = dataObject.getString("from_image");
                        activity.chatStore.saveMessage(sentMessage);
                        // Either branch leaves the sent message at index 0, the bottom of the
                        // reversed list. It is also saved through chatStore.
                        if (chatMessageList.isEmpty())
                        {
                            chatMessageList.add(sentMessage);
                        }else
                        {
                            chatMessageList.add(0, sentMessage);
                        }

                        isFirstLoad = true;
                        updateChatAdapter();

                    } else {
                        showError(obj.getString("error"));
                    }
                    break;

                // Replaces userData with the reply's "detail" object and records the new user id
                // under "to_id".
                case "api/user/get":
                    if (obj.getInt("status") == 200) {
                        JSONObject detailObj = obj.getJSONObject("detail");
                        userData = new Gson().fromJson(detailObj.toString(), UserProfile.class);
                        activity.prefs.putString("to_id", String.valueOf(userData.userId));
                    } else {
                        showError(obj.getString("error"));
                    }
                    break;
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler may already be null after onStop, so it is checked before the callbacks are
        // removed.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        activity.prefs.putString("to_id", "0");
    }
}
