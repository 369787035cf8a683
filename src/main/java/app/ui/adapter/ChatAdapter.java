/*
 * Renders a chat conversation, each row showing either the sent half or the received half of one
 * shared layout. onBindViewHolder parses the message timestamp into a Date held in a field. It
 * compares the sender id with the logged-in user's id to pick the half, and shows a relative time
 * such as "5 minutes ago" through PrettyTime. Received messages also load the sender's avatar with
 * Glide.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;

import app.account.ChatFragment;
import app.data.model.parcel.ChatMessage;
import app.data.model.parcel.UserProfile;
import app.ui.binding.ChatItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import org.ocpsoft.prettytime.PrettyTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * adapter for chat messages
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MessageViewHolder> {

    private ArrayList<ChatMessage> messages;
    private BaseActivity activity;
    private ChatFragment listener;
    /**
     * Written in each bind and read later in that same bind; the field is shared by all rows, not
     * stored per message.
     */
    private Date parsedDate;

    public ChatAdapter(BaseActivity activity, ArrayList<ChatMessage> messages, ChatFragment listener, String lastTitle) {
        this.activity = activity;
        this.messages = messages;
        this.listener = listener;
    }

    @Override
    public ChatAdapter.MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChatItemBinding binding = ChatItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new MessageViewHolder(binding);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(ChatAdapter.MessageViewHolder holder, int p) {
        PrettyTime prettyTime = new PrettyTime();
        ChatMessage message = messages.get(holder.getAdapterPosition());
        try {
            // The input and output patterns are the same, so the string passes through formatDate
            // before being parsed back into a Date for PrettyTime.
            String date = activity.formatDate(message.createdOn, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
            parsedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
        } catch (ParseException e) {
        }
        UserProfile userProfile = activity.getUserProfile();
        int MESSAGE_SELF = 1, MESSAGE_OTHER = 2;
        int viewType;
        // A message whose fromId equals the current user's id is drawn as sent; everything else
        // counts as received. Because equals is called on fromId, fromId must not be null.
        if (message.fromId.equals(userProfile.userId)) {
            viewType = MESSAGE_SELF;
        } else {
            viewType = MESSAGE_OTHER;
        }
        if (viewType == MESSAGE_SELF) {
            // Both halves live in one row layout, so each bind sets both visibilities to undo
            // whatever a recycled row showed before.
            holder.binding.recieveRL.setVisibility(View.GONE);
            holder.binding.sendRL.setVisibility(View.VISIBLE);
            holder.binding.sentMsgTV.setText(message.message);
            holder.binding.sendMsgTimeTV.setText(prettyTime.format(parsedDate));
        } else if (viewType == MESSAGE_OTHER) {
            holder.binding.recieveRL.setVisibility(View.VISIBLE);
            holder.binding.sendRL.setVisibility(View.GONE);
            holder.binding.recievedMsgTV.setText(message.message);
            holder.binding.recievedMsgTimeTV.setText(prettyTime.format(parsedDate));
            if (message.fromImage != null && !message.fromImage.equalsIgnoreCase("")) {
                String url = message.fromImage;
                RequestOptions requestOptions = new RequestOptions()
                        .skipMemoryCache(false)
                        .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                        .placeholder(R.mipmap.ic_default_user);
                RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(url);
                requestBuilder.apply(requestOptions);
                requestBuilder.into(holder.binding.profileCIV);
            } else {
                // Clearing cancels any pending load and removes the image left in a recycled row,
                // so another sender's picture is not kept.
                Glide.with(activity).clear(holder.binding.profileCIV);
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        private ChatItemBinding binding;

        public MessageViewHolder(ChatItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
