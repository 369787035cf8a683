/*
 * Holds one chat message as Gson maps it from JSON, together with local display state, and passes
 * it between Android components as a Parcelable. Only the eleven annotated JSON fields go into the
 * parcel, and writeToParcel and the Parcel constructor must handle them in the same order. The
 * object is also an ApiCallback, so a request tied to this message hides the message's progress
 * bar when the call finishes.
 */
package app.data.model.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ProgressBar;

import app.network.api.ApiError;
import app.network.api.RetryRequest;
import app.network.api.client.ApiCallback;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatMessage implements ApiCallback, Parcelable {
    /**
     * Fields from here to isSent have no Gson annotations and are not parcelled, so a copy rebuilt
     * from a Parcel has them at their defaults (null, 0 or false).
     */
    public String label;
    public int position;
    public Bitmap bitmap;
    public ProgressBar progressBar;
    public long timeStamp;
    public boolean isLoaded;
    public boolean isSent;

    @Expose
    @SerializedName("id")
    public Integer messageId;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("is_read")
    public Integer isRead;

    @Expose
    @SerializedName("is_sound")
    public String isSound;

    @Expose
    @SerializedName("to_id")
    public String toId;

    @Expose
    @SerializedName("from_id")
    public Integer fromId;

    @Expose
    @SerializedName("session_id")
    public String sessionId;

    @Expose
    @SerializedName("created_on")
    public String createdOn;

    @Expose
    @SerializedName("state_id")
    public Integer stateId;

    @Expose
    @SerializedName("type_id")
    public Object typeId;

    @Expose
    @SerializedName("from_image")
    public String fromImage;

    @Override
    public void onApiStart() {

    }

    @Override
    public void onApiResponse(String endpoint, String response, boolean isSuccess, JSONObject json) {

    }

    @Override
    public void onApiError(ApiError error, RetryRequest retry) {

    }

    @Override
    public void onApiComplete() {
        if (progressBar != null)
            progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void finalize() throws Throwable {
        if (bitmap != null) {
            bitmap.recycle();
        }
        super.finalize();
    }

    /**
     * Reads the values in the order writeToParcel wrote them. A field written as null comes back
     * as null, which the boxed Integer and String types can hold.
     */
    protected ChatMessage(Parcel in) {
        messageId = (Integer) in.readValue(Integer.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
        isRead = (Integer) in.readValue(Integer.class.getClassLoader());
        isSound = (String) in.readValue(String.class.getClassLoader());
        toId = (String) in.readValue(String.class.getClassLoader());
        fromId = (Integer) in.readValue(Integer.class.getClassLoader());
        sessionId = (String) in.readValue(String.class.getClassLoader());
        createdOn = (String) in.readValue(String.class.getClassLoader());
        stateId = (Integer) in.readValue(Integer.class.getClassLoader());
        typeId = in.readValue(Object.class.getClassLoader());
        fromImage = (String) in.readValue(Object.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, so null survives the round trip. A new
        // field must go at the same position here and in the Parcel constructor.
        dest.writeValue(messageId);
        dest.writeValue(message);
        dest.writeValue(isRead);
        dest.writeValue(isSound);
        dest.writeValue(toId);
        dest.writeValue(fromId);
        dest.writeValue(sessionId);
        dest.writeValue(createdOn);
        dest.writeValue(stateId);
        dest.writeValue(typeId);
        dest.writeValue(fromImage);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ChatMessage> CREATOR = new Parcelable.Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel in) {
            return new ChatMessage(in);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };

    public ChatMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
